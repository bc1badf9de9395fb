/*
 * Fetches the wallet purchase for a nonce id and streams its state: LOADING, then one SUCCESS with
 * the response's result or one ERROR. When offline, no request is made and NO_INTERNET is emitted
 * with the poor-network string.
 */
package com.valmedor.api

import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.WalletPurchaseResponse
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ReqResponse<WalletPurchaseResponse>>.walletPurchasesCollector(
    repository: NetworkRepository, networkRepository: NetworkRepository, nonceId: Int
) {
    emit(ReqResponse.LOADING)
    if (isNetworkAvailable(repository.context)) {
        val response = networkRepository.apiService.getWalletPurchase(nonceId)
        // Both checks hold before apply, so exactly one of its three branches emits; otherwise the
        // ERROR uses status code 0.
        if (response.isSuccessful && response.body() != null) {
            val invoiceResponse = response.body()
            invoiceResponse?.apply {
                // A server failure uses errorMessage if it is set, else the statusCode message.
                if (isSuccess)
                    emit(ReqResponse.SUCCESS(invoiceResponse.result))
                else if (errorMessage == null) emit(
                    ReqResponse.ERROR(
                        repository.getStatusMessage(
                            repository.context,
                            statusCode
                        ), statusCode
                    )
                )
                else emit(ReqResponse.ERROR(errorMessage.toString(), statusCode))
            }
        } else
            emit(ReqResponse.ERROR("Error in call: " + response.errorBody(), 0))
    } else {
        emit(
            ReqResponse.ERROR(
                repository.context.getString(R.string.poor_network),
                StatusCode.NO_INTERNET.value
            )
        )
    }
}
