/*
 * Every serializer() call hands out PayloadSerializer.INSTANCE, typed as ValueSerializer.
 */
package unnamed;

import app.serialization.ValueSerializer;

public final class PayloadCompanion {
  public final ValueSerializer serializer() {
    return PayloadSerializer.INSTANCE;
  }
}
