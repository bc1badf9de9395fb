/*
 * Handles the server's reply to a blocked-user check made before a chat with a psychic opens. Both
 * callbacks first dismiss the loading dialog held by the shared UserBlockChecking, whose activity,
 * dialog, blocked flag and blockChecking listener this callback uses throughout. A 200 reply with
 * a body records the blocked flag and stores the free and paid minute minimums in preferences. It
 * then shows a block message, lets the caller proceed, or reports low balance and opens the wallet
 * screen. A transport failure, or an exception thrown while reading the reply, ends in
 * onCheckFailed.
 */
package com.valmedor.communication.ui

import android.content.Intent
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.activities.WalletActivityNewUI
import com.valmedor.model.response.CheckBlockedUser
import com.valmedor.model.response.PsychicSummaryViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.AppPref
import com.valmedor.util.showMessageDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * navigationSource is not used for any decision here; it is only passed on to the wallet screen as
 * the from_navigation extra.
 */
internal class BlockCheckCallback(
    val checker: UserBlockChecking, val psychic: PsychicSummaryViewModel,
    val navigationSource: Int
) : Callback<CheckBlockedUser?> {
    /**
     * Runs when no HTTP reply arrived at all; the dialog is closed before the listener learns of
     * the failure, so the screen is not left behind a spinner.
     */
    override fun onFailure(call: Call<CheckBlockedUser?>, t: Throwable) {
        checker.dialog.dismiss()
        AppController.getInstance().logger.writeDebugLog("Error", "" + t)
        checker.blockChecking.onCheckFailed()
    }

    override fun onResponse(
        call: Call<CheckBlockedUser?>,
        response: Response<CheckBlockedUser?>
    ) {
        try {
            checker.dialog.dismiss()
            AppController.getInstance().logger.writeDebugLog("RESPONSE_REsult", "" + response.raw())
            // These are the OkHttp request and response timestamps; a request sent at 1000 and
            // answered at 1250 logs a response time of 250 ms.
            val receivedResponseAtMillis: Long = response.raw().receivedResponseAtMillis()
            val sentRequestAtMillis: Long = response.raw().sentRequestAtMillis()
            AppController.getInstance().logger.writeDebugLog("RESPONSE", "" + response.raw())
            AppController.getInstance().logger
                .writeDebugLog("RESPONSE_HEADER", "" + response.raw().headers())
            AppController.getInstance().logger
                .writeDebugLog(
                    "RESPONSE_TIME",
                    "" + (receivedResponseAtMillis - sentRequestAtMillis)
                )
            val responseData: CheckBlockedUser? = response.body()
            // Only an exact 200 with a parsed body counts as a reply to act on; a 201 or 204
            // passes isSuccessful but still ends in the generic error dialog below.
            if (response.raw().isSuccessful && response.raw().code() == 200 && responseData != null) {
                // blocked changes only when the body reports success; otherwise it keeps its
                // previous value, which is false on a new holder.
                if (responseData.isSuccess) {
                    checker.blocked = responseData.result!!.isBlockedCustomer
                }

                // A null here or in result throws; the outer catch reports it as a failed check.
                val psyFreeMin: Int = psychic.freeMinutes!!
                val minFreeMinutesBal = responseData.result!!.freeMinsBalance
                val minimumPaidMinsBal = responseData.result!!.minimumPaidMins
                AppController.getInstance().logger.writeDebugLog("minimumPaidMinsBal",minimumPaidMinsBal.toString()+" " )
                AppController.getInstance().logger.writeDebugLog("minFreeMinutesBal",minFreeMinutesBal.toString()+" " )
                AppController.getInstance().logger.writeDebugLog("psyFreeMin",psyFreeMin.toString()+" " )
                // The paid minimum is read back from the MIN_PAID_MINS key further down, so this
                // write must happen before the balance check.
                AppPref.putIntPref(checker.activity,minFreeMinutesBal, "MIN_FREE_MINS")
                AppPref.putIntPref(checker.activity,minimumPaidMinsBal, "MIN_PAID_MINS")
                // This branch calls no blockChecking method, so the caller gets neither proceed
                // nor a failure for a blocked user.
                if (checker.blocked) {
                    showMessageDialog(
                        checker.activity, checker.activity
                            .resources.getString(R.string.user_block_chat, psychic.displayName)
                    )
                } else {
                    try {
                        val balance: Float = AppPref.getFloatPref(
                            checker.activity,
                            "wallet_balance"
                        )
                        val charge: Float = psychic.charge !!
                        val minFreeMin: Int = AppPref.getMinFreeMins(checker.activity)
                        val minPaidMin: Int = AppPref.getIntPrefWithDefault(
                            checker.activity,
                            "MIN_PAID_MINS"
                        )
                        AppController.getInstance().logger
                            .writeDebugLog("minFreeMin", "" + minFreeMin + " ")
                        AppController.getInstance().logger
                            .writeDebugLog("minPaidMin", "" + minPaidMin + " ")
                        // Affordability is minutes times the per-minute charge: with charge 2.5
                        // and a 5-minute minimum the balance must be at least 12.5.
                        val isMinFreeMinPresent = balance >= minFreeMin * charge
                        val isMinPaidMinPresent = balance >= minPaidMin * charge
                        val isFreeChatTimeIsUp = AppPref.getBooleanPref(
                            checker.activity,
                            "is_free_chat_time_is_up"
                        )
                        // A balance that covers the paid minimum is enough on its own; free
                        // minutes are considered only when it does not.
                        if (isMinPaidMinPresent) {
                            checker.blockChecking.proceed()
                            return
                        }
                        // Otherwise the caller proceeds only if the psychic offers free minutes,
                        // the balance covers the free-minute minimum and the free chat time is not
                        // marked as used up.
                        if (psyFreeMin > 0 && isMinFreeMinPresent && ! isFreeChatTimeIsUp) {
                            checker.blockChecking.proceed()
                            return
                        }
                        val insuDesc: String = checker.activity.resources.getString(
                            R.string.insufficient_desc_chat,
                            psychic.displayName
                        )
                        val insuTitle: String =
                            checker.activity.resources.getString(
                                R.string.insufficient_title_login
                            )
                        // On this path the listener is told about the low balance first, and then
                        // the wallet screen is opened as well.
                        checker.blockChecking.onInsufficientBalance(insuDesc, insuTitle)
                        val wallInsuTitle: String
                        val wallInsuDesc: String
                        // The wallet heading and message depend only on whether the psychic offers
                        // free minutes, not on which balance check failed.
                        if (psyFreeMin != 0) {
                            wallInsuTitle = checker.activity.resources.getString(
                                R.string.wallet_heading_free_min
                            )
                            wallInsuDesc = checker.activity
                                .resources.getString(R.string.wallet_free_min_msg_psy)
                        } else {
                            wallInsuTitle = checker.activity
                                .resources.getString(R.string.add_funds_account)
                            wallInsuDesc = checker.activity.resources
                                .getString(
                                    R.string.wallet_no_free_min_msg_psy,
                                    psychic.displayName
                                )
                        }
                        // The psychic is sent as JSON, and the wallet screen's result comes back
                        // to this activity under request code 257.
                        checker.activity.startActivityForResult(
                            Intent(checker.activity, WalletActivityNewUI::class.java).putExtra("from_navigation", navigationSource)
                                .putExtra("psy_model", Gson().toJson(psychic)).putExtra("insu_tit",
                                    wallInsuTitle
                                )
                                .putExtra("insu_desc", wallInsuDesc).putExtra("during_chat",false), 257
                        )
                    } catch (e: Exception) {
                        // Errors in the balance branch are only printed and never reach
                        // onCheckFailed, unlike errors caught by the outer try.
                        e.printStackTrace()
                    }
                }
            } else {
                // A reply that is not 200, or that has no body, shows a dialog only; the listener
                // is not called.
                if (response.raw().code() == 500) {
                    showMessageDialog(
                        checker.activity, checker.activity
                            .getString(R.string.internal_server_error)
                    )
                } else {
                    showMessageDialog(
                        checker.activity, checker.activity
                            .getString(R.string.there_is_something_wrong)
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // This catches the null dereferences above and any other error while reading the
            // reply, and reports the check as failed.
            checker.blockChecking.onCheckFailed()
        }
    }
}
