package com.valmedor.rest.viewModel

/**
 * Failures are swallowed; observers get null rather than an exception.
 */
suspend fun ApiViewModel.getTrueCallerUserInfoResponse() {
    try {
        val response = repository.getTrueCallerUserInfoResponse()
        this.trueCallerUserInfoLiveData.value = response
    }catch (e: Exception){
        this.trueCallerUserInfoLiveData.value = null
    }
}
