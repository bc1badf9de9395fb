/*
 * Reacts to a token check: on expiry it logs the user out, using id 0 when unknown, and otherwise
 * reloads the expert details.
 */
package com.valmedor.activities

import com.valmedor.rest.classes.AccessTokenStatus

internal class ReviewsProceedCallback(private val activity: PsyDetailActivity) : AccessTokenStatus.Proceed {
    override fun expired() {
        MainActivity.logOut(activity.userInfo?.user?.userId ?: 0, activity)
    }

    override fun onCall() {
        activity.fetchPsyDetails()
    }
}
