/*
 * Finishes a chat session after the server confirms its end, using the successful response's
 * ChatViewModel to update the ChatAiActivity it was given. The code picks one of three mutually
 * exclusive paths: a free chat, a chat with a pending extension, or a paid chat. Each path posts a
 * promotional message into the chat. A redeemed free chat may also apply a first-transaction
 * cashback plan. Then it tracks low-price offer events, shows either the puja popup or a session
 * bonus dialog, switches the screen to its review state, and stores the wallet balances in
 * preferences. Last, it reloads recent sessions and runs ChatAiTask kind 8.
 */
package com.valmedor.communication.activities

import android.view.View
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.activities.UiHelpers
import com.valmedor.api.ReqResponse
import com.valmedor.communication.model.ChatMessage
import com.valmedor.model.enums.OperationType
import com.valmedor.model.response.CashbackOffer
import com.valmedor.model.response.ChatViewModel
import com.valmedor.model.response.Plan
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import com.valmedor.util.StringUtils
import com.valmedor.util.UtilsKotlin
import java.math.RoundingMode
import java.text.DecimalFormat

class ChatEndCallback(val chatActivity: ChatAiActivity, val response: ReqResponse<*>) : Function0<Unit> {
    override fun invoke() {
        chatActivity.refreshChatState()
        // The response must be ReqResponse.SUCCESS carrying a ChatViewModel, or these casts throw
        // before anything else runs.
        val chatResponse = (response as ReqResponse.SUCCESS<*>).response as ChatViewModel
        AppController.getInstance().logger.writeLog(ChatAiActivity.LOG_TAG, "onEndSuccess:  isFreeChat: ${chatActivity.isFreeChat} isFreeChatWithCashBackOffer: ${chatActivity.isCashBackOfferFree} isLowPriceChat: ${chatActivity.hasPendingExtend}")
        // Set true only when a cashback plan is found and applied; every other path leaves it
        // false, so resetOfferState runs below.
        var blCashBackOfferEnabled = false

        if (chatActivity.isFreeChat) {
            // isOfferRedeemed is nullable, so null is handled like false and takes the
            // not-redeemed branch.
            if (chatResponse.isOfferRedeemed == true) {
                // A tracking failure is caught here so that it cannot stop the promotional message
                // from being posted.
                try {
                    chatActivity.eventTracking?.trackFreeSession(chatActivity.mActivity)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val chatMessage = ChatMessage()
                chatMessage.message = chatActivity.activityContext!!.resources.getString(R.string.free_chat_promotional_offer_message)
                chatMessage.isPromotionalMessage = true
                chatMessage.isLowBalanceMessage = false
                // Every branch stamps its message with the device time plus
                // Constants.lastSyncTime.
                chatMessage.timestamp = System.currentTimeMillis() + Constants.lastSyncTime
                chatMessage.userId = chatActivity.expertId.toString() + ""
                chatMessage.rtid = ""
                chatActivity.handleIncomingMessage(chatMessage, false)
                if (chatActivity.isCashBackOfferFree && !chatActivity.isFinishing) {
                    // Clearing this flag means the session bonus dialog further down cannot show
                    // on this path.
                    chatActivity.isBalanceChecked = false
                    var cbCashbackOffer: CashbackOffer? = null
                    try {
                        // A failed parse is logged below and leaves cbCashbackOffer null, which
                        // the finally block then skips.
                        cbCashbackOffer = Gson().fromJson(chatActivity.tinyDb.getString("CASHBACK_OFFER"), CashbackOffer::class.java)
                        val logger = AppController.getInstance().logger
                        val logTag = ChatAiActivity.LOG_TAG
                        logger.writeLog(logTag, "CashbackOffer:" + chatActivity.tinyDb.getString("CASHBACK_OFFER"))
                    } catch (e: Exception) {
                        val logger = AppController.getInstance().logger
                        val logTag = ChatAiActivity.LOG_TAG
                        logger.writeLog(logTag, "CashbackOfferParsingException:" + e.message)
                    } finally {
                        // First-transaction cashback plan, when the offer covers the user's country
                        if (cbCashbackOffer != null && chatActivity.tinyDb.getInt("transaction_count") == 0) {
                            val country = cbCashbackOffer.country!!
                            // The match is case-sensitive. For example, user "US" with offer
                            // country "US,CA" matches. User "DE" with "ROW" matches. User "IN"
                            // with "ROW" does not, because India is excluded from the ROW rule.
                            if (country.contains(Constants.USER_COUNTRY_CODE, false) ||
                                (!Constants.USER_COUNTRY_CODE.equals("IN", ignoreCase = true) && country.contains("ROW", false))) {
                                val cashBackPlan: Plan? = UtilsKotlin.findPlanForAmount(chatActivity, cbCashbackOffer, chatActivity.maxInputLength)
                                if (cashBackPlan != null) {
                                    chatActivity.applyCashbackPlan(cashBackPlan)
                                    blCashBackOfferEnabled = true
                                }
                            }
                        }
                    }
                }
                // This is set after every redeemed free chat, whether or not a cashback plan was
                // applied.
                Constants.isPaymentInProgress = true
            } else {
                // The offer was not redeemed, so the continue button is relabelled and the event
                // is logged instead.
                chatActivity.chatScreen!!.continueChatText.setText(chatActivity.resources.getString(R.string.redeem_free_chat))
                chatActivity.logOfferEvent("freeOfferNotRedeemed")
                blCashBackOfferEnabled = false
            }
        } else if (chatActivity.hasPendingExtend) {
            val lowPriceOfferMessage = ChatMessage()
            lowPriceOfferMessage.message = chatActivity.activityContext!!.resources.getString(R.string.low_price_chat_promotional_offer_message)
            lowPriceOfferMessage.isPromotionalMessage = true
            lowPriceOfferMessage.isLowBalanceMessage = false
            lowPriceOfferMessage.timestamp = System.currentTimeMillis() + Constants.lastSyncTime
            lowPriceOfferMessage.userId = chatActivity.expertId.toString() + ""
            lowPriceOfferMessage.rtid = ""
            chatActivity.handleIncomingMessage(lowPriceOfferMessage, false)
            blCashBackOfferEnabled = false
        } else {
            val paidChatOfferMessage = ChatMessage()
            paidChatOfferMessage.message = chatActivity.activityContext!!.getString(R.string.paid_chat_promotional_offer_message, chatActivity.formatChatDuration(chatResponse))
            paidChatOfferMessage.isPromotionalMessage = true
            paidChatOfferMessage.isLowBalanceMessage = false
            paidChatOfferMessage.timestamp = System.currentTimeMillis() + Constants.lastSyncTime
            paidChatOfferMessage.userId = chatActivity.expertId.toString() + ""
            paidChatOfferMessage.rtid = ""
            chatActivity.handleIncomingMessage(paidChatOfferMessage, false)
            blCashBackOfferEnabled = false
        }
        try {
            // All three conditions must hold. The inner catch lets trackChatEvent still run if the
            // session tracking call fails, and the outer catch logs any failure from
            // trackChatEvent itself.
            if ((chatResponse.isOfferRedeemed == true) && chatResponse.isLowPriceExpert == 1 && chatResponse.offerMinConsumed > 0) {
                AppController.getInstance().logger.writeLog(ChatAiActivity.LOG_TAG, "sendClevertapEventForLowPriceOfferRedeemed")
                try {
                    chatActivity.eventTracking?.trackLpoSession(chatActivity.mActivity)
                } catch (e3: Exception) {
                    e3.printStackTrace()
                }
                chatActivity.trackChatEvent(chatResponse)
            }
        } catch (e4: Exception) {
            val logger = AppController.getInstance().logger
            val logTag = ChatAiActivity.LOG_TAG
            logger.writeLog(logTag, "Error in sending clever tap event: $e4")
        }

        // This refresh runs again, now after the branches above have changed the activity's state.
        chatActivity.refreshChatState()
        UiHelpers.logWithBoolean("Consumed offer history success with blCashBackOfferEnabled: ", blCashBackOfferEnabled, AppController.getInstance().logger, ChatAiActivity.LOG_TAG)
        // If no cashback plan was applied, the offer state is cleared.
        if (!blCashBackOfferEnabled) {
            chatActivity.resetOfferState()
        }
        // The puja popup takes priority over the bonus dialog. Its flag is cleared so that the
        // popup shows only once.
        if (chatActivity.tinyDb.getBoolean("IS_PUJA_PURCHASED_FROM_CHAT")) {
            UtilsKotlin.showPujaPurchasePopup(chatActivity.activityContext!!, chatActivity, true)
            chatActivity.tinyDb.putBoolean("IS_PUJA_PURCHASED_FROM_CHAT", false)
        } else {
            // The dialog needs a positive bonus and a balance check still marked done.
            if (chatActivity.isBalanceChecked && chatResponse.sessionBonusAmount > 0.0) {
                // FLOOR truncates rather than rounds. For example, 12.349 becomes "12.34" and
                // 0.999 becomes "0.99".
                val decimalFormat = DecimalFormat("0.00")
                decimalFormat.roundingMode = RoundingMode.FLOOR
                val formatAmount = StringUtils.formatAmount(chatActivity.activityContext!!, chatActivity.currencyId, decimalFormat.format(chatResponse.sessionBonusAmount))
                if (!chatActivity.isFinishing) {
                    UtilsKotlin.showBonusDialog(chatActivity.mActivity, chatActivity.expertId.toString() + "", formatAmount, OperationType.CHAT.value)
                }
            }
        }
        chatActivity.chatScreen!!.bottomBarContainer.setVisibility(View.GONE)
        // The review layout is shown only when the discount price sheet is not visible, so the two
        // never appear together.
        if (chatActivity.chatScreen!!.discountPriceSheet.getVisibility() == View.VISIBLE) {
            chatActivity.chatScreen!!.reviewLayout.setVisibility(View.GONE)
        } else {
            chatActivity.chatScreen!!.reviewLayout.setVisibility(View.VISIBLE)
        }
        chatActivity.chatScreen!!.backIcon.setVisibility(View.VISIBLE)
        chatActivity.chatScreen!!.backIcon.setOnClickListener(ChatAiClickListener(chatActivity, 4))
        // A missing wallet or balance is stored as 0.
        chatActivity.walletBalance = if (chatResponse.wallet?.balance != null) {
            chatResponse.wallet?.balance ?: 0f
        } else {
            0f
        }
        AppPref.putFloatPref(chatActivity.activityContext, "wallet_balance", chatActivity.walletBalance)
        // A null wallet writes 0 for each stored balance.
        AppPref.putFloatPref(chatActivity.activityContext, "actual_balance", chatResponse.wallet?.actualBalance ?: 0f)
        AppPref.putFloatPref(chatActivity.activityContext, "cashback_balance", chatResponse.wallet?.cashBackBalance ?: 0f)
        chatActivity.tinyDb.putInt("chat_end_payment_success_counter", 0)
        // This includes a balance of exactly 0, such as one that defaulted from a missing wallet.
        if (chatActivity.walletBalance <= 0.0f) {
            FirebaseMessaging.getInstance().subscribeToTopic("Need_To_Wallet_Recharge")
        }
        // The recent sessions are reloaded before the room task runs.
        chatActivity.getLastSessionsFromAPI()
        // The chat is over: its messages are saved and the room cleared (kind 8, then 5), so the next chat starts anew.
        ChatAiTask(chatActivity, 8).run()
    }
}
