/*
 * Handles the chat-summary response that follows a chat end. An HTTP error, a missing body, a
 * non-OK envelope status or a network failure sends the user back to main. Otherwise it adds one
 * closing promotional message picked by chat kind (free, low price or paid), may apply a cashback
 * plan, and fires tracking events. It then reloads customer offers through CashBackOfferCallback,
 * passing whether a plan was applied, shows a puja or bonus popup, puts the screen into its ended
 * state, stores the returned wallet balances and finally fetches the last sessions.
 */
package com.valmedor.communication.activities

import android.view.View
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.valmedor.activities.ChatSummaryActivity
import com.valmedor.clevertaprelated.CleverTapTrackingEvent
import com.valmedor.communication.model.ChatMessage
import com.valmedor.model.enums.OperationType
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.CashbackOffer
import com.valmedor.model.response.ChatViewModel
import com.valmedor.rest.classes.ApiResponse
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import com.valmedor.util.Logger
import com.valmedor.util.StringUtils
import com.valmedor.util.UtilsKotlin

import java.math.RoundingMode
import java.text.DecimalFormat

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * parent is the ChatEndStatusCallback that enqueued this request; every screen read and change
 * here goes through parent.activity.
 */
class ChatEndResponseCallback(val parent: ChatEndStatusCallback) :
    Callback<ApiResponse<ChatViewModel>?> {
    override fun onResponse(
        call: Call<ApiResponse<ChatViewModel>?>,
        response: Response<ApiResponse<ChatViewModel>?>
    ) {
        val httpResponse = response.raw()
        val activity = parent.activity
        // Both checks must pass, so a 2xx other than exactly 200, such as 204, is treated like an
        // error and returns to main.
        if (!httpResponse.isSuccessful || httpResponse.code() != 200) {
            Logger.writeLog(ChatActivity::class.java.name, "Response is null")
            activity.navigateToMain()
            return
        }
        // The run block returns from onResponse itself, so a 200 without a parsed body also ends
        // here.
        val apiResponse = response.body() ?: run {
            Logger.writeLog(ChatActivity::class.java.name, "Response is null")
            activity.navigateToMain()
            return
        }
        // Only StatusCode.OK is accepted here, unlike ChatEndStatusCallback, which lets several
        // codes through before this request is made.
        if (apiResponse.statusCode != StatusCode.OK.value.toInt()) {
            Logger.writeLog(
                ChatActivity::class.java.name,
                "Response code is: " + apiResponse.statusCode
            )
            activity.navigateToMain()
            return
        }
        // Becomes true only when a cashback plan is found and applied below; it is handed to
        // CashBackOfferCallback later.
        var callCashbackOffer = false
        val context = activity.chatActivityContext
        Logger.writeLog(
            ChatActivity::class.java.name, "callChatEndApi Success:  isFreeChat: "
                    + activity.isFreeChat + " isFreeChatWithCashBackOffer: " + activity
                .isFreeChatWithCashBackOffer + " isLowPriceChat: " + activity.isLowPriceChat
        )
        val chatViewModel = apiResponse.result
        Logger.writeLog(ChatActivity::class.java.name, "chatViewModel: $chatViewModel")
        // The branches exclude each other and free chat is tested first, so a chat flagged both
        // free and low price takes the free path.
        if (activity.isFreeChat) {
            // isOfferRedeemed is nullable; null counts as not redeemed and takes the else branch.
            if (chatViewModel.isOfferRedeemed == true) {
                // Tracking errors are swallowed so they cannot stop the closing message from being
                // added.
                try {
                    activity.eventTracking?.trackFreeSession(activity.mActivity)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val message = ChatMessage()
                message.message =
                    context.resources.getString(R.string.free_chat_promotional_offer_message)
                message.isPromotionalMessage = true
                message.isLowBalanceMessage = false
                // Each of the three branches stamps its message with the device clock plus
                // Constants.lastSyncTime.
                message.timestamp = System.currentTimeMillis() + Constants.lastSyncTime
                message.userId = activity.expertId.toString()
                message.rtid = ""
                activity.addMessage(message, false)
                // showCashBackPopup is cleared before the offer is even parsed, so the bonus
                // dialog further down is skipped on this path even if no plan gets applied.
                if (activity.isFreeChatWithCashBackOffer && !activity.isFinishing) {
                    activity.showCashBackPopup = false
                    var cashbackOffer: CashbackOffer? = null
                    try {
                        // The offer comes from JSON stored under CASHBACK_OFFER; any exception
                        // while reading or parsing it is logged and leaves cashbackOffer null,
                        // which skips the plan.
                        cashbackOffer = Gson().fromJson(
                            activity.sharedPrefUtil!!.getString("CASHBACK_OFFER"), CashbackOffer::class.java) as CashbackOffer?
                        Logger.writeLog(
                            ChatActivity::class.java.name,
                            "CashbackOffer:" + activity.sharedPrefUtil!!.getString("CASHBACK_OFFER")
                        )
                    } catch (e: Exception) {
                        Logger.writeLog(
                            ChatActivity::class.java.name,
                            "CashbackOfferParsingException:" + e.message
                        )
                    }
                    if (cashbackOffer != null) {
                        val offerCountryCode = cashbackOffer.country
                        // The offer covers this country, or the rest of the world outside India
                        if (offerCountryCode.contains(Constants.defaultCountryCode)
                            || !Constants.defaultCountryCode.equals(
                                "IN",
                                ignoreCase = true
                            ) && offerCountryCode.contains("ROW")
                        ) {
                            val plan = ChatActivity.findCashbackPlan(activity, cashbackOffer)
                            if (plan != null) {
                                ChatActivity.applyCashbackPlan(activity, plan)
                                callCashbackOffer = true
                            }
                        }
                    }
                }
                // Set whenever the free offer was redeemed, whether or not a plan was applied.
                Constants.isPaymentInProgress = true
            } else {
                // Without redemption no closing message is added; the continue button is
                // relabelled and the charges info is shown under the freeOfferNotRedeemed key.
                activity.chatScreen.continueChatText.text =
                    activity.resources.getString(R.string.redeem_free_chat)
                activity.showChargesInfo("freeOfferNotRedeemed")
            }
        } else if (activity.isLowPriceChat) {
            val message = ChatMessage()
            message.message =
                context.resources.getString(R.string.low_price_chat_promotional_offer_message)
            message.isPromotionalMessage = true
            message.isLowBalanceMessage = false
            message.timestamp = System.currentTimeMillis() + Constants.lastSyncTime
            message.userId = activity.expertId.toString()
            message.rtid = ""
            activity.addMessage(message, false)
        } else {
            val message = ChatMessage()
            // The end-reason text comes from ChatActivity.chatEndReason, a value shared on the
            // class, read at this moment.
            message.message = context.getString(
                R.string.paid_chat_promotional_offer_message,
                ChatSummaryActivity.getEndReasonText(
                    context, ChatActivity.chatEndReason
                )
            )
            message.isPromotionalMessage = true
            message.isLowBalanceMessage = false
            message.timestamp = System.currentTimeMillis() + Constants.lastSyncTime
            message.userId = activity.expertId.toString()
            message.rtid = ""
            activity.addMessage(message, false)
        }

        try {
            // This check is independent of the chat-kind branches above, so a free chat can fire
            // the low-price event as well.
            if (chatViewModel.isOfferRedeemed == true && chatViewModel.lowPriceExpert == 1 && chatViewModel.offerMinConsumed > 0
            ) {
                Logger.writeLog(
                    ChatActivity::class.java.name,
                    "sendClevertapEventForLowPriceOfferRedeemed"
                )
                try {
                    activity.eventTracking?.trackLpoSession(activity.mActivity)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val pendingDeepLink = Constants.pendingDeepLink
                val displayName = chatViewModel.userDisplayName
                val expertId = chatViewModel.userId.toString()
                val offerPrice = chatViewModel.offerPrice
                val chargePerMinute = chatViewModel.chargePerMinuteCustomer
                val freeMinute = chatViewModel.freeMinConsumed
                val paidMinute = chatViewModel.paidMinutes
                // Example: 3 free and 7 paid minutes report 10 in total.
                val totalMinute = freeMinute + paidMinute
                val offerType = Constants.previousOfferType
                CleverTapTrackingEvent.trackLowPriceOfferTaken(
                    context,
                    "Chat",
                    pendingDeepLink,
                    displayName,
                    expertId,
                    offerPrice,
                    chargePerMinute,
                    totalMinute,
                    "Human",
                    offerType
                )
            }
        } catch (e: Exception) {
            Logger.writeLog(
                ChatActivity::class.java.name,
                "Error in sending clever tap event: $e"
            )
        }
        try {
            // If starting the load throws, the loading dialog is dismissed here so it does not
            // stay on screen.
            activity.customerOfferLoader.loadOffers(
                CashBackOfferCallback(
                    activity,
                    callCashbackOffer
                )
            )
        } catch (e: Exception) {
            activity.dismissLoadingDialog()
        }
        // The puja popup takes priority over the bonus dialog, and resetting the flag keeps it
        // from showing again at the next chat end.
        if (activity.sharedPrefUtil!!.getBoolean("IS_PUJA_PURCHASED_FROM_CHAT")) {
            UtilsKotlin.showPujaPurchasePopup(context, activity, true)
            activity.sharedPrefUtil!!.putBoolean("IS_PUJA_PURCHASED_FROM_CHAT", false)
        } else if (activity.showCashBackPopup && chatViewModel.sessionBonusAmount > 0.0
        ) {
            // FLOOR rounding never rounds up: a bonus of 12.349 is shown as 12.34.
            val df = DecimalFormat("0.00")
            df.roundingMode = RoundingMode.FLOOR
            val amount = df.format(chatViewModel.sessionBonusAmount)
            val balanceWithCurrency = StringUtils.formatAmount(
                context, activity.currencyId, amount
            )
            if (!activity.isFinishing) UtilsKotlin.showBonusDialog(
                activity.mActivity,
                activity.expertId.toString(),
                balanceWithCurrency,
                OperationType.CHAT.value
            )
        }
        activity.chatScreen.bottomBarContainer.visibility = View.GONE
        // The review layout is hidden while the discount price sheet is showing and visible
        // otherwise.
        if (activity.chatScreen
                .discountPriceSheet.visibility == View.VISIBLE
        ) activity.chatScreen.reviewLayout.visibility =
            View.GONE else activity.chatScreen.reviewLayout.visibility =
            View.VISIBLE
        activity.chatScreen.backIcon.visibility = View.VISIBLE
        // The back icon now goes through ChatClickListener with this callback and code 6.
        activity.chatScreen.backIcon.setOnClickListener(ChatClickListener(this, 6))
        // A missing wallet stores 0 for all three balances, which also triggers the topic
        // subscription below.
        activity.walletBalance = if (chatViewModel.wallet != null) chatViewModel.wallet!!
            .balance else 0f
        AppPref.putFloatPref(
            context,
            "wallet_balance",
            activity.walletBalance
        )
        AppPref.putFloatPref(
            context,
            "actual_balance",
            if (chatViewModel.wallet != null) chatViewModel.wallet!!
                .actualBalance else 0f
        )
        AppPref.putFloatPref(
            context,
            "cashback_balance",
            if (chatViewModel.wallet != null) chatViewModel.wallet!!
                .cashBackBalance else 0f
        )
        // The counter stored under chat_end_payment_success_counter is reset to 0 on every
        // successful chat end.
        activity.tinyDb!!.putInt("chat_end_payment_success_counter", 0)
        // A zero or negative balance subscribes the device to the Need_To_Wallet_Recharge
        // messaging topic.
        if (activity.walletBalance <= 0) {
            FirebaseMessaging.getInstance().subscribeToTopic("Need_To_Wallet_Recharge")
        }
        activity.getLastSessionsFromAPI()
    }

    /**
     * Network or conversion failures are logged and return to main, the same as error responses.
     */
    override fun onFailure(call: Call<ApiResponse<ChatViewModel>?>, t: Throwable) {
        Logger.writeDebugLog("ErrorOnFailure", t.toString())
        parent.activity.navigateToMain()
    }
}
