/*
 * Submits the stored RequestEditorViewModel through calls.api.forgotPassword and awaits the
 * result, which it returns as a BlankApiResponse.
 */
package com.valmedor.rest.classes

import com.valmedor.model.request.RequestEditorViewModel

internal class ForgotPassLambda(
    private val calls: ApiCalls,
    private val requestEditorViewModel: RequestEditorViewModel
) {
    suspend operator fun invoke(): BlankApiResponse =
        calls.api.forgotPassword(requestEditorViewModel).await()
}
