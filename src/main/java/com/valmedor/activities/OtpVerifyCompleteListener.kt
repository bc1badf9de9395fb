/*
 * Finishes a login once a Play Services Task completes, using the account model handed to the
 * constructor rather than the task's result. On success it stores that model on the activity and
 * writes login state, tokens, wallet figures, offer data and tracking parameters into preferences.
 * It also sends analytics events, resets the shared offer loader and starts loading offers with an
 * ActivityResultHandler2. The two variants run nearly the same persistence steps and differ mainly
 * in their analytics events, a referral id and when the progress dialog closes. On failure either
 * variant closes the dialog and shows an error dialog whose action is an OtpVerifyFunction.
 */
package com.valmedor.activities

import android.content.Context
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.clevertaprelated.CleverTapRelated
import com.valmedor.model.response.AccountViewModel
import com.valmedor.model.response.Ofrdata
import com.valmedor.model.response.WalletViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AppPref
import com.valmedor.util.ConfigFilesUpdateHelper
import com.valmedor.util.Constants
import com.valmedor.util.UtilsKotlin
import com.valmedor.util.saveTokens
import com.valmedor.util.showMessageDialogWithAction
import kotlin.math.roundToInt

/**
 * Holds the activity it writes into, the already-filled account model and a variant flag;
 * accountViewModel must be complete before the task finishes, because nothing is read from the
 * task itself.
 */
