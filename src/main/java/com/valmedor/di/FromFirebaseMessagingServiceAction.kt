/*
 * Calls trackAndRedirect with a StateMapper built from 1 and null.
 */
package com.valmedor.di

import app.defaults.StateMapper

class FromFirebaseMessagingServiceAction(val tracking: ReferInfoAndTracking) {
    suspend fun execute() {
        tracking.trackAndRedirect(StateMapper(1), null)
    }
}
