/*
 * Orders Items by podr from highest to lowest, with null podr values sorting last.
 */
package com.valmedor.garlanix.activity

import com.valmedor.model.response.Items

internal class PodrComparator : Comparator<Items> {
    override fun compare(first: Items, second: Items): Int {
        return compareValues(second.podr, first.podr)
    }
}
