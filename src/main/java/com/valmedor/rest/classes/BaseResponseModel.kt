/*
 * Holds a response envelope read from the JSON keys statusCode, success, result, currentTime and
 * errorMessage, with result typed by T. Each generated property getter is renamed through
 * @get:JvmName so that the hand-written getStatusCode, isSuccess, getResult and getErrorMessage
 * can exist beside it without a JVM signature clash. Callers may therefore use either the property
 * or the function. currentTime has no accessor but still counts in toString, equals and hashCode.
 */
package com.valmedor.rest.classes

import com.google.gson.annotations.SerializedName

class BaseResponseModel<T>(
    @SerializedName("statusCode")
    @get:JvmName("statusCodeValue")
    val statusCode: Int = 0,
    @SerializedName("success")
    @get:JvmName("successValue")
    val success: Boolean = false,
    @SerializedName("result")
    @get:JvmName("resultValue")
    val result: T,
    @SerializedName("currentTime")
    private val currentTime: Long? = 0L,
    @SerializedName("errorMessage")
    @get:JvmName("errorMessageValue")
    val errorMessage: String? = ""
) {
    /**
     * The fields are read both as properties and through the getters below.
     */
    @get:JvmName("isSuccessValue")
    val isSuccess: Boolean
        get() = success

    fun getStatusCode(): Int {
        return statusCode
    }
    fun isSuccess(): Boolean {
        return success
    }
    fun getResult(): T {
        return result
    }
    fun getErrorMessage(): String? {
        return errorMessage
    }
    override fun toString() = "BaseResponseModel(statusCode=$statusCode, success=$success, result=$result, currentTime=$currentTime, errorMessage=$errorMessage)"
    override fun hashCode(): Int {
        var hash = statusCode
        // 1231 and 1237 are the values java.lang.Boolean.hashCode gives for true and false; e.g.
        // statusCode 200 with success true gives 200*31+1231 = 7431 before the remaining fields
        // are folded in.
        hash = 31 * hash + (if (success) 1231 else 1237)
        hash = 31 * hash + (result?.hashCode() ?: 0)
        hash = 31 * hash + (currentTime?.hashCode() ?: 0)
        hash = 31 * hash + (errorMessage?.hashCode() ?: 0)
        return hash
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BaseResponseModel<*>) return false
        if (statusCode != other.statusCode) return false
        if (success != other.success) return false
        if (result != other.result) return false
        if (currentTime != other.currentTime) return false
        if (errorMessage != other.errorMessage) return false
        return true
    }
}
