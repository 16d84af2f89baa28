/*
 * Every serializer() call hands out ElementSerializer.INSTANCE, typed as ValueSerializer.
 */
package unnamed;

import app.serialization.ValueSerializer;

public final class ElementCompanion {
  public final ValueSerializer serializer() {
    return ElementSerializer.INSTANCE;
  }
}
