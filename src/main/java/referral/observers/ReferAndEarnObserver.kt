/*
 * Observes four responses for ReferAndEarnActivity as an androidx Observer, with index choosing
 * which one: 0 handles referral settings, 1 the result of applying a referral code, 2 the wallet
 * balance, and any other index the referral config. The config branch stores the config as JSON,
 * derives formatted bonus amounts and fills the Lottie animation's texts. It then either reuses
 * the referral code and link already on the user info or requests referral settings. The settings
 * branch stores the returned code and link on the activity and in the saved login info. A
 * successful apply shows a bonus dialog and requests a wallet refresh, and the wallet branch saves
 * the balances to preferences.
 */
package referral.observers

import android.content.Context
import android.view.View
import androidx.lifecycle.Observer
import com.airbnb.lottie.TextDelegate
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.model.enums.Culture
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.request.WalletRequest
import com.valmedor.model.response.GetApplyReferralCodeResponse
import com.valmedor.model.response.GetReferralSettingsResponseModel
import com.valmedor.model.response.ReferralConfigModel
import com.valmedor.model.response.WalletViewModel
import com.valmedor.referandearn.activity.ReferAndEarnActivity
import com.valmedor.referandearn.activity.ReferralBonusAlert
import com.valmedor.referandearn.dialog.CustomReferralBonusEarnedDialog
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.AppPref
import com.valmedor.util.Logger
import com.valmedor.util.StringUtils
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.showMessageDialog

