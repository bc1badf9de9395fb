/*
 * Supplies two ViewPager2 pages. Position 0 returns the NewReport fragment handed in by the
 * caller, and every other position builds a fresh SavedKundaliFrag.
 */
package com.valmedor.calrolix.kundliadapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valmedor.calrolix.kundlifragments.SavedKundaliFrag

class FreeKundaliAdapter(
    private val NewReport: Fragment,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    private val pageCount = 2
    override fun createFragment(position: Int): Fragment {

        return if (position == 0) {
            // The same instance comes back on every call, so the caller keeps ownership of it.
            NewReport
        } else SavedKundaliFrag()

    }

    override fun getItemCount(): Int {
        return pageCount
    }

}
