/*
 * Uploads the held log request and suspends until a response wrapping an integer arrives.
 */
package com.valmedor.rest.classes

import com.valmedor.model.request.LogRequestModel

class PostLogS3(private val calls: ApiCalls, private val logRequestModel: LogRequestModel) {
    suspend operator fun invoke(): ApiResponse<Int> {
        return calls.api.postLog(logRequestModel).await()
    }
}
