/*
 * OK on the live-session post-review dialog reopens the main screen, clearing any activities above
 * it, and finishes the current activity; cancel does nothing.
 */
package com.valmedor.fragments

import android.content.Intent
import com.valmedor.activities.MainActivity
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog

class LiveSessionPostReviewAlertListener(private val fragment: LiveSessionFragment) : CustomOkayCancelAlertDialog.AlertDialogListener {
    override fun okay() {
        fragment.startActivity(Intent(fragment.activityInstance, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        fragment.activityInstance.finish()
    }

    override fun cancel() {}
}
