/*
 * Answers the low-price offer dialog for a PsyDetailActivity item. Confirming proceeds straight
 * away. Cancelling first clears the free-minute flag, offer rate and low-price flags on the item
 * and the loaded card, redraws the chat and call charges, and then proceeds anyway.
 */
package com.valmedor.activities

import com.valmedor.interfaces.LowPriceOfferChatStartDialogListener
import com.valmedor.model.enums.OperationType
import com.valmedor.model.response.Items
import com.valmedor.util.UtilsKotlin

internal class LowPriceOfferChatDialogListener(private val activity: PsyDetailActivity, private val items: Items?, private val position: Int) : LowPriceOfferChatStartDialogListener {

    override fun onConfirm() {
        activity.proceedWithOperation(items, position)
    }

    override fun onCancel() {
        activity.let { activity1 ->
            items?.lowPriceApplied = false
            activity1.isFreeMinutes = false
            activity1.lowPriceOfferRate = 0.0
            // Resets the expert card when loaded, otherwise the fallback card, so later price
            // display no longer uses the offer price.
            activity1.expertItems?.let {
                it.lowPriceApplied = false
                it.tmpOfferPrice = 0.0
                it.rateChanged = false
                it.lowPriceApplied = false
            } ?: run {
                activity1.fallbackItems?.let { fallback ->
                    fallback.tmpOfferPrice = 0.0
                    fallback.rateChanged = false
                    fallback.lowPriceApplied = false
                }
            }
            // Charges are redrawn after the reset so the screen shows the normal rates again.
            val chatName = activity1.tvChatChargeNew
            val chatTxt = activity1.binding.tvChatChargesOld
            activity1.showCharges(chatName, chatTxt, OperationType.CHAT.value)
            val callName = activity1.tvCallChargeNew
            val callTxt = activity1.binding.tvCallChargesOld
            // items must not be null here, because the !! throws NullPointerException before
            // proceedWithOperation runs.
            activity1.showCharges(callName, callTxt, UtilsKotlin.getOperationTypeFor(activity1.mContext, items!!))

            activity1.proceedWithOperation(items, position)
        }
    }
}
