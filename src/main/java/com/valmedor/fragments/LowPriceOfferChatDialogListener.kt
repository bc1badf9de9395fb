/*
 * Responds to the low price chat offer dialog for one item at a given list position. Confirming
 * opens intake with the low price flag set. Cancelling clears the item's low price, rewrites its
 * list row to the regular formatted price with empty spanned text, refreshes that row, and then
 * opens intake without the flag.
 */
package com.valmedor.fragments

import android.text.SpannableStringBuilder
import com.valmedor.interfaces.LowPriceOfferChatStartDialogListener
import com.valmedor.model.response.Items
import com.valmedor.util.StringUtils

class LowPriceOfferChatDialogListener(
    private val fragment: PsychicFragment,
    private val items: Items,
    private val position: Int
) : LowPriceOfferChatStartDialogListener {

    override fun onConfirm() {
        fragment.openOperationIntake(items, position, isFromLowPriceDialogYesClick = true)
    }

    override fun onCancel() {
        // revert price back to normal
        items.lowPriceApplied = false
        val itemIndex = fragment.displayItems.indexOfFirst { it != null && it.eid == items.eid }
        // The row is found by eid in displayItems, and that index is used for adapterValueList and
        // the adapter notify; a null crt formats as a price of 0.0.
        fragment.adapterValueList[itemIndex]?.description =
            StringUtils.formatPrice(fragment.requireActivity(), items.crt?.toDouble() ?: 0.0)
        fragment.adapterValueList[itemIndex]?.spannedText = SpannableStringBuilder()
        fragment.cardListAdapter?.notifyItemChanged(itemIndex)
        // proceed to chat with normal/current price
        fragment.openOperationIntake(items, position, isFromLowPriceDialogYesClick = false)
    }
}
