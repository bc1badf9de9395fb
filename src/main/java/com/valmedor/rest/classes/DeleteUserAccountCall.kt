package com.valmedor.rest.classes

import com.valmedor.model.request.DeleteUserAccountRequest

/**
 * Sends an account deletion request carrying its reason and awaits a BlankApiResponse.
 */
class DeleteUserAccountCall(private val calls: ApiCalls, private val reason: DeleteUserAccountRequest) {
    suspend operator fun invoke(): BlankApiResponse = calls.api.deleteUserAccount(reason).await()
}
