/*
 * Gson model of the error payload, holding only its message text.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class CallNowInsideError (
//		private variables
    @SerializedName("message")
    private var message : String
)
