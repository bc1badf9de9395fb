/*
 * Suspends for the given number of seconds, then finishes the activity.
 */
package com.valmedor.activities

import kotlinx.coroutines.delay

suspend fun pauseTimerTask(activity: CheckoutStripeActivityNew, SNO: Long) {
    delay(SNO * 1000)
    activity.finish()
}
