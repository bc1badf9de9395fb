package com.valmedor.calrolix.kundlifragments

import com.valmedor.activities.MainActivity
import com.valmedor.rest.classes.AccessTokenStatus

internal class PsychicCardListProceed(private val frag: ResultFrag) : AccessTokenStatus.Proceed {
    /**
     * A valid token needs no further action here.
     */
    override fun onCall() {
    }

    override fun expired() {
        // activityInstance is lateinit. It must have been set in onCreateView before expiry is
        // reported.
        val activity = frag.activityInstance
        // An expired token logs the user out with the current user id.
        MainActivity.logOut(
            activity.userInfo?.user?.userId,
            activity
        )
    }
}
