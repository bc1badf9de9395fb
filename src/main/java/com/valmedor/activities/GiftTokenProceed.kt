/*
 * Token-status callbacks for the gift flow. A call needs no action, while an expired token logs
 * the current user out through MainActivity.logOut, but only when userInfo is set.
 */
package com.valmedor.activities

import com.valmedor.rest.classes.AccessTokenStatus

class GiftTokenProceed(
    private val activity: PsyDetailActivity
) : AccessTokenStatus.Proceed {

    override fun onCall() {
        // No action required for gift token flow
    }

    override fun expired() {
        val userInfo = activity.userInfo

        if (userInfo != null) {
            MainActivity.logOut(
                if (userInfo != null) {
                    userInfo.user.userId
                } else {
                    0
                },
                activity
            )
        }
    }
}
