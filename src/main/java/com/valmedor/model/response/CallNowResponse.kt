/*
 * Gson model of a call result; only ecode is public, and apiResponse is kept as an unparsed
 * string.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class CallNowResponse (
    @SerializedName("callId")
    private var callId : Int ,
    @SerializedName("ecode")
    var ecode: Int,
    @SerializedName("call_UUID")
	private var callUUID : String,
    @SerializedName("apiResponse" )
	private var callNowInsideApiResponse : String ,
)
