/*
 * Gson-mapped pair of an optional rid string and an optional eid number, compared and hashed by
 * value over both fields.
 */
package com.valmedor.model

import com.google.gson.annotations.SerializedName

class Extra(
    @SerializedName("rid")
    private var rid: String? = null,
    @SerializedName("eid")
    var eid: Int? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Extra) return false

        if (rid != other.rid) return false
        if (eid != other.eid) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field counts as 0, so rid null and eid 5 hash to 31 * 0 + 5 = 5.
        var result = rid?.hashCode() ?: 0
        result = 31 * result + (eid?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Extra(rid=$rid, eid=$eid)"
    }

}
