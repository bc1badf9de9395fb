/*
 * Dialog listener whose okay starts MainActivity with CLEAR_TOP, which removes activities above it
 * in the task, and finishes the summary screen; cancel does nothing.
 */
package com.valmedor.activities

import android.content.Intent
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog

class PostReviewAlertListener(private val activity: ChatSummaryActivity) : CustomOkayCancelAlertDialog.AlertDialogListener {

    override fun okay() {
        activity.startActivity(Intent(activity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        activity.finish()
    }

    override fun cancel() {
    }
}
