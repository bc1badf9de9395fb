/*
 * Submits a ReportPurchaseRequest through purchaseReport and emits LOADING, then SUCCESS with the
 * body's result or an ERROR. Being offline yields NO_INTERNET, a body with isSuccess false yields
 * its own statusCode, and an unsuccessful or bodiless HTTP reply yields status 0. An exception
 * thrown by the call is not caught here.
 */
package com.valmedor.api

import com.valmedor.model.enums.StatusCode
import com.valmedor.valmedor.models.ReportPurchaseRequest
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ReqResponse<out Int?>>.reportPurchaseFlow(
    repository: NetworkRepository,
    apiRepository: NetworkRepository,
    request: ReportPurchaseRequest,
) {
    emit(ReqResponse.LOADING)
    if (!isNetworkAvailable(repository.context)) {
        emit(
            ReqResponse.ERROR(
                repository.context.getString(R.string.poor_network),
                statusCode = StatusCode.NO_INTERNET.value,
            ),
        )
        return
    }
    val response = apiRepository.apiService.purchaseReport(request)
    val body = response.body()
    if (response.raw().isSuccessful && body != null) {
        // Only a body flagged isSuccess produces SUCCESS, because a 2xx reply can still carry an
        // API error.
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
