/*
 * Dialog listener for the review step. Pressing okay goes back to MainActivity with CLEAR_TOP and
 * closes the summary screen; cancel is a no-op.
 */
package com.valmedor.activities

import android.content.Intent
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog

class SubmitReviewAlertListener(private val activity: ChatSummaryActivity) : CustomOkayCancelAlertDialog.AlertDialogListener {

    override fun okay() {
        activity.startActivity(Intent(activity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        activity.finish()
    }

    override fun cancel() {
    }
}
