/*
 * Handles the end-chat dialog: okay finishes ChatActivity and then navigates to the main screen,
 * while cancel does nothing.
 */
package com.valmedor.communication.activities

import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog

class EndChatDialogListener(private val chatActivity: ChatActivity) :
    CustomOkayCancelAlertDialog.AlertDialogListener {

    override fun cancel() {
        //cancelled event
    }

    override fun okay() {
        chatActivity.finish()
        chatActivity.navigateToMain()
    }
}
