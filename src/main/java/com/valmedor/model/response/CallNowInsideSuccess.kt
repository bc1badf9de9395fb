/*
 * Gson model of the success payload: status, message and the call id, all kept as text.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class CallNowInsideSuccess (
//		private variables
    @SerializedName("status")
    private var status : String ,
    @SerializedName("message")
    private var message : String,
    @SerializedName("call_id")
    private var callId:String
)
