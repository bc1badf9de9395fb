/*
 * Handles clicks on the promotional price offer dialog. Every kind stops the dialog's timer
 * Chronometer if there is one and dismisses the dialog. Kind 0 also calls onAccept on the dialog's
 * alertDialogListener.
 */
package countdowndialog;

import android.view.View;
import android.widget.Chronometer;

import com.valmedor.communication.dialog.CustomPromotionalPriceOfferDialog;

public final class PromotionalOfferClickListener implements View.OnClickListener {
    public final int kind;
    public final CustomPromotionalPriceOfferDialog dialog;

    public PromotionalOfferClickListener(CustomPromotionalPriceOfferDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        CustomPromotionalPriceOfferDialog promotionalDialog = this.dialog;
        switch (i) {
            case 0: {
                Chronometer chronometer = promotionalDialog.timer;
                if (chronometer != null) {
                    // A dialog with no timer skips the stop and is still dismissed.
                    chronometer.stop();
                }
                promotionalDialog.dismiss();
                promotionalDialog.alertDialogListener.onAccept();
                return;
            }
            // Any kind other than 0 declines silently, and the listener hears nothing.
            default: {
                Chronometer chronometer = promotionalDialog.timer;
                if (chronometer != null) {
                    chronometer.stop();
                }
                promotionalDialog.dismiss();
                return;
            }
        }
    }
}
