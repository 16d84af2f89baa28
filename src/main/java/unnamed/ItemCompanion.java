/*
 * Every serializer() call hands out ItemSerializer.INSTANCE, typed as ValueSerializer.
 */
package unnamed;

import app.serialization.ValueSerializer;

public final class ItemCompanion {
  public final ValueSerializer serializer() {
    return ItemSerializer.INSTANCE;
  }
}
