/*
 * First step after the end-chat request. On HTTP 200 with a body whose status code is one of the
 * seven listed values, it asks for the chat summary of roomId and hands that call to
 * ChatEndResponseCallback, which reaches activity back through this object. Any other response, or
 * a network failure, does nothing, and the screen stays as it was.
 */
package com.valmedor.communication.activities

import com.valmedor.model.enums.StatusCode
import com.valmedor.rest.classes.ApiResponse
import com.valmedor.rest.interfaces.ApiInterface

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChatEndStatusCallback(
    val activity: ChatActivity,
    val apiInterface: ApiInterface,
    val roomId: String
) : Callback<ApiResponse<*>?> {

    override fun onResponse(call: Call<ApiResponse<*>?>, response: Response<ApiResponse<*>?>) {
        val httpResponse = response.raw()
        if (httpResponse.isSuccessful && httpResponse.code() == 200) {
            val apiResponse = response.body()
            if (apiResponse != null) {
                // Besides OK, six other envelope codes still lead to the summary request.
                if (apiResponse.statusCode == StatusCode.OK.value.toInt()
                    || apiResponse.statusCode == StatusCode.AMBIGOUS.value.toInt()
                    || apiResponse.statusCode == StatusCode.CONFLICT.value.toInt()
                    || apiResponse.statusCode == StatusCode.PreconditionFailed.value.toInt()
                    || apiResponse.statusCode == StatusCode.ExpectationFailed.value.toInt()
                    || apiResponse.statusCode == StatusCode.NON_AUTORATIVE_INFORMATION.value.toInt()
                    || apiResponse.statusCode == StatusCode.NO_CONTENT.value.toInt()
                ) {
                    val call2 = apiInterface.getCustomerChatSummary(roomId)
                    call2.enqueue(ChatEndResponseCallback(this))
                }
            }
        }
    }

    override fun onFailure(call: Call<ApiResponse<*>?>, t: Throwable) {
    }
}
