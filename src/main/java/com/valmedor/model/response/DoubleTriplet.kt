/*
 * Holds three doubles with value equality. equals uses compareTo so that it stays consistent with
 * Double.hashCode.
 */
package com.valmedor.model.response

class DoubleTriplet {
    private var BR: Double = 0.0
    private var CR: Double = 0.0
    private var DP: Double = 0.0

    /**
     * A new instance keeps all three fields at 0.0, which hashes to 0, so 31*0+0 twice yields 0.
     */
    override fun hashCode(): Int {
        var result = BR.hashCode()
        result = 31 * result + CR.hashCode()
        result = 31 * result + DP.hashCode()
        return result
    }

    override fun toString(): String {
        return "A(BR=$BR, CR=$CR, DP=$DP)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DoubleTriplet) return false
        if (BR.compareTo(other.BR) != 0) return false
        if (CR.compareTo(other.CR) != 0) return false
        if (DP.compareTo(other.DP) != 0) return false
        return true
    }
}
