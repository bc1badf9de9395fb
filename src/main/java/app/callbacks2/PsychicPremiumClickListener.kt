/*
 * Handles a click on the premium prompt. It either switches to the chat tab, or rebuilds the card
 * list from a cached experts response and shows the list from the top.
 */
package app.callbacks2

import android.view.View
import com.valmedor.activities.BaseActivity
import com.valmedor.fragments.PsychicFragment
import com.valmedor.model.enums.ExpertFeatureEnum
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.Constants

class PsychicPremiumClickListener(
    private val redirectToChatIfVideo: Boolean,
    private val fragment: PsychicFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The tab switch happens only in video mode with the flag false; every other case resets
        // the list.
        if (!redirectToChatIfVideo && fragment.expertFeatureType == ExpertFeatureEnum.VIDEO.value) {
            fragment.activityInstance.bottomNavigation.selectedItemId = R.id.nav_bottom_chat
        }
        else {
            fragment.resetFilters(true)
            // If the chosen cached response is null, the list is not repopulated, but the refresh,
            // scroll and empty-state steps still run.
            if (fragment.categoryId == Constants.noExpertId) {
                BaseActivity.premiumExpertsResponse?.let { fragment.populateCardList(it) }
            } else {
                BaseActivity.allExpertsResponse?.let { fragment.populateCardList(it) }
            }
            fragment.cardListAdapter?.notifyDataSetChanged()
            fragment.binding?.psyList?.scrollToPosition(0)
            fragment.showEmptyState(isEmptyResponse = false, isReasonSearch = false)
        }
    }
}
