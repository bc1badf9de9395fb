/*
 * Sorts CallReadingItem elements in descending rdt order by swapping the arguments to
 * compareValues.
 */
package com.valmedor.fragments

import com.valmedor.model.response.CallReadingItem

class CallReadingDescendingComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((b as CallReadingItem).rdt, (a as CallReadingItem).rdt)
    }
}
