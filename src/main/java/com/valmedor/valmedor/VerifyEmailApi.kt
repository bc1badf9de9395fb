/*
 * Verifies an email through the report view model's repository on the IO dispatcher. Each result
 * state goes to a collector that handles progress, errors and the success callback.
 */
package com.valmedor.valmedor

import com.valmedor.valmedor.callbacks.IEmailVerifyCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

internal suspend fun ParentAdActivity.verifyEmailApi(
    email: String?,
    showProgress: Boolean,
    callback: IEmailVerifyCallback
) {
    VerifyEmailCollector(this, showProgress, callback).also {
        // A null email is sent as an empty string.
        this.reportViewModel.repository.verifyUserByEmail(email ?: "")
            .flowOn(Dispatchers.IO)
            .collect(it)
    }
}
