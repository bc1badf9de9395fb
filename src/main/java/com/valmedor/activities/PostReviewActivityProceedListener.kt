/*
 * Runs after the token check: a valid token posts the review, and an expired one logs the user
 * out, with user id 0 when no user is known.
 */
package com.valmedor.activities

import com.valmedor.rest.classes.AccessTokenStatus

class PostReviewActivityProceedListener(private val activity: PostReviewActivity) :
    AccessTokenStatus.Proceed {
    override fun expired() {
        MainActivity.logOut(activity.userInfo?.user?.userId ?: 0, activity)
    }

    override fun onCall() {
        activity.postReview()
    }
}
