/*
 * Lists the ways gems can be sorted, each with an Int code and a display label.
 */
package com.valmedor.model.enums

enum class GemsSortByEnum(val value: Int) {
    PriceLowToHigh(0),
    PriceHighToLow(1),
    RatingHighToLow(2);

    /**
     * Built anew on each read by matching value; for example, RatingHighToLow gives Pair(2,
     * "Rating: High To Low").
     */
    val stringAndValue: Pair<Int, String>
        get() = Pair(
            value,
            when (value) {
                0 -> "Price: Low To High"
                1 -> "Price: High To Low"
                2 -> "Rating: High To Low"
                else -> ""
            }
        )
}
