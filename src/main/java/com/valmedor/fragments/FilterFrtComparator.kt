/*
 * Orders Items ascending by frt; null items or null frt sort first.
 */
package com.valmedor.fragments

import com.valmedor.model.response.Items

class FilterFrtComparator<T> : Comparator<T> {
    override fun compare(p1: T, p2: T) = compareValues((p1 as Items?)?.frt, (p2 as Items?)?.frt)
}
