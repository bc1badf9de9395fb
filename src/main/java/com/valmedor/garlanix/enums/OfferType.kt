/*
 * Lists offer kinds, each carrying a distinct integer code from 1 to 6.
 */
package com.valmedor.garlanix.enums

enum class OfferType(val value: Int) {
    FREESIGNUP(1),
    FREEPURCHASE(2),
    EXTENDED(3),
    PAID(4),
    ASKGURUJI(5),
    FREEAI(6)

}
