package com.valmedor.rest.viewModel

import com.valmedor.model.request.RequestEditorViewModel

/**
 * Suspends until the request finishes, then publishes the result to passwordResult.
 */
suspend fun ApiViewModel.forgotPass(requestEditorViewModel: RequestEditorViewModel){
    val result = apiCalls.postForgotPasswordRequest(requestEditorViewModel)

    //expose api response
    passwordResult.postValue(result)
}
