package com.valmedor.zegocloud

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPager2 adapter for the live session fragments, backed by the given
 * fragment list.
 */
class LiveSessionVpZegoAdapter(
    fragmentActivity: FragmentActivity,
    private val liveAstrologerScheduledItemsArrayList: ArrayList<ZegoLiveSessionFragment>
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = liveAstrologerScheduledItemsArrayList.size

    /**
     * Hands back the list's own instance, so the pager shows the same object the caller holds.
     */
    override fun createFragment(position: Int): Fragment = liveAstrologerScheduledItemsArrayList[position]

    /** Returns the fragment at [position], or the last one if that lookup fails. */
    fun getFragment(position: Int): Fragment {
        // An out-of-range position falls back to the last fragment; with an empty list the
        // fallback throws as well.
        return try {
            liveAstrologerScheduledItemsArrayList[position]
        } catch (e: Exception) {
            e.printStackTrace()
            liveAstrologerScheduledItemsArrayList[liveAstrologerScheduledItemsArrayList.size - 1]
        }
    }
}
