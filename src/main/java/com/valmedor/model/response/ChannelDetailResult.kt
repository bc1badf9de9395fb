/*
 * Data class pairing two mutable properties, typed DoubleTriplet and V, with value equality.
 */
package com.valmedor.model.response

data class ChannelDetailResult(
    var A: DoubleTriplet,
    var V: V
)
