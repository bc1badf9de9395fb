/*
 * Handles the thank-you rating dialog's buttons: okay returns to the main activity, and cancel
 * does nothing.
 */
package com.valmedor.communication.activities

import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog

class ThankYouRatingAlertListener(
    private val activity: ChatAiActivity,
) : CustomOkayCancelAlertDialog.AlertDialogListener {
    override fun okay() {
        activity.openMainActivity()
    }

    override fun cancel() {
    }
}
