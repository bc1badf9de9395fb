/*
 * Emits LOADING, then, only when the network is available, posts to the given URL and emits one
 * SUCCESS or ERROR; exceptions from the call reach the collector uncaught.
 */
package com.valmedor.api

import com.valmedor.rest.paymentgateway.ApiResponsePostbackUrl
import com.valmedor.util.isNetworkAvailable
import com.valmedor.tarot.card.reading.numerology.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun NetworkRepository.callPostBackUrlFlow(
    postbackUrl: String,
): Flow<ReqResponse<ApiResponsePostbackUrl>> = flow {

    emit(ReqResponse.LOADING)
    if (context.isNetworkAvailable()) {

        apiService.postSendS3(postbackUrl).let {

            if (it.isSuccessful && it.body() != null) {
                emit(ReqResponse.SUCCESS(it.body()!!))
            } else {
                // A 2xx reply with no body has no error body either, so it reports Null response.
                if (it.errorBody() == null)
                    emit(ReqResponse.ERROR("Null response"))
                else emit(ReqResponse.ERROR(it.errorBody()!!.string()))
            }
        }

    } else {
        emit(
            ReqResponse.ERROR(
                context.getString(R.string.poor_network),
            )
        )
    }
}
