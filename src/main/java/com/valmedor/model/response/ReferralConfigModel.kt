/*
 * Carries four referral amounts as Doubles that can be Java-serialized. Equality and hashing both
 * work on the exact bit-level value of each Double, so the two always agree.
 */
package com.valmedor.model.response

import java.io.Serializable

class ReferralConfigModel: Serializable {
    /**
     * Every field is a val that starts at 0.0 and has no setter in this class.
     */
    val referralBonus: Double = 0.0
    val signupBonus: Double = 0.0
    val maxReferralBonus: Double = 0.0
    val minPurchaseAmount: Double = 0.0

    override fun toString(): String {
        return "ReferralConfigModel(referralBonus=$referralBonus, signupBonus=$signupBonus, maxReferralBonus=$maxReferralBonus, minPurchaseAmount=$minPurchaseAmount)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReferralConfigModel) return false

        // compareTo gives a total order, so NaN equals NaN and 0.0 differs from -0.0; this matches
        // Double.hashCode in hashCode, which a plain IEEE == would not.
        if (referralBonus.compareTo(other.referralBonus) != 0) return false
        if (signupBonus.compareTo(other.signupBonus) != 0) return false
        if (maxReferralBonus.compareTo(other.maxReferralBonus) != 0) return false
        if (minPurchaseAmount.compareTo(other.minPurchaseAmount) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = referralBonus.hashCode()
        result = 31 * result + signupBonus.hashCode()
        result = 31 * result + maxReferralBonus.hashCode()
        result = 31 * result + minPurchaseAmount.hashCode()
        return result
    }

}
