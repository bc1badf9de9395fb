/*
 * Closes the video call activity whichever button the user presses, because both okay and cancel
 * finish it.
 */
package com.valmedor.activities

import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog

//CustomOkayCancelAlertDialog interface
class LiveChatExistAlertListener(private val activity: PsyVideoCallActivity):CustomOkayCancelAlertDialog.AlertDialogListener{
    override fun cancel() {
        activity.finish()
    }
    override fun okay() {
        activity.finish()
    }

}
