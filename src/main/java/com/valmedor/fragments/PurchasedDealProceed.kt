/*
 * Answers the access-token check: a valid token reloads the purchased deals, while an expired one
 * logs the current user out.
 */
package com.valmedor.fragments

import com.valmedor.activities.MainActivity
import com.valmedor.rest.classes.AccessTokenStatus

class PurchasedDealProceed(private val fragment: PurchaseFragment) : AccessTokenStatus.Proceed {
    override fun onCall() {
        fragment.loadPurchasedDeals()
    }

    override fun expired() {
        val activity = fragment.requireActivity()
        MainActivity.logOut(fragment.activityInstance.userInfo!!.user.userId, activity)
    }
}
