/*
 * Puts non-null Items that are not AI-enabled first; AI-enabled and null items compare equal after
 * them.
 */
package com.valmedor.fragments

import com.valmedor.model.response.Items

class ExpertAiEnabledComparator() : Comparator<Items?> {
    override fun compare(o1: Items?, o2: Items?): Int {
        return compareValues(
            o2 != null && !o2.isAiEnabled,
            o1 != null && !o1.isAiEnabled
        )
    }

}
