package unnamed;

import app.serialization.ValueSerializer;

public final class AlignmentCompanion {
  public final ValueSerializer serializer() {
    // The cached field must hold a jd.h_2 whose value is a ValueSerializer. Otherwise a
    // ClassCastException is thrown.
    return (ValueSerializer) ((jd.h_2) Alignment.cachedSerializer).getValue();
  }
}
