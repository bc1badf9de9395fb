/*
 * Generic response wrapper: Gson fills the payload from ReturnValue and the error fields from
 * their named keys. The error fields are private with no getters, so only returnValue is readable.
 */
package com.valmedor.calrolix.model

import com.google.gson.annotations.SerializedName

class KundaliResponse<T>(@SerializedName("ReturnValue") val returnValue: T?) {
    @SerializedName("ApplicationErrorCode")
    private var applicationErrorCode: Int? = null

    @SerializedName("ErrorCode")
    private var errorCode: Int? = null

    @SerializedName("ErrorMessage")
    private var errorMessage: String? = null

    @SerializedName("IsExceptionOccured")
    private var isExceptionOccured: Boolean? = null

}
