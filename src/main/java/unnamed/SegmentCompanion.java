/*
 * Every serializer() call hands out SegmentSerializer.INSTANCE, typed as ValueSerializer.
 */
package unnamed;

import app.serialization.ValueSerializer;

public final class SegmentCompanion {
  public final ValueSerializer serializer() {
    return SegmentSerializer.INSTANCE;
  }
}
