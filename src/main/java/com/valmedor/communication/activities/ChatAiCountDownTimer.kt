/*
 * Runs the per-second chat countdown for ChatAiActivity. Each tick turns the remaining time into
 * whole seconds and stores it on the activity. While that count is within the allowed chat time,
 * the tick either refreshes the balance UI or manages the subscription and auto-extend strips. It
 * then posts an m:ss label to the UI thread, sets the typing indicator from the latest queued
 * message timestamp, and shows the messages that are now due. All of this state lives in activity
 * fields and shared-preference flags, and the IS_AUTO_PAYMENT_TIMER_STARTED flag keeps the
 * auto-extend setup from running again while it is set.
 */
package com.valmedor.communication.activities

import com.valmedor.clevertaprelated.CleverTapTrackingEvent
import android.os.CountDownTimer
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valmedor.AppController
import com.valmedor.activities.UiHelpers
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.Constants
import com.valmedor.util.StringUtils

class ChatAiCountDownTimer(millisInFuture: Long, val activity: ChatAiActivity) :
    CountDownTimer(millisInFuture, 1000)
{
    override fun onTick(millisUntilFinished: Long)
    {
        val secondsRemaining = millisUntilFinished / 1000
        // The value is stored in whole seconds, so the later checks against 10, 45 and the
        // low-balance threshold also work in seconds.
        activity.accumulatedPauseMillis = secondsRemaining

        // maxMinutes is converted to seconds, not milliseconds: with 5 minutes the limit is 300,
        // so every tick at or below 300 seconds remaining enters this branch.
        val maxChatTimeLimitInMilliseconds = activity.maxMinutes * 60L

        if(secondsRemaining <= maxChatTimeLimitInMilliseconds)
        {
            // For Indian users, each tick inside the limit only refreshes the balance UI and skips
            // the subscription logic.
            if(activity.isIndianUser())
            {
                activity.updateBalanceUi()
            }
            else
            {
                val blIsPaymentSubscriptionActive =activity.sharedPrefUtil.getBoolean("IS_PAYMENT_SUBSCRIPTION_ENABLED_FOR_SESSION_USER")
                val isSubscriptionCancelledForSession=!blIsPaymentSubscriptionActive
                var blIsPaymentSubscriptionActiveForApi = activity.sharedPrefUtil.getBoolean("IS_PAYMENT_SUBSCRIPTION_ENABLED_FOR_SESSION_API")
                val blShowWithoutSubscriptionPaymentFlow = activity.sharedPrefUtil.getBoolean("SHOW_WS_PAYMENT_FLOW")
                // If the session subscription flag is off, the API flag is forced off too, so the
                // subscription branch below can run only when both flags are true.
                if(!blIsPaymentSubscriptionActive)
                {
                    blIsPaymentSubscriptionActiveForApi=false
                }
                // hasAddedFirstTime limits these diagnostic logs to the first qualifying tick
                // rather than repeating them every second.
                if(!activity.hasAddedFirstTime)
                {
                    AppController.getInstance().logger.writeLog(ChatAiActivity.LOG_TAG, "blIsPaymentSubscriptionActive: $blIsPaymentSubscriptionActiveForApi")
                    AppController.getInstance().logger.writeLog(ChatAiActivity.LOG_TAG,"blShowWithoutSubscriptionPaymentFlow: $blShowWithoutSubscriptionPaymentFlow")
                    UiHelpers.logWithBoolean("isSubscriptionCancelledForSession: ",isSubscriptionCancelledForSession,AppController.getInstance().logger,ChatAiActivity.LOG_TAG)
                    activity.hasAddedFirstTime = true
                }
                if(blIsPaymentSubscriptionActiveForApi)
                {
                    activity.chatScreen!!.endChatText.visibility = View.GONE
                    activity.chatScreen!!.offerContinueChatLayout.visibility = View.GONE
                    activity.chatScreen!!.lowPriceOfferBalanceLayout.visibility = View.GONE
                    // A paid-balance check is made only for free chats or pending extends;
                    // otherwise the flag is false. The result is persisted so other screens can
                    // read it.
                    val isFreeOrExtend = activity.isFreeChat || activity.hasPendingExtend
                    activity.isMinimumPaidBalanceAvailable = if (isFreeOrExtend) {
                        activity.hasEnoughWalletBalance()
                    } else {
                        false
                    }
                    activity.tinyDB.putBoolean("is_minimum_paid_balance_available",activity.isMinimumPaidBalanceAvailable)
                    // The continue offer appears only in the last 9 seconds and only when the
                    // wallet can cover more time. Its text embeds the expert rate, formatted in
                    // the user's currency.
                    if ((activity.accumulatedPauseMillis) < 10 && activity.isMinimumPaidBalanceAvailable)
                    {
                        activity.chatScreen!!.offerContinueChatLayout.visibility = View.VISIBLE
                        activity.chatScreen!!.chatOfferContinueText.text = activity.activityContext!!.resources.getString(R.string.recharge_now_balance_enough,
                            activity.getString(R.string.charges_min,
                                StringUtils.formatAmountWithCurrency(activity, activity.userInfo!!.user.currencyId,
                                    StringUtils.formatAmount(activity,activity.getExpertRate())))).let { StringUtils.fromHtml(it) }
                        activity.chatScreen!!.yesText.visibility = View.GONE
                    }
                    else
                    {
                        activity.chatScreen!!.offerContinueChatLayout.visibility = View.GONE
                        activity.chatScreen!!.yesText.visibility = View.GONE
                    }
                    val currentMinuteRemaining = activity.accumulatedPauseMillis
                    val nextMinuteRemaining = Constants.lowBalanceThreshold

                    // The window is inclusive, from 45 seconds to Constants.lowBalanceThreshold.
                    // If the threshold is below 45 the range is empty, and this block never runs.
                    if (currentMinuteRemaining in 45..nextMinuteRemaining && !activity.isMinimumPaidBalanceAvailable)
                    {
                        val isSteamTimerStarted = activity.sharedPrefUtil.getBoolean("IS_AUTO_PAYMENT_TIMER_STARTED")
                        // The preference flag keeps the strip from being rebuilt and the countdown
                        // from being restarted on each following tick inside the window.
                        if(!isSteamTimerStarted)
                        {
                            // When auto-payment is allowed, the auto-extend strip and its time
                            // options are shown. Otherwise the manual-extension strip is filled
                            // instead.
                            if(activity.isAutoPaymentAllowed())
                            {
                                activity.chatScreen!!.bottomStripContainer.visibility = View.VISIBLE
                                activity.chatScreen!!.bottomStripManualExtension.visibility = View.GONE
                                activity.prepareDataForTimeOptionsAdapter(activity.chatScreen!!.timeOptionsList,true)
                            }
                            else
                            {
                                activity.chatScreen!!.bottomStripContainer.visibility = View.GONE
                                activity.chatScreen!!.bottomStripManualExtension.visibility = View.VISIBLE
                                activity.prepareDataForTimeOptionsAdapter(activity.chatScreen!!.manualTimeOptionsList,false)
                            }
                            val timerString = activity.sharedPrefUtil.getInt("AUTO_EXTEND_MINUTES")
                            val marrkedUpAmount = activity.getExpertRate()
                            val totalAmountToPay =
                                Math.ceil((timerString * (marrkedUpAmount)).toDouble())
                            val markedUpAmountStr = StringUtils.formatAmount(activity, marrkedUpAmount)
                            val totalAmountToPayStr = StringUtils.formatAmount(activity, totalAmountToPay)
                            activity.chatScreen!!.autoExtendMessageText.text = activity.getString(
                                R.string.extend_chat_for_more_mins,
                                timerString,
                                StringUtils.formatAmountWithCurrency(activity, activity.userInfo!!.user.currencyId, markedUpAmountStr)
                            )
                            activity.chatScreen!!.autoChargeAmountText.text = activity.getString(
                                R.string.your_card_will_be_charged,
                                StringUtils.formatAmountWithCurrency(activity, activity.userInfo!!.user.currencyId, totalAmountToPayStr)
                            )
                            // The chat timers are stopped before the flag is set and the
                            // auto-payment countdown starts, so the two countdowns do not tick at
                            // the same time.
                            activity.stopChatTimers()
                            activity.sharedPrefUtil.putBoolean("IS_AUTO_PAYMENT_TIMER_STARTED",true)
                            activity.dodoCountdownTimer = DodoCountdownTimer(activity,1000L * Constants.autoPaymentTimerSeconds,activity.intervalMillis)
                            activity.dodoCountdownTimer!!.start()
                            // The cancel controls on the auto and manual strips are wired here, at
                            // the moment each strip becomes visible.
                            activity.chatScreen!!.cancelSsText.setOnClickListener(ChatAiClickListener(activity, 6))
                            activity.chatScreen!!.cancelManualExtensionIcon.setOnClickListener(ChatAiClickListener(activity, 7))
                            val gatewayName= activity.getBestGatewayPreference()?.getGatewayName()?:""
                            val gatewayId = activity.getBestGatewayPreference()?.getValue()?:""
                            // A strip-view event is tracked only when a best gateway with a
                            // non-blank name exists.
                            if(gatewayName.isNotBlank())
                            {
                                CleverTapTrackingEvent.trackSubscriptionStripView(activity.mActivity, gatewayName, gatewayId)
                            }
                        }
                    }
                    else
                    {
                        activity.stopChatTimers()
                    }
                }
                else
                {
                    // Without an active subscription, the balance UI is refreshed only when the
                    // without-subscription payment flow is enabled.
                    if(blShowWithoutSubscriptionPaymentFlow)
                    {
                        activity.updateBalanceUi()
                    }
                }
            }
        }
        // This matches only the tick whose whole-second count is exactly 10, and it closes either
        // detail bottom sheet if one is showing.
        if (activity.accumulatedPauseMillis == 10L)
        {
            (activity.supportFragmentManager.findFragmentByTag("PujaDetailBsFrag") as BottomSheetDialogFragment?)?.dismiss()
            (activity.supportFragmentManager.findFragmentByTag("GemsDetailBsFrag") as BottomSheetDialogFragment?)?.dismiss()
        }
        // A remaining time of 125 seconds gives minutes 2 and seconds 5, so the label reads
        // "2:05". A non-positive remainder shows "0:00".
        val tvValue = if(millisUntilFinished <= 0)
        {
            "0:00"
        }
        else
        {
            val seconds = secondsRemaining.toInt()
            val minutes = seconds / 60
            val remainingSeconds = seconds % 60
            "$minutes:${String.format("%02d", remainingSeconds)}"
        }
        activity.runOnUiThread(ChatTaskRunnable(activity,tvValue,2))
        // Check message timestamp
        if (activity.aiChatViewModel.messages.size > 0)
        {
            // The latest timestamp among the queued messages is compared with the sync-adjusted
            // clock (local time plus Constants.lastSyncTime).
            val newTimerForWizard: Long = (activity.aiChatViewModel.messages.maxByOrNull { it.timestamp }?.timestamp ?: 0L)
            val currentTimeStamp = System.currentTimeMillis() + Constants.lastSyncTime
            // While the latest queued time is still ahead, the typing indicator is shown.
            if (newTimerForWizard > currentTimeStamp)
            {
                activity.chatScreen!!.chargesPerMinText.visibility = View.VISIBLE
                activity.chatScreen!!.chargesPerMinText.text = activity.activityContext!!.resources.getString(R.string.expert_typing)
                activity.chatScreen!!.setIsTyping(true)
            } else {
                // The indicator is hidden only when chatUtils reports that the expert is not
                // typing. If chatUtils is null, the comparison is false and the indicator is left
                // as it is.
                if (activity.chatUtils?.expertTyping == false)
                {
                    activity.chatScreen!!.chargesPerMinText.visibility = View.GONE
                    activity.chatScreen!!.setIsTyping(false)
                }
            }
        }
        else
        {
            if (activity.chatUtils?.expertTyping == false)
            {
                activity.chatScreen!!.chargesPerMinText.visibility = View.GONE
                activity.chatScreen!!.setIsTyping(false)
            }
        }
        // get message for this time stamp..
        val messages = activity.aiChatViewModel.takeMessagesUpTo(System.currentTimeMillis() + Constants.lastSyncTime) { ChatAiRefreshCallback(activity, 2).invoke() }
        if ( messages != null)
        {
            // Each delivered message is added to the screen and clears the typing indicator and
            // the charges text.
            for (message in messages) {
                activity.chatScreen?.addMessage(message)
                activity.chatScreen!!.setIsTyping(false)
                activity.chatScreen!!.chargesPerMinText.visibility = View.GONE
            }
        }
    }

    /**
     * When time runs out, input and sending are disabled before deciding how to end the chat.
     */
    override fun onFinish() {
        activity.chatScreen!!.messageInput.setEnabled(false)
        activity.chatScreen!!.disableSendButton()
        AppController.getInstance().logger.writeLog(ChatAiActivity.LOG_TAG,"time is finished")
        if (activity.aiChatViewModel.messages.size > 0) {
            AppController.getInstance().logger.writeLog(ChatAiActivity.LOG_TAG,"newTimerForWizard Started")
            val maxQueueTime: Long = activity.aiChatViewModel.messages.maxByOrNull { it.timestamp }?.timestamp ?: 0L
            AppController.getInstance().logger.writeLog(ChatAiActivity.LOG_TAG,"maxQueueTime $maxQueueTime")
            val currentTimeStamp = System.currentTimeMillis() + Constants.lastSyncTime
            AppController.getInstance().logger.writeLog(ChatAiActivity.LOG_TAG,"currentTimeStamp $currentTimeStamp")
            // The difference is how long the latest queued message is still ahead. A message due
            // 4000 ms from now gives a 4000 ms extension timer. If every timestamp has already
            // passed, the value is zero or negative.
            val difference = maxQueueTime - currentTimeStamp
            AppController.getInstance().logger.writeLog(ChatAiActivity.LOG_TAG,"difference $difference")
            activity.extendTimerTask = ExtendTimerTillMessagesTimer(difference, activity)
            activity.extendTimerTask!!.start()
        } else {
            // With no queued messages, the activity's normal end-of-timer handling runs straight
            // away.
            activity.onTimerFinished()
        }
    }

}
