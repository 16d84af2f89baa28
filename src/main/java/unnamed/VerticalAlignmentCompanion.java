/*
 * Reads the kotlin.Lazy in VerticalAlignment.cachedSerializer, computed on first access, and casts
 * its value to ValueSerializer.
 */
package unnamed;

import app.serialization.ValueSerializer;

public final class VerticalAlignmentCompanion {
  public final ValueSerializer serializer() {
    return (ValueSerializer) ((kotlin.Lazy<?>) VerticalAlignment.cachedSerializer).getValue();
  }
}
