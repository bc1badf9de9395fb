/*
 * Re-runs one of three Stripe Compose functions on recomposition, choosing by `kind` and casting
 * the single `content` field to whatever that function expects. Kind 0 draws a form header from
 * FormHeaderInformation, kind 1 a phone-number field from its controller, and any other kind wraps
 * a composable lambda in the Link theme. Neither constructor keeps its `changed` argument, so
 * every branch passes a fixed constant to updateChangedFlags.
 */
package app.paymentui2;

import com.stripe.android.uicore.elements.PhoneNumberController;

public final class FormHeaderLambda implements kotlin.jvm.functions.Function2 {

  public final int kind;
  public final boolean enabled;
  /**
   * FormHeaderInformation for kind 0, PhoneNumberController for kind 1, ComposableLambdaImpl for
   * any other kind.
   */
  public final Object content;    // varies by kind

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    int kind = this.kind;
    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
    ((Number) changedArg).intValue();
    switch (kind) {
      case 0: {
        // A constant 1 is used here and in the phone branch because no changed value is stored on
        // the object.
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        boolean enabled = this.enabled;
        com.stripe.android.lpmfoundations.FormHeaderInformation formHeader =
            (com.stripe.android.lpmfoundations.FormHeaderInformation) content;
        com.stripe.android.paymentsheet.verticalmode.VerticalModeFormUIKt.a(
            enabled,
            formHeader,
            composer,
            i
        );
        return kotlin.Unit.INSTANCE;
      }
      case 1: {
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        com.stripe.android.uicore.elements.PhoneNumberController controller =
            (com.stripe.android.uicore.elements.PhoneNumberController) content;
        boolean enabled = this.enabled;
        com.stripe.android.uicore.elements.PhoneNumberElementUIKt.a(
            controller,
            enabled,
            composer,
            i
        );
        return kotlin.Unit.INSTANCE;
      }
      default: {
        // The theme branch passes the constant 49 instead of 1.
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
        androidx.compose.runtime.internal.ComposableLambdaImpl compose =
            (androidx.compose.runtime.internal.ComposableLambdaImpl) content;
        boolean enabled = this.enabled;
        // The enabled flag and the wrapped content lambda go to the Link theme function, which
        // draws the content inside it.
        com.stripe.android.link.theme.ThemeKt.a(enabled, compose, composer, i);
        return kotlin.Unit.INSTANCE;
      }
    }
  }

  /**
   * Always yields kind 1; changed is accepted but dropped.
   */
  public FormHeaderLambda(int changed, PhoneNumberController controller, boolean enabled) {
    this.kind = 1;
    this.enabled = enabled;
    this.content = controller;
  }

  /**
   * The caller picks kind 0 for a form header or another value for the themed lambda; changed is
   * again not stored.
   */
  public FormHeaderLambda(boolean enabled, Object content, int changed, int kind) {
    this.kind = kind;
    this.enabled = enabled;
    this.content = content;
  }
}
