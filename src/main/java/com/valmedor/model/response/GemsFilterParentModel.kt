/*
 * Pairs a filter label with its untyped option list and a mutable selected flag.
 */
package com.valmedor.model.response

data class GemsFilterParentModel(
    val text: String?,
    var subList: ArrayList<out Any?>,
    var isSelected: Boolean = false
)
