package com.valmedor.evreNor.activity

import com.valmedor.activities.MainActivity
import com.valmedor.rest.classes.AccessTokenStatus

/**
 * After EvreNorObserver's token refresh: nothing on success; an expired token logs the user out (as GarlaNixActivity's).
 */
class PostReviewRetryCallback(private val activity: EvreNorActivity) : AccessTokenStatus.Proceed {
    override fun onCall() {
    }

    override fun expired() {
        MainActivity.logOut(activity.userInfo?.user?.userId, activity.applicationContext)
    }
}
