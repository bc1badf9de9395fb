/*
 * Reacts to the low-price offer dialog. Confirming starts the session with the offer, and
 * cancelling first removes the discount from the item and its list row, then starts the same
 * session.
 */
package com.valmedor.fragments

import com.valmedor.interfaces.LowPriceOfferChatStartDialogListener
import com.valmedor.model.response.Items
import com.valmedor.util.StringUtils

class LowPriceOfferDialogListener(
    private val dashboard: Dashboard,
    private val item: Items
): LowPriceOfferChatStartDialogListener {

    override fun onConfirm() {
        dashboard.startEvneVik(item)
    }

    override fun onCancel() {
        item.isLowPriceApplied = false
        // psychicItems and psychicValues share positions, so the index found by eid also addresses
        // the display row and the adapter item.
        val psychicPosition = dashboard.psychicItems.indexOfFirst { it?.eid == item.eid }
        dashboard.psychicValues[psychicPosition]?.description = StringUtils.formatPrice(dashboard.requireActivity(), item.crt ?: 0.0)
        dashboard.psychicValues[psychicPosition]?.subtitle = ""
        dashboard.psychicAdapter?.notifyItemChanged(psychicPosition)

        dashboard.startEvneVik(item)
    }
}
