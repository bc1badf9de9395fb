/*
 * Pairs card details with a type tag for Gson.
 */
package com.valmedor.rest.stripeclasses

import com.google.gson.annotations.SerializedName

/**
 * card starts as an empty Card(), but an explicit JSON null replaces it with null.
 */
data class PaymentMethodDetails(
    @SerializedName("card") private var card: Card? = Card(),
    @SerializedName("type") private var type: Any? = null
)
