/*
 * Orders Items descending by podr; a null element makes the cast throw.
 */
package com.valmedor.fragments

import com.valmedor.model.response.Items

class ShufflePsychicListComparator1<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o2 as Items).podr, (o1 as Items).podr)
    }
}
