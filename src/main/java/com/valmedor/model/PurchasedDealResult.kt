/*
 * Holds one page of a paged JSON result. page, pageSize and totalRecords stay private, while
 * totalPages and items are public for callers. Every field defaults to 0 or an empty list, so
 * missing keys still give usable values.
 */
package com.valmedor.model

import com.google.gson.annotations.SerializedName

data class PurchasedDealResult(
        @SerializedName("page")
        private var page: Int = 0,
        @SerializedName("pageSize")
        private var pageSize: Int = 0,
        @SerializedName("totalPages")
        val totalPages: Int = 0,
        @SerializedName("items")
        val items: ArrayList<Items> = ArrayList(),
        @SerializedName("totalRecords")
        private var totalRecords: Int = 0
) {

    /**
     * items prints through the list's own toString, which writes each Items element's toString
     * inside square brackets.
     */
    override fun toString(): String = buildString {
        append("PurchasedDealResult(page=")
        append(page)
        append(", pageSize=")
        append(pageSize)
        append(", totalPages=")
        append(totalPages)
        append(", items=")
        append(items)
        append(", totalRecords=")
        append(totalRecords)
        append(")")
    }
}
