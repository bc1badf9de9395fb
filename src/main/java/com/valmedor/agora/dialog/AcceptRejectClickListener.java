/*
 * Sends a click on CustomAcceptRejectCallDialog's controls to that dialog's static handlers, along
 * with the dialog and the clicked view. A clickType of 0 calls onAcceptClick and any other value
 * calls onRejectClick.
 */
package com.valmedor.agora.dialog;

import android.view.View;

public final class AcceptRejectClickListener implements View.OnClickListener {
    public final CustomAcceptRejectCallDialog dialog;
    public final int clickType;

    public AcceptRejectClickListener(CustomAcceptRejectCallDialog customAcceptRejectCallDialog, int clickType) {
        this.clickType = clickType;
        this.dialog = customAcceptRejectCallDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                CustomAcceptRejectCallDialog.onAcceptClick(this.dialog, view);
                return;
            default:
                CustomAcceptRejectCallDialog.onRejectClick(this.dialog, view);
                return;
        }
    }
}
