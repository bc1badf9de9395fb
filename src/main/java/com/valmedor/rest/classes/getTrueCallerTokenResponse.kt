/*
 * Unpacks the request model into four separate fields for api.requestTrueCallerToken and awaits
 * the response.
 */
package com.valmedor.rest.classes

import com.valmedor.model.request.TrueCallerTokenRequestModel
import com.valmedor.model.response.TrueCallerTokenResponseModel

/**
 * Returns the bare response model instead of an ApiResponse wrapper.
 */
suspend fun ApiCalls.getTrueCallerTokenResponse(trueCallerTokenRequestModel: TrueCallerTokenRequestModel): TrueCallerTokenResponseModel =
    api.requestTrueCallerToken(
        trueCallerTokenRequestModel.client_id,
        trueCallerTokenRequestModel.code,
        trueCallerTokenRequestModel.grant_type,
        trueCallerTokenRequestModel.code_verifier
    ).await()
