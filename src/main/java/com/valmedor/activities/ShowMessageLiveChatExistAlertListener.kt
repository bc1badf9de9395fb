/*
 * Listener for the existing live chat dialog; both buttons just finish the call activity, so
 * staying on it is not possible.
 */
package com.valmedor.activities

import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog

class ShowMessageLiveChatExistAlertListener(private val activity: PsyAudioCallActivity) :
    CustomOkayCancelAlertDialog.AlertDialogListener {
    override fun cancel() {
        activity.finish()
    }

    override fun okay() {
        activity.finish()
    }
}
