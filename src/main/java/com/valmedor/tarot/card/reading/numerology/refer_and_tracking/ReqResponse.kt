/*
 * Tracks a request as loading, failed with a message, or succeeded with a nullable result.
 */
package com.valmedor.tarot.card.reading.numerology.refer_and_tracking

sealed class ReqResponse<out R> {
    data class SUCCESS<out T>(@JvmField val response: T?) : ReqResponse<T>()
    data class ERROR(@JvmField val error: String) : ReqResponse<Nothing>()
    object LOADING : ReqResponse<Nothing>()
}
