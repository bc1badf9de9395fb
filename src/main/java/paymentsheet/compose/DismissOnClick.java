/*
 * Clears a captured Boolean MutableState and then invokes a dismiss callback; both mode branches
 * do exactly the same thing.
 */
package paymentsheet.compose;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissOnClick implements Function0 {

  public final int mode;
  public final Function0 onDismiss;
  public final MutableState state;

  public DismissOnClick(Function0 function0, MutableState mutableState, int i) {
    this.mode = i;
    this.onDismiss = function0;
    this.state = mutableState;
  }

  @Override
  public final Object invoke() {
    MutableState mutableState = this.state;
    switch (this.mode) {
      case 0:
        // The state is set to false before onDismiss runs, so the callback already sees the
        // cleared flag. If onDismiss throws, the flag still stays false.
        mutableState.setValue(Boolean.FALSE);
        this.onDismiss.invoke();
        return Unit.a;
      default:
        mutableState.setValue(Boolean.FALSE);
        this.onDismiss.invoke();
        return Unit.a;
    }
  }
}
