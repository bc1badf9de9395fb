/*
 * Retrofit callback for a queue request with an integer result. Every response, successful or not,
 * is only logged, and failures are dropped without any action. The body is never read, so no
 * result reaches the caller.
 */
package com.valmedor.sessionqueuehelper

import com.valmedor.AppController
import com.valmedor.rest.classes.ApiResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class QueueCallbackTwo : Callback<ApiResponse<Int?>?> {
    override fun onResponse(
        call: Call<ApiResponse<Int?>?>?,
        response: Response<ApiResponse<Int?>?>?,
    ) {
        AppController.getInstance().logger.writeLog("UserSessionQueueHelper", "Success::$response")
    }

    override fun onFailure(
        call: Call<ApiResponse<Int?>?>?,
        t: Throwable,
    ) {
    }
}
