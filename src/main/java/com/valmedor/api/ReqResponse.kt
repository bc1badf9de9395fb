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
    data class ERROR(val error: String, val statusCode: Int = 0) : ReqResponse<Nothing>() {
        /**
         * The error text, as some collectors read it.
         */
        val message: String
            get() = error
    }
    data class SUCCESS<R>(val response: R) : ReqResponse<R>()

    object LOADING : ReqResponse<Nothing>()
}
