/*
 * Retrofit callback for VoIP notification requests. Any HTTP response is written to the app logger
 * under the sendVoipToExpert tag; network failures are not logged.
 */
package com.valmedor.sessionqueuehelper

import com.valmedor.AppController
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VoipSendCallback() : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        AppController.getInstance().logger.writeLog("sendVoipToExpert", "Success::" + response)
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
    }

}
