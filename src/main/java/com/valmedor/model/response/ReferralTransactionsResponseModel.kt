/*
 * Maps one referral transaction from JSON, and every field is nullable with a null default, so
 * missing keys stay null. equals and hashCode cover all four fields, including the private
 * unpayReason, which is otherwise seen only through toString.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

class ReferralTransactionsResponseModel(
    @SerializedName("sourceUserName")
    val sourceUserName: String? = null,
    @SerializedName("updateDate")
    val updateDate: Long? = null,

    @SerializedName("amount")
    val amount: Double? = null,

    @SerializedName("unpayReason")
    private val unpayReason: String? = null

) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReferralTransactionsResponseModel) return false

        // Two nulls compare equal, and null never equals a non-null value.
        if (sourceUserName != other.sourceUserName) return false
        if (updateDate != other.updateDate) return false
        if (amount != other.amount) return false
        if (unpayReason != other.unpayReason) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0 before the next multiply by 31, so an instance with every field null
        // hashes to 0.
        var result = sourceUserName?.hashCode() ?: 0
        result = 31 * result + (updateDate?.hashCode() ?: 0)
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (unpayReason?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ReferralTransactionsResponseModel(sourceUserName=$sourceUserName, updateDate=$updateDate, amount=$amount, unpayReason=$unpayReason)"
    }
}
