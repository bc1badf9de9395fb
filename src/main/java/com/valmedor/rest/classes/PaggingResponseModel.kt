/*
 * Wraps a paged result in the same envelope fields as BaseResponseModel, but with result fixed to
 * PaggingItemListModel<T>, so the items reach callers as getResult().getItemListModel().items. All
 * fields are private and only result has a getter. Status, success, time and error message show up
 * only through toString, equals and hashCode.
 */
package com.valmedor.rest.classes

import com.google.gson.annotations.SerializedName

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
        var hash = statusCode
        hash = 31 * hash + (if (success) 1231 else 1237)
        // result is non-nullable, so its hash is taken without the null fallback used for
        // currentTime and errorMessage.
        hash = 31 * hash + result.hashCode()
        hash = 31 * hash + (currentTime?.hashCode() ?: 0)
        hash = 31 * hash + (errorMessage?.hashCode() ?: 0)
        return hash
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
