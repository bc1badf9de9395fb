/*
 * Handles access-token checks for PriveRaActivity. On expiry it logs the user out through
 * MainActivity with a user id that may be null. onCall does nothing.
 */
package com.valmedor.askaquestion.activity

import com.valmedor.activities.MainActivity
import com.valmedor.rest.classes.AccessTokenStatus

class PostReviewProceed(private val activity: PriveRaActivity) : AccessTokenStatus.Proceed {

    override fun expired() {
        val applicationContext = activity.applicationContext
        MainActivity.logOut(activity.userInfo?.user?.userId, applicationContext)
    }

    override fun onCall() {
    }

}
