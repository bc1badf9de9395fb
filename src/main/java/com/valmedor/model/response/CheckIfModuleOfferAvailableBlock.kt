/*
 * Builds a suspend lambda that asks whether a module offer is available for an id and an optional
 * customer source; when invoked, it awaits the wrapped availability result.
 */
package com.valmedor.model.response

import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.classes.ApiResponse

import com.valmedor.model.response.CustomerModuleOfferAvailability

internal fun checkIfModuleOfferAvailableBlock(apiCalls: ApiCalls, id: Int, customerSource: String?): suspend () -> ApiResponse<CustomerModuleOfferAvailability?> {
    return {
        apiCalls.getApi().checkIfModuleOfferAvailable(id, customerSource).await()
    }
}
