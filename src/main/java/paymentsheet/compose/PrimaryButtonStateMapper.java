/*
 * Maps a primary-button UI state to the result of PrimaryButton.UIState.a with the captured
 * boolean. A null state is passed through as null without calling it.
 */
package paymentsheet.compose;

import com.stripe.android.paymentsheet.ui.PrimaryButton;

import kotlin.jvm.functions.Function1;

public final class PrimaryButtonStateMapper implements Function1 {

  public final boolean enabled;

  public PrimaryButtonStateMapper(boolean enabled) {
    this.enabled = enabled;
  }

  @Override
  public final Object invoke(Object obj) {
    PrimaryButton.UIState state = (PrimaryButton.UIState) obj;
    if (state != null) {
      return PrimaryButton.UIState.a(state, this.enabled);
    }
    return null;
  }
}
