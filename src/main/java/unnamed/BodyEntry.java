/*
 * Abstract Parcelable base whose runtime UsesSerializer annotation names BodyEntrySerializer,
 * while its static Companion returns BodyEntrySerializer.INSTANCE from serializer().
 */
package unnamed;

import android.os.Parcelable;

import app.serialization.UsesSerializer;

import com.stripe.android.financialconnections.model.serializer.BodyEntrySerializer;

@UsesSerializer(with = BodyEntrySerializer.class)
public abstract class BodyEntry implements Parcelable {
  public static final BodyEntryCompanionSerializer
      Companion = new BodyEntryCompanionSerializer();
}
