/*
 * Reacts to LiveData results for PsyDetailActivity, picking the branch by the observerType given
 * at construction instead of by the value's type, so one class serves several observers. Several
 * branches first read AppController.pendingCount as a status code and compare it with StatusCode
 * values. A code matching Unauthorized goes through AccessTokenStatus with a matching follow-up
 * callback, server and network codes show message dialogs, and only a matching OK code handles the
 * payload. Each branch writes its results back into fields and views on the activity.
 */
package com.valmedor.activities

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.valmedor.rest.classes.AccessTokenStatus
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.valmedor.AppController
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
import com.valmedor.databinding.DialogItemMessageBinding
import com.valmedor.model.enums.OperationType
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.OfferItemResponse
import com.valmedor.model.response.OperationResponse
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.ui.ExpertPackageDealsAdapter
import com.valmedor.util.AppPref
import com.valmedor.util.StringUtils
import com.valmedor.util.showMessageDialog
import app.support.CommonHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActivityEventListener(val activity: PsyDetailActivity, val observerType: Int) :
    Observer<Any?> {
    /**
     * The payload is cast inside each branch, so a payload of the wrong type for this observerType
     * throws ClassCastException before any handling. Any observerType other than 0 to 5 falls
     * through to the wallet refresh branch.
     */
    override fun onChanged(it: Any?) {
        when (observerType) {
            // Send gifts response
            1 -> {
                val response = it
                val logger = AppController.getInstance().logger
                val logMessage = "getSendGiftsResponseObserver Response is: $response"
                logger.writeLog(activity.logTag, logMessage)
                // The status comes from shared state on AppController, not from the payload. The
                // payload must therefore be posted after pendingCount is set for that request.
                val code = AppController.pendingCount
                // Each StatusCode value is null-checked before comparing, so a StatusCode whose
                // value is null never matches and falls to the generic error dialog.
                if (StatusCode.Unauthorized.value != null && code == StatusCode.Unauthorized.value) {
                    AccessTokenStatus(activity).checkTokenAndProceed(GiftTokenProceed(activity))
                } else if (StatusCode.InternalServerError.value != null && code == StatusCode.InternalServerError.value) {
                    val message = activity.getString(R.string.internal_server_error)
                    showMessageDialog(activity, message)
                } else if (StatusCode.NO_INTERNET.value != null && code == StatusCode.NO_INTERNET.value) {
                    val message = activity.getString(R.string.poor_network)
                    showMessageDialog(activity, message)
                } else if (StatusCode.OK.value != null && code == StatusCode.OK.value) {
                    if (response != null) {
                        // A success needs both an OK code and a non-null payload. An OK code with
                        // a null payload shows the generic error instead.
                        activity.observeData()
                        // Clearing this flag also stops the wallet branch below from opening the
                        // send-gift confirmation until the flag is set to true again.
                        activity.isVideoAvailable = false

                        // Show gift sent success message
                        val alertDialog = CustomOkayCancelAlertDialog(
                            activity,
                            GiftSentAlertListener()
                        )
                        // The success popup is acknowledge-only: the cancel button is hidden, and
                        // okay is relabelled with the plain "ok" string.
                        alertDialog.hideCancelButton = true
                        val messageToShow = activity.getString(R.string.ok)
                        alertDialog.setOkayText(messageToShow)

                        val giftSuccessMessage = activity.getString(R.string.gift_sent_success_msg)

                        // Get gift image URL to show in the popup
                        val giftId = activity.chargeTypeValue
                        val giftsList = AppController.getInstance().giftsList
                        // The icon URL is the list's base iconUrl joined with the chosen gift's
                        // giftIcon, with a null part used as "". It stays "" when no gifts list is
                        // loaded or when no gift id equals chargeTypeValue.
                        val giftImageUrl = if (giftsList != null) {
                            val selectedGift = giftsList.giftItems.firstOrNull { it.id == giftId }
                            if (selectedGift != null) {
                                CommonHelpers.concat(giftsList.iconUrl ?: "", selectedGift.giftIcon ?: "")
                            } else {
                                ""
                            }
                        } else {
                            ""
                        }

                        // The title is empty, so the popup shows only the message and the
                        // optional gift icon.
                        alertDialog.showDialog("", giftSuccessMessage)
                        // The icon is looked up on the dialog after showDialog has run. It is
                        // shown only for a non-empty URL, and only if the layout has an ivIcon
                        // view, so a missing gift leaves the popup text-only.
                        if (giftImageUrl.length > 0) {
                            val iconView = alertDialog.getDialog().findViewById<ImageView>(R.id.ivIcon)
                            if (iconView != null) {
                                iconView.visibility = View.VISIBLE
                                Glide.with(activity).load(giftImageUrl).centerCrop()
                                    .placeholder(R.drawable.ic_baseline_card_giftcard_24)
                                    .error(R.drawable.ic_baseline_card_giftcard_24).into(iconView)
                            }
                        }

                        // This catch covers only starting the coroutine. Anything thrown inside
                        // trackGiftSent is raised on the IO coroutine, not here.
                        try {
                            CoroutineScope(Dispatchers.IO).launch {
                                activity.trackGiftSent()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        val message = activity.getString(R.string.some_wrong_try_later)
                        showMessageDialog(activity, message)
                    }
                } else {
                    val message = activity.getString(R.string.some_wrong_try_later)
                    showMessageDialog(activity, message)
                }
            }

            // Reviews list
            5 -> {
                // Only Unauthorized is handled specially here. Every other code, including network
                // and server errors, goes to the payload check, where a null list hides the review
                // block.
                val response = it as List<*>?
                val code = AppController.pendingCount

                if (StatusCode.Unauthorized.value != null && code == StatusCode.Unauthorized.value) {
                    AccessTokenStatus(activity).checkTokenAndProceed(ReviewsProceedCallback(activity))
                } else {
                    if (response == null) {
                        activity.ll_block_review.visibility = View.GONE
                    } else {
                        try {
                            activity.ll_block_review.visibility = View.VISIBLE
                            // The list is reset before the new items are added, so each emission
                            // replaces the shown reviews rather than appending to them. reviewPage
                            // goes back to 1 to match.
                            activity.resetReviewList()
                            @Suppress("UNCHECKED_CAST")
                            activity.giftList.addAll(response as List<Nothing>)
                            activity.reviewsAdapter.notifyDataSetChanged()
                            activity.isOnline = false
                            activity.reviewPage = 1
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }

                }
            }

            3 -> {
                // Only a null result with the NO_INTERNET code produces feedback. A non-null Int,
                // or null with any other code, is ignored.
                val response = it as Int?
                if (response == null) {
                    if (AppController.pendingCount == StatusCode.NO_INTERNET.value) {
                        val message = activity.getString(R.string.poor_network)
                        showMessageDialog(activity, message)
                    }
                }
            }

            4 -> {
                // Same handling as observer 3: a dialog appears only for a null result while
                // pendingCount holds NO_INTERNET.
                val response = it as Int?
                if (response == null) {
                    if (AppController.pendingCount == StatusCode.NO_INTERNET.value) {
                        val message = activity.getString(R.string.poor_network)
                        showMessageDialog(activity, message)
                    }
                }
            }

            // Psychic deep link
            2 -> {
                val response = it as String?
                if (response != null) {
                    // A null link keeps the previous pendingQuery, but sharePsychicLink is still
                    // called either way. The log line then shows "null".
                    activity.pendingQuery = response
                }
                activity.sharePsychicLink()
                val logger = AppController.getInstance().logger
                var logMessage = "psychicDeepLinkObserver response::"
                logMessage = logMessage + response
                logger.writeLog(
                    activity.logTag,
                    logMessage
                )
            }

            // Psychic offers
            0 -> {
                val response = it as OfferItemResponse?
                if (response != null) {
                    // A missing expertRating becomes 0f, so the adapter is built with no discount
                    // rate.
                    activity.discountRate = response.expertRating ?: 0f
                    activity.cachedItems.clear()
                    var dealItems = response.deals
                    // When calls are not available, only deals whose chargeType equals the chat
                    // OperationType are kept.
                    if (!activity.isCallAvailable()) {
                        dealItems = dealItems.filterTo(ArrayList()) { it.chargeType == OperationType.CHAT.value }
                    }
                    activity.cachedItems.addAll(dealItems)
                    if (activity.cachedItems.size > 1) {
                        activity.cachedItems.sortByDescending { it.expiryDate ?: 0L }
                    }

                    if (activity.cachedItems.size > 1) {
                        // sortBy is stable, so this second sort groups deals by chargeType
                        // ascending while keeping the newest-expiry-first order inside each group.
                        // For example, A(type 2, exp 100), B(1, 50) and C(1, 200) become C, B, A.
                        activity.cachedItems.sortBy { it.chargeType ?: 0 }
                    }

                    // An empty deal list leaves llDeals and the existing adapter untouched, so
                    // earlier deals stay on screen.
                    if (activity.cachedItems.isNotEmpty()) {
                        if (activity.llDeals.visibility == View.GONE) {
                            activity.llDeals.visibility = View.VISIBLE
                        }
                        // A new adapter is built from fallbackItems, attached, and then given
                        // cachedItems through updateDeals. The attach happens before the update so
                        // the update reaches the adapter the RecyclerView is using.
                        activity.expertPackageDealsAdapter = ExpertPackageDealsAdapter(
                            activity,
                            activity.fallbackItems,
                            activity.currencySymbol,
                            activity.discountRate,
                            DealItemClickListener()
                        )
                        activity.rvDeals.adapter = activity.expertPackageDealsAdapter
                        activity.expertPackageDealsAdapter.updateDeals(activity.cachedItems)
                    }

                    val dealWithExpiry =
                        activity.cachedItems.firstOrNull { (it.expiryDate ?: 0L) > 0L }

                    // Any running job is cancelled before a new one starts, so at most one expiry
                    // updater runs. Because it is launched in lifecycleScope, it also ends with
                    // the activity. With no deal having expiryDate > 0, the updater is simply
                    // stopped.
                    if (dealWithExpiry != null) {
                        activity.job?.cancel()
                        activity.job = activity.lifecycleScope.launch {
                            updateExpiryIfExist(activity)
                        }
                    } else {
                        activity.job?.cancel()
                    }
                }
            }

            // Wallet refresh
            else -> {
                val response = it as OperationResponse?
                val logger = AppController.getInstance().logger
                val logMessage = "walletRefresh Response is: ${response}"
                logger.writeLog(
                    activity.logTag, logMessage
                )
                val code = AppController.pendingCount
                if (StatusCode.Unauthorized.value != null && code == StatusCode.Unauthorized.value) {
                    AccessTokenStatus(activity).checkTokenAndProceed(WalletRefreshProceed(activity))
                } else if (StatusCode.InternalServerError.value != null && code == StatusCode.InternalServerError.value) {
                    val message = activity.getString(R.string.internal_server_error)
                    showMessageDialog(activity, message)
                } else if (StatusCode.NO_INTERNET.value != null && code == StatusCode.NO_INTERNET.value) {
                    val message = activity.getString(R.string.poor_network)
                    showMessageDialog(activity, message)
                } else if (StatusCode.OK.value != null && code == StatusCode.OK.value) {
                    if (response != null) {
                        // The new balance is saved to preferences first, and the label is then
                        // formatted from the stored value, so the label and the preference show
                        // the same amount.
                        AppPref.putFloatPref(activity.mActivity, "wallet_balance", response.wamt)
                        activity.binding.tvWalletBalance.text = StringUtils.formatWithCurrency(
                            activity,
                            activity.currencyId,
                            StringUtils.formatAmount(
                                AppPref.getFloatPref(activity, "wallet_balance")
                            )
                        )
                        activity.updateSendGiftButton()
                        activity.updateWalletDisplay()

                        // The confirmation is checked after updateSendGiftButton and
                        // updateWalletDisplay have run. It opens only while btnSendGift is enabled
                        // and isVideoAvailable is true. Pressing send is handled by
                        // GiftSendConfirmationListener.
                        if (activity.binding.btnSendGift.isEnabled && activity.isVideoAvailable) {
                            val alertDialog = CustomOkayCancelAlertDialog(
                                activity,
                                GiftSendConfirmationListener(activity)
                            )
                            alertDialog.setOkayText(activity.getString(R.string.send))
                            alertDialog.setCancelText(activity.getString(R.string.no))
                            val dialogMessage =
                                activity.getString(R.string.send_gift_confirmation, activity.giftLabel)
                            alertDialog.showDialog("", dialogMessage)
                        }
                    } else {
                        val message = activity.getString(R.string.some_wrong_try_later)
                        showMessageDialog(activity, message)
                    }
                } else {
                    val message = activity.getString(R.string.some_wrong_try_later)
                    showMessageDialog(activity, message)
                }
            }
        }
    }
}
