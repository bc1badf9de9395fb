/*
 * Orders Deals by isPublic in ascending order with compareValues; null elements throw
 * NullPointerException.
 */
package com.valmedor.activities

import com.valmedor.model.response.Deals
import kotlin.comparisons.compareValues

class DealsPublicComparator : Comparator<Deals?> {
    override fun compare(o1: Deals?, o2: Deals?): Int {
        return compareValues(o1!!.isPublic, o2!!.isPublic)
    }
}
