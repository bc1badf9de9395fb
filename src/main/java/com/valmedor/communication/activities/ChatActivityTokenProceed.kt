/*
 * Reacts to an access-token status check: an expired token logs the current user out through
 * MainActivity, while onCall does nothing.
 */
package com.valmedor.communication.activities

import com.valmedor.activities.MainActivity
import com.valmedor.rest.classes.AccessTokenStatus

class ChatActivityTokenProceed internal constructor(private val activity: ChatActivity) :
    AccessTokenStatus.Proceed {
    override fun expired() {
        MainActivity.logOut(activity.userInfo?.user?.userId, activity)
    }

    override fun onCall() {
        //ignored
    }
}
