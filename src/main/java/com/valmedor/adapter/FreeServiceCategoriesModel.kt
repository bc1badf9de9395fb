/*
 * Pairs a drawable resource id with a category label.
 */
package com.valmedor.adapter

data class FreeServiceCategoriesModel(
    val img: Int,
    val category: String
)
