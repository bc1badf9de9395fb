/*
 * Wraps the last-chat-transaction offer-params request in a cold flow that first emits LOADING and
 * then a SUCCESS or ERROR. An offline check returns before any request is made. An HTTP success
 * with a non-null body becomes SUCCESS. Any other response becomes ERROR carrying the error body
 * text or a fixed message, and exceptions thrown upstream are turned into ERROR by catch.
 */
package com.valmedor.valmedor.repo

import com.valmedor.AppController
import com.valmedor.tarot.card.reading.numerology.refer_and_tracking.ReqResponse
import com.valmedor.valmedor.models.BaseResponse
import com.valmedor.valmedor.models.last_chat_transaction_offer_params_result.LastChatTransactionOfferParamsResult
import com.valmedor.valmedor.tarotutil.TarotUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

fun NetworkRepository.readLastTransaction() = flow<ReqResponse<BaseResponse<LastChatTransactionOfferParamsResult>>> {
    emit(ReqResponse.LOADING)

    // Checked before the request, so offline callers get an ERROR without the API being called.
    if(!TarotUtils.isNetworkAvailable(AppController.getInstance())){
        emit(ReqResponse.ERROR("Internet not available"))
        return@flow
    }

    val  userLoginResponse = apiService.getLastChatTransactionOfferParams()
    // A 2xx status with a null body also lands in the else branch; Retrofit leaves errorBody null
    // for 2xx responses, so that case reports "Null response".
    if(userLoginResponse.raw().isSuccessful && userLoginResponse.body()!=null){
        val planIdResponse = userLoginResponse.body() as BaseResponse<LastChatTransactionOfferParamsResult>
        emit(ReqResponse.SUCCESS(planIdResponse))
    }else{
        if(userLoginResponse.errorBody() == null){
            emit(ReqResponse.ERROR("Null response"))
        } else {
            // string() consumes the error body, so it is read once here and passed on as the
            // message.
            emit(ReqResponse.ERROR(userLoginResponse.errorBody()!!.string()))
        }

    }
}.catch { e ->
    val error = "Exception From Other APIs: $e"
    emit(ReqResponse.ERROR(error))
}
