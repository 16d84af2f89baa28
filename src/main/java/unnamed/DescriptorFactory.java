/*
 * Function0 whose invoke() picks its work by the index fixed at construction. Indexes 0 to 2 call
 * ye.p0_2.d with an enum's name, its values(), a lowercase string per constant and one null
 * annotation slot per constant. Indexes 3 to 28 each call one no-argument static method on an
 * imported class and return its result. Every other index, negative or above 28, falls to the
 * default branch.
 */
package unnamed;

import com.stripe.android.EphemeralKeyManager;
import com.stripe.android.common.ui.PrimaryButtonKt;
import com.stripe.android.core.frauddetection.FraudDetectionDataRepositoryKt;
import com.stripe.android.customersheet.injection.CustomerSheetDataCommonModule;
import com.stripe.android.financialconnections.features.streamlinedconsent.IDConsentContentKt;
import com.stripe.android.financialconnections.lite.FinancialConnectionsSheetLiteActivity;
import com.stripe.android.financialconnections.model.AccountHolder;
import com.stripe.android.financialconnections.model.Balance;
import com.stripe.android.financialconnections.model.BalanceRefresh;
import com.stripe.android.financialconnections.model.LinkAccountSessionPaymentAccount;
import com.stripe.android.financialconnections.model.OwnershipRefresh;
import com.stripe.android.financialconnections.navigation.Destination;
import com.stripe.android.link.theme.ThemeKt;
import com.stripe.android.link.ui.paymentmenthod.PaymentMethodScreenKt;
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodRegistry;
import com.stripe.android.model.parsers.ElementsSessionJsonParser;
import com.stripe.android.paymentelement.EmbeddedPaymentElementKtxKt;
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedContentHelper;
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedWalletsHelper;
import com.stripe.android.paymentelement.embedded.form.FormActivityUIKt;
import com.stripe.android.payments.StripeBrowserLauncherActivity;

import java.lang.annotation.Annotation;

public final class DescriptorFactory implements kotlin.jvm.functions.Function0<Object> {
  /**
   * Final, so a given instance always takes the same branch of invoke(); another branch needs
   * another instance.
   */
  public final int index;

  public DescriptorFactory(int index) {
    this.index = index;
  }

  @Override
  public final Object invoke() {
    switch (this.index) {
      case 0:
        // The names array and the Annotation[][] both have three entries here, one null slot per
        // name; case 1 also has three of each and case 2 has two.
        return ye.p0_2.d("Alignment", Alignment.values(), new String[]{"left", "center", "right"},
            new Annotation[][]{null, null, null});
      case 1:
        return ye.p0_2.d("Size", Size.values(), new String[]{"x-small", "small", "medium"},
            new Annotation[][]{null, null, null});
      case 2:
        // VerticalAlignment gets only two names, so its annotation array has two null slots.
        return ye.p0_2.d("VerticalAlignment", VerticalAlignment.values(), new String[]{"default", "centered"},
            new Annotation[][]{null, null});
      case 3:
        // This case and those down to 28 take no arguments and return the called method's result
        // unchanged.
        return EphemeralKeyManager.a();
      case 4:
        return EphemeralKeyManager.Factory.Default.a();
      case 5:
        return PrimaryButtonKt.d();
      case 6:
        return FraudDetectionDataRepositoryKt.a();
      case 7:
        return CustomerSheetDataCommonModule.Companion.a();
      case 8:
        return IDConsentContentKt.a();
      case 9:
        return FinancialConnectionsSheetLiteActivity.g();
      case 10:
        return AccountHolder.Type.a();
      case 11:
        return Balance.Type.a();
      case 12:
        return BalanceRefresh.BalanceRefreshStatus.a();
      case 13:
        return LinkAccountSessionPaymentAccount.MicrodepositVerificationMethod.a();
      case 14:
        return OwnershipRefresh.Status.a();
      case 15:
        return Destination.c();
      case 16:
        return ThemeKt.a();
      case 17:
        return ThemeKt.e();
      case 18:
        return ThemeKt.b();
      case 19:
        return ThemeKt.d();
      case 20:
        return PaymentMethodScreenKt.b();
      case 21:
        return PaymentMethodRegistry.a();
      case 22:
        return ElementsSessionJsonParser.a();
      case 23:
        return EmbeddedPaymentElementKtxKt.a();
      case 24:
        return EmbeddedPaymentElementKtxKt.b();
      case 25:
        return DefaultEmbeddedContentHelper.e();
      case 26:
        return DefaultEmbeddedWalletsHelper.a();
      case 27:
        return DefaultEmbeddedWalletsHelper.c();
      case 28:
        return FormActivityUIKt.e();
      // Reached for any index outside 0 to 28, e.g. 29 or -1, so an out-of-range index runs this
      // call instead of throwing.
      default:
        return StripeBrowserLauncherActivity.i();
    }
  }
}
