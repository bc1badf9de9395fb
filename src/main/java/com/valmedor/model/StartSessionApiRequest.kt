/*
 * Two-field JSON body with the keys uid and ps. Both fields are private, so outside code can only
 * build, serialize, compare or print it.
 */
package com.valmedor.model

import com.google.gson.annotations.SerializedName

class StartSessionApiRequest(
    @SerializedName("uid")
    private var userId: Int,
    @SerializedName("ps")
    private var paidStatus: Int
) {

    override fun toString(): String = buildString {
        append("StartSessionApiRequest(userId=")
        append(userId)
        append(", paidStatus=")
        append(paidStatus)
        append(")")
    }

    /**
     * Any other type, including null, is unequal.
     */
    override fun equals(other: Any?) =
            if (this === other) true
            else other is StartSessionApiRequest &&
                    userId == other.userId &&
                    paidStatus == other.paidStatus

    /**
     * For example, userId 2 and paidStatus 1 give 31*2+1 = 63, and this uses the same two fields
     * that equals checks.
     */
    override fun hashCode() =
            31 * userId + paidStatus
}
