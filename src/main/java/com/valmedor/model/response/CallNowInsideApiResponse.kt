/*
 * Gson wrapper holding a success payload and an error payload under their JSON keys, both kept
 * private.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class CallNowInsideApiResponse (
    //		private variables
    @SerializedName("success")
    private var callNowInsideSuccess : CallNowInsideSuccess ,
    @SerializedName("error")
    private var callNowInsideError:CallNowInsideError
)
