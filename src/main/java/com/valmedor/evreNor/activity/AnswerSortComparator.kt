/*
 * Orders Items by ascending id, comparing with compareValues from the Kotlin standard library.
 */
package com.valmedor.evreNor.activity

import com.valmedor.evreNor.model.Items
import kotlin.comparisons.compareValues

internal class AnswerSortComparator : Comparator<Items> {
    override fun compare(a: Items, b: Items): Int {
        return compareValues(a.id, b.id)
    }

}
