/*
 * Holds an order id and date, which Gson reads and writes under the annotated keys.
 */
package com.valmedor.askaquestion.model

import com.google.gson.annotations.SerializedName

data class OrderDetail(
    @SerializedName("orderId")
    private var orderId: String? = null,
    @SerializedName("orderDate")
    private var orderDate: Long? = null
) {

}
