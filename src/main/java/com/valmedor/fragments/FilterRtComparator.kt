/*
 * Orders Items ascending by rt; null items or null rt sort first.
 */
package com.valmedor.fragments

import com.valmedor.model.response.Items

class FilterRtComparator<T> : Comparator<T> {
    override fun compare(p1: T, p2: T) = compareValues((p1 as Items?)?.rt, (p2 as Items?)?.rt)
}
