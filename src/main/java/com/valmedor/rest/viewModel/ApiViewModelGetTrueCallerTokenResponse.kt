package com.valmedor.rest.viewModel

import com.valmedor.model.request.TrueCallerTokenRequestModel

/**
 * On any exception the stack trace prints and observers receive null.
 */
suspend fun ApiViewModel.getTrueCallerTokenResponse(request: TrueCallerTokenRequestModel) {
    try {
        val response = repository.getTrueCallerTokenResponse(request)
        this.trueCallerTokenLiveData.value = response
    }catch (e: Exception){
        TAG
        e.printStackTrace()
        this.trueCallerTokenLiveData.value = null
    }
}
