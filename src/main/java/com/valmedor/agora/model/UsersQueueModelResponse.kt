/*
 * Gson-mapped queue reply with status code, message and success flag, and the JSON "result" array
 * bound to queueUserData, which defaults to an empty list.
 */
package com.valmedor.agora.model

import com.google.gson.annotations.SerializedName

data class UsersQueueModelResponse(
    @SerializedName("statusCode") var statusCode: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("success") var success: Boolean? = null,
    @SerializedName("result") var queueUserData: ArrayList<QueueUserData> = arrayListOf()
)
