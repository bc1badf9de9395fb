/*
 * Retrofit callback for status calls that logs whatever response arrives, error codes included,
 * and silently drops onFailure.
 */
package com.valmedor.sessionqueuehelper

import com.valmedor.AppController
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

    internal class StatusResponseCallback : Callback<Any?> {
        override fun onResponse(call: Call<Any?>?, response: Response<Any?>?) {
            AppController.getInstance().logger.writeLog("UserSessionQueueHelper", "Success::$response")
        }

        override fun onFailure(call: Call<Any?>?, t: Throwable?) {
            // not implemented
        }
    }
