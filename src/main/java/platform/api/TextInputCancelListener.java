/*
 * Listens for cancellation of a CancellationSignal. onCancel loads the HandwritingGestureApi34
 * singleton and the static TransformedTextFieldState.a before the call ends by throwing, so it
 * never returns normally.
 */
package platform.api;

import android.os.CancellationSignal;

import androidx.compose.foundation.text.input.internal.HandwritingGestureApi34;
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState;

public final class TextInputCancelListener implements CancellationSignal.OnCancelListener {
    @Override
    public void onCancel() {
        HandwritingGestureApi34 gestureApi = HandwritingGestureApi34.INSTANCE;
        int ignored = TransformedTextFieldState.a;
        // Always fails with a NullPointerException.
        throw null;
    }
}
