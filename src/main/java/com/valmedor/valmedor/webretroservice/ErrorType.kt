/*
 * Maps numeric codes, both HTTP statuses and small app-defined numbers, to enum values that each
 * carry a string resource for the message shown to the user.
 */
package com.valmedor.valmedor.webretroservice

import com.valmedor.AppController
import com.valmedor.tarot.card.reading.numerology.R

// Enum for error types
// The resource id getter is named getMessageRes for Java, so Java's getMessage() is the text below.
enum class ErrorType(@get:JvmName("getMessageRes") val message: Int, vararg val errorCodes: Int) {

    Success(R.string.str_success, 200),
    Error(R.string.error, 0),
    RequestTimeoutError(R.string.timeoutError, 408),
    NoConnectionError(R.string.noConnectionError, 1),
    AuthFailureError(R.string.error, 401),
    /**
     * The vararg lets one value cover several codes, here 500 through 505.
     */
    ServerError(R.string.error, 500, 501, 502, 503, 504, 505),
    NetworkError(R.string.error, 2),
    BadRequestError(R.string.error, 400),
    ForbiddenError(R.string.error, 403),
    NotFoundError(R.string.error, 404),
    ParseError(R.string.error, 7),
    SocketTimeOutException(R.string.str_socket_timeout, 3),
    ApiParamsError(R.string.error, 100),
    InvalidEmailIds(R.string.IDS_email_invalid, 35);

    fun getMessage(): String {
        return AppController.getInstance().getString(this.message)
    }

    companion object {
        /**
         * Scans values in declaration order and returns the first whose errorCodes contain the
         * code. For example, 503 gives ServerError, while 999 falls through to Error, the same
         * result as code 0.
         */
        fun forErrorCode(errorCode: Int): ErrorType {
            for (result in ErrorType.values()) {
                for (code in result.errorCodes) {
                    if (code == errorCode) return result
                }
            }
            return Error
        }
    }

}
