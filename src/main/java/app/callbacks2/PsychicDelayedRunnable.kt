/*
 * Runs a deferred UI step on a PsychicFragment, chosen by action id: expanding the dropdown,
 * re-enabling the shimmer container, or resetting the suggested-expert pager.
 */
package app.callbacks2

import com.valmedor.fragments.PsychicFragment

class PsychicDelayedRunnable(
    private val fragment: PsychicFragment,
    private val actionId: Int
) : Runnable {

    override fun run() {
        when (actionId) {
            0 -> fragment.expandDropdown()
            2 -> fragment.binding?.flShimmerContainer?.isEnabled = true
            1 -> {
                // This step is skipped when pagerItems is empty.
                if (fragment.pagerItems.size > 0){
                    fragment.binding?.suggestedExpertPager?.setCurrentItem(0, false)
                    fragment.binding?.suggestedExpertRecyclerView?.l0(fragment.totalCount)
                }
            }
        }
    }
}
