package com.valmedor.zegocloud

import com.valmedor.activities.MainActivity
import com.valmedor.rest.classes.AccessTokenStatus

/**
 * Token check callback of the sign-up profile observer: updates the profile,
 * or logs out when the token has expired.
 */
class JoinChannelProfileSignUpProceed(private val activity: JoinChannelActivity) : AccessTokenStatus.Proceed {

    override fun onCall() {
        activity.updateProfile()
    }

    override fun expired() {
        // Unlike the wallet callbacks, this has no null check, so userInfo must be set when the
        // token expires.
        MainActivity.logOut(activity.userInfo!!.user.userId, activity)
    }
}
