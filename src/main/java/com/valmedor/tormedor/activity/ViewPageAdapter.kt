/*
 * Feeds a ViewPager2 three fixed pages and builds a new fragment for a position when the pager
 * asks for it. FragmentStateAdapter saves and restores those pages through the given fragment
 * manager and lifecycle.
 */
package com.valmedor.tormedor.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valmedor.tormedor.fragment.PanchangFrag
import com.valmedor.tormedor.fragment.SunriseChartFrag
import com.valmedor.tormedor.fragment.TodayPlanetaryPositionFrag

class ViewPageAdapter(
    fragmentManager: FragmentManager,lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager,lifecycle) {

    /**
     * Must match the number of positions createFragment handles.
     */
    val pageCount = 3
    override fun createFragment(position: Int): Fragment {
        // Any position outside 0..2 falls back to the planetary-position page.
        return when (position) {
            0 -> PanchangFrag()
            1 -> SunriseChartFrag()
            2 -> TodayPlanetaryPositionFrag()
            else -> TodayPlanetaryPositionFrag()
        }
    }
    override fun getItemCount(): Int = pageCount
}
