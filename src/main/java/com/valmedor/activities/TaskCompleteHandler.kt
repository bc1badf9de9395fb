/*
 * Finishes three flows when a Play services Task completes, and taskType picks which one runs: 0
 * finishes account creation, 1 finishes login, and any other value handles a Remote Config fetch
 * on the splash screen. Each branch casts the constructor's activity and payload to the types its
 * flow needs, so the caller must pass a matching pair. In the two account flows, a successful task
 * copies the user, wallet and tracking fields held on the activity into several preference stores
 * and then moves on: sign-up opens MainActivity, and login hands control to offer loading through
 * ActivityResultHandler2. A failed task in those flows shows an error. The config branch runs
 * whether or not the fetch succeeded; it copies many config values into preferences, resolves a
 * country code from the SIM and may switch on call flags. It ends by passing the is_app_working
 * value to the payload callback.
 */
package com.valmedor.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.telephony.TelephonyManager
import androidx.appcompat.app.AppCompatActivity
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.valmedor.AppController
import com.valmedor.model.AdNoOffDisplayModel
import com.valmedor.model.response.AccountViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AppPref
import com.valmedor.util.ConfigFilesUpdateHelper
import com.valmedor.util.Constants
import com.valmedor.util.UtilsKotlin
import com.valmedor.util.saveTokens
import com.valmedor.util.showMessageDialog
import com.valmedor.util.showStatusError
import java.util.Locale
import kotlin.math.roundToInt
import org.json.JSONObject

/**
 * The constructor fields decide everything in onComplete. taskType picks the branch. activity is
 * cast to AccountCreateActivity for 0, to LoginActivityNew for 1, and to SplashActivityKtNew
 * otherwise. payload is a String stored as login_info for 0, an AccountViewModel for 1, and a
 * (Long) -> Unit callback otherwise. A mismatched pair throws ClassCastException at the first
 * cast.
 */
