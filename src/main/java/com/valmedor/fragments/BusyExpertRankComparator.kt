/*
 * Orders Items by rnk from lowest to highest, with null before any value.
 */
package com.valmedor.fragments

import com.valmedor.model.response.Items

class BusyExpertRankComparator():Comparator<Items>{
    override fun compare(o1: Items, o2: Items): Int {
        return compareValues(o1.rnk,o2.rnk)
    }

}
