/*
 * Dismisses a CustomOkayCancelAlertDialog and then notifies its alertDialogListener. Kinds 0 and 2
 * both call okay(), while kind 1 and every other kind call cancel(); the four branches differ only
 * in that mapping.
 */
package countdowndialog;

import android.view.View;

import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog;

public final class OkayCancelClickListener implements View.OnClickListener {
    public final int kind;
    public final CustomOkayCancelAlertDialog dialog;

    public OkayCancelClickListener(CustomOkayCancelAlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        CustomOkayCancelAlertDialog customOkayCancelAlertDialog = this.dialog;
        // Example: a listener built with kind 3 falls to default and calls cancel(), the same as
        // kind 1.
        switch (i) {
            case 0:
                // getDialog() and alertDialogListener are used without null checks, so both must
                // be set before any click.
                customOkayCancelAlertDialog.getDialog().dismiss();
                customOkayCancelAlertDialog.alertDialogListener.okay();
                return;
            case 1:
                customOkayCancelAlertDialog.getDialog().dismiss();
                customOkayCancelAlertDialog.alertDialogListener.cancel();
                return;
            case 2:
                customOkayCancelAlertDialog.getDialog().dismiss();
                customOkayCancelAlertDialog.alertDialogListener.okay();
                return;
            default:
                customOkayCancelAlertDialog.getDialog().dismiss();
                customOkayCancelAlertDialog.alertDialogListener.cancel();
                return;
        }
    }
}
