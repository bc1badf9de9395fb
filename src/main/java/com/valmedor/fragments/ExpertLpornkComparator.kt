/*
 * Orders Items by lpornk from lowest to highest, with null first.
 */
package com.valmedor.fragments

import com.valmedor.model.response.Items

class ExpertLpornkComparator():Comparator<Items>{
    override fun compare(o1: Items, o2: Items): Int {
        return compareValues(o1.lpornk,o2.lpornk)
    }

}
