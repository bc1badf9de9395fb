/*
 * Handles a tap on an expert card in the list. A nonzero mode routes by online status and the
 * adapter's feature type to the adapter's own click handling, to login or to the message screen.
 * Mode 0 records the tapped position and hands the entry to the adapter's onItemClick callback.
 */
package app.chat

import android.content.Intent
import android.view.View
import com.google.gson.Gson
import com.valmedor.activities.PsyMessagesActivity
import com.valmedor.interfaces.OnItemCardListClick
import com.valmedor.model.enums.ExpertFeatureType
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.enums.PsyOnlineStatus
import com.valmedor.model.response.Items
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.ui.PsychicCardListAdapterNew
import com.valmedor.ui.ViewHolderPsychicCardList
import com.valmedor.ui.isFreeExpertWizardOffer
import com.valmedor.util.Constants

class PsychicCardClickListener(
    private val adapter: PsychicCardListAdapterNew,
    private val holder: ViewHolderPsychicCardList,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val items: Items?
        if (mode != 0) {
            // A null entry skips the online shortcut and takes the feature-type path.
            items = adapter.items.get(holder.getAbsoluteAdapterPosition())
            if (items != null && items.ost == PsyOnlineStatus.Online.value) {
                adapter.handleItemClick(holder)
                return
            }
            val featureType = adapter.featureType
            // For CALL, the login check comes first, and then an entry with a free offer is
            // handled like an online one. Otherwise the entry is serialized to JSON with Gson and
            // passed as psy_model to PsyMessagesActivity.
            if (featureType == ExpertFeatureType.CALL.value) {
                val notLoggedIn = adapter.isLoggedIn == false
                val context = adapter.context
                if (notLoggedIn) {
                    val intent = TarotUtils.getLoginIntent(context)
                    intent.putExtra("from_navigation", FromNavigation.ForLogin.value.toInt())
                    context.startActivity(intent)
                    return
                }
                val pos = holder.getAbsoluteAdapterPosition()
                if (isFreeExpertWizardOffer(adapter.items.get(pos))) {
                    adapter.handleItemClick(holder)
                    return
                }
                val psyMessagesIntent = Intent(context, PsyMessagesActivity::class.java)
                val psy = adapter.items.get(holder.getAbsoluteAdapterPosition())
                val gson = Gson()
                psyMessagesIntent.putExtra("psy_model", gson.toJson(psy))
                context.startActivity(psyMessagesIntent)
                return
            } else {
                // Every other feature type goes to the adapter's own click handling, whatever the
                // entry's online status.
                adapter.handleItemClick(holder)
                return
            }
        }

        // An empty list returns before the shared index is touched.
        if (adapter.items.size <= 0) return
        // The index is set before the null check, so it changes even when the entry is null and
        // the method returns.
        Constants.noSelectionIndex = holder.getAbsoluteAdapterPosition()
        items = adapter.items.get(holder.getAbsoluteAdapterPosition()) ?: return
        val ost = items.ost
        // Only Online is kept, and any other status is rewritten to Unavailable. The change is
        // made on the entry object fetched from the adapter's list, so it persists there before
        // the callback sees it.
        items.ost =
            if (ost == PsyOnlineStatus.Online.value) {
                PsyOnlineStatus.Online.value
            } else {
                PsyOnlineStatus.Unavailable.value
            }
        adapter.onItemClick.onItemCardClick(items)
    }
}
