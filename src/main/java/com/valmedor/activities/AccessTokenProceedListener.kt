package com.valmedor.activities

import com.valmedor.rest.classes.AccessTokenStatus

//it's called from access token if expire then user will automatic logout
class AccessTokenProceedListener(private val activity: PsyVideoCallActivity):AccessTokenStatus.Proceed{
    /**
     * A token that is still valid needs no action here.
     */
    override fun onCall() {}
    /**
     * An expired token logs the current user out.
     */
    override fun expired() {
        MainActivity.logOut(activity.userInfo!!.user.userId, activity)
    }

}
