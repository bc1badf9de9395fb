/*
 * Sends expertId and minutes to api.updateWaitTime and awaits the wrapped Int result.
 */
package com.valmedor.rest.classes

suspend fun ApiCalls.getUpdateWaitTimeResponse(expertId: Int, minutes: Int): ApiResponse<Int> =
    api.updateWaitTime(expertId, minutes).await()
