/*
 * Dialog listener for ChatAiActivity: confirming opens the main activity through the activity
 * stored at construction, and cancelling does nothing.
 */
package com.valmedor.communication.activities

import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog

class AstrologerDeclinedDialogListener(def_astrologer_declined_one_more_time: ChatAiActivity) :
    CustomOkayCancelAlertDialog.AlertDialogListener {
    override fun okay() {
        activity.openMainActivity()
    }

    override fun cancel() {
        // Do Nothing
    }

    private val activity: ChatAiActivity

    init {
        activity = def_astrologer_declined_one_more_time
    }
}
