/*
 * Handles the access token check after a review is posted. A successful call does nothing, and an
 * expired token logs the user out, passing a null id if no user info is loaded.
 */
package com.valmedor.garlanix.activity

import com.valmedor.activities.MainActivity
import com.valmedor.rest.classes.AccessTokenStatus

internal class PostReviewProceed(private val activity: GarlaNixActivity) : AccessTokenStatus.Proceed {
    override fun onCall() {
    }

    override fun expired() {
        val userDaoImpl = activity.userInfo
        MainActivity.logOut(
            userDaoImpl
                ?.user?.userId,
            activity.applicationContext
        )
    }
}
