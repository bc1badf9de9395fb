/*
 * Dispatches one of nine composable calls, chosen by a mode fixed at construction, replaying two
 * captured object arguments and a change-flag int with the Composer handed to invoke. The two
 * object slots carry different types per mode, such as a view model and form arguments, a callback
 * and a modifier, or a scroll state and a screen. Each case casts them to what its target expects.
 * Modes 0 to 7 each have their own case, and any other value falls through to the wallet-screen
 * call.
 */
package paymentsheet.compose;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.link.ui.wallet.WalletScreenKt;
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountEmittersKt;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel;
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingScreenKt;
import com.stripe.android.paymentsheet.ui.AddPaymentMethodKt;
import com.stripe.android.paymentsheet.ui.DefaultAddPaymentMethodInteractor;
import com.stripe.android.paymentsheet.ui.DefaultUpdatePaymentMethodInteractor;
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt;
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodUIKt;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;
import com.stripe.android.uicore.elements.AddressTextFieldController;
import com.stripe.android.uicore.elements.AddressTextFieldUIKt;
import com.stripe.android.uicore.elements.SameAsShippingController;
import com.stripe.android.uicore.elements.SameAsShippingElementUIKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableScreenLambda implements Function2 {

  // Selects which composable is recomposed
  public final int mode;
  public final int changed;
  public final Object scrollState;
  public final Object screen;

  /**
   * Argument order (scrollState, changed, mode, screen) differs from field order. Types are not
   * checked here, so a mismatch between mode and argument types only surfaces as a
   * ClassCastException when invoke runs.
   */
  public ComposableScreenLambda(Object scrollState, int changed, int mode, Object screen) {
    this.mode = mode;
    this.scrollState = scrollState;
    this.screen = screen;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    int i = this.mode;
    Composer composer = (Composer) composerArg;
    Integer num = (Integer) changedArg;
    // Every branch sets the lowest bit of changed (changed | 1, e.g. 0 becomes 1) before passing
    // it through RecomposeScopeImplKt.a, and every branch returns Unit.a.
    switch (i) {
      case 0:
        // intValue here and getClass in the other cases both throw a NullPointerException on a
        // null flag argument; the flag value itself is never used.
        num.intValue();
        USBankAccountEmittersKt.a((USBankAccountFormViewModel) this.scrollState, (USBankAccountFormArguments) this.screen, composer, RecomposeScopeImplKt.a(this.changed | 1));
        return Unit.a;
      case 1:
        num.getClass();
        PollingScreenKt.b((Function0) this.scrollState, (Modifier) this.screen, composer, RecomposeScopeImplKt.a(this.changed | 1));
        return Unit.a;
      case 2:
        num.getClass();
        AddPaymentMethodKt.a((DefaultAddPaymentMethodInteractor) this.scrollState, (Modifier) this.screen, composer, RecomposeScopeImplKt.a(this.changed | 1));
        return Unit.a;
      case 3:
        num.getClass();
        PaymentSheetScreenKt.b((BaseSheetViewModel) this.scrollState, (ComposableLambdaImpl) this.screen, composer, RecomposeScopeImplKt.a(this.changed | 1));
        return Unit.a;
      case 4:
        num.intValue();
        // Only this mode uses the fields as their names say, with scrollState as a ScrollState and
        // screen as a PaymentSheetScreen.
        PaymentSheetScreenKt.k((ScrollState) this.scrollState, (PaymentSheetScreen) this.screen, composer, RecomposeScopeImplKt.a(this.changed | 1));
        return Unit.a;
      case 5:
        num.getClass();
        UpdatePaymentMethodUIKt.m((DefaultUpdatePaymentMethodInteractor) this.scrollState, (Modifier) this.screen, composer, RecomposeScopeImplKt.a(this.changed | 1));
        return Unit.a;
      case 6:
        num.getClass();
        AddressTextFieldUIKt.a((AddressTextFieldController) this.scrollState, (Function0) this.screen, composer, RecomposeScopeImplKt.a(this.changed | 1));
        return Unit.a;
      case 7:
        num.getClass();
        SameAsShippingElementUIKt.a((SameAsShippingController) this.scrollState, (Modifier) this.screen, composer, RecomposeScopeImplKt.a(this.changed | 1));
        return Unit.a;
    }
    // Reached for any mode outside 0 to 7, where scrollState must hold a ResolvableString and
    // screen a Function0.
    num.intValue();
    WalletScreenKt.c((ResolvableString) this.scrollState, (Function0) this.screen, composer, RecomposeScopeImplKt.a(this.changed | 1));
    return Unit.a;
  }
}
