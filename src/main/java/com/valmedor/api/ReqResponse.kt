package com.valmedor.api

/**
 * State emitted by the repository flows.
 *
 * <code>LOADING</code> is a singleton object, emitted while a request is in progress.
 */


sealed class ReqResponse<out T> {
    /**
     * Typed as Nothing so that, with out T, it fits any ReqResponse<T>.
     */
    data class ERROR(val error: String, val statusCode: Int) : ReqResponse<Nothing>()
    data class SUCCESS<R>(val response: R) : ReqResponse<R>()

    object LOADING : ReqResponse<Nothing>()
}
