/*
 * Gson-mapped holder for three card check results, each untyped and null when its JSON key is
 * absent.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.stripepay

import com.google.gson.annotations.SerializedName

data class Checks (
    @SerializedName("address_line1_check")private val addressLine1Check: Any? = null,
    @SerializedName("address_postal_code_check")private val addressPostalCodeCheck: Any? = null,
    @SerializedName("cvc_check")private val cvcCheck: Any? = null)
