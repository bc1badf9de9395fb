/*
 * Wraps a focus manager and a callback as a Kotlin zero-argument function. Each call first hands
 * the focus manager to ComposeHelpers.clearFocus and only then invokes the stored callback,
 * returning Unit. Both switch branches run the same steps, so every mode value behaves
 * identically.
 */
package app.payment.ui;

import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FocusClearAction implements Function0 {

    public final Function0 onAction;
    public final FocusManager focusManager;

    public final int mode;

    public FocusClearAction(FocusManager focusManager, Function0 function0, int i) {
        this.mode = i;
        this.focusManager = focusManager;
        this.onAction = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ComposeHelpers.INSTANCE.clearFocus(this.focusManager);
                this.onAction.invoke();
                return Unit.INSTANCE;
            default:
                ComposeHelpers.INSTANCE.clearFocus(this.focusManager);
                this.onAction.invoke();
                return Unit.INSTANCE;
        }
    }
}
