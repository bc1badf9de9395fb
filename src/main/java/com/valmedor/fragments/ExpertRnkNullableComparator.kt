/*
 * Orders by rnk ascending; a null item counts as null rank, sorting first.
 */
package com.valmedor.fragments

import com.valmedor.model.response.Items

class ExpertRnkNullableComparator():Comparator<Items?>{
    override fun compare(o1: Items?, o2: Items?): Int {
        return compareValues(o1?.rnk,o2?.rnk)
    }

}
