/*
 * Settles billing when the chat timer ends. It first closes the puja and gem purchase sheets, then
 * ends sessions that carry no charge. Otherwise it deducts this session's cost from the stored
 * wallet balance. The remaining balance, turned into minutes at the expert rate, decides whether
 * the chat ends or the timer restarts. All state lives on the ChatAiActivity receiver and in
 * stored preferences.
 */
package com.valmedor.communication.activities

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valmedor.AppController
import com.valmedor.activities.UiHelpers
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import com.valmedor.util.UtilsKotlin
import kotlinx.coroutines.delay

/**
 * this fun is responsibe of final billing and other processing on timer finished .
 */

suspend fun ChatAiActivity.onTimerFinishedMatter() {
    delay(0)

    //check if purchase dialog is open. if it is then close it

    val pDIALOG: BottomSheetDialogFragment? = supportFragmentManager.findFragmentByTag(
        "PujaDetailBsFrag"
    ) as BottomSheetDialogFragment?
    if (pDIALOG != null) {
        pDIALOG.dismiss()
    }

    //check if gemstone purchase dialog is active. if yes then close it.
    val gemStoneBottomSheet: BottomSheetDialogFragment? =
        supportFragmentManager.findFragmentByTag(
            "GemsDetailBsFrag"
        ) as BottomSheetDialogFragment?
    if (gemStoneBottomSheet != null) {
        gemStoneBottomSheet.dismiss()
    }
    if (isCashBackOfferFree) {
        endChatNoCharge()
        return
    }

    //check if active chat has been paused already. if yes then we've not
    //to do any payment.
    if (isPaused) {
        endChatNoCharge()
        return
    }

    // Kotlin binds && tighter than ||, so this passes when chat and call are both enabled, or the
    // wallet is loaded, or an offer was shown.
    if (Constants.isChatEnabled && Constants.isCallEnabled
        || Constants.isWalletLoaded || Constants.isOfferShown
    ) {
        walletBalance = AppPref.getFloatPref(activityContext, "wallet_balance")

        AppController.getInstance().logger.writeLog(
            ChatAiActivity.LOG_TAG,
            "actualWalletBalanceOfUser $walletBalance"
        )

        var chatChargeAmount = 0f

        if (isFreeChat) {
            chatChargeAmount = 0f
        } else if (hasPendingExtend) {
            // A pending extend charges the low offer price times its minutes, for example 5 × 10 =
            // 50, instead of the expert rate.
            chatChargeAmount = (UtilsKotlin.getLowOfferPrice(tinyDb) *
                    UtilsKotlin.getLowOfferMinutes(activityContext!!)).toFloat()
        } else {
            // Example: a rate of 10 and 3 chargeable minutes charge 30. Deal minutes are cleared,
            // in tinyDb as well, only on this paid path.
            chatChargeAmount = getExpertRate() * chargeableMinutes

            //reset deal minutes here
            dealMinutes = 0
            tinyDb.putInt("deal_minutes", dealMinutes)
        }

        AppController.getInstance().logger.writeLog(
            ChatAiActivity.LOG_TAG,
            "chatChargeAmount $chatChargeAmount"
        )

        walletBalance -= chatChargeAmount

        //this wallet balance is stored in shared preferences.

        AppController.getInstance().logger.writeLog(
            ChatAiActivity.LOG_TAG,
            "remaining walletBalance $walletBalance"
        )
        AppPref.putFloatPref(activityContext, "wallet_balance", walletBalance)

        // Continuing the example, a balance of 100 drops to 70, and 70 / 10 gives 7 minutes plus
        // any deal minutes. toInt drops any partial minute.
        extraMinutes = (walletBalance / getExpertRate()).toInt() + dealMinutes

        AppController.getInstance().logger.writeLog(
            ChatAiActivity.LOG_TAG,
            "paidTime $extraMinutes"
        )
        UiHelpers.logWithLong(
            "minPaidMin ", Constants.graceSeconds, AppController.getInstance().logger,
            ChatAiActivity.LOG_TAG
        )

        // Below the threshold, free and extend sessions are settled and ended. A paid session with
        // minutes left runs on for them, and zero or negative minutes end it.
        if (extraMinutes < Constants.graceSeconds) {
            if (isFreeChat) {
                onFreeChatConsumed()
                endChatAfterCharge()
            } else if (hasPendingExtend) {
                chargedMinutes = extraMinutes
                onAutoExtendCharged()
                endChatAfterCharge()
            } else if (extraMinutes > 0) {
                startChatTimer((extraMinutes * 60L))
            } else {
                endChatAfterCharge()
            }
        } else {
            if (isFreeChat) {
                onFreeChatConsumed()
            } else if (hasPendingExtend) {
                onAutoExtendCharged()
            }
            startChatTimer((extraMinutes * 60L))
        }
    } else {
        endChatNoCharge()
    }
}
