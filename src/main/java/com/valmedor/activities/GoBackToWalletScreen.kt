/*
 * Waits five seconds, dismisses a loading dialog that is still showing unless the activity is
 * finishing, and then finishes the activity.
 */
package com.valmedor.activities

import kotlinx.coroutines.delay

suspend fun CheckoutStripeActivityNew.goBackToWalletScreen() {
    delay(5000)
    if (null != loadingDialog && loadingDialog!!.isShowing && !isFinishing) loadingDialog?.dismiss()
    finish()
}
