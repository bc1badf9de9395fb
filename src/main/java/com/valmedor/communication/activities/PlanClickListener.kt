/*
 * Handles a tap on a recharge plan in the cashback offer, for ChatActivity in mode 0 and
 * ChatAiActivity in any other mode. Both paths clear the free and low-price flags on the
 * activity's items, store the plan's coupon code in Constants.currentRechargePlan, start the next
 * step and then track the choice with action 1.
 */
package com.valmedor.communication.activities

import android.content.Intent
import android.view.View
import com.google.gson.Gson
import com.valmedor.activities.BaseActivity
import com.valmedor.activities.WalletActivityNewUI
import com.valmedor.communication.ui.UserBlockCheck
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.enums.OperationType
import com.valmedor.model.response.Plan
import com.valmedor.util.Constants

class PlanClickListener(
    private val activity: BaseActivity,
    private val plan: Plan,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            MODE_CHAT_ACTIVITY -> {
                val chatActivity = activity as ChatActivity
                // With null items these ?. calls do nothing, and below neither the balance check
                // nor tracking runs.
                chatActivity.items?.ifree = 0
                chatActivity.items?.isLowPriceApplied = false
                Constants.currentRechargePlan = plan.couponCode
                val operationType = OperationType.CHAT.value
                // The same operation type goes to the block check, so the result is handled as a
                // chat operation (the listener opens the wallet when the balance is short).
                val items = chatActivity.items
                if (items != null) {
                    // The balance check gets the items' eid and the cashback add-to-queue
                    // navigation code; its outcome goes to BlockCheckingListener.
                    UserBlockCheck(chatActivity, BlockCheckingListener(chatActivity))
                        .checkBalance(
                            items.eid,
                            items,
                            OperationType.CHAT.value,
                            FromNavigation.FromRechargeCashBackOfferAddToQueue.value.toInt(),
                            operationType,
                            null
                        )
                }
                if (chatActivity.cleverTapTrackingEvent != null && items != null) {
                    chatActivity.cleverTapTrackingEvent!!.trackCashbackAction(
                        chatActivity.activityContext!!, items, 1
                    )
                }
            }
            else -> {
                val chatActivity = activity as ChatAiActivity
                chatActivity.cancelCashbackSheetDialog()
                // Here items must be non-null, unlike on the ChatActivity path; the cashback sheet
                // is already dismissed at this point.
                chatActivity.items!!.ifree = 0
                chatActivity.items!!.isLowPriceApplied = false
                Constants.currentRechargePlan = plan.couponCode
                val isMobileCallingAppInstalled = chatActivity.isRecording
                // When isRecording is true the plan goes through the blocked-user check; otherwise
                // checkout opens directly with this plan, and both are tagged with the cashback
                // pop-up navigation code.
                if (isMobileCallingAppInstalled) {
                    chatActivity.checkBlockedUsers(FromNavigation.FromCashBackOfferPopUp.value.toInt())
                } else {
                    chatActivity.openCheckout(plan, FromNavigation.FromCashBackOfferPopUp.value.toInt())
                }
                if (chatActivity.cleverTapTrackingEvent != null && chatActivity.items != null) {
                    chatActivity.cleverTapTrackingEvent!!.trackCashbackAction(
                        chatActivity.activityContext!!, chatActivity.items!!, 1
                    )
                }
            }
        }
    }

    companion object {
        private const val MODE_CHAT_ACTIVITY = 0
    }
}
