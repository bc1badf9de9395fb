/*
 * Sends an UpdateTransactionOrderIdRequest and maps the reply onto ReqResponse states for a
 * collector. The reply is read in layers: first the HTTP status and whether a body exists, then ec
 * and aec, then rv as the Boolean result. Error text comes from ErrorType for ec codes, from AEC
 * string resources for aec codes, or from a generic retry string.
 */
package com.valmedor.api

import com.google.gson.Gson
import com.valmedor.model.enums.StatusCode
import com.valmedor.valmedor.models.UpdateTransactionOrderIdRequest
import com.valmedor.valmedor.webretroservice.AEC
import com.valmedor.valmedor.webretroservice.ErrorType
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.flow.FlowCollector

class UpdateTransactionOrderIdFlow(
    private val repository: NetworkRepository,
    private val apiRepository: NetworkRepository,
    private val request: UpdateTransactionOrderIdRequest,
) {

    /**
     * Emits LOADING, then exactly one SUCCESS or ERROR. Offline reports the NO_INTERNET code,
     * server-side errors carry body.aec, and transport failures use 0.
     */
    suspend fun collect(collector: FlowCollector<ReqResponse<Boolean>>) {
        collector.emit(ReqResponse.LOADING)
        if (!isNetworkAvailable(repository.context)) {
            // Checked before the request, so nothing is sent while offline.
            val code = StatusCode.NO_INTERNET.getValue()
            collector.emit(
                ReqResponse.ERROR(
                    repository.context.getString(R.string.poor_network),
                    code
                )
            )
            return
        }
        val response = apiRepository.apiService.updateTransactionOrderId(request)

        val body = response.body()
        Gson().toJson(body)
        if (response.raw().isSuccessful && body != null) {
            // Success needs both ec == 200 and aec == 0. For example, ec 200 with aec 5 falls
            // through to the AEC branch below.
            if (body.ec == 200 && body.aec == 0) {
                if (body.rv != null || (body.rv as Any?) is Boolean) {
                    collector.emit(ReqResponse.SUCCESS(body.rv))
                } else {
                    val message = repository.context.getString(R.string.something_wrong_please_try_again)
                    collector.emit(ReqResponse.ERROR(message, body.aec))
                }
            } else if (body.aec == 0) {
                // Reached when aec is 0 but ec differs from 200. An ec that ErrorType does not
                // know is shown raw; for example, ec 404 gives "Error: EC=404. " followed by em.
                val errorType = ErrorType.forErrorCode(body.ec)
                if (errorType == null) {
                    val error = "Error: EC=" + body.ec + ". " + body.em
                    collector.emit(ReqResponse.ERROR(error, body.aec))
                } else {
                    val message: String = errorType.getMessage()
                    collector.emit(ReqResponse.ERROR(message, body.aec))
                }
            } else {
                // Any nonzero aec lands here. getMessage() is used as a string resource id, and an
                // aec with no mapping gets the generic retry message.
                val statusCode = AEC.forErrorCode(body.aec)
                if (statusCode == null) {
                    val message = repository.context.getString(R.string.something_wrong_please_try_again)
                    collector.emit(ReqResponse.ERROR(message, body.aec))
                } else {
                    val message: String = repository.context.getResources().getString(statusCode.getMessage())
                    collector.emit(ReqResponse.ERROR(message, body.aec))
                }
            }
        } else {
            // Covers a non-successful HTTP status or a missing body. Code 0 separates these cases
            // from the envelope's aec values.
            val message = "Error in call: " + response.errorBody()
            collector.emit(ReqResponse.ERROR(message, 0))
        }
    }
}
