/*
 * Waits pollIntervalSeconds, converted to milliseconds, then finishes the checkout screen.
 */
package com.valmedor.activities

import com.valmedor.util.Constants
import kotlinx.coroutines.delay

suspend fun CheckoutAllPayments.pauseTimer() {
    delay(Constants.pollIntervalSeconds * 1000L)
    finish()
}
