/*
 * Fetches TrueCaller user info through apiCalls into trueCallerUserInfoResult, posting null when
 * the call throws.
 */
package com.valmedor.rest.viewModel

suspend fun ApiViewModel.getTrueCallerUserInfoResponse() {
    try {
        val response = apiCalls.getTrueCallerUserInfoResponse()
        this.trueCallerUserInfoResult.postValue(response)
    }catch (e: Exception){
        this.trueCallerUserInfoResult.postValue(null)
    }
}
