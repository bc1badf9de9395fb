/*
 * Key listener for a StripeEditText. On each key-down it records in the text field's c flag
 * whether the key was delete. When delete is pressed on an empty field, it calls the field's
 * DeleteEmptyListener. It always returns false, so the key still reaches the field's normal
 * handling.
 */
package ui.callbacks;

import android.view.KeyEvent;
import android.view.View;

import com.stripe.android.view.BackUpFieldDeleteListener;
import com.stripe.android.view.StripeEditText;

public final class StripeDeleteKeyListener implements View.OnKeyListener {
    public final StripeEditText editText;

    public StripeDeleteKeyListener(StripeEditText editText) {
        this.editText = editText;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        int ignored = StripeEditText.H;
        // 0 = ACTION_DOWN, 67 = KEYCODE_DEL
        if (event.getAction() == 0) {
            StripeEditText editText = this.editText;
            // Set on every key-down, so c holds whether the latest pressed key was delete.
            editText.c = (keyCode == 67);
            // Only a delete pressed on an empty field reaches the listener. A delete pressed while
            // text remains is left to remove characters as usual.
            if (keyCode == 67 && editText.length() == 0) {
                StripeEditText.DeleteEmptyListener listener = editText.e;
                if (listener != null) {
                    ((BackUpFieldDeleteListener) listener).a();
                }
            }
        }
        // Returning false leaves the event unconsumed, so the field itself still processes the
        // key.
        return false;
    }
}
