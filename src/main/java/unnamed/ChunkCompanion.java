/*
 * Every serializer() call hands out ChunkSerializer.INSTANCE, typed as ValueSerializer.
 */
package unnamed;

import app.serialization.ValueSerializer;

public final class ChunkCompanion {
  public final ValueSerializer serializer() {
    return ChunkSerializer.INSTANCE;
  }
}
