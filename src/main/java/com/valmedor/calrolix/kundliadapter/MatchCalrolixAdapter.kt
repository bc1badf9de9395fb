/*
 * Supplies three ViewPager2 pages, building a new fragment on each call: ResultFrag at 0,
 * BasicDetail at 1, and GunaDetail for any other position.
 */
package com.valmedor.calrolix.kundliadapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valmedor.calrolix.kundlifragments.BasicDetail
import com.valmedor.calrolix.kundlifragments.GunaDetail
import com.valmedor.calrolix.kundlifragments.ResultFrag

class MatchCalrolixAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    private val fragmentCount = 3
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> ResultFrag()
            1 -> BasicDetail()
            else -> GunaDetail()
        }
    }

    override fun getItemCount(): Int {
        return fragmentCount
    }

}
