/*
 * Applies one UI change to JoinGroupPujaActivity, picked by the integer action: 0 swaps the
 * loading layout for the main content; 1 and 2 both collapse an expanded sankalp list sheet and
 * dismiss a showing bottomSheetBinding, in opposite order; any other value builds and expands the
 * sheet. It reads and writes the activity's nullable bottom-sheet fields. Actions 1 and 2
 * therefore do nothing until those fields are set, for example by the show branch. As a Runnable
 * that touches views, it has to run on the main thread.
 */
package com.valmedor.activities

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class JoinGroupPujaUiUpdater(val activity: JoinGroupPujaActivity, val action: Int) : Runnable {
    override fun run() {

        when(action) {

            // Show content, hide loading layout
            0 -> {
                activity.binding.mainLayout.visibility = View.VISIBLE
                activity.binding.loadingLayout.root.visibility = View.GONE
            }

            // Collapse and dismiss Bottom Sheet
            1 -> {
                // Only an expanded sheet is collapsed; a null behavior or any other state is left
                // alone.
                if (activity.bottomSheetSankalpListBehavior != null && activity.bottomSheetSankalpListBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) activity.bottomSheetSankalpListBehavior!!.state =
                    BottomSheetBehavior.STATE_COLLAPSED
                if (activity.bottomSheetBinding != null && activity.bottomSheetBinding!!.isShowing) {
                    activity.bottomSheetBinding!!.dismiss()
                }
            }

            // Dismiss Bottom Sheet
            2 -> {
                if (activity.bottomSheetBinding != null && activity.bottomSheetBinding!!.isShowing) {
                    activity.bottomSheetBinding!!.dismiss()
                }
                if (activity.bottomSheetSankalpListBehavior != null && activity.bottomSheetSankalpListBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) activity.bottomSheetSankalpListBehavior!!.state =
                    BottomSheetBehavior.STATE_COLLAPSED
            }

            // Show Bottom Sheet
            else -> {
                try {
                    // bottomSheet is assigned before BottomSheetBehavior.from reads it with !!, so
                    // this order must stay.
                    activity.bottomSheet = activity.binding.sankalpListBottomSheet.root
                    activity.setupSankalpList()
                    // The close button gets a JoinGroupPujaClickListener built with action 1.
                    activity.binding.sankalpListBottomSheet.closeBs.setOnClickListener(
                        JoinGroupPujaClickListener(
                            activity, 1
                        )
                    )
                    activity.bottomSheetSankalpListBehavior =
                        BottomSheetBehavior.from(activity.bottomSheet!!)
                    activity.bottomSheetSankalpListBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
