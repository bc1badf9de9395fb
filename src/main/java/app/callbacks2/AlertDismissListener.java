/*
 * Click handler for alert-dialog buttons. Each instance is bound to one AlertDialog and a kind
 * code, and onClick dismisses that dialog for every kind. Only kind 7 also writes shared state: it
 * sets AppController's alertDialog field to null once the dismiss call returns.
 */
package app.callbacks2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.valmedor.AppController;
import com.valmedor.askaquestion.activity.PriveRaActivity;
import com.valmedor.evreNor.activity.EvreNorActivity;

/**
 * "OK" / "Cancel" style buttons on alert dialogs. Dismisses the captured
 * dialog; {@code kind == 7} also clears the app controller's alert dialog.
 */
public final class AlertDismissListener implements View.OnClickListener {

    /**
     * Set once at construction and dismissed by every branch. A null dialog throws
     * NullPointerException on click.
     */
    public final AlertDialog dialog;
    /**
     * Selects the case in onClick. Any value outside 0 to 12, including a negative one, takes the
     * default case, which only dismisses.
     */
    public final int kind;

    public AlertDismissListener(final AlertDialog dialog, final int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        final AlertDialog handle = dialog;
        switch (kind) {
            case 0:
                handle.dismiss();
                return;
            case 1: {
                handle.dismiss();
                return;
            }
            case 2: {
                handle.dismiss();
                return;
            }
            case 3:
                handle.dismiss();
                return;
            case 4: {
                handle.dismiss();
                return;
            }
            case 5: {
                final int key = EvreNorActivity.defaultIndex;
                handle.dismiss();
                return;
            }
            case 6:
                handle.dismiss();
                return;
            // The dismiss runs before the shared field is cleared, so the controller still holds
            // the reference until the dialog has been dismissed. No other kind touches that field.
            case 7:
                handle.dismiss();
                AppController.getInstance().alertDialog = null;
                return;
            case 8:
                handle.dismiss();
                return;
            case 9:
                handle.dismiss();
                return;
            case 10: {
                final int key = PriveRaActivity.PLACEHOLDER_ID;
                handle.dismiss();
                return;
            }
            case 11:
                handle.dismiss();
                return;
            case 12:
                handle.dismiss();
                return;
            default:
                handle.dismiss();
                return;
        }
    }
}
