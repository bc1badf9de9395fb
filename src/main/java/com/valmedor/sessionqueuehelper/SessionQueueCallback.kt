/*
 * Retrofit callback for the expert-notification request that UserSessionStatusListener sends. Any
 * HTTP response, successful or not, is written to the app logger under the UserSessionQueueHelper
 * tag, and network failures produce no output.
 */
package com.valmedor.sessionqueuehelper

import com.valmedor.AppController
import com.valmedor.rest.classes.ApiResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SessionQueueCallback() : Callback<ApiResponse<Int>> {
    override fun onResponse(call: Call<ApiResponse<Int>>, response: Response<ApiResponse<Int>>) {
        AppController.getInstance().logger.writeLog("UserSessionQueueHelper", "Success::" + response)
    }

    override fun onFailure(call: Call<ApiResponse<Int>>, t: Throwable) {
    }

}
