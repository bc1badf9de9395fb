/*
 * Click handler that dismisses one captured Dialog whatever its kind. Several cases first read a
 * static field from another screen's class, but each of them ends in the same dismiss call and
 * return.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

/**
 * Dismisses the captured {@link Dialog} on click.
 */
public final class DialogDismissListener implements View.OnClickListener {

    /**
     * Fixed at construction and dismissed by every case. A null dialog throws NullPointerException
     * on click.
     */
    public final Dialog dialog;
    /**
     * Values 0 to 7 have their own cases. Anything else, including a negative value, takes the
     * default case, which matches case 7.
     */
    public final int kind;

    public DialogDismissListener(final Dialog dialog, final int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        final Dialog handle = dialog;
        switch (kind) {
            case 0: {
                final String tag = com.valmedor.valmedor.logins.LoginViaOtherOptionsActivity.logTag;
                handle.dismiss();
                return;
            }
            case 1: {
                final String tag = com.valmedor.valmedor.logins.TutorialActivity.TAG4;
                handle.dismiss();
                return;
            }
            case 2:
                handle.dismiss();
                return;
            case 3: {
                final int noop = com.valmedor.gemsservice.ShoppingCartActivity.ZERO;
                handle.dismiss();
                return;
            }
            case 4: {
                final String tag = com.valmedor.valmedor.ParentAdActivity.TAG;
                handle.dismiss();
                return;
            }
            case 5:
                handle.dismiss();
                return;
            case 6: {
                handle.dismiss();
                return;
            }
            case 7: {
                final int sentinel = com.valmedor.valmedor.astrology.AstrologyFragment.DEFAULT_VALUE;
                handle.dismiss();
                return;
            }
            default: {
                final int sentinel = com.valmedor.valmedor.astrology.AstrologyFragment.DEFAULT_VALUE;
                handle.dismiss();
                return;
            }
        }
    }
}
