/*
 * Every serializer() call hands out SectionSerializer.INSTANCE, typed as ValueSerializer.
 */
package unnamed;

import app.serialization.ValueSerializer;

public final class SectionCompanion {
  public final ValueSerializer serializer() {
    return SectionSerializer.INSTANCE;
  }
}
