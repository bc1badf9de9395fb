/*
 * Describes one page of a paged list: the page number, the page size, the total page count and the
 * items of type T. All fields are mutable, and items defaults to an empty list.
 */
package com.valmedor.rest.classes

import com.google.gson.annotations.SerializedName

class Model<T>(
    @SerializedName("page")
    var page: Int = 0,

    @SerializedName("pageSize")
    var pageSize : Int = 0,

    @SerializedName("totalPages")
    var totalPages : Int = 0,

    // PaggingResponseModel result item
    @SerializedName("items")
    var items: List<T> = ArrayList()) {

    override fun toString() = "Model(page=$page, pageSize=$pageSize, totalPages=$totalPages, items=$items)"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Model<*>) return false
        if (page != other.page) return false
        if (pageSize != other.pageSize) return false
        if (totalPages != other.totalPages) return false
        if (items != other.items) return false
        return true
    }
    override fun hashCode(): Int {
        // Folds the fields with factor 31; e.g. page 1, pageSize 20, totalPages 3 gives 1*31+20 =
        // 51, then 51*31+3 = 1584, before items.hashCode() is added.
        var result = page
        result = 31 * result + pageSize
        result = 31 * result + totalPages
        result = 31 * result + items.hashCode()
        return result
    }
}
