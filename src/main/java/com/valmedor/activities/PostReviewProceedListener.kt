/*
 * Token status callback: onCall does nothing, and expired logs the user out, using user id 0 when
 * none is known.
 */
package com.valmedor.activities

import com.valmedor.rest.classes.AccessTokenStatus

class PostReviewProceedListener(private val activity: ChatSummaryActivity) : AccessTokenStatus.Proceed {
    override fun onCall() {}

    override fun expired() {
        MainActivity.logOut(activity.userInfo?.user?.userId ?: 0, activity)
    }
}
