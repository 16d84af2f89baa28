/*
 * Every serializer() call hands out PartSerializer.INSTANCE, typed as ValueSerializer.
 */
package unnamed;

import app.serialization.ValueSerializer;

public final class PartCompanion {
  public final ValueSerializer serializer() {
    return PartSerializer.INSTANCE;
  }
}
