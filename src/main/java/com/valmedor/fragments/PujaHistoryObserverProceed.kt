/*
 * Handles the result of the access-token check after a failed puja history request: when the token
 * has expired, it reopens the main screen with the signed-in account.
 */
package com.valmedor.fragments

import com.valmedor.activities.UiHelpers
import com.valmedor.rest.classes.AccessTokenStatus

class PujaHistoryObserverProceed(private val fragment: PujaHistoryFragment) : AccessTokenStatus.Proceed {

    override fun expired() {
        val activityInstance = fragment.activityInstance
        // Nothing happens if no user is signed in.
        activityInstance.userInfo?.let { userInfo ->
            UiHelpers.openMainWithAccount(userInfo, activityInstance)
        }
    }

    override fun onCall() {}
}
