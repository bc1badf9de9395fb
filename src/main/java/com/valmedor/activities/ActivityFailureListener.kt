/*
 * Reports a failed task to the host activity, with kind choosing how. Kind 0 casts host to
 * AccountCreateActivity and shows the auth-failed message dialog. Any other kind casts host to
 * ChatSummaryActivity, hides its chat loading dialog and logs the exception.
 */
package com.valmedor.activities

import androidx.appcompat.app.AppCompatActivity
import com.valmedor.util.Logger
import com.valmedor.util.SharedSteps
import com.google.android.gms.tasks.OnFailureListener
import com.valmedor.AppController
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.showMessageDialog

/**
 * Failure listener shared by activities.
 *
 * Activities:
 * • [AccountCreateActivity]      – firebase-auth sign-in failures
 * • [ChatSummaryActivity]        – download failures
 */
class ActivityFailureListener(private val host: AppCompatActivity, private val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        // host must be the activity type that kind selects, or the cast throws ClassCastException
        // inside the failure callback.
        when (kind) {
            0 -> {
                val activity = host as AccountCreateActivity
                val message = activity.getString(R.string.firebase_auth_failed)
                showMessageDialog(activity, message)
            }
            else -> {
                val activity = host as ChatSummaryActivity
                // The loading dialog is hidden first, so a failed download does not leave it on
                // screen.
                activity.hideChatLoadingDialog()
                val logTag = activity.logTag
                SharedSteps.logAndGetApp(AppController.instance.logger, logTag, "download is failed")
                Logger.logException(logTag, e)
            }
        }
    }
}
