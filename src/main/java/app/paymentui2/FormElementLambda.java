/*
 * Re-runs one of four Stripe Compose functions when Compose restarts a group. `invoke` receives
 * the Composer, and `kind` picks which function gets the captured element, enabled flag and
 * modifier. The constructor used fixes `kind`: 0 for the vertical-mode form interactor and 3 for a
 * checkbox controller. The shared constructor takes `kind` from its caller for the
 * Afterpay/Clearpay header (1) and save-for-future-use (2) elements. Every branch builds its
 * changed flags from the stored `changed`, not from the argument `invoke` receives, and returns
 * Unit.
 */
package app.paymentui2;

import androidx.compose.ui.Modifier;

import com.stripe.android.paymentsheet.verticalmode.DefaultVerticalModeFormInteractor;
import com.stripe.android.uicore.elements.CheckboxFieldController;
import com.stripe.android.uicore.elements.FormElement;

public final class FormElementLambda implements kotlin.jvm.functions.Function2 {

  /**
   * 0 routes to the vertical-mode form, 1 to the Afterpay/Clearpay header, 2 to
   * save-for-future-use, and any other value falls through to the checkbox branch.
   */
  public final int kind;

  // element holds the interactor, form element or controller rendered for the current kind
  public final androidx.compose.ui.Modifier modifier;
  public final Object element;
  public final boolean enabled;
  /**
   * The caller's changed bitmask, kept so each re-invocation can set bit 0 (changed | 1) before
   * passing it through updateChangedFlags.
   */
  public final int changed;

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    int kind = this.kind;
    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
    ((Number) changedArg).intValue();
    switch (kind) {
      case 0: {
        // For example, a stored changed of 6 becomes 6 | 1 = 7 before updateChangedFlags sees it.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        com.stripe.android.paymentsheet.verticalmode.DefaultVerticalModeFormInteractor interactor =
            (com.stripe.android.paymentsheet.verticalmode.DefaultVerticalModeFormInteractor) element;
        boolean enabled = this.enabled;
        androidx.compose.ui.Modifier modifier = this.modifier;
        // Argument order differs per target: this function takes the interactor first, while the
        // element branches put enabled first and the checkbox branch puts the modifier first.
        com.stripe.android.paymentsheet.verticalmode.VerticalModeFormUIKt.b(
            interactor,
            enabled,
            modifier,
            composer,
            flags
        );
        return kotlin.Unit.INSTANCE;
      }
      case 1: {
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        com.stripe.android.ui.core.elements.AfterpayClearpayHeaderElement el =
            (com.stripe.android.ui.core.elements.AfterpayClearpayHeaderElement) element;
        boolean enabled = this.enabled;
        androidx.compose.ui.Modifier modifier = this.modifier;
        com.stripe.android.ui.core.elements.AfterpayClearpayElementUIKt.a(
            enabled,
            el,
            modifier,
            composer,
            i
        );
        return kotlin.Unit.INSTANCE;
      }
      case 2: {
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        com.stripe.android.ui.core.elements.SaveForFutureUseElement el =
            (com.stripe.android.ui.core.elements.SaveForFutureUseElement) element;
        boolean enabled = this.enabled;
        androidx.compose.ui.Modifier modifier = this.modifier;
        com.stripe.android.ui.core.elements.SaveForFutureUseElementUIKt.a(
            enabled,
            el,
            modifier,
            composer,
            i
        );
        return kotlin.Unit.INSTANCE;
      }
      // kind 3: checkbox field
      default: {
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        com.stripe.android.uicore.elements.CheckboxFieldController controller =
            (com.stripe.android.uicore.elements.CheckboxFieldController) element;
        boolean enabled = this.enabled;
        androidx.compose.ui.Modifier modifier = this.modifier;
        com.stripe.android.uicore.elements.CheckboxFieldUIKt.a(
            modifier,
            controller,
            enabled,
            composer,
            i
        );
        return kotlin.Unit.INSTANCE;
      }
    }
  }

  /**
   * Fixes kind to 0, so invoke casts element back to DefaultVerticalModeFormInteractor.
   */
  public FormElementLambda(DefaultVerticalModeFormInteractor interactor, boolean enabled, Modifier modifier, int changed) {
    this.kind = 0;
    this.modifier = modifier;
    this.element = interactor;
    this.enabled = enabled;
    this.changed = changed;
  }

  /**
   * Fixes kind to 3, which reaches the default branch and its CheckboxFieldController cast.
   */
  public FormElementLambda(Modifier modifier, CheckboxFieldController controller, boolean enabled, int changed) {
    this.kind = 3;
    this.modifier = modifier;
    this.element = controller;
    this.enabled = enabled;
    this.changed = changed;
  }

  /**
   * With kind 1 the element is cast to AfterpayClearpayHeaderElement, with 2 to
   * SaveForFutureUseElement.
   */
  public FormElementLambda(boolean enabled, FormElement element, Modifier modifier, int changed, int kind) {
    // Shared constructor for the form element kinds; kind selects the composable.
    this.kind = kind;
    this.enabled = enabled;
    this.element = element;
    this.modifier = modifier;
    this.changed = changed;
  }
}
