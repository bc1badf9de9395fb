/*
 * Drives the paid chat's per-second countdown for ChatActivity, reading and writing the activity's
 * balance, flow and UI state on each tick. Once the remaining seconds fall to the recharge
 * threshold, it either refreshes the low-balance UI or, for an active subscription, shows a
 * continue prompt or sets up the extension strip and starts an OfferCountDownTimer. A
 * shared-preference flag keeps that setup from repeating. At finish it closes open bottom sheets
 * and the card panel, then recomputes wallet charges or ends the chat for insufficient funds.
 */
package com.valmedor.communication.activities

import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valmedor.AppController
import com.valmedor.activities.UiHelpers
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.Constants
import com.valmedor.util.StringUtils

/**
 * The tick interval is fixed at 1000 ms; millis is the total chat time left when the timer is
 * built.
 */
class ChatChargeCountDownTimer internal constructor(
    private val chatActivity: ChatActivity,
    millis: Long
) : CountDownTimer(millis, 1000) {
    /**
     * The branch order matters: the offer-balance and auto-payment flows end the chat even when
     * the global flags would allow a wallet recharge.
     */
    override fun onFinish() {
        AppController.getInstance().logger.writeLog(
            "com.valmedor.communication.activities.ChatActivity",
            "time is finished"
        )
        val a = this.chatActivity
        // Each sheet is found by tag and dismissed only if attached, so finishing with no sheet
        // open skips this step.
        val puja_bottom_sheet =
            a.supportFragmentManager.findFragmentByTag("PujaDetailBsFrag") as BottomSheetDialogFragment?

        if (puja_bottom_sheet != null) puja_bottom_sheet.dismiss()

        val gems_bottom_sheet =
            a.supportFragmentManager.findFragmentByTag("GemsDetailBsFrag") as BottomSheetDialogFragment?

        if (gems_bottom_sheet != null) gems_bottom_sheet.dismiss()

        a.chatScreen.hideCardPanel()
        if (a.isOfferBalanceFlow) {
            a.endChatInsufficientFund()
        } else if (a.isAutoPaymentFlow) {
            a.endChatInsufficientFund()
        } else if ((Constants.isChatEnabled && Constants.isCallEnabled) || Constants.isWalletLoaded || Constants.isOfferShown) {
            a.computeWalletCharges()
        } else {
            a.endChatInsufficientFund()
        }
    }

    /**
     * Remaining millis are floored to whole seconds: 125400 ms gives 125, later shown as 2:05.
     */
    override fun onTick(millisUntilFinished: Long) {
        val remainingSeconds = millisUntilFinished / 1000
        val a = this.chatActivity
        a.remainingSeconds = remainingSeconds
        // The threshold is in minutes: with 2, this block runs on every tick with 120 seconds or
        // fewer left.
        if (remainingSeconds <= a.rechargeThresholdMinutes * 60) {
            // Rupee users skip the subscription logic and only get the low-balance UI update.
            if (a.isIndianRupeeUser) {
                a.updateLowBalanceUi()
            } else {
                // Holds the negation of the per-user subscription flag, i.e. whether it was cancelled for this session
                var blIsPaymentSubscriptionEnabledForUser =
                    a.sharedPrefUtil.getGenericBoolean("IS_PAYMENT_SUBSCRIPTION_ENABLED_FOR_SESSION_USER")
                blIsPaymentSubscriptionEnabledForUser = !blIsPaymentSubscriptionEnabledForUser

                var blIsPaymentSubscriptionActive =
                    a.sharedPrefUtil.getGenericBoolean("IS_PAYMENT_SUBSCRIPTION_ENABLED_FOR_SESSION_API")
                val blShowWithoutSubscriptionPaymentFlow =
                    a.sharedPrefUtil.getGenericBoolean("SHOW_WS_PAYMENT_FLOW")
                // A user cancelled for the session overrides the API flag, so the subscription
                // branch below is skipped.
                if (blIsPaymentSubscriptionEnabledForUser) {
                    blIsPaymentSubscriptionActive = false
                }
                // These diagnostics are written only on a tick that finds paymentLogged false,
                // then the flag blocks them.
                if (!a.paymentLogged) {
                    AppController.getInstance().logger.writeLog(
                        "com.valmedor.communication.activities.ChatActivity",
                        "blIsPaymentSubscriptionActive: $blIsPaymentSubscriptionActive"
                    )
                    AppController.getInstance().logger.writeLog(
                        "com.valmedor.communication.activities.ChatActivity",
                        "blShowWithoutSubscriptionPaymentFlow: $blShowWithoutSubscriptionPaymentFlow"
                    )
                    UiHelpers.logWithBoolean(
                        "isSubscriptionCancelledForSession: ",
                        blIsPaymentSubscriptionEnabledForUser,
                        AppController.getInstance().logger,
                        "com.valmedor.communication.activities.ChatActivity"
                    )
                    a.paymentLogged = true
                }
                if (blIsPaymentSubscriptionActive) {
                    a.chatScreen.endChatText.visibility = View.GONE
                    a.chatScreen.offerContinueChatLayout.visibility = View.GONE
                    a.chatScreen.lowPriceOfferBalanceLayout.visibility =
                        View.GONE

                    // Only free sessions and manual-payment flows can count as having the minimum
                    // balance; the result is persisted in tinyDb for other readers.
                    if (a.isFreeSession || a.isManualPaymentFlow) {
                        a.isMinimumBalanceAvailable = a.checkMinimumBalance()
                    } else {
                        a.isMinimumBalanceAvailable = false
                    }
                    a.tinyDb.putBoolean("is_minimum_paid_balance_available", a.isMinimumBalanceAvailable)
                    // The continue prompt shows only with under 10 seconds left and the minimum
                    // balance present, quoting the per-minute charge in the user's currency.
                    if (a.remainingSeconds < 10 && a.isMinimumBalanceAvailable) {
                        a.chatScreen.offerContinueChatLayout.visibility = View.VISIBLE
                        a.chatScreen.chatOfferContinueText.text =
                                StringUtils.fromHtml(a.chatActivityContext.resources.getString(R.string.recharge_now_balance_enough, a.getString(R.string.charges_min, a.formatCurrency(a.accountViewModel.user.currency, StringUtils.formatAmount(a, a.chargePerMinute)))))
                        a.chatScreen.yesText.visibility = View.GONE
                    } else {
                        a.chatScreen.offerContinueChatLayout.visibility = View.GONE
                        a.chatScreen.yesText.visibility = View.GONE
                    }
                    // The strip window runs from 45 seconds up to lowBalanceThreshold inclusive:
                    // with a threshold of 120, a tick at 60 seconds and no minimum balance enters
                    // it, while a tick at 30 clears timers and dialogs.
                    if (a.remainingSeconds in 45..Constants.lowBalanceThreshold && !a.isMinimumBalanceAvailable) {
                        // The flag, set to true below, makes this setup run once although the
                        // window spans many ticks.
                        if (!a.sharedPrefUtil.getGenericBoolean("IS_AUTO_PAYMENT_TIMER_STARTED")) {
                            // Auto-payment users get the auto strip and others the
                            // manual-extension strip; the boolean tells setupTimeOptions which
                            // mode applies.
                            if (a.isAutoPaymentAllowed) {
                                a.chatScreen.bottomStripContainer.visibility = View.VISIBLE
                                a.chatScreen.bottomStripManualExtension.visibility = View.GONE
                                a.setupTimeOptions(a.chatScreen.timeOptionsList, true)
                            } else {
                                a.chatScreen.bottomStripContainer.visibility = View.GONE
                                a.chatScreen.bottomStripManualExtension.visibility =
                                    View.VISIBLE
                                a.setupTimeOptions(a.chatScreen.manualTimeOptionsList, false)
                            }

                            val autoExtendMinutes =
                                a.sharedPrefUtil.getGenericInt("AUTO_EXTEND_MINUTES")
                            val chargePerMinute = a.chargePerMinute
                            // The final charge is rounded up: 5 minutes at 1.99 per minute is
                            // 9.95, ceiled to 10.0.
                            val finalCharge =
                                Math.ceil(autoExtendMinutes * chargePerMinute)
                            val formattedCharge =
                                StringUtils.formatAmount(
                                    a,
                                    chargePerMinute
                                )
                            val formattedFinalCharge =
                                StringUtils.formatAmount(a, finalCharge)
                            a.chatScreen.autoExtendMessageText.text =
                                a.getString(
                                    R.string.extend_chat_for_more_mins,
                                    autoExtendMinutes,
                                    StringUtils.formatWithCurrency(
                                        a,
                                        a.accountViewModel.user.currency,
                                        formattedCharge
                                    )
                                )
                            a.chatScreen.autoChargeAmountText.text =
                                a.getString(
                                    R.string.your_card_will_be_charged,
                                    StringUtils.formatWithCurrency(
                                        a,
                                        a.accountViewModel.user.currency,
                                        formattedFinalCharge
                                    )
                                )
                            // Timers and dialogs are dismissed before the new offer timer is
                            // created, stored in a.offerTimer and started for
                            // autoPaymentIntervalSeconds.
                            a.dismissTimersAndDialogs()
                            a.sharedPrefUtil.saveGenericBoolean("IS_AUTO_PAYMENT_TIMER_STARTED", true)
                            val offerTimer = OfferCountDownTimer(
                                a,
                                Constants.autoPaymentIntervalSeconds * 1000L
                            )
                            a.offerTimer = offerTimer
                            offerTimer.start()
                            // Both cancel controls use ChatClickListener, told apart by the codes
                            // 2 and 3.
                            a.chatScreen.cancelSsText.setOnClickListener(
                                ChatClickListener(
                                    a,
                                    2
                                )
                            )
                            a.chatScreen.cancelManualExtensionIcon.setOnClickListener(
                                ChatClickListener(
                                    a,
                                    3
                                )
                            )
                            // Null gateway fields fall back to empty strings, and the strip-view
                            // event is tracked only when a gateway name is present.
                            var strGatewayName = ""
                            var strGatewayValue = ""
                            if (a.paymentGateway.gatewayName != null) {
                                strGatewayName = a.paymentGateway.gatewayName
                            }
                            if (a.paymentGateway.value != null) {
                                strGatewayValue = a.paymentGateway.value
                            }
                            if (!TextUtils.isEmpty(strGatewayName)) {
                                a.cleverTapTrackingEvent.trackSubscriptionStripView(
                                    a.mActivity,
                                    strGatewayName,
                                    strGatewayValue
                                )
                            }
                        }
                    } else {
                        a.dismissTimersAndDialogs()
                    }
                } else {
                    // Without an active subscription, this tick updates the low-balance UI only
                    // when SHOW_WS_PAYMENT_FLOW is set.
                    if (blShowWithoutSubscriptionPaymentFlow) {
                        a.updateLowBalanceUi()
                    }
                }
            }
        }

        // Dismiss the bottom sheets and pending timers/dialogs at 10 seconds
        if (a.remainingSeconds == 10L) {
            val puja_bottom_sheet =
                a.supportFragmentManager.findFragmentByTag("PujaDetailBsFrag") as BottomSheetDialogFragment?

            if (puja_bottom_sheet != null) puja_bottom_sheet.dismiss()

            val gems_bottom_sheet =
                a.supportFragmentManager.findFragmentByTag("GemsDetailBsFrag") as BottomSheetDialogFragment?

            if (gems_bottom_sheet != null) gems_bottom_sheet.dismiss()
            a.dismissTimersAndDialogs()
        }

        var timeString: String

        // Seconds are zero-padded, so 65 seconds shows 1:05.
        if (millisUntilFinished <= 0) {
            timeString = "0:00"
        } else {
            val minutes = remainingSeconds.toInt() / 60
            val seconds = remainingSeconds.toInt() % 60
            timeString = """$minutes:${String.format("%02d", seconds)}"""
        }

       a.runOnUiThread(ChatTaskRunnable(a, timeString, 0))
    }
}
