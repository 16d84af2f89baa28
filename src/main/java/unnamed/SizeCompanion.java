/*
 * Reads the kotlin.Lazy in Size.cachedSerializer and casts its value to ValueSerializer.
 */
package unnamed;

import app.serialization.ValueSerializer;

public final class SizeCompanion {
  public final ValueSerializer serializer() {
    return (ValueSerializer) ((kotlin.Lazy<?>) Size.cachedSerializer).getValue();
  }
}
