/*
 * Answers an okay/cancel alert: okay replays a click on the activity's btnSendGift so its click
 * handler runs, and cancel does nothing.
 */
package com.valmedor.activities

import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog

internal class GiftSendConfirmationListener(private val activity: PsyDetailActivity) : CustomOkayCancelAlertDialog.AlertDialogListener {
    override fun okay() {
        activity.binding.btnSendGift.performClick()
    }

    override fun cancel() {
    }
}