class OtpVerifyCompleteListener (
    val activity: OtpVerifyActivity,
    val accountViewModel: AccountViewModel,
    val variant: Int
): OnCompleteListener<Any?> {

    /**
     * Only task.isSuccessful is inspected, and it chooses between the success path and the error
     * dialog.
     */
    override fun onComplete(task: Task<Any?>) {
        // Inside run, unqualified names such as sharedPrefUtil, dialog, userInfo, pendingValue and
        // loginViewModel resolve to members of the activity, and this is the activity used as
        // Context.
        activity.run {
            // Variant 0 completes a Truecaller login; any other variant completes an OTP verification.
            if (variant == 0) {
                if (task.isSuccessful) {
                    userInfo = accountViewModel
                    // The fields below are read from the account just stored.
                    val userInfo = accountViewModel
                    // The whole account is serialized before anything is written; this JSON is
                    // later stored under login_info.
                    val userData = Gson().toJson(userInfo)

                    val userCountryCodeFromAPI = userInfo.countryCode
                    val userCountryCodeFromLocale = Constants.defaultCountryCode
                    val userCurrencyCodeFromAPI = userInfo.user.currencyId
                    // Reads the stored currency id with a default of 0, so on a first login with
                    // nothing stored, any non-zero API currency counts as a mismatch.
                    val userCurrencyCodeFromLocale = getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).getInt("CURRENCY_ID", 0)
                    AppController.getInstance().logger.writeDebugLog(logTag, "UserCountryCodeFromAPI: $userCountryCodeFromAPI userCurrencyCodeFromAPI: $userCurrencyCodeFromAPI")
                    AppController.getInstance().logger.writeDebugLog(logTag, "userCountryCodeFromLocale: $userCountryCodeFromLocale userCurrencyCodeFromLocal: $userCurrencyCodeFromLocale")
                    // The refresh runs if either value differs. For example, country equal to the
                    // default but currency 3 against a stored 0 still triggers it.
                    if (userCountryCodeFromAPI != userCountryCodeFromLocale || userCurrencyCodeFromAPI != userCurrencyCodeFromLocale) {
                        // COUNTRY_CODE and CURRENCY_ID are written again unconditionally further
                        // down, so these writes matter mainly because the refresh below runs after
                        // them.
                        sharedPrefUtil?.saveGenericString("COUNTRY_CODE", userCountryCodeFromAPI)
                        AppPref.putIntPref(this, userCurrencyCodeFromAPI, "CURRENCY_ID")
                        // The helper is constructed with the activity before the companion fetch
                        // call; the new instance is not kept.
                        ConfigFilesUpdateHelper(activity)
                        ConfigFilesUpdateHelper.fetchExpertListingRules()
                    }

                    // user_id and is_logged_in are set early, before tracking and token storage.
                    AppPref.putIntPref(this, userInfo.user.userId, "user_id")
                    AppPref.putBooleanPref(this, "is_logged_in", true)
                    cleverTapTrackingEvent?.trackUserProfile(userInfo, referInfoAndTracking)
                    // The trimmed number is used only for the blank check. A null or
                    // whitespace-only mobile skips the verification event, and the event itself
                    // concatenates mobCode with the untrimmed contactMobile.
                    userInfo.user.contactMobile?.trim()?.let { mobileNumber ->
                        if (mobileNumber.isNotEmpty()) {
                            // A null isSignUp counts as a login, so placeholderText becomes
                            // "Login".
                            val isRegistration = userInfo.user.isSignUp ?: false
                            placeholderText = if (isRegistration) "Registration" else "Login"
                            // This branch passes a fixed label constant as the channel rather than
                            // placeholderText.
                            cleverTapTrackingEvent?.trackVerificationSuccess(
                                userInfo.user.mobCode + userInfo.user.contactMobile,
                                userInfo.user.email,
                                userInfo.user.displayName,
                                referInfoAndTracking.getUtmSource(),
                                referInfoAndTracking.getUtmCampaign(),
                                referInfoAndTracking.getUtmMedium(),
                                isRegistration,
                                Constants.truecallerLabel
                            )
                        }
                    }
                    // When fmoft is null, the global previousOfferType keeps whatever value it
                    // already had, and that value is what the next call receives.
                    if (userInfo.fmoft != null) {
                        Constants.previousOfferType = userInfo.fmoft!!
                    }
                    UtilsKotlin.updateOfferRedeemedPrefs(
                        this,
                        Constants.previousOfferType,
                        userInfo.isSignInOffer ?: false
                    )
                    // Offer data may be null; Gson then serializes it as the literal text null,
                    // which is what gets stored.
                    val ofrData: Ofrdata? = userInfo.offerData

                    SharedPrefUtil(this).saveGenericString(
                        "json_ofrdata",
                        Gson().toJson(ofrData)
                    )
                    AppController.getInstance().logger.writeDebugLog(logTag, "5_MINS_OFFER: OtpVerifyActivity: ofrData: $ofrData")

                    // A missing token object yields empty strings for both tokens, so saveTokens
                    // always receives non-null access and refresh values here.
                    val accessToken = if (userInfo.token != null) userInfo.token.accessToken else ""
                    val refreshToken = if (userInfo.token != null) userInfo.token.refreshToken else ""
                    saveTokens(this, accessToken, accountViewModel.firebaseToken, refreshToken)


                    // The registration and last-order dates are written only when present, so an
                    // absent value leaves any earlier stored date unchanged.
                    if (userInfo.user.registrationDate != null) {
                        AppPref.putLongPref(this, "user_registration_date",userInfo.user.registrationDate!!)
                    }
                    if (userInfo.wallet.lastOrderDate != null) {
                        AppPref.putLongPref(this,"user_last_order_date",userInfo.wallet.lastOrderDate!!)
                    }

                    // Any exception while storing the parameter strings is printed and swallowed,
                    // so the remaining preference writes still run.
                    try {
                        sharedPrefUtil?.getGenericString("install_param")
                        // add userParams
                        val userParams = userInfo.userParams
                        sharedPrefUtil?.saveGenericString("log_in_param", userParams)
                        // The activity's pendingValue receives the same userParams that was just
                        // saved.
                        pendingValue = userParams
                        // update params
                        val firstSaleParams = userInfo.wallet.first_sale_params
                        sharedPrefUtil?.saveGenericString("first_sale_param", firstSaleParams)
                        val lastSaleParams = userInfo.wallet.last_sale_params
                        sharedPrefUtil?.saveGenericString("last_sale_param", lastSaleParams)
                        // Stored tracking parameters are applied only when the server sent
                        // userParams.
                        if (userParams != null) {
                            referInfoAndTracking.applyStoredParams(false)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    AppPref.putStringPref(this, "login_info", userData)
                    AppPref.putBooleanPref(this, "isFbLogin", false)
                    AppPref.putStringPref(this, "EMAIL_PREF", userInfo.user.email)
                    AppPref.putBooleanPref(this, "IS_TEST_USER", userInfo.user.testUser)
                    AppPref.putStringPref(this, "IP_ADDRESS", userInfo.ipAddress)
                    AppPref.putStringPref(this, "COUNTRY_CODE", userInfo.countryCode)
                    // The offset is narrowed to Float for storage.
                    AppPref.putFloatPref(
                        this, "OFFSET_TIME",
                        userInfo.offSetTime.toFloat()
                    )
                    AppPref.putIntPref(this, userInfo.user.currencyId, "CURRENCY_ID")
                    AppPref.putBooleanPref(
                        this,
                        "has_password",
                        userInfo.user.hasPassword
                    )
                    AppPref.putFloatPref(
                        this,
                        "wallet_balance",
                        userInfo.wallet.balance
                    )
                    AppPref.putFloatPref(this, "actual_balance", userInfo.wallet.actualBalance)
                    AppPref.putFloatPref(
                        this,
                        "cashback_balance",
                        userInfo.wallet.cashBackBalance
                    )
                    AppPref.putFloatPref(
                        this,
                        "lastTransactedAmount",
                        userInfo.wallet.lastTransactedAmount
                    )
                    // The rate is rounded to the nearest whole number, so 82.6 is stored as 83 and
                    // a null rate is stored as 0.
                    AppPref.putIntPref(
                        this,
                        if (userInfo.wallet.usdToInrRate != null) userInfo.wallet.usdToInrRate!!.roundToInt() else 0,
                        "usd_to_inr"
                    )
                    val totalAmount = userInfo.wallet.cummulativePurchases
                    // Only the whole part is kept for the Int copy, so 1499.75 is saved as 1499
                    // while transaction_amount_double keeps 1499.75.
                    val totalAmountInt = if (userInfo.wallet.cummulativePurchases != null) userInfo.wallet.cummulativePurchases!!.toInt() else null
                    val transactionCount = userInfo.wallet.orderTillDate
                    totalAmountInt?.let { sharedPrefUtil!!.saveGenericInt(it, "transaction_amount") }
                    totalAmount?.let { sharedPrefUtil!!.saveLoginFloat(it, "transaction_amount_double") }
                    // With a count of 0 the flag is false and with 3 it is true; a null count
                    // writes neither the count nor the flag, so the previous values remain.
                    transactionCount?.let {
                        sharedPrefUtil!!.saveGenericInt(it, "transaction_count")
                        if (it > 0) {
                            AppPref.putBooleanPref(this, "is_repeat_payment_user", true)
                        } else {
                            AppPref.putBooleanPref(this, "is_repeat_payment_user", false)
                        }
                    }
                    // A missing isSessionTaken is stored as false and a missing free-session date
                    // as 0.
                    sharedPrefUtil!!.saveGenericBoolean("is_first_session_taken", userInfo.wallet.isSessionTaken ?: false)
                    sharedPrefUtil?.saveGenericLong(userInfo.wallet.lastFreeSessionDate ?: 0L, "free_consultation_taken_date")

                    UtilsKotlin.pushCustomerConfig(this)
                    val isRegistration = userInfo.user.isSignUp
                    // The app-wide loader is reset before this activity's loader starts loading,
                    // with the raw, nullable isSignUp passed to the result handler.
                    AppController.getInstance().customerOfferLoader.reset()
                    loginViewModel.customerOfferLoader.loadOffers(ActivityResultHandler2(3, this, isRegistration))
                } else {
                    // Error action for this variant: the function object is built with 1.
                    dialog.dismiss()
                    val msg = getString(R.string.str_something_went_wrong)
                    val title = getString(R.string.something_wrong)
                    showMessageDialogWithAction(activity, title, msg, null, null, OtpVerifyFunction(activity, 1))
                }
            } else {
                // Same persistence as the first variant, plus SharedPrefUtil.setLoggedIn, a
                // referral id and channel-specific events.
                if (task.isSuccessful) {
                    userInfo = accountViewModel
                    // The fields below are read from the account just stored.
                    val userInfo = accountViewModel
                    val userData = Gson().toJson(userInfo)

                    val userCountryCodeFromAPI = userInfo.countryCode
                    val userCountryCodeFromLocale = Constants.defaultCountryCode
                    val userCurrencyCodeFromAPI = userInfo.user.currencyId
                    val userCurrencyCodeFromLocale = getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).getInt("CURRENCY_ID", 0)
                    // Logged-in state is recorded through SharedPrefUtil here, in addition to the
                    // is_logged_in flag written below.
                    SharedPrefUtil.setLoggedIn(this, true)
                    AppController.getInstance().logger.writeDebugLog(logTag, "UserCountryCodeFromAPI: $userCountryCodeFromAPI userCurrencyCodeFromAPI: $userCurrencyCodeFromAPI")
                    AppController.getInstance().logger.writeDebugLog(logTag, "userCountryCodeFromLocale: $userCountryCodeFromLocale userCurrencyCodeFromLocal: $userCurrencyCodeFromLocale")
                    if (userCountryCodeFromAPI != userCountryCodeFromLocale || userCurrencyCodeFromAPI != userCurrencyCodeFromLocale) {
                        sharedPrefUtil?.saveGenericString("COUNTRY_CODE", userCountryCodeFromAPI)
                        AppPref.putIntPref(this, userCurrencyCodeFromAPI, "CURRENCY_ID")
                        ConfigFilesUpdateHelper(activity)
                        ConfigFilesUpdateHelper.fetchExpertListingRules()
                    }

                    AppPref.putIntPref(this, userInfo.user.userId, "user_id")
                    AppPref.putBooleanPref(this, "is_logged_in", true)
                    // The wallet may be null, so referredBy is read through a safe call, and 0 is
                    // stored when either value is missing.
                    val walletModel: WalletViewModel? = accountViewModel.wallet
                    if (walletModel?.referredBy != null) {
                        AppPref.putIntPref(this, accountViewModel.wallet.referredBy!!, "referred_by_id")
                    } else {
                        AppPref.putIntPref(this, 0, "referred_by_id")
                    }
                    cleverTapTrackingEvent?.trackUserProfile(userInfo, referInfoAndTracking)

                    val isRegistration = userInfo.user.isSignUp ?: false
                    placeholderText = if (isRegistration) "Registration" else "Login"
                    // isFromMobile picks the mobile events or the email events. Both paths convert
                    // otpText to Int for the payload.
                    if (isFromMobile) {
                        // The literal 1 is sent in the verification-result slot of this call.
                        cleverTapTrackingEvent?.trackOtpVerified(
                            isRegistration,
                            1,
                            userInfo.user.mobCode + userInfo.user.contactMobile,
                            placeholderText,
                            otpText.toInt(),
                            userInfo.user.displayName,
                            referInfoAndTracking.getUtmSource(),
                            referInfoAndTracking.getUtmCampaign(),
                            referInfoAndTracking.getUtmMedium()
                        )
                        // A second event records the verify-OTP label with the mobile source and
                        // the concatenated number.
                        cleverTapTrackingEvent?.let { event ->
                            val mobile = userInfo.user.mobCode + userInfo.user.contactMobile
                            CleverTapRelated(event.appContext).pushEvent(Constants.verifyOtpLabel, mapOf(
                                "Source" to Constants.mobileLabel,
                                "Mobile Number" to mobile))
                        }
                    } else {
                        // Key names depend on registration. A sign-up sends UTM Source, UTM
                        // Campaign and UTM Medium, while a login sends Other Source, Other
                        // Campaign and Other Medium with the same values.
                        cleverTapTrackingEvent?.let { event ->
                            CleverTapRelated(event.appContext).pushEvent(placeholderText, mapOf(
                                "Channel" to "Email", "Verification successful" to 1, "OTP" to otpText.toInt(), "Email" to userInfo.user.email, "Full Name" to userInfo.user.displayName,
                                (if (isRegistration) "UTM Source" else "Other Source") to referInfoAndTracking.getUtmSource(), (if (isRegistration) "UTM Campaign" else "Other Campaign") to referInfoAndTracking.getUtmCampaign(), (if (isRegistration) "UTM Medium" else "Other Medium") to referInfoAndTracking.getUtmMedium()))
                        }
                        // This event reuses the mobile source label but carries the email address
                        // instead of a number.
                        cleverTapTrackingEvent?.let { event ->
                            CleverTapRelated(event.appContext).pushEvent(Constants.verifyOtpLabel, mapOf(
                                "Source" to Constants.mobileLabel, "Email" to userInfo.user.email))
                        }
                    }
                    // Token handling, dates, parameters and wallet preferences below repeat the
                    // first variant's steps and defaults.
                    val accessToken = if (userInfo.token != null) userInfo.token.accessToken else ""
                    val refreshToken = if (userInfo.token != null) userInfo.token.refreshToken else ""
                    saveTokens(this, accessToken, accountViewModel.firebaseToken, refreshToken)

                    if (userInfo.user.registrationDate != null) {
                        AppPref.putLongPref(this, "user_registration_date",userInfo.user.registrationDate!!)
                    }
                    if (userInfo.wallet.lastOrderDate != null) {
                        AppPref.putLongPref(this,"user_last_order_date",userInfo.wallet.lastOrderDate!!)
                    }

                    try {
                        sharedPrefUtil?.getGenericString("install_param")
                        // add userParams
                        val userParams = userInfo.userParams
                        sharedPrefUtil?.saveGenericString("log_in_param", userParams)
                        pendingValue = userParams
                        // update params
                        val firstSaleParams = userInfo.wallet.first_sale_params
                        sharedPrefUtil?.saveGenericString("first_sale_param", firstSaleParams)
                        val lastSaleParams = userInfo.wallet.last_sale_params
                        sharedPrefUtil?.saveGenericString("last_sale_param", lastSaleParams)
                        if (userParams != null) {
                            referInfoAndTracking.applyStoredParams(false)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    AppPref.putStringPref(this, "login_info", userData)
                    AppPref.putBooleanPref(this, "isFbLogin", false)
                    AppPref.putStringPref(this, "EMAIL_PREF", userInfo.user.email)
                    AppPref.putBooleanPref(this, "IS_TEST_USER", userInfo.user.testUser)
                    AppPref.putStringPref(this, "IP_ADDRESS", userInfo.ipAddress)
                    AppPref.putStringPref(this, "COUNTRY_CODE", userInfo.countryCode)
                    AppPref.putFloatPref(
                        this, "OFFSET_TIME",
                        userInfo.offSetTime.toFloat()
                    )
                    AppPref.putIntPref(this, userInfo.user.currencyId, "CURRENCY_ID")
                    AppPref.putBooleanPref(
                        this,
                        "has_password",
                        userInfo.user.hasPassword
                    )
                    AppPref.putFloatPref(
                        this,
                        "wallet_balance",
                        userInfo.wallet.balance
                    )
                    AppPref.putFloatPref(this, "actual_balance", userInfo.wallet.actualBalance)
                    AppPref.putFloatPref(
                        this,
                        "cashback_balance",
                        userInfo.wallet.cashBackBalance
                    )
                    AppPref.putFloatPref(
                        this,
                        "lastTransactedAmount",
                        userInfo.wallet.lastTransactedAmount
                    )
                    AppPref.putIntPref(
                        this,
                        if (userInfo.wallet.usdToInrRate != null) userInfo.wallet.usdToInrRate!!.roundToInt() else 0,
                        "usd_to_inr"
                    )
                    val totalAmount = userInfo.wallet.cummulativePurchases
                    val totalAmountInt = if (userInfo.wallet.cummulativePurchases != null) userInfo.wallet.cummulativePurchases!!.toInt() else null
                    val transactionCount = userInfo.wallet.orderTillDate
                    totalAmountInt?.let { sharedPrefUtil!!.saveGenericInt(it, "transaction_amount") }
                    totalAmount?.let { sharedPrefUtil!!.saveLoginFloat(it, "transaction_amount_double") }
                    transactionCount?.let {
                        sharedPrefUtil!!.saveGenericInt(it, "transaction_count")
                        if (it > 0) {
                            AppPref.putBooleanPref(this, "is_repeat_payment_user", true)
                        } else {
                            AppPref.putBooleanPref(this, "is_repeat_payment_user", false)
                        }
                    }
                    sharedPrefUtil!!.saveGenericBoolean("is_first_session_taken", userInfo.wallet.isSessionTaken ?: false)
                    sharedPrefUtil?.saveGenericLong(userInfo.wallet.lastFreeSessionDate ?: 0L, "free_consultation_taken_date")

                    UtilsKotlin.pushCustomerConfig(this)
                    // Only this variant closes the progress dialog on success, before offers begin
                    // loading.
                    dialog.dismiss()
                    val isRegistrationEvent = userInfo.user.isSignUp
                    AppController.getInstance().customerOfferLoader.reset()
                    loginViewModel.customerOfferLoader.loadOffers(ActivityResultHandler2(3, this, isRegistrationEvent))
                } else {
                    // Error action for this variant: the function object is built with 2.
                    dialog.dismiss()
                    val msg = getString(R.string.str_something_went_wrong)
                    val title = getString(R.string.something_wrong)
                    showMessageDialogWithAction(activity, title, msg, null, null, OtpVerifyFunction(activity, 2))
                }
            }
        }

    }
}
