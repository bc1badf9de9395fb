/*
 * Re-runs one of two screen-level composables on recomposition, sharing one set of loosely typed
 * fields between them. Kind 0, from the constructor taking a List, draws the saved payment methods
 * in the vertical layout. Kind 1, from the constructor taking WalletUiState, draws the Link wallet
 * screen. Each constructor writes every field, and `invoke` casts the fields back to the types its
 * branch needs. The changed flags are computed once from the stored `changed` before the branch is
 * chosen.
 */
package app.paymentui2;

import androidx.compose.ui.Modifier;

import com.stripe.android.link.ui.wallet.WalletScreenKt;
import com.stripe.android.link.ui.wallet.WalletUiState;
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod;
import com.stripe.android.paymentsheet.model.PaymentSelection;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutInteractor;
import com.stripe.android.uicore.image.StripeImageLoader;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScreenContentLambda implements kotlin.jvm.functions.Function2 {

  /**
   * 0 selects the vertical payment-method layout; any other value selects the wallet screen.
   */
  public final int kind;
  // The Object fields hold different arguments depending on kind
  public final Object content;
  public final Object item;
  public final Object action;
  public final Object selection;
  public final boolean enabled;
  /**
   * The three callback fields are passed in different positions per branch, so their names reflect
   * kind 0 roles only.
   */
  public final kotlin.jvm.functions.Function0 onClose;
  public final kotlin.jvm.functions.Function1 onAction;
  public final kotlin.jvm.functions.Function1 onChange;
  public final Object extra;
  /**
   * Holds a Modifier for kind 0 but a Function0 callback for kind 1.
   */
  public final Object modifier;
  public final int changed;

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
    ((Number) changedArg).intValue();
    // Shared by both branches: for a stored changed of 2 the flags come from 2 | 1 = 3.
    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
    switch (kind) {
      case 0: {
        // The list goes first, then the saved method, its action and the current selection; extra
        // must be the StripeImageLoader.
        com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutUIKt.c(
            (List) content,
            (DisplayableSavedPaymentMethod) item,
            (PaymentMethodVerticalLayoutInteractor.SavedPaymentMethodAction) action,
            (PaymentSelection) selection,
            enabled,
            onClose,
            onAction,
            onChange,
            (StripeImageLoader) extra,
            (Modifier) modifier,
            composer,
            flags
        );
        return kotlin.Unit.INSTANCE;
      }
      default: {
        // Here onAction, onChange and onClose come right after enabled, and the four Function1
        // fields plus the Function0 in modifier follow in that order.
        WalletScreenKt.k(
            (WalletUiState) content,
            enabled,
            onAction,
            onChange,
            onClose,
            (Function1) item,
            (Function1) action,
            (Function1) selection,
            (Function1) extra,
            (Function0) modifier,
            composer,
            flags
        );
        return kotlin.Unit.INSTANCE;
      }
    }
  }

  /**
   * Kind 1: the wallet state lands in content, and item, action, selection, extra and modifier all
   * hold callbacks rather than their namesakes.
   */
  public ScreenContentLambda(WalletUiState state, boolean enabled, Function1 onAction, Function1 onChange,
      Function0 onClose, Function1 item, Function1 action, Function1 selection, Function1 extra,
      Function0 modifier, int changed) {
    this.kind = 1;
    this.content = state;
    this.enabled = enabled;
    this.onAction = onAction;
    this.onChange = onChange;
    this.onClose = onClose;
    this.item = item;
    this.action = action;
    this.selection = selection;
    this.extra = extra;
    this.modifier = modifier;
    this.changed = changed;
  }

  /**
   * Kind 0: each field keeps the type its name suggests, matching the casts in the first branch.
   */
  public ScreenContentLambda(List content, DisplayableSavedPaymentMethod item,
      PaymentMethodVerticalLayoutInteractor.SavedPaymentMethodAction action, PaymentSelection selection,
      boolean enabled, Function0 onClose, Function1 onAction, Function1 onChange, StripeImageLoader extra,
      Modifier modifier, int changed) {
    this.kind = 0;
    this.content = content;
    this.item = item;
    this.action = action;
    this.selection = selection;
    this.enabled = enabled;
    this.onClose = onClose;
    this.onAction = onAction;
    this.onChange = onChange;
    this.extra = extra;
    this.modifier = modifier;
    this.changed = changed;
  }
}
