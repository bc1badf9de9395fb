/*
 * Models a horoscope call outcome as either Success carrying a response or Error carrying a
 * message.
 */
package com.valmedor.horoscope.networkutils

import com.valmedor.horoscope.model.HoroScopeResponse

sealed class NetworkResult<T>(response: HoroScopeResponse<*>? = null) {

    /**
     * Typed Any?, so callers must cast to use the response.
     */
    val response: Any? = response

    class Success<T>(response: HoroScopeResponse<*>? = null) : NetworkResult<T>(response)

    class Error<T>(val errorMessage: String) : NetworkResult<T>(null)
}
