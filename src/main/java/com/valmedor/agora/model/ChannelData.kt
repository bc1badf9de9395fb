/*
 * Describes one page of LiveAstroScheduledItems: paging counters, the items list and a total
 * record count, all mapped by Gson keys. Equality and hashing cover all five fields. The items
 * list defaults to an empty list, so these methods use it without a null check.
 */
package com.valmedor.agora.model

import com.google.gson.annotations.SerializedName

data class ChannelData(
    @SerializedName("page")
    var page: Int? = null,
    @SerializedName("pageSize")
    var pageSize: Int? = null,
    @SerializedName("totalPages")
    var totalPages: Int? = null,
    @SerializedName("items")
    var items: ArrayList<LiveAstroScheduledItems> = arrayListOf(),
    @SerializedName("totalRecords")
    var totalRecords: Int? = null
) {
    /**
     * Items are compared through ArrayList equality, which walks both lists in order and uses each
     * element's equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other is ChannelData) {
            if (page != other.page)
                return false
            if (pageSize != other.pageSize)
                return false
            if (totalPages != other.totalPages)
                return false
            if (items != other.items)
                return false
            if (totalRecords != other.totalRecords)
                return false
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        var hash = if (page == null) 0 else page.hashCode()
        hash = hash.times(31)
            .plus(if (pageSize == null) 0 else pageSize.hashCode())
        hash = hash.times(31)
            .plus(if (totalPages == null) 0 else totalPages.hashCode())
        // With page 1, other counters null and an empty items list (hash 1), the steps give 1, 31,
        // 961, 29792, and then 923552.
        hash = hash.times(31)
            .plus(items.hashCode())
        hash = hash.times(31)
            .plus(if (totalRecords == null) 0 else totalRecords.hashCode())
        return hash
    }

    override fun toString() = "ChannelData(page=" + page +
            ", pageSize=" + pageSize +
            ", totalPages=" + totalPages +
            ", items=" + items +
            ", totalRecords=" + totalRecords +
            ")"
}
