package com.valmedor.rest.classes

/**
 * A generic API response holding the result together with its status and error message.
 * @param T type of the result
 */
class ApiResponse<T> {
    private var statusCode = 0
    private var success = false
    private var result: T? = null
    private var currentTime: Long? = null
    private var errorMessage: String? = null
    fun getStatusCode(): Int {
        return statusCode
    }
    fun isSuccess(): Boolean {
        return success
    }
    fun getResult(): T? {
        return result
    }
    fun getCurrentTime(): Long? {
        return currentTime
    }
    fun getErrorMessage(): String? {
        return errorMessage
    }
    /**
     * This sets an empty string rather than null, so a null check still sees an error message.
     */
    fun clearErrorMessage() {
        errorMessage = ""
    }
}