class TaskCompleteHandler(
    val activity: AppCompatActivity,
    val payload: Any?,
    val taskType: Int
) : OnCompleteListener<Any> {

    /**
     * Each branch reads its data from the activity's fields and from the payload, not from
     * task.result, so the task is only used for its isSuccessful check.
     */
    override fun onComplete(task: Task<Any>) {
        when (taskType) {
            0 -> {
                // The cast runs before the success check, so a wrong activity type throws even
                // when the task failed. The success path relies on the activity's userInfo and
                // sharedPrefUtil already being set.
                val accountCreate = activity as AccountCreateActivity
                if (task.isSuccessful) {
                    // Records the sign-up event with the account name and email held on the
                    // activity, before any preference is written.
                    accountCreate.trackEvent("AccountCreateActivity", "Registration-click", "register_click", "SignUp_Done", "testReferrerWithQuestionMark: " + accountCreate.accountName + ", identification: " + accountCreate.accountEmail)

                    // The raw payload string is stored as login_info. The login branch stores a
                    // Gson serialization of its model under the same key instead.
                    AppPref.putStringPref(
                        accountCreate,
                        "login_info",
                        payload as String?
                    )

                    // The user and wallet fields are read here without null checks, so
                    // userInfo.user and userInfo.wallet must be filled in before this listener
                    // runs.
                    val userEmail = accountCreate.userInfo.user.email
                    AppPref.putStringPref(accountCreate, "EMAIL_PREF", userEmail)
                    AppPref.putBooleanPref(
                        accountCreate,
                        "IS_TEST_USER",
                        accountCreate.userInfo.user.testUser
                    )
                    AppPref.putStringPref(
                        accountCreate,
                        "IP_ADDRESS",
                        accountCreate.userInfo.ipAddress
                    )
                    AppPref.putStringPref(
                        accountCreate,
                        "COUNTRY_CODE",
                        accountCreate.userInfo.countryCode
                    )
                    AppPref.putFloatPref(
                        accountCreate,
                        "OFFSET_TIME",
                        accountCreate.userInfo.offSetTime.toFloat()
                    )
                    // AppPref.putIntPref takes the value before the key, while putStringPref,
                    // putBooleanPref, putFloatPref and putLongPref take the key first. Keep that
                    // order when adding keys.
                    AppPref.putIntPref(
                        accountCreate,
                        accountCreate.userInfo.user.currencyId,
                        "CURRENCY_ID"
                    )
                    AppPref.putBooleanPref(
                        accountCreate,
                        "has_password",
                        accountCreate.userInfo.user.hasPassword
                    )

                    AppController.getInstance().logger.writeDebugLog(
                        accountCreate.tag,
                        "Now wallet balance is saved into preference====" + accountCreate.userInfo.wallet.balance
                    )
                    // The four wallet amounts are stored as floats under fixed keys. The login
                    // branch writes the same keys, so readers find the same layout whichever flow
                    // ran.
                    AppPref.putFloatPref(accountCreate, "wallet_balance", accountCreate.userInfo.wallet.balance)
                    AppPref.putFloatPref(accountCreate, "actual_balance", accountCreate.userInfo.wallet.actualBalance)
                    AppPref.putFloatPref(accountCreate, "cashback_balance", accountCreate.userInfo.wallet.cashBackBalance)
                    AppPref.putFloatPref(accountCreate, "lastTransactedAmount", accountCreate.userInfo.wallet.lastTransactedAmount)
                    // The exchange rate is rounded to the nearest whole number before it is
                    // stored: 83.6 becomes 84 and 83.4 becomes 83. A null rate stores 0.
                    AppPref.putIntPref(accountCreate, accountCreate.userInfo.wallet.usdToInrRate?.roundToInt() ?: 0, "usd_to_inr")

                    // Cumulative purchases are kept twice. toInt() drops the fraction, so 149.99
                    // is saved as 149 under transaction_amount and as 149.99 under
                    // transaction_amount_double.
                    val lastSessionAmountDouble: Double? = accountCreate.userInfo.wallet.cummulativePurchases
                    val lastSessionAmount: Int? = accountCreate.userInfo.wallet.cummulativePurchases?.toInt()
                    val sessionCount = accountCreate.userInfo.wallet.orderTillDate

                    // Each of the three values is saved only when present, so a null leaves
                    // whatever the key held before.
                    if (lastSessionAmount != null) {
                        // sharedPrefUtil is dereferenced with !!, so a null util throws
                        // NullPointerException here and stops the rest of the sign-up steps.
                        accountCreate.sharedPrefUtil!!.saveGenericInt(lastSessionAmount, "transaction_amount")
                    }
                    if (lastSessionAmountDouble != null) {
                        accountCreate.sharedPrefUtil!!.saveLoginFloat(lastSessionAmountDouble, "transaction_amount_double")
                    }
                    if (sessionCount != null) {
                        accountCreate.sharedPrefUtil!!.saveGenericInt(sessionCount, "transaction_count")
                        // Any positive order count marks a repeat paying user: 3 gives true, and 0
                        // or a negative count gives false. When orderTillDate is null this flag is
                        // not touched.
                        if (sessionCount > 0) {
                            AppPref.putBooleanPref(accountCreate, "is_repeat_payment_user", true)
                        } else {
                            AppPref.putBooleanPref(accountCreate, "is_repeat_payment_user", false)
                        }
                    }

                    // The dates and the three parameter strings share one try block. An exception
                    // in any step is printed and skips the rest of the block, but sign-up
                    // continues below it.
                    try {
                        // Each date is stored only when non-null, so a user without a registration
                        // or order date keeps any value stored earlier.
                        if (accountCreate.userInfo.user.registrationDate != null) {
                            AppPref.putLongPref(accountCreate, "user_registration_date", accountCreate.userInfo.user.registrationDate!!)
                        }
                        if (accountCreate.userInfo.wallet.lastOrderDate != null) {
                            AppPref.putLongPref(accountCreate, "user_last_order_date", accountCreate.userInfo.wallet.lastOrderDate!!)
                        }
                        accountCreate.sharedPrefUtil?.getGenericString("install_param")
                        val userParms = accountCreate.userInfo.userParams
                        // The user, first-sale and last-sale parameter strings are passed to
                        // saveGenericString as received, including null.
                        accountCreate.sharedPrefUtil?.saveGenericString("log_in_param", userParms)
                        val firstSaleParms = accountCreate.userInfo.wallet.first_sale_params
                        accountCreate.sharedPrefUtil?.saveGenericString("first_sale_param", firstSaleParms)
                        val lastSaleParms = accountCreate.userInfo.wallet.last_sale_params
                        accountCreate.sharedPrefUtil?.saveGenericString("last_sale_param", lastSaleParms)
                        if (userParms != null) {
                            // applyStoredParams(false) runs only when userParams is non-null, and
                            // only after log_in_param and both sale parameters have been saved.
                            accountCreate.referInfoAndTracking.applyStoredParams(false)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // A null isFirstSessionTaken is stored as false, and a null
                    // garlaNixTakenDate as 0L.
                    accountCreate.sharedPrefUtil!!.saveGenericBoolean(
                        "is_first_session_taken",
                        accountCreate.userInfo.wallet.isSessionTaken ?: false
                    )
                    // saveGenericLong and saveGenericInt take the value first and the key second,
                    // while saveGenericBoolean and saveGenericString take the key first.
                    accountCreate.sharedPrefUtil?.saveGenericLong(
                        accountCreate.userInfo.wallet.lastFreeSessionDate ?: 0L,
                        "free_consultation_taken_date"
                    )

                    // The dialog is dismissed before navigation so it is not left attached to an
                    // activity that is about to finish.
                    accountCreate.loadingDialog.dismiss()
                    AppController.getInstance().logger.writeDebugLog(accountCreate.tag, "navigate Wallet activity from Register")

                    try {
                        // Reads CURRENCY_ID from the "Dashaspeaks" preferences file. 1 maps to
                        // INR, and any other value, including the 0 returned when the key is
                        // absent, maps to USD.
                        val currencyFLAG = accountCreate.getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE)
                        val curr = if (currencyFLAG.getInt("CURRENCY_ID", 0) == 1) "INR" else "USD"
                        // Sends the standard completed-registration app event with a zero value to
                        // sum. Any exception from the logger is caught, so registration still
                        // proceeds.
                        val loggerPrice = AppEventsLogger.newLogger(accountCreate)
                        val bundleRegister = Bundle()
                        bundleRegister.putString("fb_registration_method", "RegisterWithEmail")
                        bundleRegister.putString("fb_currency", curr)
                        bundleRegister.putString("_valueToSum", "0")
                        loggerPrice.logEvent("fb_mobile_complete_registration", bundleRegister)
                    } catch (e: Exception) {
                        e.message
                    }

                    // Moves the device's push subscription from Need_To_Register to
                    // Registered_User. Both calls return tasks that are not awaited, so navigation
                    // does not wait for them.
                    FirebaseMessaging.getInstance().subscribeToTopic("Registered_User")
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("Need_To_Register")
                    // Passes the activity's notificationAction on to MainActivity. finish() then
                    // removes the sign-up screen, so Back does not return to it.
                    accountCreate.startActivity(
                        Intent(accountCreate, MainActivity::class.java)
                            .putExtra("NOTIFICATION_ACTION", accountCreate.notificationAction)
                    )
                    accountCreate.finish()
                } else {
                    // On failure nothing is stored and the sign-up screen stays open. The user
                    // sees the firebase_auth_failed message.
                    AppController.getInstance().logger.writeDebugLog(accountCreate.tag, "signin with custom token is failed")
                    showMessageDialog(accountCreate, accountCreate.getString(R.string.firebase_auth_failed))
                }
            }
            1 -> {
                // The same cast-first rule applies here: activity must be LoginActivityNew,
                // whether or not the task succeeded.
                val loginActivity = activity as LoginActivityNew
                if (task.isSuccessful) {
                    // The payload model replaces the activity's userInfo first. Every later read
                    // of loginActivity.userInfo in this branch, and the JSON built next, therefore
                    // refers to it.
                    val accountViewModel = payload as AccountViewModel
                    loginActivity.userInfo = accountViewModel
                    val gson = Gson()
                    // The whole model is serialized here, and the resulting string is saved as
                    // login_info further down.
                    val json = gson.toJson(loginActivity.userInfo)
                    val userCountryCodeFromAPI = loginActivity.userInfo!!.countryCode
                    val userCountryCodeFromLocale = Constants.defaultCountryCode
                    val userCurrencyCodeFromAPI = loginActivity.userInfo!!.user.currencyId
                    val currencyFLAG = loginActivity.getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE)
                    val userCurrencyCodeFromLocal = currencyFLAG.getInt("CURRENCY_ID", 0)
                    // Both log lines use LoginActivityNew.orderId as their tag, recording the API
                    // and local country and currency values before they are compared.
                    AppController.getInstance().logger.writeLog(
                        LoginActivityNew.orderId,
                        "UserCountryCodeFromAPI: $userCountryCodeFromAPI userCurrencyCodeFromAPI: $userCurrencyCodeFromAPI"
                    )
                    AppController.getInstance().logger.writeLog(
                        LoginActivityNew.orderId,
                        "userCountryCodeFromLocale: $userCountryCodeFromLocale userCurrencyCodeFromLocal: $userCurrencyCodeFromLocal"
                    )
                    // The stored country and currency are overwritten, and expert listing rules
                    // fetched again, unless both conditions hold: the API country equals
                    // Constants.defaultCountryCode and the API currency id equals the local
                    // CURRENCY_ID. For example, API currency 2 against local 1 triggers the update
                    // even when the countries match.
                    if (!(userCountryCodeFromAPI == userCountryCodeFromLocale && userCurrencyCodeFromAPI == userCurrencyCodeFromLocal)) {
                        loginActivity.sharedPrefUtil?.saveGenericString("COUNTRY_CODE", userCountryCodeFromAPI)
                        AppPref.putIntPref(loginActivity, userCurrencyCodeFromAPI, "CURRENCY_ID")

                        ConfigFilesUpdateHelper(loginActivity)
                            .apply {
                                ConfigFilesUpdateHelper.fetchExpertListingRules()
                            }

                    }
                    // Marks the session as logged in with the user's id. The config branch of this
                    // listener reads an is_logged_in flag from the "Dashaspeaks" file when it
                    // decides on call flags.
                    AppPref.putIntPref(loginActivity, loginActivity.userInfo!!.user.userId, "user_id")
                    AppPref.putBooleanPref(loginActivity, "is_logged_in", true)

                    // Profile tracking and verification tracking both run only when the tracking
                    // event object is non-null. The safe call here and the explicit check below
                    // skip them otherwise.
                    loginActivity.cleverTapTrackingEvent?.trackUserProfile(
                        loginActivity.userInfo!!,
                        loginActivity.referInfoAndTracking
                    )
                    // A null isSignUp counts as false for tracking. The raw nullable value is what
                    // goes to ActivityResultHandler2 further down.
                    val isAdFreeForTrack = loginActivity.userInfo!!.user.isSignUp ?: false
                    val cleverTapTrackingEvent = loginActivity.cleverTapTrackingEvent
                    if (cleverTapTrackingEvent != null) {
                        val firstNameForAppUpTrack = loginActivity.userInfo!!.user.firstName
                        val lastNameForAppUpTrack = loginActivity.userInfo!!.user.lastName
                        // First and last names are joined with no separator: "Ann" and "Lee" give
                        // "AnnLee".
                        val nameForAppUpTrack = "$firstNameForAppUpTrack$lastNameForAppUpTrack"
                        val emailIdForAppUpTrack = loginActivity.userInfo!!.user.email
                        val mobileNoForAppUp = loginActivity.userInfo!!.user.contactMobile
                        val registerSourceForAppUp = loginActivity.referInfoAndTracking.getUtmSource()
                        val campaignForAppUp = loginActivity.referInfoAndTracking.getUtmCampaign()
                        val campaignMediumForAppUp = loginActivity.referInfoAndTracking.getUtmMedium()
                        // A null loginMethod falls back to a label from Constants. The !! at the
                        // call means that label must be non-null.
                        val verificationMethod =
                            if (loginActivity.loginMethod != null) loginActivity.loginMethod else Constants.truecallerLabel
                        cleverTapTrackingEvent
                            .trackVerificationSuccess(
                                mobileNoForAppUp,
                                emailIdForAppUpTrack,
                                nameForAppUpTrack,
                                registerSourceForAppUp,
                                campaignForAppUp,
                                campaignMediumForAppUp,
                                isAdFreeForTrack,
                                verificationMethod!!
                            )
                    }

                    // A missing token object gives empty strings for both tokens, so saveTokens
                    // receives non-null access and refresh values. The Firebase token comes
                    // straight from the payload model.
                    val accessToken = if (loginActivity.userInfo!!.token != null) loginActivity.userInfo!!.token.accessToken else ""
                    val refreshToken = if (loginActivity.userInfo!!.token != null) loginActivity.userInfo!!.token.refreshToken else ""
                    saveTokens(loginActivity, accessToken, accountViewModel.firebaseToken, refreshToken)

                    if (loginActivity.userInfo!!.user.registrationDate != null) {
                        AppPref.putLongPref(loginActivity, "user_registration_date", loginActivity.userInfo!!.user.registrationDate!!)
                    }
                    if (loginActivity.userInfo!!.wallet.lastOrderDate != null) {
                        AppPref.putLongPref(loginActivity, "user_last_order_date", loginActivity.userInfo!!.wallet.lastOrderDate!!)
                    }
                    // As in the sign-up branch, an exception here is printed and skips the
                    // remaining steps of the block without stopping login. userParams is also kept
                    // on the activity's paymentLauncher property.
                    try {
                        loginActivity.sharedPrefUtil?.getGenericString("install_param")
                        val userParms = loginActivity.userInfo!!.userParams
                        loginActivity.sharedPrefUtil?.saveGenericString("log_in_param", userParms)
                        loginActivity.paymentLauncher = userParms
                        val firstSaleParms = loginActivity.userInfo!!.wallet.first_sale_params
                        loginActivity.sharedPrefUtil?.saveGenericString("first_sale_param", firstSaleParms)
                        val lastSaleParms = loginActivity.userInfo!!.wallet.last_sale_params
                        loginActivity.sharedPrefUtil?.saveGenericString("last_sale_param", lastSaleParms)
                        if (userParms != null) {
                            loginActivity.referInfoAndTracking.applyStoredParams(false)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // From here the login branch writes the same AppPref keys as the sign-up
                    // branch, plus isFbLogin set to false. COUNTRY_CODE and CURRENCY_ID are
                    // written again whatever the comparison above decided.
                    AppPref.putStringPref(loginActivity, "login_info", json)
                    AppPref.putBooleanPref(loginActivity, "isFbLogin", false)
                    AppPref.putStringPref(loginActivity, "EMAIL_PREF", loginActivity.userInfo!!.user.email)
                    AppPref.putBooleanPref(loginActivity, "IS_TEST_USER", loginActivity.userInfo!!.user.testUser)
                    AppPref.putStringPref(loginActivity, "IP_ADDRESS", loginActivity.userInfo!!.ipAddress)
                    AppPref.putStringPref(loginActivity, "COUNTRY_CODE", loginActivity.userInfo!!.countryCode)
                    AppPref.putFloatPref(loginActivity, "OFFSET_TIME", loginActivity.userInfo!!.offSetTime.toFloat())
                    AppPref.putIntPref(loginActivity, loginActivity.userInfo!!.user.currencyId, "CURRENCY_ID")
                    AppPref.putBooleanPref(loginActivity, "has_password", loginActivity.userInfo!!.user.hasPassword)
                    AppPref.putFloatPref(loginActivity, "wallet_balance", loginActivity.userInfo!!.wallet.balance)
                    AppPref.putFloatPref(loginActivity, "actual_balance", loginActivity.userInfo!!.wallet.actualBalance)
                    AppPref.putFloatPref(loginActivity, "cashback_balance", loginActivity.userInfo!!.wallet.cashBackBalance)
                    AppPref.putFloatPref(loginActivity, "lastTransactedAmount", loginActivity.userInfo!!.wallet.lastTransactedAmount)
                    // Same rounding as in sign-up: 83.6 is stored as 84, and a null rate stores 0.
                    AppPref.putIntPref(loginActivity, loginActivity.userInfo!!.wallet.usdToInrRate?.roundToInt() ?: 0, "usd_to_inr")

                    // Same split as in sign-up: the Int copy truncates, so 149.99 becomes 149,
                    // while the Double copy keeps the fraction.
                    val lastTranscationMAmount: Double? = loginActivity.userInfo!!.wallet.cummulativePurchases
                    val lastSessionAmount: Int? = loginActivity.userInfo!!.wallet.cummulativePurchases?.toInt()
                    val sessionCount = loginActivity.userInfo!!.wallet.orderTillDate

                    if (lastSessionAmount != null) {
                        loginActivity.sharedPrefUtil!!.saveGenericInt(lastSessionAmount, "transaction_amount")
                    }
                    if (lastTranscationMAmount != null) {
                        loginActivity.sharedPrefUtil!!.saveLoginFloat(
                            lastTranscationMAmount,
                            "transaction_amount_double"
                        )
                    }
                    // A positive count sets is_repeat_payment_user to true, 0 or below sets it to
                    // false, and null leaves both keys untouched.
                    if (sessionCount != null) {
                        loginActivity.sharedPrefUtil!!.saveGenericInt(sessionCount, "transaction_count")
                        if (sessionCount > 0) {
                            AppPref.putBooleanPref(loginActivity, "is_repeat_payment_user", true)
                        } else {
                            AppPref.putBooleanPref(loginActivity, "is_repeat_payment_user", false)
                        }
                    }

                    // A null isSessionTaken is stored as false and a null lastFreeSessionDate as
                    // 0L, the same as in the sign-up branch.
                    loginActivity.sharedPrefUtil!!.saveGenericBoolean(
                        "is_first_session_taken",
                        loginActivity.userInfo!!.wallet.isSessionTaken ?: false
                    )
                    loginActivity.sharedPrefUtil?.saveGenericLong(
                        loginActivity.userInfo!!.wallet.lastFreeSessionDate ?: 0L,
                        "free_consultation_taken_date"
                    )
                    // Customer config is pushed only after all login preferences are written. The
                    // progress dialog is then dismissed before offer loading begins.
                    UtilsKotlin.pushCustomerConfig(loginActivity)
                    loginActivity.dialog.dismiss()

                    val isAdFree = loginActivity.userInfo!!.user.isSignUp
                    // The app-wide offer loader is reset before offers load through the login view
                    // model. ActivityResultHandler2 with kind 2 receives the result together with
                    // the sign-up flag and routes on from the login screen.
                    AppController.getInstance().customerOfferLoader.reset()

                    // The login flow does not navigate inside this listener; it ends by handing
                    // control to loadOffers.
                    loginActivity.loginViewModel.customerOfferLoader.loadOffers(
                        ActivityResultHandler2(
                            2,
                            loginActivity,
                            isAdFree
                        )
                    )
                } else {
                    // A failed task shows the status error and leaves the stored login state as it
                    // was.
                    showStatusError(loginActivity)
                }
            }
            else -> {
                // Any taskType other than 0 or 1 lands here, and the activity must be
                // SplashActivityKtNew.
                val sakn = activity as SplashActivityKtNew
                // Success and failure are only logged. Every read below runs either way, so after
                // a failed fetch the values come from whatever the remote config instance already
                // holds.
                if (task.isSuccessful) {
                    sakn.logger.writeLog(sakn.TAG2, "Remote Config Task success")
                } else {
                    sakn.logger.writeLog(sakn.TAG2, "Remote Config Task failed")
                }
                sakn.logger.writeLog(sakn.TAG2, "checkIsAppWorking")
                val firebaseRemoteConfig = sakn.mFirebaseRemoteConfig
                // is_app_working is read first but only used at the very end, where it is passed
                // to the payload callback.
                val isAppWorkingBL = firebaseRemoteConfig.getLong("is_app_working")
                sakn.logger.writeLog(sakn.TAG2, "is_app_working:$isAppWorkingBL")

                // The two test expert settings read here are saved a little further down as
                // SHOW_EXPERT_APP_VERSION and SHOW_TEST_EXPERT.
                val testExpertAppVersion = firebaseRemoteConfig.getLong("test_expert_show_app_version")
                val showTestExpert = firebaseRemoteConfig.getLong("show_test_expert")
                sakn.logger.writeLog(sakn.TAG2, "remote test expert > $testExpertAppVersion< Show >$showTestExpert")

                // The category banner flag is kept on the activity and also saved under
                // is_show_category_banners further down.
                sakn.isEnabledFlag = firebaseRemoteConfig.getBoolean("is_show_category_banners")
                val isRemoveUserMessages = firebaseRemoteConfig.getBoolean("remove_user_messages")
                val isDashboardBannersEnabled = firebaseRemoteConfig.getBoolean("show_dashboard_banners")
                val isDashboardInfoEnabled = firebaseRemoteConfig.getBoolean("show_dashboard_info")
                val isPsychicListInfoEnabled = firebaseRemoteConfig.getBoolean("show_psychic_list_info")
                val whatNewContent = firebaseRemoteConfig.getString("what_new_content")
                // Config values are copied into preferences under keys that often, but not always,
                // match the config key. Readers must use the preference key; for example,
                // write_major_logs is stored as SHOULD_SEND_MAJOR_LOGS_TO_S3 and
                // enable_dynamo_tracking as IS_DYNAMO_DB_ENABLED.
                sakn.sharedPrefUtil.saveGenericString("what_new_content", whatNewContent)
                val shouldSendMajorLogsToS3 = firebaseRemoteConfig.getBoolean("write_major_logs")
                sakn.sharedPrefUtil.saveGenericBoolean("SHOULD_SEND_MAJOR_LOGS_TO_S3", shouldSendMajorLogsToS3)
                val isDynamoDbTrackingEnabled = firebaseRemoteConfig.getBoolean("enable_dynamo_tracking")
                sakn.sharedPrefUtil.saveGenericBoolean("IS_DYNAMO_DB_ENABLED", isDynamoDbTrackingEnabled)
                sakn.logger.writeLog(sakn.TAG2, "shouldSendMajorLogsToS3 : $shouldSendMajorLogsToS3 \nisDynamoTrackingEnabled : $isDynamoDbTrackingEnabled")

                val updatedAppVersion = firebaseRemoteConfig.getString("updated_app_version")
                sakn.sharedPrefUtil.saveGenericString("updated_app_version", updatedAppVersion)
                val writeExpLstLogs = firebaseRemoteConfig.getBoolean("write_exp_lst_logs")

                // Both test expert values are saved as longs, with the value first and the key
                // second.
                sakn.sharedPrefUtil.saveGenericLong(testExpertAppVersion, "SHOW_EXPERT_APP_VERSION")
                sakn.sharedPrefUtil.saveGenericLong(showTestExpert, "SHOW_TEST_EXPERT")
                sakn.sharedPrefUtil.saveGenericBoolean("is_show_category_banners", sakn.isEnabledFlag)
                sakn.sharedPrefUtil.saveGenericBoolean("remove_user_messages", isRemoveUserMessages)
                sakn.sharedPrefUtil.saveGenericBoolean("show_dashboard_banners", isDashboardBannersEnabled)
                sakn.sharedPrefUtil.saveGenericBoolean("show_dashboard_info", isDashboardInfoEnabled)
                sakn.sharedPrefUtil.saveGenericBoolean("show_psychic_list_info", isPsychicListInfoEnabled)
                sakn.sharedPrefUtil.saveGenericBoolean("write_exp_lst_logs", writeExpLstLogs)
                // The show_tc_login flag is saved as a boolean under the same name.
                val isTcLoginEnabled = firebaseRemoteConfig.getBoolean("show_tc_login")
                sakn.sharedPrefUtil.saveGenericBoolean("show_tc_login", isTcLoginEnabled)


                val ipFileUrlPrefix = firebaseRemoteConfig.getString("IP_FILE_URL_PREFIX")
                sakn.logger.writeLog(sakn.TAG2, "ipFileUrlPrefix: FromRemoteConfig: $ipFileUrlPrefix")
                // An empty or blank prefix falls back to a fixed default prefix, so
                // ip_file_url_prefix is always written with a non-blank value.
                if (ipFileUrlPrefix.isNotEmpty() && !ipFileUrlPrefix.isBlank()) {
                    sakn.sharedPrefUtil.saveGenericString("ip_file_url_prefix", ipFileUrlPrefix)
                } else {
                    sakn.logger.writeLog(sakn.TAG2, "ipFileUrlPrefix: From BuildConfig: $ipFileUrlPrefix")
                    sakn.sharedPrefUtil.saveGenericString("ip_file_url_prefix", "https://sip.cardreading.example/cards/live/android/")
                }


                // The payment gateway choices for general use and for chat are stored as raw
                // strings under the same keys as in config.
                val payment_gateway = firebaseRemoteConfig.getString("PG")
                AppController.getInstance().logger.writeDebugLog("PAYMENT GATEWAYS", "$payment_gateway CONFIG")
                SharedPrefUtil.getInstance(sakn).saveGenericString("PG", payment_gateway)

                val payment_gatewayChat = firebaseRemoteConfig.getString("PG_Chat")
                AppController.getInstance().logger.writeDebugLog("PAYMENT GATEWAYS CHAT", "$payment_gatewayChat CONFIG")
                SharedPrefUtil.getInstance(sakn).saveGenericString("PG_Chat", payment_gatewayChat)
                // The country code comes from the SIM's network. With a ready SIM the ISO code is
                // upper-cased, so "in" becomes "IN". An empty code, or any state other than absent
                // and ready, stores "US". Only the absent case stores nothing and skips
                // onCountryCodeResolved.
                val telephonyManager = sakn.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                when (telephonyManager.simState) {
                    TelephonyManager.SIM_STATE_ABSENT -> {
                        try {
                            TarotUtils.isNetworkAvailable(sakn)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    TelephonyManager.SIM_STATE_READY -> {
                        val countryCodeTelephony = telephonyManager.networkCountryIso!!
                        val case = countryCodeTelephony.uppercase(Locale.getDefault())
                        val logForCountry = "$case   $countryCodeTelephony"
                        TarotUtils.validateInputs("COUNTRYCODE LOG", logForCountry)
                        // Comparing with "" while ignoring case is a plain emptiness test on the
                        // upper-cased code.
                        if (!case.equals("", ignoreCase = true)) {
                            // Each save goes through the instance bound to mContext, and
                            // onCountryCodeResolved is called right after it.
                            SharedPrefUtil.getInstance(sakn.mContext).saveCountryCode(sakn.mContext, case)
                            sakn.onCountryCodeResolved()
                        } else {
                            SharedPrefUtil.getInstance(sakn.mContext).saveCountryCode(sakn.mContext, "US")
                            sakn.onCountryCodeResolved()
                        }
                    }
                    else -> {
                        SharedPrefUtil.getInstance(sakn.mContext).saveCountryCode(sakn.mContext, "US")
                        sakn.onCountryCodeResolved()
                    }
                }

                // HIDE_MOBILE_LOGIN_SCREEN is kept as a raw string under the same key.
                val hideMobileLoginScreen = firebaseRemoteConfig.getString("HIDE_MOBILE_LOGIN_SCREEN")
                AppController.getInstance().logger.writeDebugLog("HideMobileLoginScreen", "$hideMobileLoginScreen CONFIG")
                SharedPrefUtil.getInstance(sakn).saveGenericString("HIDE_MOBILE_LOGIN_SCREEN", hideMobileLoginScreen)

                // The mediation type is narrowed to Int and widened back, then stored as a long
                // under AD_MEDIATION_TYPE; for example, 2 is stored as 2.
                val ad_mediation = firebaseRemoteConfig.getLong("Mediation_Ad_Type").toInt()
                SharedPrefUtil.getInstance(sakn).saveGenericLong(ad_mediation.toLong(), "AD_MEDIATION_TYPE")

                // The ad priority values below go straight into the "preference_key" preferences file
                val small_banner_check = firebaseRemoteConfig.getLong("small_banner_ads_priority").toInt()
                SharedPrefUtil.getInstance(sakn)
                // Each edit uses apply(), which updates the in-memory preferences at once and
                // writes to disk in the background.
                sakn.getSharedPreferences("preference_key", Context.MODE_PRIVATE).edit().putInt("small_banner", small_banner_check).apply()
                val smallBannerCheckRetry = firebaseRemoteConfig.getLong("small_banner_ads_priority_retry").toInt()
                SharedPrefUtil.getInstance(sakn)
                sakn.getSharedPreferences("preference_key", Context.MODE_PRIVATE).edit().putInt("small_banner_retry", smallBannerCheckRetry).apply()
                val medium_banner_check = firebaseRemoteConfig.getLong("medium_banner_ads_priority").toInt()
                SharedPrefUtil.getInstance(sakn)
                sakn.getSharedPreferences("preference_key", Context.MODE_PRIVATE).edit().putInt("medium_banner", medium_banner_check).apply()


                val facebook_medium_ads = firebaseRemoteConfig.getLong("facebook_medium_ads_priority").toInt()
                SharedPrefUtil.getInstance(sakn)
                sakn.getSharedPreferences("preference_key", Context.MODE_PRIVATE).edit().putInt("facebook_ad_type", facebook_medium_ads).apply()

                val fullPageSplashAdsOnOff = firebaseRemoteConfig.getLong("switch_full_splash_ads_on_off").toInt()
                SharedPrefUtil.getInstance(sakn)
                // Keys here differ from the config names: switch_full_splash_ads_on_off is stored
                // as full_page_splace_ads_on_off, and the home-back and common switches follow the
                // same pattern.
                sakn.getSharedPreferences("preference_key", Context.MODE_PRIVATE).edit().putInt("full_page_splace_ads_on_off", fullPageSplashAdsOnOff).apply()

                val fullPageBackAdsOnOff = firebaseRemoteConfig.getLong("switch_full_home_back_ads_on_off").toInt()
                SharedPrefUtil.getInstance(sakn)
                sakn.getSharedPreferences("preference_key", Context.MODE_PRIVATE).edit().putInt("full_page_home_back_ads_on_off", fullPageBackAdsOnOff).apply()
                val fullPageCommonAdsOnOff = firebaseRemoteConfig.getLong("switch_full_common_ads_on_off").toInt()
                SharedPrefUtil.getInstance(sakn)
                sakn.getSharedPreferences("preference_key", Context.MODE_PRIVATE).edit().putInt("full_page_common_ads_on_off", fullPageCommonAdsOnOff).apply()
                // DASHA_AD_SHOW_NEW is stored as the int DASHA_AD, and DASHA_AD_CONTENT as the
                // string DASHA_AD_DATA.
                val dasaAdShow = firebaseRemoteConfig.getLong("DASHA_AD_SHOW_NEW").toInt()
                SharedPrefUtil.getInstance(sakn)
                sakn.getSharedPreferences("preference_key", Context.MODE_PRIVATE).edit().putInt("DASHA_AD", dasaAdShow).apply()
                val dasha_ad_data = firebaseRemoteConfig.getString("DASHA_AD_CONTENT")
                SharedPrefUtil.getInstance(sakn)
                sakn.getSharedPreferences("preference_key", Context.MODE_PRIVATE).edit().putString("DASHA_AD_DATA", dasha_ad_data).apply()


                // app_mandatory_update is stored as APP_UPDATE_G, first_launch_splash_ad_show as
                // IS_FIRST_APP_OPEN_FOR_AD, and our_app_update as OUR_UPDATE.
                val updateAppVersionKey = firebaseRemoteConfig.getLong("app_mandatory_update").toInt()
                SharedPrefUtil.getInstance(sakn)
                sakn.getSharedPreferences("preference_key", Context.MODE_PRIVATE).edit().putInt("APP_UPDATE_G", updateAppVersionKey).apply()
                val first_time_show_ad = firebaseRemoteConfig.getLong("first_launch_splash_ad_show").toInt()
                SharedPrefUtil.getInstance(sakn)
                sakn.getSharedPreferences("preference_key", Context.MODE_PRIVATE).edit().putInt("IS_FIRST_APP_OPEN_FOR_AD", first_time_show_ad).apply()
                val update =  firebaseRemoteConfig.getLong("our_app_update").toInt()
                SharedPrefUtil.getInstance(sakn)
                sakn.getSharedPreferences("preference_key", Context.MODE_PRIVATE).edit().putInt("OUR_UPDATE", update).apply()
                // Native ad priority and its retry go in as HOME_NATIVE_AD and
                // HOME_NATIVE_AD_RETRY. display_home_ads goes in as the string HOME_AD_DISPLAY.
                val homeNativeAdsType = firebaseRemoteConfig.getLong("home_native_ads_priority").toInt()
                SharedPrefUtil.getInstance(sakn)
                sakn.getSharedPreferences("preference_key", Context.MODE_PRIVATE).edit().putInt("HOME_NATIVE_AD", homeNativeAdsType).apply()
                val homeNativeAdsTypeRetry = firebaseRemoteConfig.getLong("home_native_ads_retry_priority").toInt()
                SharedPrefUtil.getInstance(sakn)
                sakn.getSharedPreferences("preference_key", Context.MODE_PRIVATE).edit().putInt("HOME_NATIVE_AD_RETRY", homeNativeAdsTypeRetry).apply()
                val display_home_ads_string = firebaseRemoteConfig.getString("display_home_ads")
                SharedPrefUtil.getInstance(sakn)
                sakn.getSharedPreferences("preference_key", Context.MODE_PRIVATE).edit().putString("HOME_AD_DISPLAY", display_home_ads_string).apply()


                // The Dasha_Show_Screens string is stored raw as AD_SHOW_OR_NOT and parsed further
                // down into per-screen ad flags.
                val show_dasha_screens = firebaseRemoteConfig.getString("Dasha_Show_Screens")
                SharedPrefUtil.getInstance(sakn)
                sakn.getSharedPreferences("preference_key", Context.MODE_PRIVATE).edit().putString("AD_SHOW_OR_NOT", show_dasha_screens).apply()
                val msg_ad_free_user = firebaseRemoteConfig.getString("MSG_AD_FREE_USER")
                SharedPrefUtil.getInstance(sakn).saveGenericString("MSG_AD_FREE_USER", msg_ad_free_user)

                // From here values go through SharedPrefUtil rather than the preference_key file,
                // again with renamed keys such as free_pp stored as free_pp_USER and Splash_Time
                // as splash_time_set.
                val free_pp_user =firebaseRemoteConfig.getLong("free_pp")
                SharedPrefUtil.getInstance(sakn).saveGenericLong(free_pp_user, "free_pp_USER")
                val first_open_ad_show =firebaseRemoteConfig.getLong("OPEN_AD_SHOW")
                SharedPrefUtil.getInstance(sakn).saveGenericLong(first_open_ad_show,"OPEN_AD_SHOW")
                val native_banner_show =firebaseRemoteConfig.getLong("Native_Banner_Show")
                SharedPrefUtil.getInstance(sakn).saveGenericLong(native_banner_show,"NATIVE_BANNER_SHOW")
                val medium_banner_show =firebaseRemoteConfig.getLong("Medium_Banner_Show")
                SharedPrefUtil.getInstance(sakn).saveGenericLong(medium_banner_show,"MEDIUM_BANNER_SHOW")
                val home_chat_banner_show =firebaseRemoteConfig.getLong("Home_Chat_Banner_Show")
                SharedPrefUtil.getInstance(sakn).saveGenericLong(home_chat_banner_show,"HOME_CHAT_BANNER_SHOW")
                val first_time_open_ad_show =firebaseRemoteConfig.getLong("Show_Open_Ad_First_Time")
                SharedPrefUtil.getInstance(sakn).saveGenericLong(first_time_open_ad_show, "SHOW_OPEN_AD_FIRST_TIME")
                val local_notify_on_off = firebaseRemoteConfig.getLong("Local_Notification_On_Off")
                SharedPrefUtil.getInstance(sakn).saveGenericLong(local_notify_on_off,"Local_Notify_On_Off")
                val play_dasha_url = firebaseRemoteConfig.getString("Dasha_Play_Url")
                SharedPrefUtil.getInstance(sakn).saveGenericString("play_dasha_url_data",play_dasha_url)
                val splash_time = firebaseRemoteConfig.getLong("Splash_Time")
                SharedPrefUtil.getInstance(sakn).saveGenericLong(splash_time, "splash_time_set")
                val log_show = firebaseRemoteConfig.getLong("Log_Show")
                SharedPrefUtil.getInstance(sakn).saveGenericLong(log_show, "Log_Show_Set")
                val tarot_reading_ad_type = firebaseRemoteConfig.getLong("Tarot_Reading_Ad_Type")
                SharedPrefUtil.getInstance(sakn).saveGenericLong(tarot_reading_ad_type, "Tarot_Reading_Ad_Type")
                val result_screen_ad_view = firebaseRemoteConfig.getLong("Result_Screen_Ad_View")
                SharedPrefUtil.getInstance(sakn).saveGenericLong(result_screen_ad_view, "result_Screen_Ad_View_Set")
                val ad_free_plan_show =firebaseRemoteConfig.getLong("AD_Free_Plan_Show")
                SharedPrefUtil.getInstance(sakn).saveGenericLong(ad_free_plan_show, "ad_Free_Plan_Show_Set")
                val premium_screen_plan_show =firebaseRemoteConfig.getLong("PREMIUM_SCREEN_PLAN_SHOW")
                SharedPrefUtil.getInstance(sakn).saveGenericLong(premium_screen_plan_show, "PREMIUM_Screen_Plan_Show_Set")
                firebaseRemoteConfig.getLong("ACCOUNT_HOLD_SHOW_NOT")

                // Each call stores one config value and hands back the prefs used by the next one
                var adPrefs = UiHelpers.storeConfigLongAndGetPrefs(firebaseRemoteConfig, "AD_On_Speed_Up", SharedPrefUtil.getInstance(sakn), "AD_On_Speed_Up", sakn)
                // The config key and the preference key are the same in every call of this chain.
                adPrefs = UiHelpers.storeConfigLongAndGetPrefs(firebaseRemoteConfig, "AD_On_Express", adPrefs, "AD_On_Express", sakn)
                adPrefs = UiHelpers.storeConfigLongAndGetPrefs(firebaseRemoteConfig, "AD_On_Earn_Gold_Coin", adPrefs, "AD_On_Earn_Gold_Coin", sakn)
                adPrefs = UiHelpers.storeConfigLongAndGetPrefs(firebaseRemoteConfig, "AD_ON_READING", adPrefs, "AD_ON_READING", sakn)
                adPrefs = UiHelpers.storeConfigLongAndGetPrefs(firebaseRemoteConfig, "Advertiser_Banner_Ad", adPrefs, "Advertiser_Banner_Ad", sakn)
                adPrefs = UiHelpers.storeConfigLongAndGetPrefs(firebaseRemoteConfig, "Advertiser_Banner_Ad_retry", adPrefs, "Advertiser_Banner_Ad_retry", sakn)
                adPrefs = UiHelpers.storeConfigLongAndGetPrefs(firebaseRemoteConfig, "Advertiser_Interstitial", adPrefs, "Advertiser_Interstitial", sakn)
                adPrefs = UiHelpers.storeConfigLongAndGetPrefs(firebaseRemoteConfig, "Advertiser_Astrology_Interstitial", adPrefs, "Advertiser_Astrology_Interstitial", sakn)
                adPrefs = UiHelpers.storeConfigLongAndGetPrefs(firebaseRemoteConfig, "Advertiser_Free_Readings_Interstitial", adPrefs, "Advertiser_Free_Readings_Interstitial", sakn)
                adPrefs = UiHelpers.storeConfigLongAndGetPrefs(firebaseRemoteConfig, "Advertiser_Interstitial_Ad_Retry", adPrefs, "Advertiser_Interstitial_Ad_Retry", sakn)
                // The chain ends by using the last returned instance to save the retry value
                // directly. That value is then written to the debug log.
                UiHelpers.storeConfigLongAndGetPrefs(firebaseRemoteConfig, "Advertiser_Native_ad_Card_select", adPrefs, "Advertiser_Native_ad_Card_select", sakn).saveGenericLong(
                    firebaseRemoteConfig.getLong("Advertiser_Native_ad_Card_select_retry"), "Advertiser_Native_ad_Card_select_retry")
                AppController.getInstance().logger.writeDebugLog(sakn.TAG2, "Advertiser_Native_ad_Card_select_retry -->"+firebaseRemoteConfig.getLong("Advertiser_Native_ad_Card_select_retry"))


                // A second chain starts from a fresh SharedPrefUtil instance, again with matching
                // config and preference keys, and ends by saving the Advertiser_ads_json string.
                var advertiserPrefs = UiHelpers.storeConfigLongAndGetPrefs(firebaseRemoteConfig, "Advertiser_Native_ad_DP", SharedPrefUtil.getInstance(sakn), "Advertiser_Native_ad_DP", sakn)
                advertiserPrefs = UiHelpers.storeConfigLongAndGetPrefs(firebaseRemoteConfig, "Advertiser_Native_ad_DP_retry", advertiserPrefs, "Advertiser_Native_ad_DP_retry", sakn)
                advertiserPrefs = UiHelpers.storeConfigLongAndGetPrefs(firebaseRemoteConfig, "Advertiser_Native_ad_home", advertiserPrefs, "Advertiser_Native_ad_home", sakn)
                advertiserPrefs = UiHelpers.storeConfigLongAndGetPrefs(firebaseRemoteConfig, "Advertiser_Native_ad_home_retry", advertiserPrefs, "Advertiser_Native_ad_home_retry", sakn)
                advertiserPrefs = UiHelpers.storeConfigLongAndGetPrefs(firebaseRemoteConfig, "Advertiser_Native_Ad_result_screen", advertiserPrefs, "Advertiser_Native_Ad_result_screen", sakn)
                advertiserPrefs = UiHelpers.storeConfigLongAndGetPrefs(firebaseRemoteConfig, "Advertiser_Native_Ad_result_screen_retry", advertiserPrefs, "Advertiser_Native_Ad_result_screen_retry", sakn)
                advertiserPrefs = UiHelpers.storeConfigLongAndGetPrefs(firebaseRemoteConfig, "Advertiser_Open_App_Ad", advertiserPrefs, "Advertiser_Open_App_Ad", sakn)
                advertiserPrefs = UiHelpers.storeConfigLongAndGetPrefs(firebaseRemoteConfig, "Advertiser_Open_App_Ad_retry", advertiserPrefs, "Advertiser_Open_App_Ad_retry", sakn)
                advertiserPrefs = UiHelpers.storeConfigLongAndGetPrefs(firebaseRemoteConfig, "Advertiser_Rectangle_Banner_Ad_Result", advertiserPrefs, "Advertiser_Rectangle_Banner_Ad_Result", sakn)
                advertiserPrefs = UiHelpers.storeConfigLongAndGetPrefs(firebaseRemoteConfig, "Advertiser_Rectangle_Banner_Ad_Result_retry", advertiserPrefs, "Advertiser_Rectangle_Banner_Ad_Result_retry", sakn)
                advertiserPrefs = UiHelpers.storeConfigLongAndGetPrefs(firebaseRemoteConfig, "Advertiser_Rewarded_Tarot", advertiserPrefs, "Advertiser_Rewarded_Tarot", sakn)
                UiHelpers.storeConfigLongAndGetPrefs(firebaseRemoteConfig, "Advertiser_Rewarded_Tarot_retry", advertiserPrefs, "Advertiser_Rewarded_Tarot_retry", sakn).saveGenericString("Advertiser_ads_json",firebaseRemoteConfig.getString("Advertiser_ads_json"))

                // Stores Payment_Mode as a long through the helper, then Payment_Mode_India as a
                // boolean on the instance it returns.
                UiHelpers.storeConfigLongAndGetPrefs(firebaseRemoteConfig, "Payment_Mode",  SharedPrefUtil.getInstance(sakn), "Payment_Mode",sakn).saveGenericBoolean("Payment_Mode_India",firebaseRemoteConfig.getBoolean("Payment_Mode_India"))
                SharedPrefUtil.getInstance(sakn)
                    .saveGenericString("aws_access_key", firebaseRemoteConfig.getString("aws_access_key"))
                SharedPrefUtil.getInstance(sakn).saveGenericString(
                    "aws_secret_key",
                    firebaseRemoteConfig.getString("aws_secret_key")
                )
                SharedPrefUtil.getInstance(sakn).saveGenericBoolean("Show_jennifer_ad", firebaseRemoteConfig.getBoolean("Show_jennifer_ad"))
                // The ad type arrives as a string. toIntOrNull stores "3" as 3, while an empty or
                // non-numeric value saves nothing and leaves the previous value.
                firebaseRemoteConfig.getString("Ask_Jennifer_Ad_type").toIntOrNull()?.let { SharedPrefUtil.getInstance(sakn).saveGenericInt(it, "Ask_Jennifer_Ad_type") }

                // Both values are kept as raw strings. The Show_Upsell_Offers string is also
                // parsed further down.
                SharedPrefUtil.getInstance(sakn).saveGenericString("OTPless_SignUp_Show", firebaseRemoteConfig.getString("OTPless_SignUp_Show"))
                SharedPrefUtil.getInstance(sakn).saveGenericString("Show_Upsell_Offers", firebaseRemoteConfig.getString("Show_Upsell_Offers"))

                // These flags are saved as booleans under the same names they have in config.
                SharedPrefUtil.getInstance(sakn).saveGenericBoolean("IS_TRUECALLER_ENABLED", firebaseRemoteConfig.getBoolean("IS_TRUECALLER_ENABLED"))

                SharedPrefUtil.getInstance(sakn).saveGenericBoolean("IN_APP_PAYMENT_ACKNOWLEDGE_FROM_APP", firebaseRemoteConfig.getBoolean("IN_APP_PAYMENT_ACKNOWLEDGE_FROM_APP"))

                SharedPrefUtil.getInstance(sakn).saveGenericBoolean(
                    "SORT_LIST_BY_RANKING",
                    firebaseRemoteConfig.getBoolean("SORT_LIST_BY_RANKING")
                )


                // The recharge strip value is stored as a long under the same key.
                SharedPrefUtil.getInstance(sakn).saveGenericLong(
                    firebaseRemoteConfig.getLong("CHAT_BOTTOM_RECHARGE_STRIP"),
                    "CHAT_BOTTOM_RECHARGE_STRIP"
                )

                SharedPrefUtil.instance.getGenericLong("CHAT_BOTTOM_RECHARGE_STRIP")


                // Stores Min_Chat_Mint_Req as a long, then app_update_config as a raw string on
                // the instance the helper returns.
                UiHelpers.storeConfigLongAndGetPrefs(firebaseRemoteConfig, "Min_Chat_Mint_Req",  SharedPrefUtil.getInstance(sakn), "Min_Chat_Mint_Req",sakn).saveGenericString("app_update_config",firebaseRemoteConfig.getString("app_update_config"))


                SharedPrefUtil.instance.getGenericLong("Min_Chat_Mint_Req")

                val gson = Gson()

                // Only a non-empty string is parsed. The parse is not inside a try block, so
                // malformed JSON, or JSON that is not an object, throws out of onComplete, and the
                // payload callback at the end never runs.
                if (show_dasha_screens.isNotEmpty()){
                    val adsNoOffDisplay = gson.fromJson(JsonParser.parseString(show_dasha_screens) as JsonObject, AdNoOffDisplayModel::class.java)
                    adsNoOffDisplay.getBannerAdShow()!!
                    adsNoOffDisplay.getChatAdShow()!!
                    // Each screen flag is converted with toInt() and saved. HOME_TAROT_AD,
                    // HOME_ASTRO_AD and HOME_NUMERO_AD are read back below to decide the call
                    // flags.
                    SharedPrefUtil.getInstance(sakn.mContext).saveGenericInt(adsNoOffDisplay.getTarotAdShow().toInt(), "HOME_TAROT_AD")
                    SharedPrefUtil.getInstance(sakn.mContext).saveGenericInt(adsNoOffDisplay.getAstroAdShow().toInt(), "HOME_ASTRO_AD")
                    SharedPrefUtil.getInstance(sakn.mContext).saveGenericInt(adsNoOffDisplay.getNumeroAdShow().toInt(), "HOME_NUMERO_AD")
                    SharedPrefUtil.getInstance(sakn.mContext).saveGenericInt(adsNoOffDisplay.getLoveTarot().toInt(), "LOVE_TAROT_AD")
                    SharedPrefUtil.getInstance(sakn.mContext).saveGenericInt(adsNoOffDisplay.getDailyTarot().toInt(), "DAILY_TAROT_AD")
                    SharedPrefUtil.getInstance(sakn.mContext).saveGenericInt(adsNoOffDisplay.getYesNoTarot().toInt(), "YES_NO_TAROT_AD")
                }

                val show_upsell_offers = firebaseRemoteConfig.getString("Show_Upsell_Offers")
                try {
                    // For input like {"showChatUpsell":true,"sessionCount":2,"lifeTimeCount":5},
                    // the saved values are true, 2 and 5. All three reads come before any save, so
                    // a missing field or bad JSON saves none of them; the exception is printed and
                    // processing continues.
                    val jsonObject = JSONObject(show_upsell_offers)
                    val showChatUpsell = jsonObject.getBoolean("showChatUpsell")
                    val sessionCount = jsonObject.getInt("sessionCount")
                    val lifeTimeCount = jsonObject.getInt("lifeTimeCount")

                    SharedPrefUtil.getInstance(sakn).saveGenericBoolean("CONFIG_IS_UPSCALE_OFFER_ENABLED", showChatUpsell)
                    SharedPrefUtil.getInstance(sakn).saveGenericInt(sessionCount,"CONFIG_UPSCALE_PER_SESSION_COUNT")
                    SharedPrefUtil.getInstance(sakn).saveGenericInt(lifeTimeCount,"CONFIG_UPSCALE_LIFETIME_SESSION_COUNT")

                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                // PASSKEY_CONFIG is stored as a raw string under the same name.
                SharedPrefUtil.getInstance(sakn).saveGenericString("PASSKEY_CONFIG", firebaseRemoteConfig.getString("PASSKEY_CONFIG"))


                // Ads_Config_Android is stored raw under the same name.
                SharedPrefUtil.getInstance(sakn).saveGenericString("Ads_Config_Android", firebaseRemoteConfig.getString("Ads_Config_Android"))


                // Saved as a boolean under the same name as in config.
                SharedPrefUtil.getInstance(sakn).saveGenericBoolean(
                    "SHOW_AI_FREE_OFFER_FROM_APP",
                    firebaseRemoteConfig.getBoolean("SHOW_AI_FREE_OFFER_FROM_APP")
                )

                firebaseRemoteConfig.getString("Ads_Config_Android")

                // Advertiser ad ids are loaded only after every Advertiser_ key above has been
                // written.
                sakn.loadAdvertiserAdIds()


                val homeAdType: Int = (if (sakn.sharedPrefUtil != null) {
                    sakn.getSharedPreferences("preference_key", Context.MODE_PRIVATE)
                        .getInt("HOME_NATIVE_AD_RETRY", 0)
                } else {
                    null
                })!!

                val sharedPrefUtil = sakn.sharedPrefUtil
                // Call flags are considered only for a user who is not ad-free, has is_logged_in
                // set in the "Dashaspeaks" file, and passes SharedPrefUtil.isProfileIn. The checks
                // short-circuit, so later ones are skipped once one fails.
                if (
                    sharedPrefUtil != null && !sharedPrefUtil.getGenericBoolean("is_ad_free") &&
                    sakn.sharedPrefUtil != null &&
                    sakn.getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE)
                        .getBoolean("is_logged_in", false) &&
                    sakn.sharedPrefUtil != null &&
                    SharedPrefUtil.isProfileIn(sakn)
                ) {
                    // Any free home reading turns the call flags on
                    val hasFreeHomeReading =
                        sakn.sharedPrefUtil?.getGenericInt("HOME_TAROT_AD") == 1 ||
                                sakn.sharedPrefUtil?.getGenericInt("HOME_NUMERO_AD") == 1 ||
                                sakn.sharedPrefUtil?.getGenericInt("HOME_ASTRO_AD") == 1

                    // The flags on Constants are only switched on here, never off, so a user who
                    // does not qualify keeps whatever values they already had. Other code reading
                    // Constants sees the change.
                    if (hasFreeHomeReading) {
                        if (
                                !Constants.isAudioCallEnabled
                        ) {
                            Constants.isAudioCallEnabled = true
                        }

                        if (
                                !Constants.isVideoCallEnabled
                        ) {
                            Constants.isVideoCallEnabled = true
                        }
                    }
                }

                // The payload callback runs last, after every preference write, and receives the
                // is_app_working value. A payload that is not a function throws ClassCastException
                // here.
                @Suppress("UNCHECKED_CAST")
                (payload as (Long) -> Unit).invoke(isAppWorkingBL)
            }

        }
    }
}