class ReferAndEarnObserver(
    val activity: ReferAndEarnActivity,
    val index: Int
) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        val activity = activity
        when (index) {
            // Any index outside 0..2 is the referral config case; a null value is only logged and
            // changes nothing.
            !in 0..2 -> {
                var data = data
                data = data as ReferralConfigModel?
                val tag: String = activity.tag
                if (data == null) {
                    AppController.getInstance().logger
                    Logger.writeDebugLog(tag, "getReferralConfigResponseObserver response returns null")
                } else {
                    // The whole config is serialized with Gson and saved under
                    // referral_config_response before any of its fields are used.
                    val referralJson = Gson().toJson(data)
                    activity.sharedPrefUtil.saveGenericString(
                        "referral_config_response",
                        referralJson
                    )

                    activity.referralBonus = data.referralBonus
                    activity.signupBonus = data.signupBonus
                    activity.maxReferralBonus = data.maxReferralBonus
                    activity.minPurchaseAmount = data.minPurchaseAmount
                    // Each display amount is the currency symbol followed by
                    // StringUtils.formatAmount of the raw value; with a symbol of ₹ and
                    // formatAmount returning 50, the result is ₹50. The bonuses must be copied
                    // onto the activity first, because these lines read them back from it.
                    activity.signupBonusAmount =
                        activity.currencySymbol + StringUtils.formatAmount(
                            activity,
                            activity.signupBonus
                        )
                    activity.referralBonusAmount =
                        activity.currencySymbol + StringUtils.formatAmount(
                            activity,
                            activity.referralBonus
                        )
                    activity.maxBonusAmount =
                        activity.currencySymbol + StringUtils.formatAmount(
                            activity,
                            activity.maxReferralBonus
                        )

                    // The delegate wraps the animation view and replaces texts by key, but it
                    // takes effect only once setTextDelegate is called below.
                    val textDelegate = TextDelegate(activity.binding().animationView)

                    // Position matters here, because the loop below pairs each entry with the
                    // placeholder key at the same index.
                    var placeholderValues = arrayOf(
                        activity.getString(R.string.anim_refer_and_earn),
                        activity.getString(R.string.refer_now),
                        activity.getString(R.string.you_refer_friend),
                        activity.getString(R.string.they_sign_up),
                        activity.getString(R.string.anim_str_sign_up),
                        activity.getString(
                            R.string.you_get_amount_text,
                            activity.referralBonusAmount
                        ),
                        activity.getString(
                            R.string.they_get_amount_text,
                            activity.signupBonusAmount
                        )
                    )
                    val placeholderKeys = activity.placeholders
                    // For the hi-IN culture the list is replaced by two amount strings, both built
                    // from str_get_hi, with the referral amount first and the signup amount
                    // second.
                    if (activity.culture == Culture.HI_IN.value)
                        placeholderValues = arrayOf(
                            activity.getString(
                                R.string.str_get_hi,
                                activity.referralBonusAmount
                            ),
                            activity.getString(
                                R.string.str_get_hi,
                                activity.signupBonusAmount
                            )
                        )

                    // Key i receives value i, so the values are read at the key array's positions.
                    for (i in placeholderKeys.indices) {
                        textDelegate.setText(placeholderKeys[i], placeholderValues[i])
                    }
                    activity.binding().animationView.setTextDelegate(textDelegate)

                    AppController.getInstance().logger
                    Logger.writeDebugLog(tag, "getReferralConfigResponseObserver response::$data")

                    // Reuse the stored referral code and link when both are present
                    val userInfo = activity.userInfo
                    if (userInfo != null && !userInfo.referralCode.isNullOrEmpty() && !userInfo.referralLink.isNullOrEmpty()
                    ) {
                        activity.dialog.dismiss()
                        activity.referralCode = userInfo.referralCode.toString()
                        activity.referralLink = userInfo.referralLink.toString()

                        activity.binding().contentLayout.setVisibility(View.VISIBLE)
                        activity.updateReferralViews()
                        activity.updateWalletBalance()
                    } else {
                        if (isNetworkAvailable(activity)) {
                            activity.apiViewModel.getReferralSettingsResponse()
                        } else {
                            activity.loadFallbackContent()
                        }
                    }
                }
            }
            // Settings response: the loading dialog is dismissed first, whether or not any data
            // arrived.
            0 -> {
                var data = data
                data = data as GetReferralSettingsResponseModel?
                activity.dialog.dismiss()
                if (data == null) {
                    AppController.getInstance().logger
                    val tag: String = activity.tag
                    Logger.writeDebugLog(tag, "getReferralSettingsObserver response returns null")
                } else {
                    activity.binding().contentLayout.setVisibility(View.VISIBLE)

                    activity.referralCode = data.referralCode
                    activity.referralLink = data.referralDeepLink

                    // When user info exists, its code and link are updated and the whole object is
                    // written back as JSON under login_info; without it, only the activity fields
                    // change.
                    if (activity.userInfo != null) {
                    activity.userInfo!!.referralCode = activity.referralCode
                    activity.userInfo!!.referralLink = activity.referralLink

                    AppPref.putStringPref(
                        activity,
                        "login_info",
                        Gson().toJson(activity.userInfo)
                    )
                    }

                    activity.updateReferralViews()

                    activity.updateWalletBalance()

                    // The code text is set after updateReferralViews, so this value replaces
                    // whatever that call may have put in referralCodeText.
                    activity.binding().referralCodeText.text = activity.referralCode

                    AppController.getInstance().logger
                    val tag: String = activity.tag
                    Logger.writeDebugLog(tag, "getReferralSettingsObserver response::$data")
                }
            }
            // Apply-referral result: the dialog is dismissed on every outcome.
            1 -> {
                var data = data
                data = data as GetApplyReferralCodeResponse?
                activity.dialog.dismiss()
                // A missing response or an explicit failure shows an error; each known status code
                // maps to its own message.
                if (data == null || !data.success) {
                    // statusCode is null when data is null, which falls through every check to the
                    // poor_network message; an unlisted code, or success false with no code, ends
                    // there too. For example, success false with a code equal to
                    // StatusCode.CONFLICT.value shows apply_ref_code_already_update.
                    val statusCode = data?.statusCode
                    if (statusCode != null && statusCode == StatusCode.BAD_REQUEST.value) {
                        val failureStr = activity.getString(R.string.apply_ref_invalid_referral_code)
                        showMessageDialog(activity, failureStr)
                    } else if (statusCode != null && statusCode == StatusCode.Unauthorized.value) {
                        val failureStr = activity.getString(R.string.apply_ref_un_auth_request)
                        showMessageDialog(activity, failureStr)
                    } else if (statusCode != null && statusCode == StatusCode.NotAcceptable.value) {
                        val failureStr = activity.getString(R.string.apply_ref_old_user)
                        showMessageDialog(activity, failureStr)
                    } else if (statusCode != null && statusCode == StatusCode.CONFLICT.value) {
                        val failureStr =
                            activity.getString(R.string.apply_ref_code_already_update)
                        showMessageDialog(activity, failureStr)
                    } else if (statusCode != null && statusCode == StatusCode.InternalServerError.value) {
                        val failureStr = activity.getString(R.string.internal_server_error)
                        showMessageDialog(activity, failureStr)
                    } else if (statusCode != null && statusCode == StatusCode.NotImplemented.value) {
                        val failureStr =
                            activity.getString(R.string.apply_ref_referral_setting_not_avail)
                        showMessageDialog(activity, failureStr)
                    } else {
                        val failureStr = activity.getString(R.string.poor_network)
                        showMessageDialog(activity, failureStr)
                    }
                } else {
                    // Success hides the loading layout and shows the bonus-earned dialog with the
                    // signup amount, then requests a wallet refresh only when the network is
                    // available.
                    activity.binding().loadingLayout.visibility = View.GONE

                    val customDialog = CustomReferralBonusEarnedDialog(
                        activity, activity.signupBonusAmount,
                        ReferralBonusAlert(activity)
                    )
                    customDialog.show()
                    if (isNetworkAvailable(activity)) {
                        val model = WalletRequest()
                        model.platForm = (activity.platform)
                        model.paymentGateWayType = (activity.paymentGatewayType)
                        // A CURRENCY_ID of 1 selects INR, and any other value selects USD,
                        // including the default 0 when the key is missing.
                        val currencyId = activity.getSharedPreferences(
                            "Dashaspeaks",
                            Context.MODE_PRIVATE
                        ).getInt("CURRENCY_ID", 0)
                        model.currencyCode = if (currencyId == 1) "INR" else "USD"
                        // No plan, discount or coupon applies to this request, and userId falls
                        // back to 0 when user_id was never stored.
                        model.discount = (0)
                        model.couponCode = ("")
                        model.planId = (0)
                        model.userId = (activity.getSharedPreferences(
                            "Dashaspeaks",
                            Context.MODE_PRIVATE
                        ).getInt(
                            "user_id",
                            0
                        ))
                        model.utmSource = (activity.referInfoAndTracking.getUtmSource())
                        activity.apiViewModel.wallet(model)
                    }

                    AppController.getInstance().logger
                    val tag: String = activity.tag
                    Logger.writeDebugLog(tag, "getApplyReferralObserver response::$data")
                }
            }
            // Wallet response: a null value is only logged, while a value overwrites all three
            // stored balances.
            2 -> {
                var data = data
                data = data as WalletViewModel?
                if (data == null) {
                    AppController.getInstance().logger
                    val tag: String = activity.tag
                    Logger.writeLog(
                        tag,
                        "Wallet balance response blank"
                    )
                } else {
                    AppPref.putFloatPref(
                        activity,
                        "wallet_balance",
                        data.balance
                    )
                    AppPref.putFloatPref(
                        activity,
                        "actual_balance",
                        data.actualBalance
                    )
                    AppPref.putFloatPref(
                        activity,
                        "cashback_balance",
                        data.cashBackBalance
                    )
                    // A null referredBy is stored as 0, and unlike the float calls, putIntPref
                    // takes the value before the key.
                    AppPref.putIntPref(
                        activity,
                        data.referredBy ?: 0,
                        "referred_by_id"
                    )

                    AppController.getInstance().logger
                    val tag: String = activity.tag
                    Logger.writeDebugLog(
                        tag,
                        "getWalletBalanceResponseObserver response::$data"
                    )
                }
            }
        }
    }
}
