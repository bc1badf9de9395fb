package com.valmedor.zegocloud

import com.valmedor.activities.MainActivity
import com.valmedor.rest.classes.AccessTokenStatus

/**
 * Proceed callback for the send-gifts response observer. [AccessTokenStatus.Proceed.expired]
 * logs the user out; [AccessTokenStatus.Proceed.onCall] does nothing.
 *
 * @param activity the live screen instance.
 */
class SendGiftsProceed(private val activity: JoinChannelActivity) : AccessTokenStatus.Proceed {
    /**
     * Runs when the access token has expired; with no stored user there is no session to end, so
     * nothing happens.
     */
    override fun expired() {
        // Only log out when a stored user exists
        if (activity.userInfo != null) {
            MainActivity.logOut(activity.userId, activity)
        }
    }

    /**
     * Empty: a valid token needs no action from this observer.
     */
    override fun onCall() {}
}
