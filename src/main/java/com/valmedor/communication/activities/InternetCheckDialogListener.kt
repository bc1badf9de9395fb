/*
 * On okay, checks connectivity first: with a network it goes to the main screen if the chat
 * already ended, and otherwise calls endChat(1L, true); offline it shows a no-internet message
 * instead. Cancel does nothing.
 */
package com.valmedor.communication.activities

import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.showTitledMessageDialog

class InternetCheckDialogListener internal constructor(private val chatActivity: ChatActivity) :
    CustomOkayCancelAlertDialog.AlertDialogListener {
    override fun cancel() {

    }

    override fun okay() {
        val a = this.chatActivity
        if (isNetworkAvailable(a)) {
            if (a.chatEnded) {
                a.navigateToMain()
            } else {
                a.endChat(1L, true)
            }
        } else {
            showTitledMessageDialog(a, a.getString(R.string.no_internet_title), a.getString(R.string.no_internet_desc))
        }
    }
}
