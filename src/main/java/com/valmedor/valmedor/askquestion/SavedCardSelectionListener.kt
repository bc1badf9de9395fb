/*
 * Stores the selected card's string as the activity's payment intent secret, then posts an adapter
 * refresh to the saved-cards list.
 */
package com.valmedor.valmedor.askquestion

import com.valmedor.valmedor.askquestion.stripepay.ItemClickListener

class SavedCardSelectionListener(@JvmField val activity:NewChatActivity) : ItemClickListener{

    override fun onCardSelected(priceString: String?) {

            activity.paymentIntentSecret=priceString
            activity.savedCardsList.post(AdapterRefreshRunnable(this))

    }
}
