/*
 * Fetches one page of an order's detail, chosen by orderId, pageNumber and pageSize, as a cold
 * flow: LOADING first, then one SUCCESS with the body's result or one ERROR.
 */
package com.valmedor.api

import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.OrderResultModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

fun NetworkRepository.orderDetail(apiRepository: NetworkRepository, orderId: String, pageNumber: Int ,pageSize:Int): Flow<ReqResponse<OrderResultModel>> {
    return flow<ReqResponse<OrderResultModel>> {
        emit(ReqResponse.LOADING)
        if (context.isNetworkAvailable()) {
            // Uses the apiService of the passed apiRepository rather than that of the receiver.
            val response = apiRepository.apiService.getOrderDetail(orderId, pageNumber,pageSize)
            val orderDetailResponse = response.body()
            // Both a 2xx status and a non-null body are needed; otherwise the error gets code 0,
            // the same code the catch below uses for exceptions.
            if (response.raw().isSuccessful && orderDetailResponse != null) {
                if (orderDetailResponse.isSuccess)
                    emit(ReqResponse.SUCCESS(orderDetailResponse.result))
                else if (orderDetailResponse.errorMessage == null)
                    emit(ReqResponse.ERROR(getStatusMessage(context, orderDetailResponse.statusCode), orderDetailResponse.statusCode))
                else
                    emit(ReqResponse.ERROR("${orderDetailResponse.errorMessage}", orderDetailResponse.statusCode))
            } else
                emit(ReqResponse.ERROR("Error in call: " + response.errorBody(),0))
        } else
            emit(ReqResponse.ERROR(context.getString(R.string.poor_network), StatusCode.NO_INTERNET.getValue()))
    }.catch {
        emit(ReqResponse.ERROR("Exception:  $it",0))
    }
}
