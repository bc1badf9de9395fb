/*
 * Orders by frnk ascending; a null item counts as null frnk, sorting first.
 */
package com.valmedor.fragments

import com.valmedor.model.response.Items

class ExpertFrnkNullableComparator() : Comparator<Items?> {
    override fun compare(o1: Items?, o2: Items?): Int {
        return compareValues(o1?.frnk, o2?.frnk)
    }
}
