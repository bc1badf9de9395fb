/*
 * Requests a TrueCaller token through apiCalls and posts it to trueCallerTokenResult; on any
 * exception it prints the stack trace and posts null.
 */
package com.valmedor.rest.viewModel

import com.valmedor.model.request.TrueCallerTokenRequestModel

suspend fun ApiViewModel.getTrueCallerTokenResponse(request: TrueCallerTokenRequestModel) {
    try {
        val response = apiCalls.getTrueCallerTokenResponse(request)
        this.trueCallerTokenResult.postValue(response)
    }catch (e: Exception){
        logTag
        e.printStackTrace()
        this.trueCallerTokenResult.postValue(null)
    }
}
