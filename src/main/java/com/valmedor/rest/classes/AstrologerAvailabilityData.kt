/*
 * Fetches an expert's availability data from startTime via the API, suspending until the wrapped
 * response arrives.
 */
package com.valmedor.rest.classes

import com.valmedor.model.AvailabilityDataModel

suspend fun ApiCalls.getAstrologerAvailabilityData(expertId: Int, startTime: Long): ApiResponse<AvailabilityDataModel> {
    return getApi().getAstrologerAvailabilityData(expertId, startTime).await()
}
