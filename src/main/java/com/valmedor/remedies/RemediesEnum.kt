/*
 * Fixed remedy type codes, stored in each RemedyModel and matched on click.
 */
package com.valmedor.remedies

enum class RemediesEnum(val value: Int) {
    GroupPuja(1),
    VipPuja(2),
    GemsStone(3)
}
