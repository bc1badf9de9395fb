/*
 * Sends a click inside an AlertDialog, with the dialog and the clicked view, to a handler picked
 * by a code fixed at construction. Codes 0 to 3 reach static handlers on JoinChannelActivity or
 * ZegoLiveSessionFragment; any other code only dismisses the dialog.
 */
package com.valmedor.zegocloud;

import android.app.AlertDialog;
import android.view.View;

public final class AlertDialogClickListener
implements View.OnClickListener {
    public final int switching_field;
    public final AlertDialog dialog;

    public AlertDialogClickListener(AlertDialog alertDialog, int n) {
        this.switching_field = n;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 has an empty case, so it falls out of the switch to
        // updateVideoQualityForHighStream$lambda$38. An unlisted code such as 7 hits default and
        // just calls dismiss().
        switch (this.switching_field) {
            default: {
                this.dialog.dismiss();
                return;
            }
            case 3: {
                ZegoLiveSessionFragment.onDialogClick(this.dialog, view);
                return;
            }
            case 2: {
                ZegoLiveSessionFragment.showEndSessionConfirmDialog$lambda$22(this.dialog, view);
                return;
            }
            case 1: {
                JoinChannelActivity.exitSessionBtnClick$lambda$34(this.dialog, view);
                return;
            }
            case 0: 
        }
        JoinChannelActivity.updateVideoQualityForHighStream$lambda$38(this.dialog, view);
    }
}
