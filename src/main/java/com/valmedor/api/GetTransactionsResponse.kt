/*
 * Fetches one page of wallet transactions and reports it to the collector as LOADING followed by
 * one ERROR or SUCCESS when the request returns. Connectivity and status texts come from
 * outerRepository, while the request goes through repository's apiService. HTTP success and the
 * body's own success flag are checked separately, so an HTTP-successful reply can still end as
 * ERROR.
 */
package com.valmedor.api

import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.TransactionViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ReqResponse<out List<TransactionViewModel>>>.emitTransactions(
    outerRepository: NetworkRepository,
    repository: NetworkRepository,
    userId: Int,
    filter: String,
    startDate: String,
    page: Int
) {
    this.emit(value = ReqResponse.LOADING)
    if (!isNetworkAvailable(outerRepository.context)) {
        this.emit(
            ReqResponse.ERROR(error = outerRepository.context.getString(R.string.poor_network),
                statusCode = StatusCode.NO_INTERNET.getValue()
            )
        )
        // Returning here keeps the request from being sent and stops a second result from
        // following the offline ERROR.
        return
    }
    // Fixed page size of 10
    val response = repository.apiService.getWalletTransactions(userId, filter,startDate,page,10)

    val body = response.body()
    // A successful reply with a null body falls to the else branch, which reports status code 0.
    if (response.raw().isSuccessful && body != null) {
        when {
            body.isSuccess() -> {
                this.emit(ReqResponse.SUCCESS(response = body.result))
            }

            body.getErrorMessage() == null -> {
                this.emit(
                    ReqResponse.ERROR(error = outerRepository.getStatusMessage(
                            outerRepository.context,
                            body.getStatusCode()
                        ),
                        statusCode = body.getStatusCode()
                    )
                )
            }

            else -> {
                this.emit(
                    ReqResponse.ERROR(error = body.getErrorMessage().toString(),
                        statusCode = body.getStatusCode()
                    )
                )
            }
        }
    } else
        this.emit(ReqResponse.ERROR(error = "Error in call: " + response.errorBody(), statusCode = 0))
}
