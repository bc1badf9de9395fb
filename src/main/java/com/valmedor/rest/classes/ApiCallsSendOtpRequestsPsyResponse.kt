/*
 * Asks the API to send a one-time password and awaits the wrapped SendOtpResponseModel.
 */
package com.valmedor.rest.classes

import com.valmedor.model.request.SendOtpRequestModel
import com.valmedor.model.response.SendOtpResponseModel

suspend fun ApiCalls.sendOtpRequestsPsyResponse(sendOtpRequestModel: SendOtpRequestModel):ApiResponse<SendOtpResponseModel> =
    getApi().sendOtp(sendOtpRequestModel).await()
