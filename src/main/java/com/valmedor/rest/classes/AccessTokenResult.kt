package com.valmedor.rest.classes

/**
 * Callback of AccessTokenStatus.checkTokenAndProceed: onCallback gets the outcome, and the caller
 * runs callApi on SUCCESS.
 */
interface AccessTokenResult {
    fun onCallback(status: Status)

    fun callApi()
}
