/*
 * Handles token status for EvneVikNewActivity: on expiry it logs the current user out when
 * userInfo exists.
 */
package com.valmedor.activities

import com.valmedor.rest.classes.AccessTokenStatus

class EvneVikProceed(private val activity:EvneVikNewActivity) : AccessTokenStatus.Proceed {
    override fun expired() {

        activity.userInfo?.run {
            MainActivity.logOut(user.userId, activity)
        }

    }

    override fun onCall() {

    }

}
