/*
 * Sends an updated shipping address and reports the outcome to the collector as LOADING followed
 * by one ERROR or SUCCESS when the request returns. The success payload is the
 * CreateGemsCartResponseModel in the body's result. When offline, it emits a localized NO_INTERNET
 * error and sends nothing.
 */
package com.valmedor.api

import com.valmedor.model.enums.StatusCode
import com.valmedor.model.request.UpdateShippingAddressRequestModel
import com.valmedor.model.response.CreateGemsCartResponseModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ReqResponse<out CreateGemsCartResponseModel>>.emitUpdateAddress(
    outerRepository: NetworkRepository,
    repository: NetworkRepository,
    addressId: Int,
    model: UpdateShippingAddressRequestModel
) {
    this.emit(value = ReqResponse.LOADING)
    if (!isNetworkAvailable(outerRepository.context)) {
        this.emit(
            ReqResponse.ERROR(error = outerRepository.context.getString(R.string.poor_network),
                statusCode = StatusCode.NO_INTERNET.getValue()
            )
        )
        // Returning here keeps the update from being sent while offline.
        return
    }
    // The request goes through repository's apiService, while the context and status texts above
    // and below come from outerRepository.
    val response = repository.apiService.updateCartAddress(addressId,model,true)

    val body = response.body()
    if (response.raw().isSuccessful && body != null) {
        when {
            body.isSuccess() -> {
                this.emit(ReqResponse.SUCCESS(response = body.result))
            }

            // The body reports failure without its own message, so the text is looked up from its
            // status code.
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
