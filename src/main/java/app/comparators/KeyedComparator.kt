/*
 * Orders elements by a kind fixed at construction: kind 6 compares number pairs by their span,
 * kinds 7 and 8 compare Deals, kind 9 compares PlanViewModel, and kinds 10 and 11 compare
 * ChatMessage timestamps. Each branch casts both arguments, so mixing element types throws
 * ClassCastException.
 */
package app.comparators

import com.valmedor.activities.WalletActivityNewUI
import com.valmedor.communication.activities.ChatAiActivity
import com.valmedor.communication.model.ChatMessage
import com.valmedor.model.response.Deals
import com.valmedor.model.response.PlanViewModel

/** Comparator whose ordering is selected by [type]. */
class KeyedComparator(@JvmField val type: Int) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        when (type) {
            // No branch handles kinds 0-5 or 12-15; like any other unlisted type they compare
            // equal.
            6 -> {
                val pair = o1 as Pair<Number?, Number?>
                val pair2 = o2 as Pair<Number?, Number?>
                // Ascending by span (second minus first): pairs (2,5) and (0,10) give 3 - 10 = -7,
                // so (2,5) sorts first; a null component throws.
                return pair.second!!.toInt() - pair.first!!.toInt() - (pair2.second!!.toInt() - pair2.first!!.toInt())
            }
            7 -> {
                val first = o1 as Deals?
                val second = o2 as Deals?
                WalletActivityNewUI.NO_OPTION
                // Arguments are swapped, so deals sort by ofrMinutes descending; a null deal or
                // null ofrMinutes throws NullPointerException.
                return second!!.ofrMinutes!!.compareTo(first!!.ofrMinutes!!)
            }
            8 -> {
                val first = o1 as Deals?
                val second = o2 as Deals?
                WalletActivityNewUI.NO_OPTION
                // Ascending by isPublic; a null deal or null isPublic throws.
                return first!!.isPublic!!.compareTo(second!!.isPublic!!)
            }
            9 -> {
                val first = o1 as PlanViewModel?
                val second = o2 as PlanViewModel?
                WalletActivityNewUI.NO_OPTION
                // Ascending by planOrder, with the same null rule.
                return first!!.planOrder!!.compareTo(second!!.planOrder!!)
            }
            10 -> {
                val m1 = o1 as ChatMessage
                val m2 = o2 as ChatMessage
                // m2 is compared to m1, so the newest message comes first.
                return m2.timestamp.compareTo(m1.timestamp)
            }
            11 -> {
                val m1 = o1 as ChatMessage
                val m2 = o2 as ChatMessage
                ChatAiActivity.Companion
                // Same newest-first ordering as kind 10.
                return m2.timestamp.compareTo(m1.timestamp)
            }
            else -> {
                return 0
            }
        }
    }
}
