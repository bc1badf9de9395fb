package com.valmedor.rest.viewModel

import com.valmedor.model.request.AccountEditorViewModel

/**
 * Runs on the caller's coroutine; viewModel.apiCalls must already be set.
 */
class SignupCall ( private val viewModel: ApiViewModel, private val accountEditor: AccountEditorViewModel) {

    suspend fun run() {
        val result = viewModel.apiCalls.signUp(accountEditor)
        result.toString()
        viewModel.accountResult.postValue(result)
    }
}
