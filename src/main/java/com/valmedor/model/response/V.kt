/*
 * Holds three Double values, each defaulting to 0.0 when not supplied.
 */
package com.valmedor.model.response

data class V(
    val BR: Double = 0.0,
    val CR: Double = 0.0,
    val DP: Double = 0.0
)
