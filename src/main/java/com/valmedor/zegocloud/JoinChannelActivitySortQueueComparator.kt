package com.valmedor.zegocloud

import com.valmedor.agora.model.WaitingQueueListModel

/**
 * Waiting-queue sort order used by `JoinChannelActivity.sortQueueList`:
 * ascending by `qt`.
 */
class JoinChannelActivitySortQueueComparator() : Comparator<WaitingQueueListModel> {
    override fun compare(o1: WaitingQueueListModel, o2: WaitingQueueListModel): Int {
        // Ties return 0; if qt is nullable, compareValues sorts nulls before any value.
        return compareValues(o1.qt, o2.qt)
    }
}
