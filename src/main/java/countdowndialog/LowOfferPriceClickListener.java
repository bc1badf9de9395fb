/*
 * Handles the confirm and cancel buttons of the low-offer-price start dialog: kind 0 dismisses the
 * AlertDialog and calls onConfirm, and any other kind dismisses it and calls onCancel. The
 * listener is fetched from CustomLowOfferPriceStartDialog at click time with no null check, so it
 * must be set before a click.
 */
package countdowndialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.valmedor.communication.dialog.CustomLowOfferPriceStartDialog;

public final class LowOfferPriceClickListener implements View.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;
    public final CustomLowOfferPriceStartDialog lowOfferDialog;

    public LowOfferPriceClickListener(AlertDialog alertDialog, CustomLowOfferPriceStartDialog lowOfferDialog, int kind) {
        this.kind = kind;
        this.dialog = alertDialog;
        this.lowOfferDialog = lowOfferDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        AlertDialog alertDialog = this.dialog;
        CustomLowOfferPriceStartDialog customLowOfferPriceStartDialog = this.lowOfferDialog;
        switch (i) {
            case 0:
                // The dismiss is requested before the callback runs, so the callback does not need
                // to close the dialog itself.
                alertDialog.dismiss();
                customLowOfferPriceStartDialog.getListener().onConfirm();
                return;
            default:
                alertDialog.dismiss();
                customLowOfferPriceStartDialog.getListener().onCancel();
                return;
        }
    }
}
