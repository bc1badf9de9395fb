/*
 * Token-status callback for the fragment: onCall reloads its live sessions; expired passes any
 * user info to UiHelpers.openMainWithAccount.
 */
package com.valmedor.fragments

import com.valmedor.activities.UiHelpers
import com.valmedor.rest.classes.AccessTokenStatus

class LiveSessionHistoryProceed(private val fragment: LiveSessionFragment) : AccessTokenStatus.Proceed {
    override fun onCall() {
        fragment.loadLiveSessions()
    }

    override fun expired() {
        fragment.activityInstance.userInfo?.let { UiHelpers.openMainWithAccount(it, fragment.activityInstance) }
    }
}
