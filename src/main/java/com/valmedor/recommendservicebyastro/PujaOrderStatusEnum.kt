/*
 * Maps each puja order status to an integer code, 0 or 1.
 */
package com.valmedor.recommendservicebyastro

enum class PujaOrderStatusEnum(val status:Int) {

    Recommended(0),
    Purchased(1)
}
