/*
 * When the token has expired, logs out the current user, whose id may be null, with the activity
 * as context; onCall does nothing.
 */
package com.valmedor.garlanix.activity

import com.valmedor.activities.MainActivity
import com.valmedor.rest.classes.AccessTokenStatus

internal class PsychicCardProceed(private val activity: GarlaNixActivity) : AccessTokenStatus.Proceed {
    override fun onCall() {}

    override fun expired() {
        MainActivity.logOut(activity.userInfo?.user?.userId, activity)
    }
}
