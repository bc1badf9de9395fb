/*
 * Gson fills these nullable strings from the JSON keys key, skey and svkey, and any key missing
 * from the JSON leaves its field null.
 */
package com.valmedor.model

import com.google.gson.annotations.SerializedName

data class StripeKeyData(
    @SerializedName("key")
    private val key: String? = null,

    @SerializedName("skey")
    private val skey: String? = null,

    @SerializedName("svkey")
    private val svkey: String? = null,
) {
    public fun getKey() : String? =  key
    public fun getSkey() :String? = skey
}
