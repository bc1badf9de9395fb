/*
 * Immutable triple of a display name, an actual name and a gid, with equals and hashCode written
 * by hand over all three fields.
 */
package com.valmedor.model

class RecentSearchItem(val nameToDisplay: String, val actualName: String, val gid: Int) {

    /**
     * Folds the fields with multiplier 31 in the same order that equals compares them, so equal
     * items always hash alike. gid is added last as a raw Int, so gid 5 and gid 6 with the same
     * names differ in hash by exactly 1.
     */
    override fun hashCode(): Int = 31 * (31 * nameToDisplay.hashCode() + actualName.hashCode()) + gid

    override fun toString(): String = buildString {
        append("RecentSearchItem(nameToDisplay=")
        append(nameToDisplay)
        append(", actualName=")
        append(actualName)
        append(", gid=")
        append(gid)
        append(")")
    }

    /**
     * gid decides the result only when both names already match.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other ->
                 true

            other !is RecentSearchItem ->
                 false

            nameToDisplay != other.nameToDisplay ->
                 false

            actualName != other.actualName ->
                 false

            else -> gid == other.gid
        }
    }
}
