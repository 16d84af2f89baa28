package unnamed;

import app.serialization.ValueSerializer;

public final class AlignmentCompanion {
  public final ValueSerializer serializer() {
    // The cached field must hold a Lazy whose value is a ValueSerializer. Otherwise a
    // ClassCastException is thrown.
    return (ValueSerializer) ((kotlin.Lazy<?>) Alignment.cachedSerializer).getValue();
  }
}
