package com.valmedor.rest.classes

import com.google.gson.annotations.SerializedName

/**
 * Only result has a getter. Status, success, time and error are visible only through toString,
 * equals and hashCode.
 */
class PaggingResponseModel<T>(
    @SerializedName("statusCode")
    private val statusCode: Int = 0,
    @SerializedName("success")
    private val success: Boolean = false,
    @SerializedName("result")
    private val result: PaggingItemListModel<T>,
    @SerializedName("currentTime")
    private val currentTime: Long? = 0L,
    @SerializedName("errorMessage")
    private val errorMessage: String? = "") {

    fun getResult(): PaggingItemListModel<T> {
        return result
    }
    override fun toString() = "PaggingResponseModel(statusCode=$statusCode, success=$success, result=$result, currentTime=$currentTime, errorMessage=$errorMessage)"

    override fun hashCode(): Int {
        var result1 = statusCode
        // Uses the java.lang.Boolean hash values 1231 and 1237 for success.
        result1 = 31 * result1 + (if (success) 1231 else 1237)
        result1 = 31 * result1 + result.hashCode()
        result1 = 31 * result1 + (currentTime?.hashCode() ?: 0)
        result1 = 31 * result1 + (errorMessage?.hashCode() ?: 0)
        return result1
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaggingResponseModel<*>) return false
        if (statusCode != other.statusCode) return false
        if (success != other.success) return false
        if (result != other.result) return false
        if (currentTime != other.currentTime) return false
        if (errorMessage != other.errorMessage) return false
        return true
    }
}
