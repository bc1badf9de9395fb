/*
 * Models an outcome with no payload: Success carries only a status code, and Error wraps an
 * IOException. Each subclass defines value equality by hand, so two Success objects with the same
 * code are equal and hash to that code.
 */
package com.valmedor.rest.classes

import java.io.IOException

sealed class BlankResult {
    class Success(val statusCode: Int): BlankResult() {
        override fun toString() = "Success(statusCode=$statusCode)"
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success) return false
            if (statusCode != other.statusCode) return false
            return true
        }
        override fun hashCode(): Int {
            return statusCode
        }
    }
    class Error(exception: IOException): BlankResult() {
        /**
         * Stored as the wider Exception type; equality uses its equals, which Throwable leaves as
         * identity unless a subclass overrides it.
         */
        val exception: Exception = exception
        override fun toString() = "Error(exception=$exception)"
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Error) return false
            if (exception != other.exception) return false
            return true
        }
        override fun hashCode(): Int {
            return exception.hashCode()
        }
    }
}
