/*
 * Wraps one required integer plan id, with no default value and no serializer annotations.
 */
package com.valmedor.model.request

data class BuyPlanViewModel(
    val planId: Int
)
