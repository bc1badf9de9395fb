/*
 * Orders wait-list entries by queueEntryTime, largest first.
 */
package com.valmedor.util

import com.valmedor.model.response.WaitListDataModel
import kotlin.comparisons.compareValues

class QueueEntryTimeDescComparator<T> : Comparator<T> {
    override fun compare(t1: T, t2: T): Int {
        // Reading t2 before t1 reverses the natural order. compareValues treats null as smallest,
        // so null times sort last here.
        val firstQueueEntryTime = (t2 as WaitListDataModel).queueEntryTime
        val secondQueueEntryTime = (t1 as WaitListDataModel).queueEntryTime
        return compareValues(firstQueueEntryTime, secondQueueEntryTime)
    }
}
