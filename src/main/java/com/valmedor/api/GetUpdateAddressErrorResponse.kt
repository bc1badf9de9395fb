/*
 * Converts a throwable into one ERROR emission for address-update collectors, with the throwable's
 * text and status code 0.
 */
package com.valmedor.api

import com.valmedor.model.response.CreateGemsCartResponseModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ReqResponse<out CreateGemsCartResponseModel>>.emitUpdateAddressError(
    cause: Throwable
) {
    this.emit(
        ReqResponse.ERROR(error = "Exception:  " + cause.toString(),
            statusCode = 0
        )
    )
}
