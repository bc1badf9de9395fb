/*
 * Sorts waiting-queue entries by qt in ascending order; compareValues places a null qt before any
 * non-null one.
 */
package com.valmedor.zegocloud

import com.valmedor.agora.model.WaitingQueueListModel

class QueueListComparator : Comparator<WaitingQueueListModel> {
    override fun compare(first: WaitingQueueListModel, second: WaitingQueueListModel): Int {
        return compareValues(first.qt, second.qt)
    }
}
