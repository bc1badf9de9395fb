/*
 * Turns view pager swiping off while the waiting bottom sheet is fully expanded and back on for
 * any other state it reports.
 */
package com.valmedor.zegocloud

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class WaitingSheetCallback(
    private val fragment: ZegoLiveSessionFragment
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Any non-expanded state, including dragging, re-enables swiping; a null activity
        // reference leaves the pager untouched.
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            fragment.activityInstance?.disableViewPagerSwipe()
        } else {
            fragment.activityInstance?.enableViewPagerSwipe()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        //Do nothing
    }
}
