/*
 * Builds a cold flow that posts a map of event parameters for tracking and emits LOADING, then the
 * raw response body as SUCCESS or an ERROR. Every error it emits uses status code 0, including a
 * lost network. Exceptions go to TrackFacebookEventErrorHandler.
 */
package com.valmedor.api

import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class TrackFacebookEventFlow(private val repository: NetworkRepository,private val apiRepository: NetworkRepository,private val params : HashMap<String,Any>) {

    fun flow(): Flow<ReqResponse<Any?>> = flow<ReqResponse<Any?>> {
        emit(ReqResponse.LOADING)
        if (isNetworkAvailable(context = repository.context)) {
            val response = apiRepository.apiService.trackFacebookEvent(params)
            val responseBody = response.body()
            // The body is passed on as Any?, so callers receive whatever object the service
            // returned.
            if (response.isSuccessful && responseBody != null) {
                emit(ReqResponse.SUCCESS(responseBody))
            } else {
                // A failed call with no error body gets a fixed message. Otherwise the error
                // body's toString() text is used.
                if (response.errorBody() == null) {
                    emit(ReqResponse.ERROR("Null response", 0))
                } else {
                    val error = response.errorBody()
                    emit(ReqResponse.ERROR("" + error.toString(), 0))
                }
            }
        } else {
            // Unlike the other flows here, an offline error carries code 0 and not the NO_INTERNET
            // value.
            emit(ReqResponse.ERROR(repository.context.getString(R.string.poor_network),0))
        }
    }.catch { exception ->
        TrackFacebookEventErrorHandler().handle(this,exception)
    }
}
