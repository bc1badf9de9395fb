/*
 * Reacts to a callback value for AstroRemedyFrag according to the tab index fixed at construction.
 * On tab 0, and only while the title text is selected, it reads the value as a filter count,
 * updates the toolbar badge, resets the VIP list and paging, and reloads. Every other tab opens
 * the VIP puja filter bottom sheet.
 */
package app.ui.callbacks

import android.view.View
import com.valmedor.puja.AstroRemedyFrag
import com.valmedor.puja.VipPujaFilterBottomSheet

class AstroRemedyClickHandler(
    val fragment: AstroRemedyFrag,
    val selectedTab: Int
) : (Any?) -> Unit {
    override fun invoke(
        value: Any?
    ) {
        when (selectedTab) {
            0 -> {
                val filterCount = value as Int?
                val binding = fragment.binding
                if (binding.titleText.isSelected) {
                    // A null count also shows the badge; only exactly 0 hides it.
                    if (filterCount == null || filterCount != 0) {
                        binding.toolbarLayout.badgeIcon.visibility = View.VISIBLE
                    } else {
                        binding.toolbarLayout.badgeIcon.visibility = View.GONE
                    }
                    // Paging returns to 1 and vipItems is emptied before the shimmer and the
                    // adapter refresh, so the reload that follows starts from an empty list.
                    fragment.vipTotalPages = 1
                    fragment.vipItems.clear()
                    fragment.showShimmer()
                    try {
                        fragment.individualPujaAdapter?.notifyDataSetChanged()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    fragment.loadVipPujas()
                }
            }
            else -> {
                VipPujaFilterBottomSheet()
                    .show(
                        fragment.supportFragmentManager,
                        "VipPujaFilterBottomSheet"
                    )
            }
        }
    }
}
