/*
 * Orders wait-list entries by isArchivedExpert in descending order, so entries with the greater
 * value come first.
 */
package com.valmedor.util

import com.valmedor.model.response.WaitListDataModel
import kotlin.comparisons.compareValues

class ArchivedExpertDescComparator<T> : Comparator<T> {
    override fun compare(t1: T, t2: T): Int {
        // The arguments are read swapped (t2 first) to reverse the order; any element that is not
        // a WaitListDataModel throws ClassCastException.
        val firstQueueEntryTime = (t2 as WaitListDataModel).isArchivedExpert
        val secondQueueEntryTime = (t1 as WaitListDataModel).isArchivedExpert
        return compareValues(firstQueueEntryTime, secondQueueEntryTime)
    }
}
