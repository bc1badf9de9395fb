/*
 * Wraps the product-detail request in a cold Flow that emits LOADING first and then one SUCCESS or
 * ERROR result each time it is collected. With no network it stops early with a NO_INTERNET error,
 * and any exception during collection becomes an ERROR with code 0.
 */
package com.valmedor.api

import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.ProductDetailResult
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

fun NetworkRepository.getGemsProductDetail(
    productId: Int, typeCode: Int, limit: Int,
): Flow<ReqResponse<ProductDetailResult?>> {
    return flow {
        emit(ReqResponse.LOADING)
        if (!context.isNetworkAvailable()) {
            emit(
                ReqResponse.ERROR(
                    context.getString(R.string.poor_network),
                    StatusCode.NO_INTERNET.value
                )
            )
            return@flow
        }
        val response = apiService.getProductDetail(productId, typeCode, limit)
        val body = response.body()
        // Success needs both an HTTP 2xx status and a parsed body, and the body's own isSuccess
        // flag then decides between the result and an error.
        if (response.raw().isSuccessful && body != null) {
            if (body.isSuccess) {
                emit(ReqResponse.SUCCESS(body.result))
            } else if (body.errorMessage == null) {
                emit(
                    ReqResponse.ERROR(
                        getStatusMessage(context, body.statusCode),
                        body.statusCode
                    )
                )
            } else {
                emit(ReqResponse.ERROR(body.errorMessage.toString(), body.statusCode))
            }

        } else {
            emit(ReqResponse.ERROR("Error in call: ${response.errorBody()}", 0))
        }
    }.catch {
        emit(ReqResponse.ERROR("Exception:  $it", 0))
    }
}
