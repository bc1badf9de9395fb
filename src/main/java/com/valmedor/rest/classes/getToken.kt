/*
 * Sends the token request body to the api and suspends until its ApiResponse-wrapped result
 * arrives.
 */
package com.valmedor.rest.classes

import com.valmedor.model.request.GetTokenRequest
import com.valmedor.model.response.GetTokenResponse

suspend fun ApiCalls.getToken(getTokenRequest: GetTokenRequest): ApiResponse<GetTokenResponse> =
    api.requestToken(getTokenRequest).await()
