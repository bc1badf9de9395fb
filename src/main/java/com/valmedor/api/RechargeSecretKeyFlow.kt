/*
 * Sends the BuyPlanViewModelNew to createRechargeClientSecret and emits LOADING, then SUCCESS with
 * the body's result or an ERROR. There are three error kinds: offline, with the NO_INTERNET
 * status; an API-level failure, with the body's statusCode; and a failed or bodiless HTTP reply,
 * with status 0.
 */
package com.valmedor.api

import com.valmedor.model.enums.StatusCode
import com.valmedor.model.request.BuyPlanViewModelNew
import com.valmedor.model.request.PaymentIntentViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ReqResponse<out PaymentIntentViewModel?>>.rechargeSecretKeyFlow(
    repository: NetworkRepository,
    apiRepository: NetworkRepository,
    buyPlan: BuyPlanViewModelNew,
) {
    emit(ReqResponse.LOADING)
    // Returns before any request is made when the device is offline.
    if (!isNetworkAvailable(repository.context)) {
        emit(
            ReqResponse.ERROR(
                repository.context.getString(R.string.poor_network),
                statusCode = StatusCode.NO_INTERNET.getValue(),
            ),
        )
        return
    }
    val response = apiRepository.apiService.createRechargeClientSecret(buyPlan)
    val body = response.body()
    if (response.raw().isSuccessful && body != null) {
        if (body.isSuccess)
            emit(ReqResponse.SUCCESS(body.result))
        else
            emit(
                ReqResponse.ERROR(
                    body.errorMessage?.toString() ?: repository.getStatusMessage(repository.context, body.statusCode),
                    body.statusCode,
                ),
            )
    } else {
        emit(ReqResponse.ERROR("Error in call: ${response.errorBody()}", 0))
    }
}
