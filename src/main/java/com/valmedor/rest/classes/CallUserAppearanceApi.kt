/*
 * When invoked, sends the constructor's originType to calls.api.callUserAppearance and returns the
 * awaited BlankApiResponse.
 */
package com.valmedor.rest.classes

class CallUserAppearanceApi(
    private val calls : ApiCalls,
    private val originType: Int
): suspend () -> BlankApiResponse {
    override suspend fun invoke(): BlankApiResponse {
        return calls.api.callUserAppearance(originType).await()
    }
}
