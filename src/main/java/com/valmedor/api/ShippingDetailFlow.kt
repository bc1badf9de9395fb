/*
 * Loads a single shipping detail by id straight from the server. After LOADING and a connectivity
 * check, the response envelope decides between SUCCESS with its result and ERROR with a message
 * and status code. Exceptions, including a failed cast of the body, are caught and emitted as
 * ERROR with code 0.
 */
package com.valmedor.api

import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.ShippingDetailResponse
import com.valmedor.rest.classes.BaseResponseModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

fun NetworkRepository.getShippingDetail(shippingId: Int): Flow<ReqResponse<ShippingDetailResponse>> {
    return flow {
        val context = this@getShippingDetail.context
        emit(ReqResponse.LOADING)
        if (!context.isNetworkAvailable()) {
            emit(ReqResponse.ERROR(context.getString(R.string.poor_network),
                StatusCode.NO_INTERNET.value))
            return@flow
        }
        val apiResponse = this@getShippingDetail.apiService.getCartAddress(shippingId)
        // If the body is not this envelope type, the cast throws and catch reports it.
        val responseBody = apiResponse.body() as BaseResponseModel<ShippingDetailResponse>?
        if (apiResponse.isSuccessful && responseBody != null) {
            if (responseBody.isSuccess) {
                emit(ReqResponse.SUCCESS(responseBody.result))
            } else if (responseBody.errorMessage == null) {
                // A failure with no server message gets its text from getStatusMessage for that
                // code.
                emit(ReqResponse.ERROR(getStatusMessage(context, responseBody.statusCode), responseBody.statusCode))
            } else {
                emit(ReqResponse.ERROR(responseBody.errorMessage.toString(), responseBody.statusCode))
            }
        } else {
            // HTTP errors and empty bodies share code 0.
            emit(ReqResponse.ERROR("Error in call: ${apiResponse.errorBody()}", 0))
        }
    }.catch {
        emit(ReqResponse.ERROR("Exception:  ${it}", 0))
    }
}
