/*
 * Handles the two buttons of a confirmation AlertDialog: kind 0 dismisses the dialog and then
 * calls okay() on the CustomConfirmationDialog's listener when one is set, while any other kind
 * just dismisses. The AlertDialog is passed in separately from the CustomConfirmationDialog, and
 * the listener is looked up at click time, so a listener set after this object is built is still
 * used.
 */
package countdowndialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.valmedor.communication.dialog.CustomConfirmationDialog;

public final class ConfirmationClickListener implements View.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;
    public final CustomConfirmationDialog confirmationDialog;

    /**
     * kind picks the branch in onClick: 0 is the confirm path, and every other value behaves as
     * cancel.
     */
    public ConfirmationClickListener(AlertDialog dialog, CustomConfirmationDialog confirmationDialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.confirmationDialog = confirmationDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        AlertDialog dialog = this.dialog;
        CustomConfirmationDialog confirmationDialog = this.confirmationDialog;
        switch (i) {
            case 0: {
                dialog.dismiss();
                CustomConfirmationDialog.AlertDialogListener alertDialogListener = confirmationDialog.getListener();
                // A null listener turns confirm into a plain dismissal.
                if (alertDialogListener != null) {
                    alertDialogListener.okay();
                    return;
                }
                return;
            }
            default: {
                // Cancelling only dismisses; the listener is not notified.
                dialog.dismiss();
                CustomConfirmationDialog.AlertDialogListener alertDialogListener = confirmationDialog.getListener();
                return;
            }
        }
    }
}
