/*
 * An expired token logs the user out when user info exists; a valid token triggers no action.
 */
package com.valmedor.activities

import com.valmedor.rest.classes.AccessTokenStatus

class WalletRefreshObserverProceed(val activity: ChatSummaryActivity) : AccessTokenStatus.Proceed {
    override fun onCall() {
    }

    override fun expired() {
        activity.userInfo?.let { MainActivity.logOut(it.user.userId, activity) }
    }
}
