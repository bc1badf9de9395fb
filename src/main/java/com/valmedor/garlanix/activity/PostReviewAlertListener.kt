package com.valmedor.garlanix.activity

import android.content.Intent
import com.valmedor.activities.MainActivity
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog

/**
 * PostReviewAlertListener returns to [MainActivity] and closes this screen when the dialog is confirmed
 */
internal class PostReviewAlertListener(private val activity: GarlaNixActivity ) : CustomOkayCancelAlertDialog.AlertDialogListener {
    /**
     * MainActivity is started before finish() so the task is not left empty; cancel does nothing.
     */
    override fun okay() {
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }

    override fun cancel() {
    }
}
