/*
 * Exposes only the status code and success flag; the private result flag has no accessor.
 */
package com.valmedor.rest.classes

class BlankApiResponse {
    private var statusCode = 0
    private var success = false
    private var result: Boolean = false
    fun getStatusCode(): Int {
        return statusCode
    }
    fun isSuccess(): Boolean {
        return success
    }
}
