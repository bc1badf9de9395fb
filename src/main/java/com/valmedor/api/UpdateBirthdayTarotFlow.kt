/*
 * Builds a cold flow that sends a birthday tarot update and emits LOADING, then one SUCCESS or
 * ERROR response. It reads the result through getEC, getAEC, getRV and getEM. Success needs EC 200
 * together with AEC 0. Every other combination is mapped to a message through ErrorType, AEC or
 * string resources. Exceptions go to UpdateBirthdayTarotErrorHandler.
 */
package com.valmedor.api

import com.google.gson.Gson
import com.valmedor.model.enums.StatusCode
import com.valmedor.valmedor.models.BirthdayTarotUpdateRequest
import com.valmedor.valmedor.webretroservice.AEC
import com.valmedor.valmedor.webretroservice.ErrorType
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class UpdateBirthdayTarotFlow(private val repository: NetworkRepository, private val apiRepository : NetworkRepository, private val request: BirthdayTarotUpdateRequest) {

    fun flow(): Flow<ReqResponse<Boolean?>> = flow {
        emit(ReqResponse.LOADING)

        if (isNetworkAvailable(context = repository.context)) {
            val response = apiRepository.apiService.updateBirthTarot(request)
            val apiResult = response.body()
            Gson().toJson(apiResult)
            if (response.isSuccessful && apiResult != null) {
                // Both codes must match. For example, EC 200 with AEC 5 fails this test and falls
                // to the AEC lookup branch.
                if (apiResult.getEC() == 200 && apiResult.getAEC() == 0) {
                    // null is never a Boolean, so this test holds exactly when getRV() returns
                    // null.
                    if(apiResult.getRV() == null && apiResult.getRV() !is Boolean){
                        emit(ReqResponse.ERROR(repository.context.getString(R.string.something_wrong_please_try_again),apiResult.getAEC()))
                    } else {
                        emit(ReqResponse.SUCCESS(apiResult.getRV()))
                    }
                } else {
                    // When AEC is 0, EC alone describes the failure. For example, EC 500 with AEC
                    // 0 is looked up in ErrorType.
                    if (apiResult.getAEC() == 0) {
                        val errorType = ErrorType.forErrorCode(apiResult.getEC())
                        // An EC that ErrorType does not know produces a raw text built from the
                        // code and getEM().
                        if (errorType == null) {
                            emit(ReqResponse.ERROR("Error: EC=" + apiResult.getEC() + ". " + apiResult.getEM(),apiResult.getAEC()))
                        } else {
                            emit(ReqResponse.ERROR(errorType.getMessage(),apiResult.getAEC()))
                        }
                    } else {
                        // A non-zero AEC takes precedence over EC. An unknown AEC gets the generic
                        // retry message.
                        val error = AEC.forErrorCode(apiResult.getAEC())
                        if(error == null){
                            emit(ReqResponse.ERROR(repository.context.getString(R.string.something_wrong_please_try_again),apiResult.getAEC()))
                        } else{
                            // The AEC entry's message is a string resource id, so it is resolved
                            // through the context's resources.
                            emit(ReqResponse.ERROR(repository.context.resources.getString(error.getMessage()),apiResult.getAEC()))
                        }
                    }
                }


            } else {
                // A non-success status or an empty body gives code 0 and the error body's string
                // form.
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
        UpdateBirthdayTarotErrorHandler().handle(this,exception)
    }
}
