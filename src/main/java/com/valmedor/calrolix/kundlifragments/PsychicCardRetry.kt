package com.valmedor.calrolix.kundlifragments

import com.valmedor.activities.MainActivity
import com.valmedor.model.response.GetPsychicCardListAsyncResponse
import com.valmedor.rest.classes.AccessTokenStatus

/**
 * Token-refresh callback of the expert list on the basic kundli page: once the token is fresh the
 * response is handled again; an expired session logs the user out.
 */
internal class PsychicCardRetry(
    private val frag: BasicJanamCalrolixFrag,
    private val response: GetPsychicCardListAsyncResponse?
) : AccessTokenStatus.Proceed {

    override fun onCall() {
        // A null response or an empty list shows the "nothing found" variant of the error view.
        if (response == null || frag.handleTopExpertsResponse(response) != 0) {
            frag.showErrorView(false)
        }
    }

    override fun expired() {
        val activity = frag.activityInstance
        MainActivity.logOut(activity.userInfo?.user?.userId, activity)
    }
}
