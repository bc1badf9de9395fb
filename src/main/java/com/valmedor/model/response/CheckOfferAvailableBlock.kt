/*
 * Builds a suspend lambda that checks offer availability for an id and an optional customer
 * source, then awaits an ApiResponse holding Ofrdata.
 */
package com.valmedor.model.response

import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.classes.ApiResponse

import com.valmedor.model.response.Ofrdata

internal fun checkOfferAvailableBlock(apiCalls: ApiCalls, id: Int, customerSource: String?): suspend () -> ApiResponse<Ofrdata?> {
    return {
        apiCalls.getApi().checkOfferAvailable(id, customerSource).await()
    }
}
