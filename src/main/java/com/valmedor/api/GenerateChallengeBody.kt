/*
 * Requests a challenge with the given parameters and emits LOADING followed by one outcome. The
 * body's ec and aec codes pick the result. When ec is 200 and aec is 0, the result is SUCCESS with
 * rv. When aec is 0 but ec is anything else, ec is mapped through ErrorType. Any other aec is
 * mapped through AEC, and a generic retry message is used when that enum has no entry.
 */
package com.valmedor.api

import com.google.gson.Gson
import com.valmedor.model.enums.StatusCode
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.webretroservice.AEC
import com.valmedor.valmedor.webretroservice.ErrorType
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.flow.FlowCollector
import java.util.HashMap

internal suspend fun FlowCollector<ReqResponse<*>>.loadGenerateChallenge(
    instance: NetworkRepository,
    apiRepository: NetworkRepository,
    params: HashMap<String, Any>
) {
    this.emit(ReqResponse.LOADING)
    if (!isNetworkAvailable(instance.context)) {
        emit(
            ReqResponse.ERROR(error = instance.context.getString(R.string.poor_network),
                StatusCode.NO_INTERNET.value
            )
        )
        // Returning here skips the network call, so an offline caller sees only LOADING and then
        // the NO_INTERNET error.
        return
    }

    val response = apiRepository.apiService.generateChallenge(params)
    val data = response.body()
    val responseData = Gson().toJson(data)
    if (response.raw().isSuccessful && data != null) {

        if (data.ec == 200 && data.aec == 0) {
            // A null rv is reported as a generic retry error, and its code is aec, which is always
            // 0 in this branch.
            if (data.rv != null || ((data.rv as Any?) is java.lang.Boolean)) {
                emit(ReqResponse.SUCCESS(data.rv))
            } else {
                emit(
                    ReqResponse.ERROR(
                        instance.context.getString(R.string.something_wrong_please_try_again),
                        data.aec
                    )
                )
            }

        } else if (data.aec == 0) {
            // An ec with no ErrorType entry, such as ec=500, is shown as "Error: EC=500." followed
            // by the server's em text, with aec 0 as the code.
            val errorType: ErrorType? = ErrorType.forErrorCode(data.ec)
            if (errorType == null) {
                //error code not handled
                emit(ReqResponse.ERROR("Error: EC=${data.ec}. ${data.em}", data.aec))
            } else {
                emit(ReqResponse.ERROR(instance.context.getString(errorType.message), data.aec))
            }

        } else {
            val apiErrorCode: AEC? = AEC.forErrorCode(data.aec)
            if (apiErrorCode == null) {
                //api error code not handled
                emit(
                    ReqResponse.ERROR(
                        instance.context.getString(R.string.something_wrong_please_try_again),
                        data.aec
                    )
                )
            } else {
                emit(ReqResponse.ERROR(instance.context.resources.getString(apiErrorCode.message), data.aec))
            }
        }


    } else
        emit(ReqResponse.ERROR("Error in call: ${response.errorBody()}", 0))

}
