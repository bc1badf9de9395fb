/*
 * Dialog listener that finishes the chat activity whichever button is pressed, okay or cancel.
 */
package com.valmedor.communication.activities

import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog

class FinishActivityListener internal constructor(private val activity: ChatActivity) :
    CustomOkayCancelAlertDialog.AlertDialogListener {
    override fun cancel() {
        activity.finish()
    }

    override fun okay() {
        activity.finish()
    }
}
