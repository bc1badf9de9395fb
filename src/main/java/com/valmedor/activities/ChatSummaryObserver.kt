/*
 * Routes the results of several asynchronous requests on the chat summary screen into
 * ChatSummaryActivity, one LiveData-style Observer per request, with the int selector picking
 * which handler runs. Each handler casts the untyped value to its response model, then updates the
 * activity's views, shared preferences and fields, or shows an error dialog or toast. The review,
 * video-call and wallet handlers first compare AppController.pendingCount with StatusCode values.
 * On an unauthorized match they skip the response and start a token refresh with a listener tied
 * to the same activity. The activity must already have built its dialog, binding, view model and
 * preference helpers before any result arrives.
 */
package com.valmedor.activities

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.EndVideoCallResponseModel
import com.valmedor.model.response.OperationResponse
import com.valmedor.model.response.ReferralConfigModel
import com.valmedor.model.response.ReviewViewModel
import com.valmedor.model.response.SubmitReviewResponseModel
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AppPref
import com.valmedor.util.GPlayReviewManagerUtil
import com.valmedor.util.StringUtils
import com.valmedor.util.showMessageDialog

/**
 * selector values: 0 handles referral config, 1 a review view result, 2 the end-of-video-call
 * summary, 3 a wallet refresh, and any other value a submitted review; one instance is created per
 * observed result.
 */
class ChatSummaryObserver(val activity: ChatSummaryActivity, val selector: Int) : Observer<Any?> {

