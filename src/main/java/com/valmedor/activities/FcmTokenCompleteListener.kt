/*
 * Saves the FCM token from a completed task into preferences under "fcm_token", after logging it.
 */
package com.valmedor.activities

import android.text.TextUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.valmedor.util.AppPref

class FcmTokenCompleteListener(private val activity: SplashActivityKtNew) : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        if (task.isSuccessful) {
            val fcmToken = task.result as String?
            activity.logger.writeLog(activity.TAG2, "generateFCMTokenIfEmpty fcmToken: $fcmToken")
            // A failed task or a null or empty token leaves any stored token unchanged.
            if (!TextUtils.isEmpty(fcmToken)) {
                AppPref.putStringPref(activity, "fcm_token", fcmToken)
            }
        }
    }
}
