/*
 * Listener for the review-added alert. Okay starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP and
 * finishes the fragment's activity, and cancel does nothing.
 */
package com.valmedor.fragments

import android.content.Intent
import com.valmedor.activities.MainActivity
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog

class SubmitReviewAlertListener(private val mFrag: VideoSessionFrag) : CustomOkayCancelAlertDialog.AlertDialogListener {

    override fun okay() {
        mFrag.startActivity(Intent(mFrag.activityInstance, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        mFrag.activityInstance.finish()
    }

    override fun cancel() {}
}
