/*
 * Lists session pause types, each tied to a fixed integer value from 1 to 5.
 */
package com.valmedor.model.request

enum class SessionPauseType(val value:Int) {
    InChat(1),
    EndChat(2),
    FreeMinFromExpert(3),
    PujaPurchase(4),
    MallProductPurchase(5)
}
