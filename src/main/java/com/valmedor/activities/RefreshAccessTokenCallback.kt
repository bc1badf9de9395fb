package com.valmedor.activities

import com.valmedor.rest.classes.AccessTokenStatus

/**
 * The splash's launch-time token check: AccessTokenStatus refreshes an expiring token itself, so
 * neither outcome needs more work here (the splash goes on routing either way).
 */
class RefreshAccessTokenCallback : AccessTokenStatus.Proceed {
    override fun onCall() {}

    override fun expired() {}
}
