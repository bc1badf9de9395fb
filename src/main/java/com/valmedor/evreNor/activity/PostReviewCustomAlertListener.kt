package com.valmedor.evreNor.activity

import android.content.Intent
import com.valmedor.activities.MainActivity
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog

/**
 * The review-success dialog of EvreNorObserver: OK returns to MainActivity and closes the screen (as GarlaNixActivity's).
 */
class PostReviewCustomAlertListener(private val activity: EvreNorActivity) : CustomOkayCancelAlertDialog.AlertDialogListener {
    override fun okay() {
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }

    override fun cancel() {
    }
}
