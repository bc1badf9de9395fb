/*
 * Wraps the state of a network call as loading, success with optional data, or error with a
 * message.
 */
package com.valmedor.agora.agoraNetworkutils

sealed class NetworkResult<T>(
    val data: T? = null,
    val errorMessage: String? = null
) {
    class Success<T>(list: T? = null) : NetworkResult<T>(list)
    class Error<T>(errorMessage: String) : NetworkResult<T>(null, errorMessage)
    class Loading<T> : NetworkResult<T>()
}
