package com.valmedor.rest.viewModel

/**
 * Gets Available list from API.
 * @param userId The user id
 * */
suspend fun chatPlansCall(viewModel: ApiViewModel, userId : String) {
    // The plans for userId overwrite chatPlansResult, and earlier values are not kept.
    viewModel.walletResult.postValue(viewModel.apiCalls.chatPlans(userId).also {
        // string form is computed but not used
        it.toString()
    })
}
