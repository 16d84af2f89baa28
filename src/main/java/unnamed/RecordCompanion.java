/*
 * Every serializer() call hands out RecordSerializer.INSTANCE, typed as ValueSerializer.
 */
package unnamed;

import app.serialization.ValueSerializer;

public final class RecordCompanion {
  public final ValueSerializer serializer() {
    return RecordSerializer.INSTANCE;
  }
}
