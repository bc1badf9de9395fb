/*
 * Sorts chat messages by timestamp, oldest first; compareValues puts a null message or a null
 * timestamp first.
 */
package com.valmedor.activities

import com.valmedor.model.response.ChatMessage
import kotlin.comparisons.compareValues

class DeSerializeFileComparator<T> : Comparator<ChatMessage?> {
    override fun compare(o1: ChatMessage?, o2: ChatMessage?): Int {
        return compareValues(o1?.timestamp,o2?.timestamp)
    }
}
