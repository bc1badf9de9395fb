package com.valmedor.zegocloud

import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog

/**
 * Listener for the "user blocked by expert" alert in `JoinChannelActivity`.
 * Neither button does anything beyond closing the dialog.
 */
class JoinChannelBlockedPopUpListener() : CustomOkayCancelAlertDialog.AlertDialogListener {

    /**
     * Empty on purpose: the alert only informs, so neither button triggers any further action.
     */
    override fun okay() {
        // nothing to do
    }

    override fun cancel() {
        // nothing to do
    }
}
