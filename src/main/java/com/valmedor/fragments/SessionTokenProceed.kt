/*
 * Continues after a token refresh for VideoSessionFrag. If the token has expired it opens the main
 * screen with the stored account; otherwise it reloads the session history.
 */
package com.valmedor.fragments

import com.valmedor.activities.UiHelpers
import com.valmedor.rest.classes.AccessTokenStatus

class SessionTokenProceed(private val mFrag: VideoSessionFrag) : AccessTokenStatus.Proceed {
    override fun expired() {
        val activity = mFrag.activityInstance
        activity.userInfo?.let { UiHelpers.openMainWithAccount(it, activity) }
    }

    override fun onCall() {
        mFrag.loadSessionHistory()
    }


}
