/*
 * Success carries untyped data; Error carries only a message, and its data stays null.
 */
package com.valmedor.calrolix.rest.networkutils

sealed class NetworkResult<T>(val data: Any? = null) {
    class Success<T>(data: Any? = null) : NetworkResult<T>(data)
    class Error<T>(val errorMessage: String) : NetworkResult<T>()
}
