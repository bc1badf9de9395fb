/*
 * Handles two clicks on the group puja screen: clickType 0 dismisses the gift sheet if there is
 * one, and any other value collapses the sankalp list bottom sheet.
 */
package com.valmedor.activities

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class JoinGroupPujaClickListener(val activity: JoinGroupPujaActivity, val clickType: Int): View.OnClickListener {

    override fun onClick(view: View) {
        when(clickType) {
            0 -> {
                activity.giftSheetDialog?.dismiss()
            }
            else -> {
                activity.bottomSheetSankalpListBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }
}
