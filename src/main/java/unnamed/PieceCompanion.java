/*
 * Every serializer() call hands out PieceSerializer.INSTANCE, typed as ValueSerializer.
 */
package unnamed;

import app.serialization.ValueSerializer;

public final class PieceCompanion {
  public final ValueSerializer serializer() {
    return PieceSerializer.INSTANCE;
  }
}
