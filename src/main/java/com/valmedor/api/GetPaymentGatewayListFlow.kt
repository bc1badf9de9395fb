/*
 * Emits LOADING, then a single SUCCESS or ERROR for the list of payment gateways. With no network
 * it stops early with a NO_INTERNET error and makes no request. Otherwise it reads the saved
 * currency id and country code and calls the API. It maps a failed body to the server's message,
 * or to a message for its status code.
 */
package com.valmedor.api

import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.PaymentGatewayResponseModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ReqResponse<PaymentGatewayResponseModel>>.getPaymentGatewayListFlow(repository: NetworkRepository, apiRepository: NetworkRepository) {
    emit(ReqResponse.LOADING)
    if (!isNetworkAvailable(repository.context)) {
        val errorMessage = repository.context.getString(R.string.poor_network)
        val statusCodeValue = StatusCode.NO_INTERNET.value
        emit(ReqResponse.ERROR(errorMessage, statusCodeValue))
        return
    }
    // Missing preferences fall back to currency 0 and an empty country code, so the request is
    // still sent.
    val currencyId = apiRepository.context.getSharedPreferences("ExamplePrefs",0).getInt("CURRENCY_ID",0)
    val countryCode= apiRepository.sharedPrefUtil.getString("COUNTRY_CODE")?:""
    val response = apiRepository.apiService.getPaymentGateways(currencyId, countryCode, true, true)
    if (response.raw()
            .isSuccessful && response.body() != null
    ) {
        if (response.body()!!.isSuccess()) {
            emit(ReqResponse.SUCCESS(response.body()!!.result!!))
        } else {
            if (response.body()!!.errorMessage == null) {
                val statusCode = response.body()!!.statusCode
                val errorMessage = NetworkRepository.getStatusMessage(repository, repository.context, statusCode)
                emit(ReqResponse.ERROR(errorMessage, response.body()!!.statusCode))
            } else {
                val errorMessage = response.body()!!.errorMessage.toString()
                emit(ReqResponse.ERROR(errorMessage, response.body()!!.statusCode))
            }
        }
    } else {
        // Non-2xx replies or empty bodies report status 0, with the error body appended to the
        // text.
        emit(ReqResponse.ERROR("Error in call: " + response.errorBody(), 0))
    }
}
