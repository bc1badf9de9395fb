/*
 * Orders Items ascending by rnk; null items or null rnk sort first.
 */
package com.valmedor.fragments

import com.valmedor.model.response.Items

class FilterRankComparator<T> : Comparator<T> {
    override fun compare(p1: T, p2: T) = compareValues((p1 as Items?)?.rnk, (p2 as Items?)?.rnk)
}
