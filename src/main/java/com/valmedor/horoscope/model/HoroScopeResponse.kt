/*
 * Wraps a JSON reply whose payload of type T sits under ReturnValue, with Gson filling the error
 * flag, message and codes into private fields.
 */
package com.valmedor.horoscope.model

import com.google.gson.annotations.SerializedName

class HoroScopeResponse<T>(
    @SerializedName("ReturnValue")
    val returnValue: T?
) {
    @SerializedName("IsExceptionOccured")
    private var isExceptionOccured: Boolean? = null

    @SerializedName("ErrorMessage")
    private var errorMessage: String? = null

    @SerializedName("ApplicationErrorCode")
    private var applicationErrorCode: Int? = null
    @SerializedName("ErrorCode")
    private var errorCode: Int? = null
}
