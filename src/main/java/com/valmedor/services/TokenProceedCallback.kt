/*
 * Access-token callback for the audio call service: onCall does nothing, and expiry logs the
 * current user out, throwing if no user is loaded.
 */
package com.valmedor.services

import com.valmedor.activities.MainActivity
import com.valmedor.rest.classes.AccessTokenStatus

class TokenProceedCallback(private val service: PsyAudioCallService) : AccessTokenStatus.Proceed {
    override fun onCall() {
    }

    override fun expired() {
        val userId = service.accountViewModel?.user?.userId!!
        MainActivity.logOut(userId, service)
    }
}
