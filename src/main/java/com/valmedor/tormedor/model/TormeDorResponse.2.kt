package com.valmedor.tormedor.model

import com.google.gson.annotations.SerializedName

/**
 * Root response object for Today's Panchang.
 *
 * @property ErrorCode Error code returned by the API.
 * @property ApplicationErrorCode Application-specific error code.
 * @property ErrorMessage Error message if any.
 * @property IsExceptionOccured Indicates if an exception occurred.
 * @property ReturnValue The actual panchang data.
 */
data class TormeDorResponse(
    @SerializedName("ErrorCode")
    private var ErrorCode: Int? = null,
    @SerializedName("ApplicationErrorCode")
    private var ApplicationErrorCode: Int? = null,
    @SerializedName("ErrorMessage")
    private var ErrorMessage: String? = null,
    @SerializedName("IsExceptionOccured")
    private var IsExceptionOccured: Boolean? = null,
    @SerializedName("ReturnValue")
    private var ReturnValue: ReturnValue? = ReturnValue()
) {
    /**
     * Nullable, so callers must null-check even though it defaults to an empty ReturnValue when
     * the field is absent.
     */
    fun getReturnValue() = ReturnValue
}
