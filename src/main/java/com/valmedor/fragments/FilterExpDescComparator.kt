/*
 * Orders Items descending by exp by swapping arguments; nulls sort last.
 */
package com.valmedor.fragments

import com.valmedor.model.response.Items

class FilterExpDescComparator<T> : Comparator<T> {
    override fun compare(p1: T, p2: T) = compareValues((p2 as Items?)?.exp, (p1 as Items?)?.exp)
}
