/*
 * Invoking it writes a fixed Boolean into a captured MutableState, so a no-argument callback can
 * set or clear a flag that other code reads from that state. The mode picks the value: 0, 2, 6 and
 * 8 write false, while 1, 3, 4, 5, 7, 9, 10 and any other value write true.
 */
package paymentsheet.compose;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import com.stripe.android.uicore.elements.DropdownFieldUIKt;
import com.stripe.android.uicore.elements.TextFieldUIKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogVisibilityCallback implements Function0 {

  // Selects whether the state is shown or hidden
  public final int mode;
  public final MutableState state;

  /**
   * The mode is not range-checked; any value without its own case lands in the default branch and
   * writes true.
   */
  public DialogVisibilityCallback(MutableState mutableState, int i) {
    this.mode = i;
    this.state = mutableState;
  }

  @Override
  public final Object invoke() {
    MutableState mutableState = this.state;
    // Each branch writes a constant, so invoking the same callback twice leaves the state exactly
    // where one call left it.
    switch (this.mode) {
      case 0:
        mutableState.setValue(Boolean.FALSE);
        return Unit.a;
      case 1:
        mutableState.setValue(Boolean.TRUE);
        return Unit.a;
      case 2:
        mutableState.setValue(Boolean.FALSE);
        return Unit.a;
      case 3:
        mutableState.setValue(Boolean.TRUE);
        return Unit.a;
      case 4: {
        float dropdownValue = DropdownFieldUIKt.a_2;
        mutableState.setValue(Boolean.TRUE);
        return Unit.a;
      }
      case 5: {
        float dropdownValue = DropdownFieldUIKt.a_2;
        mutableState.setValue(Boolean.TRUE);
        return Unit.a;
      }
      case 6: {
        float dropdownValue = DropdownFieldUIKt.a_2;
        mutableState.setValue(Boolean.FALSE);
        return Unit.a;
      }
      case 7: {
        StaticProvidableCompositionLocal textFieldLocal = TextFieldUIKt.a_2;
        mutableState.setValue(Boolean.TRUE);
        return Unit.a;
      }
      case 8: {
        StaticProvidableCompositionLocal textFieldLocal = TextFieldUIKt.a_2;
        mutableState.setValue(Boolean.FALSE);
        return Unit.a;
      }
      case 9:
        mutableState.setValue(Boolean.TRUE);
        return Unit.a;
      case 10:
        mutableState.setValue(Boolean.TRUE);
        return Unit.a;
      default:
        mutableState.setValue(Boolean.TRUE);
        return Unit.a;
    }
  }
}
