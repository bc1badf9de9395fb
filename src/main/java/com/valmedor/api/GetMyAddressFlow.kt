/*
 * Emits the state of a request for the user's saved addresses: LOADING first, then one SUCCESS or
 * ERROR. Connectivity is checked through repository's context before any call is made, and the
 * request itself goes through apiRepository's apiService. A failed body takes the server's
 * message, or a text looked up from its status code when the server sends none.
 */
package com.valmedor.api

import com.valmedor.model.enums.StatusCode
import com.valmedor.model.request.UpdateShippingAddressRequestModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ReqResponse<List<UpdateShippingAddressRequestModel>>>.getMyAddressFlow(repository: NetworkRepository, apiRepository: NetworkRepository) {
    emit(ReqResponse.LOADING)
    if (!isNetworkAvailable(repository.context)) {
        val errorMessage = repository.context.getString(R.string.poor_network)
        val statusCodeValue = StatusCode.NO_INTERNET.value
        emit(ReqResponse.ERROR(errorMessage, statusCodeValue))
        return
    }
    val response = apiRepository.apiService.getMyAddresses()
    // HTTP success alone is not enough: a null body also falls through to the generic error
    // branch.
    if (response.raw()
            .isSuccessful && response.body() != null
    ) {
        if (response.body()!!.isSuccess()) {
            emit(ReqResponse.SUCCESS(response.body()!!.result))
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
        emit(ReqResponse.ERROR("Error in call: " + response.errorBody(), 0))
    }
}
