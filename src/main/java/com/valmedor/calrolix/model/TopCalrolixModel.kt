/*
 * An immutable triple of an Int img value and two names.
 */
package com.valmedor.calrolix.model

data class TopCalrolixModel(
    val img: Int,
    val calrolixName: String,
    val name: String

)
