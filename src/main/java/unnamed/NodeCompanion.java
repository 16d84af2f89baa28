/*
 * Every serializer() call hands out NodeSerializer.INSTANCE, typed as ValueSerializer.
 */
package unnamed;

import app.serialization.ValueSerializer;

public final class NodeCompanion {
  public final ValueSerializer serializer() {
    return NodeSerializer.INSTANCE;
  }
}
