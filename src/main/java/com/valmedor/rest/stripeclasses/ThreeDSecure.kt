/*
 * Carries a 3-D Secure authentication report parsed by Gson, each field null unless its key
 * appears.
 */
package com.valmedor.rest.stripeclasses

import com.google.gson.annotations.SerializedName

/**
 * authenticated and succeeded are Boolean?, so null means the key was absent or null, not false.
 */
data class ThreeDSecure(
    @SerializedName("authenticated") private var authenticated: Boolean? = null,
    @SerializedName("authentication_flow") private var authenticationFlow: Any? = null,
    @SerializedName("result") private var result: Any? = null,
    @SerializedName("result_reason") private var resultReason: Any? = null,
    @SerializedName("succeeded") private var succeeded: Boolean? = null,
    @SerializedName("version") private var version: Any? = null
)
