/*
 * Orders Items by rnk from lowest to highest, with null rnk values sorting first.
 */
package com.valmedor.garlanix.activity

import com.valmedor.model.response.Items

internal class RankComparator : Comparator<Items> {
    override fun compare(first: Items, second: Items): Int {
        return compareValues(first.rnk, second.rnk)
    }
}
