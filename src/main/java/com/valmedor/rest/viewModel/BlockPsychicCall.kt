/*
 * Sends a block-psychic request and posts the response to the view model's blockPsychicResult.
 */
package com.valmedor.rest.viewModel

import com.valmedor.model.request.PsychicBlockRequest

suspend fun blockPsychicCall(viewModel: ApiViewModel, request: PsychicBlockRequest) {
    viewModel.blockPsychicResult.postValue(viewModel.apiCalls.blockPsychic(request))
}
