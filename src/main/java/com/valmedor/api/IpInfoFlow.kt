/*
 * Fetches the IP info as a Flow that emits LOADING and then either the raw body as SUCCESS or an
 * ERROR with code 0, including when offline or on an exception.
 */
package com.valmedor.api

import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

fun NetworkRepository.getIP(): Flow<ReqResponse<String?>> {
    return flow {
        emit(ReqResponse.LOADING)
        if (!context.isNetworkAvailable()) {
            emit(ReqResponse.ERROR(context.getString(R.string.poor_network), 0))
            return@flow
        }
        val response = apiService.getIpInfo()
        val body = response.body()
        if (response.raw().isSuccessful && body != null) {
            emit(ReqResponse.SUCCESS(body))
        } else {
            // The error text is the read error body, or "Null response" when there is none.
            emit(ReqResponse.ERROR(response.errorBody()?.string() ?: "Null response", 0))
        }
    }.catch {
        emit(ReqResponse.ERROR("Exception From Other APIs: $it", 0))
    }
}
