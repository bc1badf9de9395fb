/*
 * Orders Items by podr from highest to lowest, because o2 is compared first.
 */
package com.valmedor.fragments

import com.valmedor.model.response.Items

class ExpertPodrComparator() : Comparator<Items> {
    override fun compare(o1: Items, o2: Items): Int {
        return compareValues(o2.podr, o1.podr)
    }
}
