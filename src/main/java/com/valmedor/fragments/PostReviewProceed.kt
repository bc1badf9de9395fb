/*
 * Token-check callback: onCall does nothing, and expired passes the logged-in user, if any, to
 * UiHelpers.openMainWithAccount.
 */
package com.valmedor.fragments

import com.valmedor.activities.UiHelpers
import com.valmedor.rest.classes.AccessTokenStatus

class PostReviewProceed(private val fragment: CallSessionFragment): AccessTokenStatus.Proceed {

    override fun onCall() {
    }

    override fun expired() {
        fragment.activityInstance.userInfo?.let { UiHelpers.openMainWithAccount(it, fragment.activityInstance) } }
}
