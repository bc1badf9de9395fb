/*
 * Builds a cold flow that submits one puja form and emits LOADING, followed by one SUCCESS or
 * ERROR response. It checks connectivity with repository's context, then makes the call through
 * apiRepository's service. Exceptions thrown inside the block are passed to
 * SubmitPujaSankalpErrorHandler.
 */
package com.valmedor.api

import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.PujaFormModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class SubmitPujaSankalpFlow(private val repository: NetworkRepository, private val apiRepository: NetworkRepository, private val pujaForm : PujaFormModel) {
    fun flow(): Flow<ReqResponse<Int?>> = flow {
        emit(ReqResponse.LOADING)

        if (isNetworkAvailable(context = repository.context)) {
            val response = apiRepository.apiService.createPujaSankalp(pujaForm)
            val responseBody = response.body()
            // A failed HTTP status and an empty body both lead to the generic error branch below,
            // which uses code 0.
            if (response.isSuccessful && responseBody != null) {
                if (responseBody.isSuccess) {
                    emit(ReqResponse.SUCCESS(responseBody.result))
                } else {
                    // When the server sends no message, the text is looked up from its status code
                    // through the repository.
                    if(responseBody.errorMessage == null) {
                        emit(ReqResponse.ERROR(repository.getStatusMessage(repository.context,responseBody.statusCode), responseBody.statusCode))
                    } else {
                        emit(ReqResponse.ERROR(responseBody.errorMessage.toString(), responseBody.statusCode))
                    }
                }
            } else {
                emit(ReqResponse.ERROR("Error in call: ${response.errorBody()}", 0))
            }
        } else {
            emit(
                ReqResponse.ERROR(
                    repository.context.getString(R.string.poor_network),
                    StatusCode.NO_INTERNET.value
                )
            )
        }
    }.catch { exception ->
        SubmitPujaSankalpErrorHandler().handle(this,exception)
    }
}
