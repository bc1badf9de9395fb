/*
 * Handles the hang-up confirmation dialog. Confirming with a network connection either leaves for
 * the main screen, when the chat has already ended, or ends it with reason 1. Without a connection
 * a no-internet dialog is shown and the chat is untouched. Cancel does nothing.
 */
package com.valmedor.communication.activities

import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.showTitledMessageDialog

class HangUpAlertListener(private val activity: ChatAiActivity) : CustomOkayCancelAlertDialog.AlertDialogListener {
    override fun okay() {
        if (isNetworkAvailable(activity)) {
            if (activity.isChatEnded2) {
                activity.openMainActivity()
            } else {
                activity.endChat(1L, true)
            }
        } else {
            val title: String = activity.getString(R.string.no_internet_title)
            val message: String = activity.getString(R.string.no_internet_desc)
            showTitledMessageDialog(activity, title, message)
        }
    }

    override fun cancel() {
    }
}
