/*
 * Holds one page of recommendation results as read by Gson from the "page", "pageSize",
 * "totalPages", "items" and "totalRecords" keys, with value equality over all five. Each field
 * defaults to zero or an empty list, so a key missing from the JSON leaves that default in place.
 * The fields are private with no accessors here, so toString is the only shown way to read them.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

class RecommendPujaResponseModel(
    @SerializedName("page") private var page: Int = 0,
    @SerializedName("pageSize") private var pageSize: Int = 0,
    @SerializedName("totalPages") private var totalPages: Int = 0,
    @SerializedName("items") private var items: ArrayList<RecommendPujaItems> = ArrayList(),
    @SerializedName("totalRecords") private var totalRecords: Int = 0) {
    /**
     * Starts from page and, for each later field, multiplies by 31 and adds it; items adds its
     * list hash, which depends on element order. Example: page 1, pageSize 10, an empty list (hash
     * 1) and the rest 0 gives 1221462.
     */
    override fun hashCode(): Int {
        var result = page
        result = 31 * result + pageSize
        result = 31 * result + totalPages
        result = 31 * result + items.hashCode()
        result = 31 * result + totalRecords
        return result
    }

    override fun toString(): String {
        return "RecommendPujaResponseModel(page=$page, pageSize=$pageSize, totalPages=$totalPages, items=$items, totalRecords=$totalRecords)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecommendPujaResponseModel) return false

        if (page != other.page) return false
        if (pageSize != other.pageSize) return false
        if (totalPages != other.totalPages) return false
        // List equality needs the same size and pairwise-equal RecommendPujaItems in the same
        // order.
        if (items != other.items) return false
        if (totalRecords != other.totalRecords) return false

        return true
    }
}
