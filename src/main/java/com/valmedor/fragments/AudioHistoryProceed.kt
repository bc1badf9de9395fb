/*
 * Token-check callback: onCall runs the fragment's audio history fetch, and expired passes the
 * logged-in user, if any, to UiHelpers.openMainWithAccount.
 */
package com.valmedor.fragments

import com.valmedor.activities.UiHelpers
import com.valmedor.rest.classes.AccessTokenStatus

class AudioHistoryProceed(private val fragment: CallSessionFragment): AccessTokenStatus.Proceed {

    override fun onCall() {
        fragment.fetchAudioHistory()
    }

    override fun expired() {
        fragment.activityInstance.userInfo?.let { UiHelpers.openMainWithAccount(it, fragment.activityInstance) } }
}
