package com.valmedor.zegocloud

import com.valmedor.activities.MainActivity
import com.valmedor.rest.classes.AccessTokenStatus

/**
 * Token check callback of the wallet refresh observer: logs out when the
 * token has expired.
 */
class JoinChannelWalletRefreshProceed(private val activity: JoinChannelActivity) : AccessTokenStatus.Proceed {

    override fun onCall() {
        // nothing to do
    }

    override fun expired() {
        // Logout is skipped when userInfo is null; the id passed is currentUserId, not one read
        // from userInfo.
        if (activity.userInfo != null) MainActivity.logOut(activity.currentUserId, activity)
    }
}
