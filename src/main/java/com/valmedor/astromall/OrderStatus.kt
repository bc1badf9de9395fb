/*
 * Order status names, which AstroMallAdapter picks by their position in entries.
 */
package com.valmedor.astromall

enum class OrderStatus(val value: Int) {
    Pending(0),
    Placed(1),
    Failed(2),
    Shipped(3),
    Delivered(4),
    Canceled(5)
}
