/*
 * ViewPager2 adapter that supplies the four Subh Muhurat tabs as fragments, creating each one on
 * demand from its position.
 */
package com.valmedor.subhmuhurat.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valmedor.subhmuhurat.fragment.ChoghadiyaFrag
import com.valmedor.subhmuhurat.fragment.GowriPanchangamFrag
import com.valmedor.subhmuhurat.fragment.RahuKaalFrag
import com.valmedor.subhmuhurat.fragment.ShubhaHoraFrag

class ViewPageAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * Fixed page count; adding a tab means raising this value and adding a branch in
     * createFragment.
     */
    private val pageCount = 4

    override fun createFragment(position: Int): Fragment {
        // Positions 0 to 3 map to Choghadiya, Shubha Hora, Gowri Panchangam and Rahu Kaal; any
        // other position also yields a RahuKaalFrag.
        return when (position) {
            0 -> ChoghadiyaFrag()
            1 -> ShubhaHoraFrag()
            2 -> GowriPanchangamFrag()
            3 -> RahuKaalFrag()
            else -> RahuKaalFrag()
        }
    }

    override fun getItemCount(): Int {
        return pageCount
    }
}
