/*
 * Maps a budget entry from JSON with six nullable fields that default to null. @JvmField exposes
 * each as a plain public Java field with no getter or setter. All fields are mutable, and equals
 * and hashCode read their current values. So an instance changed after being used as a hash key no
 * longer matches its stored hash.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

class ResultEmailBudget (
    @JvmField
    @SerializedName("id")
    var id: Int? = null,
    @JvmField
    @SerializedName("amountUsd")

    var amountUsd: Float? = null,

    @JvmField
    @SerializedName("amountINR")
    var amountINR: Float? = null,

    @JvmField
    @SerializedName("operationType")
    var operationType: Int? = null,

    @JvmField
    @SerializedName("isActive")
    var isActive: Boolean? = null,

    @JvmField
    @SerializedName("createTime")
    var createTime: Long? = null
){
    override fun hashCode(): Int {
        // Starts from id's hash or 0 when id is null, then folds in each later field the same way.
        // For example, id 7 with all other fields null gives 7 * 31^5.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (amountUsd?.hashCode() ?: 0)
        result = 31 * result + (amountINR?.hashCode() ?: 0)
        result = 31 * result + (operationType?.hashCode() ?: 0)
        result = 31 * result + (isActive?.hashCode() ?: 0)
        result = 31 * result + (createTime?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ResultEmailBudget(id=$id, amountUsd=$amountUsd, amountINR=$amountINR, operationType=$operationType, isActive=$isActive, createTime=$createTime)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResultEmailBudget) return false

        if (id != other.id) return false
        // Float? values are compared here as nullable numbers, so null matches only null.
        if (amountUsd != other.amountUsd) return false
        if (amountINR != other.amountINR) return false
        if (operationType != other.operationType) return false
        if (isActive != other.isActive) return false
        if (createTime != other.createTime) return false

        return true
    }

}
