/*
 * Continues the reviews screen after a token refresh, either by reloading or by logging out.
 */
package com.valmedor.activities

import com.valmedor.rest.classes.AccessTokenStatus

class ReviewsTokenProceed(private val activity : ReviewActivity) : AccessTokenStatus.Proceed {
    override fun onCall() {
      activity.loadReviews()
    }

    override fun expired() {
       // Requires a signed-in user; a null userInfo throws here.
       MainActivity.logOut(activity.userInfo!!.user.userId,activity)
    }
}
