/*
 * Token-status callback for EvreNorHistoryFrag. onCall does nothing; an expired token reopens the
 * main screen with the activity's userInfo, and is skipped when that is null.
 */
package com.valmedor.evreNor.fragment

import com.valmedor.activities.UiHelpers
import com.valmedor.rest.classes.AccessTokenStatus

class PostReviewProceed(private val frag: EvreNorHistoryFrag) :
    AccessTokenStatus.Proceed {

    override fun onCall() {

    }

    override fun expired() {
        frag.activityInstance.userInfo?.let { UiHelpers.openMainWithAccount(it, frag.activityInstance) }
    }
}
