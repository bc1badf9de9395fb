/*
 * Month entry with a name and optional start and end timestamp strings. isSelected lives in the
 * class body, so the generated copy returns an unselected entry, and neither equality nor hashing
 * depends on selection.
 */
package com.valmedor.model

data class FilterMonthInfo(
    val monthName: String,
    var startTimestamp: String?,
    var endTimestamp: String?
) {
    var isSelected: Boolean = false

    // Equality ignores the selection state
    override fun equals(other: Any?): Boolean {
        return other is FilterMonthInfo && startTimestamp == other.startTimestamp && endTimestamp == other.endTimestamp && monthName == other.monthName
    }

    override fun toString(): String {
        return "FilterMonthInfo(monthName=$monthName, startTimestamp=$startTimestamp, endTimestamp=$endTimestamp, isSelected=$isSelected)"
    }

    override fun hashCode(): Int {
        var result = monthName.hashCode()
        // A null timestamp hashes to 0 through Kotlin's Any?.hashCode, and isSelected is left out
        // to match equals.
        result = 31 * result + startTimestamp.hashCode()
        result = 31 * result + endTimestamp.hashCode()
        return result
    }
}
