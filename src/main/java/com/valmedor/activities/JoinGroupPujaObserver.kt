/*
 * Handles three LiveData results for JoinGroupPujaActivity, with kind choosing which. Kind 0 is
 * the gift list, kind 1 a send-gift result, and any other value a wallet refresh. Kinds 1 and 2
 * branch on AppController.pendingCount compared with StatusCode values, not on the payload. They
 * show a dialog for server, network and unmatched codes. A successful send posts the gift chat
 * message, plays the animation and asks for a wallet refresh. The wallet branch calls
 * callSendGiftApi only while the send button is enabled and isSankalpShown is true, and the
 * activity flags tie the two together.
 */
package com.valmedor.activities

import android.view.View
import androidx.lifecycle.Observer
import com.valmedor.AppController
import com.valmedor.agora.enums.ChatMsgItemType
import com.valmedor.clevertaprelated.CleverTapTrackingEvent
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.GiftsListResponseModel
import com.valmedor.model.response.OperationResponse
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.AppPref
import com.valmedor.util.StringUtils
import com.valmedor.util.showMessageDialog

class JoinGroupPujaObserver(private val activity: JoinGroupPujaActivity, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // A null list is logged and ignored, so the earlier giftsListBackup stays in
                // place.
                val response = value as GiftsListResponseModel?
                AppController.getInstance().logger.writeLog(activity.logTag, "getGiftsResponseObserver Response is: $response")
                if (response != null) {
                    // The backup is stored on AppController before setGiftResponseList runs.
                    AppController.getInstance().giftsListBackup = response
                    activity.setGiftResponseList()
                }
                return
            }

            1 -> {
                AppController.getInstance().logger.writeLog(activity.logTag, "getSendGiftsResponseObserver Response is: $value")
                // The outcome is read from AppController.pendingCount, and value itself is checked
                // only in the OK branch.
                when (AppController.pendingCount) {
                    StatusCode.Unauthorized.value -> {
                        // Unauthorized hands off to a token refresh built from two helper objects,
                        // and nothing else in this call runs.
                        JoinGroupPujaActivityGetSendGiftsResponseObserver11(activity).refreshToken(JoinGroupPujaActivityGetSendGiftsResponseObserver12(activity))
                        return
                    }

                    StatusCode.InternalServerError.value -> {
                        val message = activity.getString(R.string.internal_server_error)
                        showMessageDialog(activity, message)
                        return
                    }

                    StatusCode.NO_INTERNET.value -> {
                        val message = activity.getString(R.string.poor_network)
                        showMessageDialog(activity, message)
                        return
                    }

                    StatusCode.OK.value -> {
                        // An OK code with a null payload gets the same message as an unmatched
                        // code.
                        if (value == null) {
                            val message = activity.getString(R.string.some_wrong_try_later)
                            showMessageDialog(activity, message)
                            return
                        }
                        // With this flag false, the wallet branch below will not call
                        // callSendGiftApi again when the refresh result arrives.
                        activity.isSankalpShown = false
                        activity.binding.loader.visibility = View.GONE
                        // DeferredActivityUpdate skips its own playAnimation for gift messages
                        // while this flag is set, so the animation just below is the only one
                        // played for the sender.
                        activity.isSendingGift = true
                        // giftId goes into the chat message as a string and into getGiftIconUrl as
                        // an Int.
                        activity.sendMessage("Sent " + activity.selectedGiftName, activity.giftId.toString(), ChatMsgItemType.Gift.type, activity.getGiftIconUrl(activity.giftId))

                        activity.playAnimation(activity.giftId.toString())

                        // Asks for a fresh wallet balance after the gift is sent.
                        activity.apiViewModel.refreshWalletWithoutTxn()
                        // A tracking error is caught and printed, so it cannot interrupt the send
                        // handling that has already run.
                        try {
                            CleverTapTrackingEvent.trackGiftSend(activity, activity.userId.toString(), activity.expertId.toString(), activity.selectedGiftName, activity.giftPrice, "Gift Send", activity.currencyId)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        return
                    }

                    else -> {
                        val message = activity.getString(R.string.some_wrong_try_later)
                        showMessageDialog(activity, message)
                        return
                    }
                }
            }

            else -> {
                // Any kind other than 0 or 1 lands here.
                val response = value as OperationResponse?
                AppController.getInstance().logger.writeLog(activity.logTag, "walletRefresh Response is: $response")
                when (AppController.pendingCount) {
                    StatusCode.Unauthorized.value -> {
                        JoinGroupPujaActivityWalletRefreshObserver11(activity).refreshToken(JoinGroupPujaActivityWalletRefreshObserver12(activity))
                        return
                    }

                    StatusCode.InternalServerError.value -> {
                        val message = activity.getString(R.string.internal_server_error)
                        showMessageDialog(activity, message)
                        return
                    }

                    StatusCode.NO_INTERNET.value -> {
                        val message = activity.getString(R.string.poor_network)
                        showMessageDialog(activity, message)
                        return
                    }

                    StatusCode.OK.value -> {
                        if (response == null) {
                            val message = activity.getString(R.string.some_wrong_try_later)
                            showMessageDialog(activity, message)
                            return
                        }

                        // The balance is written to preferences and then read back for display, so
                        // the text shows the stored value formatted with currencyId.
                        AppPref.putFloatPref(activity.mActivity, "wallet_balance", response.wamt)
                        activity.binding.walletBalanceText.text = StringUtils.formatWithCurrency(activity, activity.currencyId, StringUtils.formatAmount(activity, AppPref.getFloatPref(activity, "wallet_balance")))
                        // Both visibility helpers run before sendGiftButton.isEnabled is read
                        // below.
                        activity.setGiftSendButtonVisibility()
                        activity.setGiftRechargeButtonVisibility()
                        // A retry needs the button enabled and isSankalpShown still true. After a
                        // successful send that flag is false, so this path does not resend the
                        // gift.
                        if (activity.binding.sendGiftButton.isEnabled) {
                            if (activity.isSankalpShown) {
                                activity.callSendGiftApi()
                            }
                        }
                        return
                    }

                    else -> {
                        val message = activity.getString(R.string.some_wrong_try_later)
                        showMessageDialog(activity, message)
                        return
                    }
                }
            }
        }
    }
}
