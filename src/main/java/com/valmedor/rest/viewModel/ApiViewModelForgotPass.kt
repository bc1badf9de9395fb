package com.valmedor.rest.viewModel

import com.valmedor.model.request.RequestEditorViewModel

/**
 * Suspends until the request finishes, then publishes the result to forgotPassResult.
 */
suspend fun ApiViewModel.forgotPass(requestEditorViewModel: RequestEditorViewModel){
    val result = repository.forgotPass(requestEditorViewModel)

    //expose api response
    forgotPassResult.value = result
}
