/*
 * Returns BodyEntrySerializer.INSTANCE as a ValueSerializer; BodyEntry.Companion holds one
 * instance of this class.
 */
package unnamed;

import app.serialization.ValueSerializer;

import com.stripe.android.financialconnections.model.serializer.BodyEntrySerializer;

public final class BodyEntryCompanionSerializer {
  public final ValueSerializer serializer() {
    return BodyEntrySerializer.INSTANCE;
  }
}
