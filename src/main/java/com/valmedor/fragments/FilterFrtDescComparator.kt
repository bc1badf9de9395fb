/*
 * Orders Items descending by frt by swapping arguments; nulls sort last.
 */
package com.valmedor.fragments

import com.valmedor.model.response.Items

class FilterFrtDescComparator<T> : Comparator<T> {
    override fun compare(p1: T, p2: T) = compareValues((p2 as Items?)?.frt, (p1 as Items?)?.frt)
}
