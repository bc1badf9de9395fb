/*
 * After a token refresh nothing is sent again; on an expired token, a logged-in user is passed to
 * UiHelpers.openMainWithAccount.
 */
package com.valmedor.fragments

import com.valmedor.activities.UiHelpers
import com.valmedor.rest.classes.AccessTokenStatus

class LiveSessionPostReviewProceed(private val fragment: LiveSessionFragment) : AccessTokenStatus.Proceed {
    override fun onCall() {}
    override fun expired() {
        fragment.activityInstance.userInfo?.let { UiHelpers.openMainWithAccount(it, fragment.activityInstance) }
    }
}
