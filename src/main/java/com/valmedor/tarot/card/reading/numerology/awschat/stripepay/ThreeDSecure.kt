/*
 * Captures a card authentication result for Gson: two Boolean flags, authenticated and succeeded,
 * beside four untyped fields.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.stripepay

import com.google.gson.annotations.SerializedName

data class ThreeDSecure (
    @SerializedName("authenticated")private val authenticated: Boolean? = null,
    @SerializedName("authentication_flow")private val authenticationFlow: Any? = null,
    @SerializedName("result")private val result: Any? = null,
    @SerializedName("result_reason")private val resultReason: Any? = null,
    @SerializedName("succeeded")private val succeeded: Boolean? = null,
    @SerializedName("version")private val version: Any? = null)
