/*
 * Sends a click on CustomLeaveQueueDialog's buttons to its static handlers, along with the
 * AlertDialog, the dialog object and the clicked view. A clickType of 0 calls onPositiveClick and
 * any other value calls onNegativeClick, so both buttons share this class and differ only in the
 * number given at construction.
 */
package com.valmedor.agora.dialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class LeaveQueueClickListener implements View.OnClickListener {
    public final AlertDialog alertDialog;
    public final CustomLeaveQueueDialog leaveQueueDialog;
    public final int clickType;

    public LeaveQueueClickListener(AlertDialog alertDialog, CustomLeaveQueueDialog customLeaveQueueDialog, int clickType) {
        this.clickType = clickType;
        this.alertDialog = alertDialog;
        this.leaveQueueDialog = customLeaveQueueDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                CustomLeaveQueueDialog.onPositiveClick(this.alertDialog, this.leaveQueueDialog, view);
                return;
            default:
                CustomLeaveQueueDialog.onNegativeClick(this.alertDialog, this.leaveQueueDialog, view);
                return;
        }
    }
}
