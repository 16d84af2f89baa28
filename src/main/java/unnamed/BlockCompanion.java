/*
 * Every serializer() call hands out BlockSerializer.INSTANCE, typed as ValueSerializer.
 */
package unnamed;

import app.serialization.ValueSerializer;

public final class BlockCompanion {
  public final ValueSerializer serializer() {
    return BlockSerializer.INSTANCE;
  }
}
