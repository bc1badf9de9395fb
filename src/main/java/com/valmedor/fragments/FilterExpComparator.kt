/*
 * Orders Items ascending by exp; null items or null exp sort first.
 */
package com.valmedor.fragments

import com.valmedor.model.response.Items

class FilterExpComparator<T> : Comparator<T> {
    override fun compare(p1: T, p2: T) = compareValues((p1 as Items?)?.exp, (p2 as Items?)?.exp)
}
