/*
 * Re-invokes the saved-payment-method row button composable with a fixed set of captured arguments
 * whenever Compose restarts its group. The constructor stores the method, its enabled and selected
 * state, modifier, floating-button style, click callback and inner content lambda, and `invoke`
 * forwards all of them unchanged. The flags come from the stored `changed` with bit 0 set.
 */
package app.paymentui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod;
import com.stripe.android.paymentsheet.PaymentSheet;

import kotlin.jvm.functions.Function0;

public final class SavedPaymentMethodRowLambda implements kotlin.jvm.functions.Function2 {

  public final com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod paymentMethod;
  public final boolean enabled;
  public final boolean selected;
  public final androidx.compose.ui.Modifier modifier;
  public final com.stripe.android.paymentsheet.PaymentSheet.Appearance.Embedded.RowStyle.FloatingButton style;
  /**
   * Called by the row button when the row is clicked; passed through without being invoked here.
   */
  public final kotlin.jvm.functions.Function0 onClick;
  /**
   * Composable content handed to the row button to render inside it.
   */
  public final androidx.compose.runtime.internal.ComposableLambdaImpl content;
  /**
   * Caller's changed bitmask; the Composer's own argument to invoke is ignored in its favour.
   */
  public final int changed;

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
    ((java.lang.Number) changedArg).intValue();
    // The stored mask gets bit 0 set before passing through updateChangedFlags, e.g. 4 becomes 5.
    int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
    kotlin.jvm.functions.Function0 onClickAction = onClick;
    androidx.compose.runtime.internal.ComposableLambdaImpl contentLambda = content;
    androidx.compose.ui.Modifier modifier = this.modifier;
    com.stripe.android.paymentsheet.PaymentSheet.Appearance.Embedded.RowStyle.FloatingButton style = this.style;
    // Arguments go in the callee's declared order, with Composer and flags last as Compose
    // requires.
    com.stripe.android.paymentsheet.verticalmode.SavedPaymentMethodRowButtonKt.a(
        paymentMethod,
        enabled,
        selected,
        modifier,
        style,
        onClickAction,
        contentLambda,
        composer,
        i
    );
    return kotlin.Unit.INSTANCE;
  }

  /**
   * Every argument is stored as given; nothing is validated or copied.
   */
  public SavedPaymentMethodRowLambda(DisplayableSavedPaymentMethod paymentMethod, boolean enabled, boolean selected,
      Modifier modifier, PaymentSheet.Appearance.Embedded.RowStyle.FloatingButton style, Function0 onClick,
      ComposableLambdaImpl content, int changed) {
    this.paymentMethod = paymentMethod;
    this.enabled = enabled;
    this.selected = selected;
    this.modifier = modifier;
    this.style = style;
    this.onClick = onClick;
    this.content = content;
    this.changed = changed;
  }
}
