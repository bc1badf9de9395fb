/*
 * Holds a smaller mutable transaction record in which token is the only optional field.
 */
package com.valmedor.model.request

data class SavedTxnNew(
         var platform: Int,
         var planId: Int,
         var orderId: String,
         var token: String="",
         var planCode: String,
         var gatewayId: Int
) {
}
