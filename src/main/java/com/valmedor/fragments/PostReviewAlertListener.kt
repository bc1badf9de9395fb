/*
 * On okay, this starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP from the fragment and then
 * finishes the hosting activity, so the user lands on a fresh main screen; cancel does nothing.
 */
package com.valmedor.fragments

import android.content.Intent
import com.valmedor.activities.MainActivity
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog

class PostReviewAlertListener(private val fragment: CallSessionFragment): CustomOkayCancelAlertDialog.AlertDialogListener {
    override fun okay() {
        fragment.startActivity(Intent(fragment.activityInstance, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        fragment.activityInstance.finish()
    }

    override fun cancel() {
    }

}
