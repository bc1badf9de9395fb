/*
 * Orders Deals by ofrMinutes in descending order, since o2 is compared first; null elements throw.
 */
package com.valmedor.activities

import com.valmedor.model.response.Deals
import kotlin.comparisons.compareValues

class DealsOfrMinutesComparator : Comparator<Deals?> {
    override fun compare(o1: Deals?, o2: Deals?): Int {
        return compareValues(o2!!.ofrMinutes, o1!!.ofrMinutes)
    }
}
