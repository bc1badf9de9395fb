/*
 * When the token has expired, reopens the main screen with the host activity's user info, doing
 * nothing if that is null. onCall is empty.
 */
package com.valmedor.garlanix.fragment

import com.valmedor.activities.UiHelpers
import com.valmedor.rest.classes.AccessTokenStatus

class PostReviewProceed(private val frag: GarlaNixHistoryFrag) : AccessTokenStatus.Proceed{
    override fun expired() {
        frag.activityInstance.userInfo?.let { UiHelpers.openMainWithAccount(it, frag.activityInstance) }
    }

    override fun onCall() {

    }
}
