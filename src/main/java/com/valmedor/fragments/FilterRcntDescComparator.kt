/*
 * Orders Items descending by rcnt by swapping arguments; nulls sort last.
 */
package com.valmedor.fragments

import com.valmedor.model.response.Items

class FilterRcntDescComparator<T> : Comparator<T> {
    override fun compare(p1: T, p2: T) = compareValues((p2 as Items?)?.rcnt, (p1 as Items?)?.rcnt)
}
