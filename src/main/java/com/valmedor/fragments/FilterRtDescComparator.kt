/*
 * Orders Items descending by rt by swapping arguments; nulls sort last.
 */
package com.valmedor.fragments

import com.valmedor.model.response.Items

class FilterRtDescComparator<T> : Comparator<T> {
    override fun compare(p1: T, p2: T) = compareValues((p2 as Items?)?.rt, (p1 as Items?)?.rt)
}
