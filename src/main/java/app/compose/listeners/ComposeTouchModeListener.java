/*
 * Turns the view tree's touch-mode flag into an InputMode and pushes it to the view's S0 manager:
 * true selects InputMode.c and false selects InputMode.d.
 */
package app.compose.listeners;

import android.view.ViewTreeObserver;

import androidx.compose.ui.input.InputMode;
import androidx.compose.ui.input.InputModeManagerImpl;
import androidx.compose.ui.platform.AndroidComposeView;

public final class ComposeTouchModeListener implements ViewTreeObserver.OnTouchModeChangeListener {

    public final AndroidComposeView view;

    public ComposeTouchModeListener(AndroidComposeView view) {
        this.view = view;
    }

    @Override
    public final void onTouchModeChanged(boolean isInTouchMode) {
        AndroidComposeView view = this.view;
        int mode;
        if (isInTouchMode) {
            InputMode.b.getClass();
            mode = InputMode.c;
        }
        else {
            InputMode.b.getClass();
            mode = InputMode.d;
        }
        InputModeManagerImpl inputModeManager = view.S0;
        inputModeManager.getClass();
        // Each callback builds a new InputMode around the chosen int and passes it to setValue on
        // the manager's b field.
        InputMode inputMode = new InputMode(mode);
        inputModeManager.b.setValue(inputMode);
    }
}