    /**
     * The value arrives as Any? and each branch casts it to the model type it expects, so an
     * instance must only observe the result stream that matches its selector.
     */
    override fun onChanged(it: Any?) {
        when (selector)
        {
            0 -> {
                // A null referral response is only logged, and the refer-and-earn section keeps
                // whatever visibility it already had.
                if(it == null)
                {
                    AppController.getInstance().logger.writeDebugLog(activity.logTag, "getReferralConfigResponseObserver response returns null")
                } else {
                    val model = it as ReferralConfigModel
                    // The whole model is kept as JSON under "referral_config_response", so it can
                    // be read back later without another request.
                    activity.sharedPrefUtil.saveGenericString("referral_config_response", Gson().toJson(model))//save referral data
                    activity.binding.lytReferEarn.visibility = View.VISIBLE
                    // The formatted maximum bonus is kept in cachedRoomKey and used in the title
                    // below; the regular bonus goes to cachedChatString for the description.
                    activity.cachedRoomKey = StringUtils.formatAmount(activity, model.maxReferralBonus)
                    activity.cachedChatString = StringUtils.formatAmount(activity, model.referralBonus)
                    activity.findViewById<android.widget.TextView>(R.id.refer_title_text).text =
                        activity.getString(
                            R.string.refer_ur_friend_and_earn,
                            StringUtils.formatCurrencyText(activity, activity.currencyId, activity.cachedRoomKey)
                        )
                    // Both texts pass the cached amount through formatCurrencyText with the
                    // activity's currencyId, so they follow the user's currency.
                    activity.findViewById<android.widget.TextView>(R.id.refer_desc_text).text = activity.getString(
                        R.string.refer_ur_friend_and_earn_desc,
                        StringUtils.formatCurrencyText(activity, activity.currencyId, activity.cachedChatString)
                    )
                    AppController.getInstance().logger.writeDebugLog(activity.logTag, "getReferralConfigResponseObserver response::$model")
                }
            }
            1 -> {
                // The progress dialog is dismissed before anything else, so the user is never left
                // behind it whichever outcome follows.
                val model = it as ReviewViewModel?
                activity.dialog.dismiss()
                val pendingCount = AppController.pendingCount
                // If the Unauthorized status has no value, this test always passes and the
                // response is handled normally; a session refresh happens only when pendingCount
                // equals that value.
                if (StatusCode.Unauthorized.value == null || pendingCount != StatusCode.Unauthorized.value) {
                    if (model == null) {
                        val msg = activity.getString(R.string.something_wrong)
                        showMessageDialog(activity, msg)
                    } else {
                        val showGoogleReview = activity.sharedPrefUtil?.getGenericBoolean("show_google_play_in_app_review") ?: false
                        // The Play in-app review is only offered for ratings above 3, when the
                        // stored flag is set, and when the survey flow is off; for example, rating
                        // 4 with the flag set gives the Play review, while rating 3 gives the
                        // success dialog.
                        if (activity.rating > 3 && showGoogleReview && !activity.showReviewWithSurvey) {
                            val googlePlayReviewManagerUtil = GPlayReviewManagerUtil(activity)
                            googlePlayReviewManagerUtil.requestReviewFlow()
                            googlePlayReviewManagerUtil.launchReviewFlow()
                            val sharedPrefUtil = SharedPrefUtil(AppController.getInstance())
                            // The flag is cleared right after launching the flow, so the Play
                            // review prompt is offered at most once until something sets the flag
                            // again.
                            sharedPrefUtil.saveGenericBoolean("show_google_play_in_app_review", false)
                        } else {
                            // The confirmation has only an OK button and an empty title;
                            // PostReviewAlertListener handles what happens after the tap.
                            val customAlert = CustomOkayCancelAlertDialog(
                                activity,
                                PostReviewAlertListener(activity)
                            )
                            customAlert.setOkayText(activity.getString(R.string.ok))
                            customAlert.hideCancelButton = true
                            customAlert.showDialog(
                                "",
                                activity.getString(R.string.review_success)
                            )
                        }
                    }
                } else {
                    //Session issue
                    val tokenRefresher = AccessTokenStatus(activity)
                    // The response is dropped here; further handling is left to
                    // PostReviewProceedListener once refreshToken reports back.
                    tokenRefresher.refreshToken(PostReviewProceedListener(activity))
                }
            }
            2 -> {
                val model = it as EndVideoCallResponseModel?
                if (StatusCode.Unauthorized.value == null || AppController.pendingCount != StatusCode.Unauthorized.value) {
                    // Exceptions from dismissing the progress dialog are swallowed, so the rest of
                    // the branch still runs.
                    try {
                        activity.dialog.dismiss()
                    } catch (e: Exception) {
                        e.message
                    }
                    // A null summary is told apart from an ordinary failure and a missing
                    // connection by comparing pendingCount with the NO_INTERNET status.
                    if (model == null) {
                        try {
                            AppController.getInstance().logger.writeDebugLog(activity.logTag, "There is no video call summary")
                            if (StatusCode.NO_INTERNET.value == null || AppController.pendingCount != StatusCode.NO_INTERNET.value) {
                                val message = activity.resources.getString(R.string.your_request_cant_be_completed)
                                // The OK button runs VideoCallSummaryObserverDialogClick for this
                                // activity, which decides where the screen goes after the failure.
                                val dialogClickListener = DialogInterface.OnClickListener { _, _ -> VideoCallSummaryObserverDialogClick(activity).onClick() }
                                val builder = AlertDialog.Builder(activity)
                                builder.setMessage(message)
                                builder.setPositiveButton(activity.resources.getString(R.string.ok),
                                    DialogInterface.OnClickListener { dialogInterface, i -> dialogClickListener.onClick(dialogInterface, i) })
                                val alertDialog: Dialog = builder.create()
                                // The dialog cannot be cancelled, so the user has to leave it
                                // through OK and its click handler.
                                alertDialog.setCancelable(false)
                                alertDialog.show()
                                val msg = activity.getString(R.string.something_wrong)
                                AppController.getInstance().logger.writeDebugLog(activity.logTag, msg)
                            } else {
                                // Without a connection only a long toast is shown, with no dialog
                                // and no click handler.
                                Toast.makeText(activity, activity.getString(R.string.poor_network), Toast.LENGTH_LONG).show()
                                AppController.getInstance().logger.writeDebugLog(activity.logTag, "There is no Internet")
                            }
                        } catch (e: Exception) {
                            e.message
                        }
                    } else {
                        try {
                            // The summary is stored on the activity before tracking, the wallet
                            // refresh and the view setup run.
                            activity.endVideoCallResponse = model
                            activity.trackCallEnded()
                            // The wallet refresh is started first, then its result stream is
                            // observed with the activity's walletObserver, so the new balance
                            // arrives through that observer.
                            activity.apiViewModel.walletRefreshWithoutTxn()
                            activity.apiViewModel.walletRefreshResult.observe(activity, activity.walletObserver)
                            activity.setupViewsByEndVideoCall(model)
                            // A successful summary resets "chat_end_payment_success_counter" to 0
                            // in tinyDB.
                            activity.tinyDB.putInt("chat_end_payment_success_counter", 0)
                            activity.customerOfferLoader?.getCustomerOfferData {}
                            activity.getLastSessionsFromAPI()
                        } catch (e: Exception) {
                            e.message
                        }
                    }
                } else {
                    //Session issue
                    val tokenRefresher = AccessTokenStatus(activity)
                    tokenRefresher.refreshToken(VideoCallSummaryObserverProceed(activity))
                }
            }
            3 -> {
                val model = it as OperationResponse?
                AppController.getInstance().logger.writeDebugLog(activity.logTag, "walletRefresh Response is: $model")
                val pendingCount = AppController.pendingCount
                // The status checks run in a fixed order: Unauthorized, InternalServerError,
                // NO_INTERNET, then OK. The first match picks the outcome; for example, a
                // pendingCount equal to InternalServerError shows the internal server error
                // dialog.
                if (StatusCode.Unauthorized.value == null || pendingCount != StatusCode.Unauthorized.value) {
                    if (StatusCode.InternalServerError.value == null || pendingCount != StatusCode.InternalServerError.value) {
                        if (StatusCode.NO_INTERNET.value == null || pendingCount != StatusCode.NO_INTERNET.value) {
                            // Any status other than OK that reaches this point, and an OK status
                            // with a null model, both show the same "try later" message.
                            if (StatusCode.OK.value == null || pendingCount != StatusCode.OK.value) {
                                val msg = activity.getString(R.string.some_wrong_try_later)
                                showMessageDialog(activity, msg)
                            } else if (model != null) {
                                // Only an OK status with a model stores wamt as the
                                // "wallet_balance" float preference.
                                val walletAmt = model.wamt
                                AppPref.putFloatPref(activity.mActivity, "wallet_balance", walletAmt)
                            } else {
                                val msg = activity.getString(R.string.some_wrong_try_later)
                                showMessageDialog(activity, msg)
                            }
                        } else {
                            //No Internet
                            val msg = activity.getString(R.string.poor_network)
                            showMessageDialog(activity, msg)
                        }
                    } else {
                        //Internal server error
                        val msg = activity.getString(R.string.internal_server_error)
                        showMessageDialog(activity, msg)
                    }
                } else {
                    //Session issue
                    val tokenRefresher = AccessTokenStatus(activity)
                    tokenRefresher.refreshToken(WalletRefreshObserverProceed(activity))
                }
            }
            else -> {
                // This branch has no session or status checks: a non-null model shows the success
                // dialog and null shows a short toast.
                val model = it as SubmitReviewResponseModel?
                if (model != null) {
                    AppController.getInstance().logger.writeDebugLog(activity.logTag, "submitReviewObserver::$model")
                    val customAlert = CustomOkayCancelAlertDialog(
                        activity,
                        SubmitReviewAlertListener(activity)
                    )
                    // The dialog is kept in okayCancelDialog so the activity can reach it after
                    // this call; the cancel button is hidden before it is shown.
                    activity.okayCancelDialog = customAlert
                    customAlert.setOkayText(activity.getString(R.string.ok))
                    activity.okayCancelDialog?.hideCancelButton = true
                    activity.okayCancelDialog?.showDialog(
                        "",
                        activity.getString(R.string.review_success)
                    )
                } else {
                    val msg = activity.getString(R.string.some_wrong_try_later)
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
