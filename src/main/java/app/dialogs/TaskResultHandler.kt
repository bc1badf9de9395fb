/*
 * Handles the completion of sign-in and remote config tasks for several screens by saving their
 * results to local preferences. One listener class serves three cases, chosen by kind. Kinds 0 and
 * 1 take an AccountViewModel payload for a TutorialActivity or ParentAdActivity target. Any other
 * kind takes a FirebaseRemoteConfig payload for a FetchRemoteConfig target. After a successful
 * sign-in, the handler compares the server's country and currency with the local ones and
 * refreshes config files if they differ. It then writes tokens, profile and wallet values, sends
 * tracking events, closes the progress UI and starts loading offers. The remote config case copies
 * flags, offer settings, payment gateway choices and URLs into prefs, then chooses one gateway
 * based on the stored currency.
 */
package app.dialogs

import android.content.Context
import androidx.activity.viewModels
import callbacks.OfferLoadedCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.model.TempOffer
import com.valmedor.model.response.AccountViewModel
import com.valmedor.services.FetchRemoteConfig
import com.valmedor.services.className
import com.valmedor.valmedor.ParentAdActivity
import com.valmedor.valmedor.logins.TutorialActivity
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.util.AppPref
import com.valmedor.util.ConfigFilesUpdateHelper
import com.valmedor.util.Constants
import com.valmedor.util.UtilsKotlin
import com.valmedor.util.saveTokens
import com.valmedor.util.showStatusError
import com.valmedor.viewmodel.LoginViewModel
import app.support.CommonHelpers
import kotlin.math.roundToInt

/**
 * kind selects the branch in onComplete, and target and payload are cast inside that branch with
 * as. Both must therefore match the branch's types, or a ClassCastException is thrown. The Task's
 * own result is never read: all account or config data comes from payload, which is supplied when
 * the listener is built.
 */
