package com.valmedor.rest.classes

import com.valmedor.model.request.BuyPlanViewModel
import com.valmedor.model.request.BuyPlanViewModelNew
import com.valmedor.model.request.CallRequestModel
import com.valmedor.model.request.EmailReplyEditorViewModel
import com.valmedor.model.request.PaymentIntentViewModel
import com.valmedor.model.request.ResendOtpRequest
import com.valmedor.model.response.EmailViewModel
import com.valmedor.model.response.GetChannelDetailResponseModel
import com.valmedor.model.response.ResendOtpResponse

/**
 * Define all your api calls here
 * each api call should be defined separately with individual function. You can make api call
 * using safeApiCall(calling the suspending function to be executed),
 * and provide the parameter and error message
 * in case api fails.
 **/
class ApiCalls : BaseRepository() {

    suspend fun getChannelDetail(id: String): GetChannelDetailResponseModel? =
        safeApiResultChannelDetail()

    // No call is wired in here, so the first invocation throws.
    private suspend fun safeApiResultChannelDetail(): GetChannelDetailResponseModel? {
        val data: GetChannelDetailResponseModel? = null
        val call: (suspend () -> GetChannelDetailResponseModel?)? = null
        val result = call!!.invoke()
        return result ?: data
    }

    suspend fun rechargeSecretKey(buyPlanViewModel: BuyPlanViewModel): PaymentIntentViewModel?{
        // Only planId is taken from the model and sent. rechargeSecretKeyNew sends the whole
        // BuyPlanViewModelNew instead, so the two hit the server with different payloads.
        return safeApiCall({ api.getRechargeKey(buyPlanViewModel.planId).await() }, "Error while fetching recharge key")
    }

    suspend fun rechargeSecretKeyNew(buyPlanViewModelNew: BuyPlanViewModelNew): PaymentIntentViewModel?{
        return safeApiCall({ api.getRechargeKeyNew(buyPlanViewModelNew).await() }, "Error while fetching recharge key")
    }

    suspend fun removeFav(id: Int): BlankApiResponse? {
        // safeBlankApiCall is used here because this endpoint returns a BlankApiResponse, not a
        // typed model. Callers get a nullable result and must check it before use.
        val chatInviteResponse = safeBlankApiCall({ api.removeFav(id).await() }, "Error while removing favourite")
        return chatInviteResponse
    }

    suspend fun replyEmails(id: Long, emailReplyEditorViewModel: EmailReplyEditorViewModel): EmailViewModel? {
        val psyResponse = safeApiCall({ api.replyEmail(id, emailReplyEditorViewModel).await() }, "Error while replying email")
        return psyResponse
    }

    suspend fun resendOtpResponse(resendOtpRequest: ResendOtpRequest): ResendOtpResponse? {
        return safeApiCall({ api.resendOtp(resendOtpRequest).await() }, "Error while resending otp")
    }

    /**
     * This shares its request type, response type and error message with resendOtpResponse. Only
     * the endpoint differs, so the message alone does not show which version failed.
     */
    suspend fun resendOtpResponseV2(resendOtpRequest: ResendOtpRequest): ResendOtpResponse? {
        return safeApiCall({ api.resendOtpV2(resendOtpRequest).await() }, "Error while resending otp")
    }

    suspend fun sendCalls(callRequestModel: CallRequestModel): BlankApiResponse? {
        val psyResponse = safeBlankApiCall({ api.sendCalls(callRequestModel).await() }, "Error while sending calls")
        return psyResponse
    }

    suspend fun sendCallsNew(callRequestModel: CallRequestModel): BlankApiResponse? {
        // This mirrors sendCalls but calls sendCallsNew. Both pass the same error text.
        val psyResponse = safeBlankApiCall({ api.sendCallsNew(callRequestModel).await() }, "Error while sending calls")
        return psyResponse
    }
}
