/*
 * Reacts to an Android CancellationSignal. Kind 0 cancels a coroutine Job. Any other kind sets
 * both e and f of a text field selection manager's state to TextRange.c.
 */
package app.text.selection;

import android.os.CancellationSignal;

import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.input.internal.HandwritingGestureApi34;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.text.TextRange;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

public final class CancelSignalListener implements CancellationSignal.OnCancelListener {
    public final int kind;
    public final Object target;

    public CancelSignalListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        switch (this.kind) {
            case 0:
                ((JobSupport) (Job) this.target).a(null);
                break;
            default:
                final TextFieldSelectionManager textFieldSelectionManager = (TextFieldSelectionManager) this.target;
                HandwritingGestureApi34 handwritingGestureApi34 = HandwritingGestureApi34.a;
                // A null manager or a null state makes this a no-op, and field d is read again
                // before the second update so each step checks for null on its own.
                if (textFieldSelectionManager != null) {
                    LegacyTextFieldState legacyTextFieldState = textFieldSelectionManager.d;
                    if (legacyTextFieldState != null) {
                        TextRange.b.getClass();
                        legacyTextFieldState.e(TextRange.c);
                    }
                    LegacyTextFieldState legacyTextFieldState2 = textFieldSelectionManager.d;
                    if (legacyTextFieldState2 != null) {
                        TextRange.b.getClass();
                        legacyTextFieldState2.f(TextRange.c);
                        break;
                    }
                }
                break;
        }
    }
}