class TaskResultHandler(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : OnCompleteListener<Any> {

    /**
     * Only kinds 0 and 1 check task.isSuccessful. The remote config branch reads whatever values
     * the FirebaseRemoteConfig instance holds, whatever the outcome of the task.
     */
    override fun onComplete(task: Task<Any>) {
        when (kind) {
            0 -> {  // signInWithCustomToken
                // The cast happens before the success check, so a target of the wrong type throws
                // even when the task failed.
                val activity = target as TutorialActivity
                if (task.isSuccessful) {
                    // The response is stored on the activity first. Every later step reads through
                    // activity.userInfo rather than response, except firebaseToken, which is
                    // passed to saveTokens.
                    val response = payload as AccountViewModel
                    activity.userInfo = response
                    // The response is serialized at this point and written to login_info near the
                    // end of the branch, so the saved JSON is the response exactly as it arrived.
                    val json = Gson().toJson(activity.userInfo)

                    val userCountryCodeFromAPI = activity.userInfo.countryCode
                    // The server country is compared with the constant
                    // Constants.defaultCountryCode, not with a stored pref. The currency, by
                    // contrast, is compared with the stored pref.
                    val userCountryCodeFromLocale = Constants.defaultCountryCode
                    val userCurrencyCodeFromAPI = activity.userInfo.user.currencyId
                    // This read must come before the later CURRENCY_ID write in this branch, or
                    // the comparison below would always match. A missing key yields 0. So on a
                    // fresh install, any nonzero server currency counts as a change.
                    val userCurrencyCodeFromLocal = activity.getSharedPreferences(
                        "Dashaspeaks", Context.MODE_PRIVATE
                    ).getInt("CURRENCY_ID", 0)

                    AppController.getInstance().logger.writeLog(
                        TutorialActivity.TAG4,
                        "UserCountryCodeFromAPI: $userCountryCodeFromAPI userCurrencyCodeFromAPI: $userCurrencyCodeFromAPI"
                    )
                    AppController.getInstance().logger.writeLog(
                        TutorialActivity.TAG4,
                        "userCountryCodeFromLocale: $userCountryCodeFromLocale userCurrencyCodeFromLocal: $userCurrencyCodeFromLocal"
                    )

                    // Either difference is enough. For example, server currency 2 against a stored
                    // 1 saves the new country and currency and runs updateConfigFiles, even if the
                    // country codes are equal. Both values are saved before updateConfigFiles is
                    // called.
                    if (userCountryCodeFromAPI != userCountryCodeFromLocale ||
                        userCurrencyCodeFromAPI != userCurrencyCodeFromLocal
                    ) {
                        activity.sharedPrefUtil?.saveGenericString(
                            "COUNTRY_CODE",
                            userCountryCodeFromAPI
                        )
                        AppPref.putIntPref(
                            activity, userCurrencyCodeFromAPI,
                            "CURRENCY_ID"
                        )
                        val cu = ConfigFilesUpdateHelper(activity)
                        cu.updateConfigFiles()
                    }

                    // user_id and is_logged_in are written as soon as the mismatch check finishes,
                    // before any tracking or token handling.
                    AppPref.putIntPref(activity, activity.userInfo.user.userId, "user_id")
                    AppPref.putBooleanPref(activity, "is_logged_in", true)

                    // cleverTapTrackingEvent is nullable. When it is null, this call and the
                    // verification event below are skipped without error.
                    activity.cleverTapTrackingEvent?.trackUserProfile(
                        activity.userInfo, activity.referInfoAndTracking
                    )

                    val mobileNo = activity.userInfo.user.mobileNo
                    // The verification event is sent only for a non-null number that is not blank
                    // after trim. A number made only of spaces is skipped. The login type falls
                    // back to Constants.defaultLoginType, and the !! throws if both are null.
                    if (mobileNo != null) {
                        if (mobileNo.trim().isNotEmpty()) {
                            val isMobileNoVerified = activity.userInfo.user.isMobileVerified ?: false
                            activity.cleverTapTrackingEvent?.trackVerificationSuccess(
                                CommonHelpers.concat(
                                    activity.userInfo.user.countryPhoneCode,
                                    activity.userInfo.user.mobileNo
                                ),
                                activity.userInfo.user.email,
                                activity.userInfo.user.name,
                                activity.referInfoAndTracking.referSource,
                                activity.referInfoAndTracking.referMedium,
                                activity.referInfoAndTracking.referCampaign,
                                isMobileNoVerified,
                                (activity.loginType ?: Constants.defaultLoginType)!!
                            )
                        }
                    }

                    // A null token object gives an empty auth token and an empty phone token,
                    // while firebaseToken always comes from response. All three are handed to
                    // saveTokens in one call.
                    val token =
                        if (activity.userInfo.token != null) activity.userInfo.token.authToken else ""
                    val phoneToken =
                        if (activity.userInfo.token != null) activity.userInfo.token.phoneToken else ""
                    saveTokens(activity, token, response.firebaseToken, phoneToken)

                    //analytics
                    if (activity.userInfo.user.registrationDate != null) {
                        // Each date is written only when present, so a null leaves the value
                        // stored by an earlier login. The !! is covered by the null check just
                        // above.
                        AppPref.putLongPref(
                            activity,
                            "user_registration_date",
                            activity.userInfo.user.registrationDate!!
                        )
                    }
                    if (activity.userInfo.wallet.lastOrderDate != null) {
                        AppPref.putLongPref(
                            activity,
                            "user_last_order_date",
                            activity.userInfo.wallet.lastOrderDate!!
                        )
                    }

                    // The try means a failure while storing the install and sale params is only
                    // printed. The rest of the prefs below are still written and the login flow
                    // continues.
                    try {
                        activity.sharedPrefUtil?.getGenericString("install_param")
                        // userParams is saved under log_in_param and also kept on
                        // activity.cachedString for later use by the activity. The first and last
                        // sale params are saved as they come, nulls included.
                        val previousLoginInstallParam = activity.userInfo.userParams

                        activity.sharedPrefUtil?.saveGenericString(
                            "log_in_param",
                            previousLoginInstallParam
                        )
                        activity.cachedString = previousLoginInstallParam

                        val firstPurchaseInstallParam = activity.userInfo.wallet.firstSaleParam
                        activity.sharedPrefUtil?.saveGenericString(
                            "first_sale_param",
                            firstPurchaseInstallParam
                        )

                        val lastPurchaseInstallParam = activity.userInfo.wallet.lastSaleParam
                        activity.sharedPrefUtil?.saveGenericString(
                            "last_sale_param",
                            lastPurchaseInstallParam
                        )

                        // A non-null login param clears the pending refer flag. A null one leaves
                        // the flag as it was.
                        if (previousLoginInstallParam != null) {
                            activity.referInfoAndTracking.setReferPending(false)
                        }
                    } catch (ignored: Exception) {
                        ignored.printStackTrace()
                    }
                    // login_info holds the full serialized response. The fields written after it
                    // are also stored as separate prefs.
                    AppPref.putStringPref(activity, "login_info", json)
                    AppPref.putBooleanPref(activity, "isFbLogin", false)
                    AppPref.putStringPref(activity, "EMAIL_PREF", activity.userInfo.user.email)
                    AppPref.putBooleanPref(activity, "IS_TEST_USER", activity.userInfo.user.isTestUser)
                    AppPref.putStringPref(activity, "IP_ADDRESS", activity.userInfo.ipAddress)
                    // COUNTRY_CODE is written here through AppPref whether or not the mismatch
                    // branch ran; that branch wrote it through sharedPrefUtil instead.
                    AppPref.putStringPref(activity, "COUNTRY_CODE", activity.userInfo.countryCode)
                    AppPref.putFloatPref(
                        activity,
                        "OFFSET_TIME",
                        activity.userInfo.offSetTime.toFloat()
                    )
                    // The server currency is written again whether or not the mismatch branch ran.
                    // After this point, CURRENCY_ID always equals the server value.
                    AppPref.putIntPref(activity, activity.userInfo.user.currencyId, "CURRENCY_ID")
                    AppPref.putBooleanPref(activity, "has_password", activity.userInfo.user.hasPassword)
                    AppPref.putFloatPref(
                        activity,
                        "wallet_balance",
                        activity.userInfo.wallet.walletBalance
                    )
                    AppPref.putFloatPref(
                        activity,
                        "actual_balance",
                        activity.userInfo.wallet.actualBalance
                    )
                    AppPref.putFloatPref(
                        activity,
                        "cashback_balance",
                        activity.userInfo.wallet.cashbackBalance
                    )
                    AppPref.putFloatPref(
                        activity,
                        "lastTransactedAmount",
                        activity.userInfo.wallet.lastTransactedAmount
                    )
                    // The rate is rounded to the nearest int, so 82.6 is stored as 83 and 82.4 as
                    // 82. A null rate stores 0.
                    AppPref.putIntPref(
                        activity,
                        activity.userInfo.wallet.usdToInr?.roundToInt() ?: 0,
                        "usd_to_inr"
                    )
                    // The amount is kept twice. It is truncated by toInt under transaction_amount,
                    // so 149.99 becomes 149, and kept unrounded under transaction_amount_double. A
                    // null amount writes neither.
                    val repeatPaymentUserAmountDouble = activity.userInfo.wallet.transactionAmount
                    val repeatPaymentUserAmount = activity.userInfo.wallet.transactionAmount?.toInt()
                    val repeatPaymentUserCount = activity.userInfo.wallet.transactionCount

                    if (repeatPaymentUserAmount != null) activity.sharedPrefUtil!!.saveGenericInt(
                        repeatPaymentUserAmount,
                        "transaction_amount"
                    )

                    if (repeatPaymentUserAmountDouble != null) activity.sharedPrefUtil!!.saveLoginFloat(
                        repeatPaymentUserAmountDouble,
                        "transaction_amount_double"
                    )
                    // A null count writes neither transaction_count nor is_repeat_payment_user, so
                    // earlier values remain. A count of 0 stores false, and any positive count
                    // stores true.
                    if (repeatPaymentUserCount != null) {
                        activity.sharedPrefUtil!!.saveGenericInt(
                            repeatPaymentUserCount,
                            "transaction_count"
                        )
                        if (repeatPaymentUserCount > 0) {
                            AppPref.putBooleanPref(
                                activity,
                                "is_repeat_payment_user",
                                true
                            )
                        } else AppPref.putBooleanPref(activity, "is_repeat_payment_user", false)
                    }

                    // A null isFirstSessionTaken is stored as false. This call uses !! on
                    // sharedPrefUtil, so it requires the util to be present, while the ?. calls
                    // around it skip silently.
                    activity.sharedPrefUtil!!.saveGenericBoolean(
                        "is_first_session_taken",
                        activity.userInfo.wallet.isFirstSessionTaken ?: false
                    )

                    // A null garlaNixTakenDate is stored as 0L under free_consultation_taken_date,
                    // replacing any earlier date.
                    activity.sharedPrefUtil?.saveGenericLong(
                        activity.userInfo.wallet.garlaNixTakenDate ?: 0L,
                        "free_consultation_taken_date"
                    )

                    // pushCustomerConfig is called only after every pref above has been written.
                    UtilsKotlin.pushCustomerConfig(activity)

                    // The activity's dialog is closed before offers start loading. The
                    // ParentAdActivity branch uses TarotUtils.dismissProgress instead.
                    activity.dialog.dismiss()

                    // offers
                    val isMobileNoVerifiedB = activity.userInfo.user.isMobileVerified
                    // The global customerOfferLoader is reset before the view model's loader
                    // starts. The callback is created with kind 1, the activity and the raw
                    // nullable isMobileVerified, which is not defaulted to false as it is for
                    // tracking.
                    AppController.getInstance().customerOfferLoader.reset()
                    val loginViewModel = activity.loginViewModelLazy.value
                    loginViewModel.customerOfferLoader.loadOffers(
                        OfferLoadedCallback(1, activity, isMobileNoVerifiedB)
                    )
                } else {
                    // On failure, nothing is written to prefs. The branch only logs a debug line
                    // and shows the status error on the activity.
                    AppController.getInstance().logger.writeDebugLog(
                        TutorialActivity.TAG4,
                        "signin with custom token is failed"
                    )
                    showStatusError(activity)
                }
            }
            // Follows the same steps as kind 0, for a ParentAdActivity, with these differences:
            // logs use TAG, userParams goes to fallbackValue, the verification event has no mobile
            // number check, the login type comes from loginProvider, progress closes through
            // TarotUtils, the view model comes from viewModels(), and the offer callback uses kind
            // 12.
            1 -> {  // signInWithCustomToken
                val activity = target as ParentAdActivity
                if (task.isSuccessful) {
                    val response = payload as AccountViewModel
                    activity.userInfo = response
                    val `object` = Gson()
                    val json = `object`.toJson(activity.userInfo)
                    val userCountryCodeFromAPI = activity.userInfo.countryCode
                    val userCountryCodeFromLocale = Constants.defaultCountryCode
                    val userCurrencyCodeFromAPI = activity.userInfo.user.currencyId
                    // As in kind 0, the stored currency is read before this branch overwrites
                    // CURRENCY_ID, so the comparison sees the value from before this login.
                    val userCurrencyCodeFromLocal = activity.getSharedPreferences(
                        "Dashaspeaks", Context.MODE_PRIVATE
                    ).getInt("CURRENCY_ID", 0)
                    AppController.getInstance().logger.writeLog(
                        ParentAdActivity.TAG,
                        "UserCountryCodeFromAPI: $userCountryCodeFromAPI userCurrencyCodeFromAPI: $userCurrencyCodeFromAPI"
                    )
                    AppController.getInstance().logger.writeLog(
                        ParentAdActivity.TAG,
                        "userCountryCodeFromLocale: $userCountryCodeFromLocale userCurrencyCodeFromLocal: $userCurrencyCodeFromLocal"
                    )
                    // If either the country or the currency differs, the new values are saved and
                    // updateConfigFiles runs, exactly as in kind 0.
                    if (userCountryCodeFromAPI != userCountryCodeFromLocale ||
                        userCurrencyCodeFromAPI != userCurrencyCodeFromLocal
                    ) {
                        activity.sharedPrefUtil?.saveGenericString(
                            "COUNTRY_CODE",
                            userCountryCodeFromAPI
                        )
                        AppPref.putIntPref(
                            activity, userCurrencyCodeFromAPI,
                            "CURRENCY_ID"
                        )
                        val cu = ConfigFilesUpdateHelper(activity)
                        cu.updateConfigFiles()
                    }
                    AppPref.putIntPref(activity, activity.userInfo.user.userId, "user_id")
                    AppPref.putBooleanPref(activity, "is_logged_in", true)


                    activity.cleverTapTrackingEvent?.trackUserProfile(
                        activity.userInfo, activity.referInfoAndTracking
                    )
                    // Unlike kind 0, the verification event is sent even when mobileNo is null or
                    // blank. In that case, whatever CommonHelpers.concat returns for those inputs
                    // is passed on.
                    val isMobileNoVerified = activity.userInfo.user.isMobileVerified ?: false
                    activity.cleverTapTrackingEvent?.trackVerificationSuccess(
                        CommonHelpers.concat(
                            activity.userInfo.user.countryPhoneCode,
                            activity.userInfo.user.mobileNo
                        ),
                        activity.userInfo.user.email,
                        activity.userInfo.user.name,
                        activity.referInfoAndTracking.referSource,
                        activity.referInfoAndTracking.referMedium,
                        activity.referInfoAndTracking.referCampaign,
                        isMobileNoVerified,
                        (activity.loginProvider ?: Constants.defaultLoginType)!!
                    )

                    // As in kind 0, a null token object produces empty auth and phone tokens,
                    // while firebaseToken comes straight from response.
                    val token =
                        if (activity.userInfo.token != null) activity.userInfo.token.authToken else ""
                    val phoneToken =
                        if (activity.userInfo.token != null) activity.userInfo.token.phoneToken else ""
                    saveTokens(activity, token, response.firebaseToken, phoneToken)

                    //analytics
                    if (activity.userInfo.user.registrationDate != null) {
                        AppPref.putLongPref(
                            activity,
                            "user_registration_date",
                            activity.userInfo.user.registrationDate!!
                        )
                    }
                    if (activity.userInfo.wallet.lastOrderDate != null) {
                        AppPref.putLongPref(
                            activity,
                            "user_last_order_date",
                            activity.userInfo.wallet.lastOrderDate!!
                        )
                    }

                    // Failures while storing the params are printed and ignored, so the remaining
                    // prefs still get written.
                    try {
                        activity.sharedPrefUtil?.getGenericString("install_param")
                        val previousLoginInstallParam = activity.userInfo.userParams

                        activity.sharedPrefUtil?.saveGenericString(
                            "log_in_param",
                            previousLoginInstallParam
                        )
                        // Here the login param is kept on activity.fallbackValue rather than
                        // cachedString.
                        activity.fallbackValue = previousLoginInstallParam

                        val firstPurchaseInstallParam = activity.userInfo.wallet.firstSaleParam
                        activity.sharedPrefUtil?.saveGenericString(
                            "first_sale_param",
                            firstPurchaseInstallParam
                        )

                        val lastPurchaseInstallParam = activity.userInfo.wallet.lastSaleParam
                        activity.sharedPrefUtil?.saveGenericString(
                            "last_sale_param",
                            lastPurchaseInstallParam
                        )

                        if (previousLoginInstallParam != null) {
                            activity.referInfoAndTracking.setReferPending(false)
                        }
                    } catch (ignored: Exception) {
                        ignored.printStackTrace()
                    }

                    AppPref.putStringPref(activity, "login_info", json)
                    AppPref.putBooleanPref(activity, "isFbLogin", false)
                    AppPref.putStringPref(
                        activity,
                        "EMAIL_PREF",
                        activity.userInfo.user.email
                    )
                    AppPref.putBooleanPref(
                        activity,
                        "IS_TEST_USER",
                        activity.userInfo.user.isTestUser
                    )
                    AppPref.putStringPref(
                        activity,
                        "IP_ADDRESS",
                        activity.userInfo.ipAddress
                    )
                    AppPref.putStringPref(
                        activity,
                        "COUNTRY_CODE",
                        activity.userInfo.countryCode
                    )
                    AppPref.putFloatPref(
                        activity,
                        "OFFSET_TIME",
                        activity.userInfo.offSetTime.toFloat()
                    )
                    // CURRENCY_ID ends equal to the server value in every successful run, whether
                    // or not the mismatch branch fired.
                    AppPref.putIntPref(
                        activity,
                        activity.userInfo.user.currencyId,
                        "CURRENCY_ID"
                    )
                    AppPref.putBooleanPref(
                        activity,
                        "has_password",
                        activity.userInfo.user.hasPassword
                    )
                    AppPref.putFloatPref(
                        activity,
                        "wallet_balance",
                        activity.userInfo.wallet.walletBalance
                    )
                    AppPref.putFloatPref(
                        activity,
                        "actual_balance",
                        activity.userInfo.wallet.actualBalance
                    )
                    AppPref.putFloatPref(
                        activity,
                        "cashback_balance",
                        activity.userInfo.wallet.cashbackBalance
                    )
                    AppPref.putFloatPref(
                        activity,
                        "lastTransactedAmount",
                        activity.userInfo.wallet.lastTransactedAmount
                    )
                    // The rate is rounded to the nearest int, and null becomes 0, as in kind 0.
                    AppPref.putIntPref(
                        activity,
                        activity.userInfo.wallet.usdToInr?.roundToInt() ?: 0,
                        "usd_to_inr"
                    )
                    val repeatPaymentUserAmountDouble = activity.userInfo.wallet.transactionAmount

                    // The amount is truncated toward zero for the int pref, while the unrounded
                    // double is saved separately.
                    val repeatPaymentUserAmount = activity.userInfo.wallet.transactionAmount?.toInt()
                    val repeatPaymentUserCount = activity.userInfo.wallet.transactionCount

                    if (repeatPaymentUserAmount != null) activity.sharedPrefUtil!!.saveGenericInt(
                        repeatPaymentUserAmount,
                        "transaction_amount"
                    )

                    if (repeatPaymentUserAmountDouble != null) activity.sharedPrefUtil!!.saveLoginFloat(
                        repeatPaymentUserAmountDouble,
                        "transaction_amount_double"
                    )
                    // A null count keeps the earlier prefs. Otherwise, a positive count marks a
                    // repeat payment user and 0 clears the mark.
                    if (repeatPaymentUserCount != null) {
                        activity.sharedPrefUtil!!.saveGenericInt(
                            repeatPaymentUserCount,
                            "transaction_count"
                        )
                        if (repeatPaymentUserCount > 0) {
                            AppPref.putBooleanPref(
                                activity,
                                "is_repeat_payment_user",
                                true
                            )
                        } else AppPref.putBooleanPref(activity, "is_repeat_payment_user", false)
                    }

                    // This call and the int and float saves above use !! and need sharedPrefUtil
                    // to be non-null.
                    activity.sharedPrefUtil!!.saveGenericBoolean(
                        "is_first_session_taken",
                        activity.userInfo.wallet.isFirstSessionTaken ?: false
                    )

                    activity.sharedPrefUtil?.saveGenericLong(
                        activity.userInfo.wallet.garlaNixTakenDate ?: 0L,
                        "free_consultation_taken_date"
                    )

                    UtilsKotlin.pushCustomerConfig(activity)

                    // Progress is closed through TarotUtils here, instead of through a dialog
                    // owned by the activity.
                    TarotUtils.dismissProgress()

                    // offers
                    val isMobileNoVerifiedB = activity.userInfo.user.isMobileVerified
                    AppController.getInstance().customerOfferLoader.reset()
                    // viewModels() returns a Lazy, and reading value creates or fetches the
                    // LoginViewModel scoped to this activity.
                    val loginViewModel = activity.viewModels<LoginViewModel>().value
                    loginViewModel.customerOfferLoader.loadOffers(
                        OfferLoadedCallback(12, activity, isMobileNoVerifiedB)
                    )
                } else {
                    // On failure, only the status error is shown. This branch writes no debug log.
                    showStatusError(activity)
                }
            }
            else -> {  // remote config fetch completed
                // Any kind other than 0 or 1 lands here. The prefs helper and the context both
                // come from the FetchRemoteConfig target.
                val config = target as FetchRemoteConfig
                val firebaseRemoteConfig =
                    payload as FirebaseRemoteConfig
                //get value as boolean
                val isShowDeviceId =
                    firebaseRemoteConfig.getBoolean("IS_SHOW_DEVICE_ID")
                // Firebase Remote Config returns false, 0 or an empty string for keys with no
                // value. So a missing key overwrites the stored pref with that default.
                config.prefs.saveGenericBoolean("is_show_device_id", isShowDeviceId)

                //==============================================Wallet Activity Toggler
                val mNimbus = firebaseRemoteConfig

                val whichWalletActivity =
                    firebaseRemoteConfig.getLong("WHICH_WALLET_ACTIVITY")
                val whichWalletActivityForAlpha =
                    firebaseRemoteConfig.getLong("WHICH_WALLET_ACTIVITY_FOR_ALPHA")

                // The two wallet activity selectors are stored unchanged as longs, with no range
                // check.
                config.prefs.saveGenericLong(whichWalletActivity, "which_wallet_activity")
                config.prefs.saveGenericLong(
                    whichWalletActivityForAlpha,
                    "which_wallet_activity_for_alpha"
                )

                //==============================================Kill Switch
                val isAppWorking = firebaseRemoteConfig.getLong("is_app_working")
                // is_app_working is only logged in this branch. A value of 1 logs "App is
                // working", and any other value, including a missing key read as 0, logs the
                // opposite.
                AppController.getInstance().logger.writeLog(
                    className,
                    "is_app_working:$isAppWorking"
                )
                //collect remote values and save them to shared pref
                val showExpertAppVersion =
                    firebaseRemoteConfig.getLong("test_expert_show_app_version")
                val showTestExpert =
                    firebaseRemoteConfig.getLong("show_test_expert")
                val isShowCategoryBanners =
                    firebaseRemoteConfig.getBoolean("is_show_category_banners")
                val removeUserMessages =
                    firebaseRemoteConfig.getBoolean("remove_user_messages")
                val showDashboardBanners =
                    firebaseRemoteConfig.getBoolean("show_dashboard_banners")
                val showDashboardInfo =
                    firebaseRemoteConfig.getBoolean("show_dashboard_info")
                val showPsychicListInfo =
                    firebaseRemoteConfig.getBoolean("show_psychic_list_info")
                val updatedAppVersion =
                    firebaseRemoteConfig.getString("updated_app_version")
                val whatNewContent =
                    firebaseRemoteConfig.getString("what_new_content")
                val writeExpLstLogs =
                    firebaseRemoteConfig.getBoolean("write_exp_lst_logs")
                var showTCLogin = false
                // mNimbus refers to the same FirebaseRemoteConfig instance, so this block simply
                // copies the show_tc_login boolean.
                if (mNimbus.getBoolean("show_tc_login")) {
                    showTCLogin = true
                }
                config.prefs.saveGenericBoolean(
                    "show_tc_login",
                    showTCLogin
                )
                AppController.getInstance().logger.writeLog(
                    className,
                    "remote test expert > " + showExpertAppVersion + "< Show >" + showTestExpert
                )
                // The test expert values are stored under upper-case keys that differ from their
                // remote key names.
                config.prefs.saveGenericLong(
                    showExpertAppVersion,
                    "SHOW_EXPERT_APP_VERSION"
                )
                config.prefs.saveGenericLong(showTestExpert, "SHOW_TEST_EXPERT")
                config.prefs.saveGenericBoolean(
                    "is_show_category_banners",
                    isShowCategoryBanners
                )
                config.prefs.saveGenericBoolean(
                    "remove_user_messages",
                    removeUserMessages
                )
                config.prefs.saveGenericBoolean(
                    "show_dashboard_banners",
                    showDashboardBanners
                )
                config.prefs.saveGenericBoolean(
                    "show_dashboard_info",
                    showDashboardInfo
                )
                config.prefs.saveGenericBoolean(
                    "show_psychic_list_info",
                    showPsychicListInfo
                )
                config.prefs.saveGenericString(
                    "updated_app_version",
                    updatedAppVersion
                )
                config.prefs.saveGenericString(
                    "what_new_content",
                    whatNewContent
                )
                config.prefs.saveGenericBoolean(
                    "write_exp_lst_logs", writeExpLstLogs
                )
                // Only the exact value 1L counts as working here.
                if (isAppWorking == 1L) {
                    AppController.getInstance().logger.writeLog(
                        className,
                        "App is working"
                    )
                } else {
                    AppController.getInstance().logger.writeLog(
                        className,
                        "App is not working"
                    )
                }
                //##########################################################################
                //                             Offer Settings
                //##########################################################################
                val tempOfferStr = firebaseRemoteConfig.getString("temp_offer")
                // The result of Gson().e is cast to a nullable TempOffer. A null result stores
                // false, 0L and an empty coupon. So every run overwrites the three temp offer
                // prefs, even when the remote value is missing.
                val tempOffer = Gson().e(TempOffer::class.java, tempOfferStr) as TempOffer?
                val isTempOfferFirebase = if (tempOffer != null) tempOffer.isTempOffer else false
                val tempOfferPlanId =
                    if (tempOffer != null) tempOffer.tempOfferPlanId else 0L
                val tempOfferCouponCode =
                    if (tempOffer != null) tempOffer.tempOfferCouponcode else ""
                config.prefs.saveGenericBoolean(
                    "is_temp_offer_from_firebase",
                    isTempOfferFirebase
                )
                config.prefs.saveGenericLong(
                    tempOfferPlanId,
                    "temp_offer_plan_id_from_firebase"
                )
                config.prefs.saveGenericString(
                    "temp_offer_coupon_id_from_firebase",
                    tempOfferCouponCode
                )

                //##########################################################################
                //##########################################################################
                val whichPaymentGateway =
                    firebaseRemoteConfig.getLong("WHICH_PAYMENT_GATEWAY")
                val whichPaymentGatewayForIndia =
                    firebaseRemoteConfig.getLong("WHICH_PAYMENT_GATEWAY_FOR_INDIA")
                val whichPaymentGatewayForInternational =
                    firebaseRemoteConfig.getLong(
                        "WHICH_PAYMENT_GATEWAY_FOR_INTERNATIONAL"
                    )
                val whichPaymentGatewayForAlpha =
                    firebaseRemoteConfig.getLong("WHICH_PAYMENT_GATEWAY_FOR_ALPHA")
                val whichPaymentGatewayForIndiaForAlpha =
                    firebaseRemoteConfig.getLong(
                        "WHICH_PAYMENT_GATEWAY_FOR_INDIA_FOR_ALPHA"
                    )
                val whichPaymentGatewayForInternationalForAlpha =
                    firebaseRemoteConfig.getLong(
                        "WHICH_PAYMENT_GATEWAY_FOR_INTERNATIONAL_FOR_ALPHA"
                    )
                val context = config.context
                // Each gateway pref is written only when its remote value is positive, so a
                // missing key read as 0 keeps whatever was stored before. The long is narrowed
                // with toInt to fit the int pref.
                if (whichPaymentGateway > 0) {
                    AppPref.putIntPref(
                        context, whichPaymentGateway.toInt(),
                        "PAYMENT_GATEWAY"
                    )
                }
                if (whichPaymentGatewayForIndia > 0) {
                    AppPref.putIntPref(
                        context, whichPaymentGatewayForIndia.toInt(),
                        "PAYMENT_GATEWAY_FOR_INDIA"
                    )
                }
                if (whichPaymentGatewayForInternational > 0) {
                    AppPref.putIntPref(
                        context,
                        whichPaymentGatewayForInternational.toInt(),
                        "PAYMENT_GATEWAY_FOR_INTERNATIONAL"
                    )
                }
                // The alpha variants are stored here but are not used by the currency-based choice
                // below.
                if (whichPaymentGatewayForAlpha > 0) {
                    AppPref.putIntPref(
                        context, whichPaymentGatewayForAlpha.toInt(),
                        "PAYMENT_GATEWAY_FOR_ALPHA"
                    )
                }
                if (whichPaymentGatewayForIndiaForAlpha > 0) {
                    AppPref.putIntPref(
                        context,
                        whichPaymentGatewayForIndiaForAlpha.toInt(),
                        "PAYMENT_GATEWAY_FOR_INDIA_FOR_ALPHA"
                    )
                }
                if (whichPaymentGatewayForInternationalForAlpha > 0) {
                    AppPref.putIntPref(
                        context,
                        whichPaymentGatewayForInternationalForAlpha.toInt(),
                        "PAYMENT_GATEWAY_FOR_INTERNATIONAL_FOR_ALPHA"
                    )
                }

                // pick the gateway matching the user's currency
                val appCurrencyId = AppPref.getIntPref(
                    context,
                    "CURRENCY_ID"
                )
                // A stored currency of 0, meaning unset, skips the choice, and PAYMENT_GATEWAY
                // keeps the value set above or set earlier.
                if (appCurrencyId != 0) {
                    // Both per-region gateways are read back from the named prefs file with a
                    // default of 0. When the remote value was positive, this is the value just
                    // written above.
                    val paymentGateWayForIndia = context.getSharedPreferences(
                        "Dashaspeaks", Context.MODE_PRIVATE
                    ).getInt(
                        "PAYMENT_GATEWAY_FOR_INDIA",
                        0
                    )
                    val paymentGateWayForInternational =
                        context.getSharedPreferences(
                            "Dashaspeaks",
                            Context.MODE_PRIVATE
                        ).getInt(
                            "PAYMENT_GATEWAY_FOR_INTERNATIONAL",
                            0
                        )
                    // Currency 1 uses the FOR_INDIA gateway, and every other nonzero currency uses
                    // the international one. For example, currency 1 with a stored FOR_INDIA of 3
                    // sets PAYMENT_GATEWAY to 3. Currency 2 with an international value of 0
                    // leaves PAYMENT_GATEWAY unchanged.
                    if (appCurrencyId == 1) {
                        if (paymentGateWayForIndia > 0) {
                            AppPref.putIntPref(
                                context,
                                paymentGateWayForIndia,
                                "PAYMENT_GATEWAY"
                            )
                        }
                    } else {
                        if (paymentGateWayForInternational > 0) {
                            AppPref.putIntPref(
                                context,
                                paymentGateWayForInternational,
                                "PAYMENT_GATEWAY"
                            )
                        }
                    }
                }

                // Logs the final PAYMENT_GATEWAY as read from the named prefs file, or 0 if it was
                // never set.
                AppController.getInstance().logger.writeLog(
                    "Payment_Gateway",
                    "Set thru Splash: " + context.getSharedPreferences(
                        "Dashaspeaks",
                        Context.MODE_PRIVATE
                    ).getInt(
                        "PAYMENT_GATEWAY",
                        0
                    )
                )

                //MPanchang URLs
                val calrolixURL = firebaseRemoteConfig.getString("kundali_url")
                val calrolixMatchURL =
                    firebaseRemoteConfig.getString("kundali_match_url")
                // An empty or whitespace-only remote value stores the fixed default URL, so
                // kundali_url is never saved blank.
                if (calrolixURL.isNotEmpty() && !calrolixURL.isBlank()) {
                    config.prefs.saveGenericString(
                        "kundali_url",
                        calrolixURL
                    )
                } else {
                    config.prefs.saveGenericString(
                        "kundali_url",
                        "https://www.mpanchang.com/partnerapp/kundali/"
                    )
                }
                // kundali_match_url follows the same rule: a blank or empty remote value falls
                // back to the built-in address.
                if (calrolixMatchURL.isNotEmpty() && !calrolixMatchURL.isBlank()) {
                    config.prefs.saveGenericString(
                        "kundali_match_url",
                        calrolixMatchURL
                    )
                } else {
                    config.prefs.saveGenericString(
                        "kundali_match_url",
                        "https://www.mpanchang.com/partnerapp/kundali-matching/"
                    )
                }

                //sip server url prefix
                val sipURL = firebaseRemoteConfig.getString("IP_FILE_URL_PREFIX")
                // A blank or empty remote prefix falls back to the fixed default, so
                // ip_file_url_prefix always holds a non-blank value after this branch runs.
                if (sipURL.isNotEmpty() && !sipURL.isBlank()) {
                    config.prefs.saveGenericString("ip_file_url_prefix", sipURL)
                } else {
                    config.prefs.saveGenericString(
                        "ip_file_url_prefix",
                        "https://sip.service.example/app/live/android/"
                    )
                }
                // update_config_by_sn_value is overwritten with an empty string every time this
                // branch runs, after all the other remote values are saved.
                config.prefs.saveGenericString(
                    "update_config_by_sn_value",
                    ""
                )
            }
        }
    }
}
