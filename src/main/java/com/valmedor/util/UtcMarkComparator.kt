/*
 * Sorts wait-list entries so those with isUtcMark true come first.
 */
package com.valmedor.util

import com.valmedor.model.response.WaitListDataModel
import kotlin.comparisons.compareValues

class UtcMarkComparator<T> : Comparator<T> {
    override fun compare(t1: T, t2: T): Int {
        val firstUtcMark = (t1 as WaitListDataModel).isUtcMark
        val secondUtcMark = (t2 as WaitListDataModel).isUtcMark
        // Negating both flags flips the false-before-true order: for true versus false the call
        // compares false with true and returns negative.
        return compareValues(!firstUtcMark, !secondUtcMark)
    }
}
