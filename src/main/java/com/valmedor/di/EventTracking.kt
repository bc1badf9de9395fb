/*
 * Reports user actions to Firebase Analytics, to Facebook App Events and to a backend endpoint
 * through NetworkRepository. The session, purchase and post-registration methods each build a
 * Bundle, log it to Firebase (often under an "and_"-prefixed name) and to Facebook, then pass it
 * to trackFacebookEvent, which serialises it to JSON and posts it from a background coroutine.
 * trackPurchase reads the is_repeat_payment_user preference and sets it at the end, so a user's
 * first successful purchase reports first-purchase events and later ones report repeat events.
 * findPurchasesAndSendEvent fetches a purchase total for a 7, 15 or 30 day window after
 * registration and reports it as a D7/D15/D30 event, saving one flag per window.
 */
package com.valmedor.di

import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.valmedor.api.NetworkRepository
import com.valmedor.api.ReqResponse
import com.valmedor.model.response.WalletPurchaseResponse
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AppPref
import com.valmedor.util.Logger
import com.valmedor.util.StringUtils
import com.valmedor.util.UtilsKotlin
import java.math.BigDecimal
import java.util.Currency
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * @purpose This class is responsible for tracking events for Google Analytics and Facebook Analytics
 */
@Singleton
class EventTracking @Inject constructor(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val facebookAnalytics: AppEventsLogger,
    private val context: Context,
) {
    /**
     * Field-injected after construction; being lateinit, any use before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var sharedPrefUtil: SharedPrefUtil

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var networkRepository: NetworkRepository

    /**
     * Resolves to "EventTracking" and prefixes every line this class writes through logger.
     */
    private val tag = EventTracking::class.java.simpleName

    /**
     * Boolean flags written by markPurchaseEvent when a window's event is built; nothing in this
     * class reads them back.
     */
    private val sevenDayPurchaseKey: String = "afterRegistrationSevenDayPurchaseKey"
    private val fifteenDayPurchaseKey: String = "afterRegistrationFifteenDayPurchaseKey"
    private val thirtyDayPurchaseKey: String = "afterRegistrationThirtyDayPurchaseKey"

    /**
     * Firebase-only purchase event names: repeat, first, cumulative and failed.
     */
    private val repeatPaymentEvent: String = "and_Repeat_Payment"
    private val paymentFinishEvent: String = "and_Payment_Finish"
    private val spentCreditsEvent: String = "and_mobile_spent_credits"
    private val paymentFailedEvent: String = "and_Payment_failed"

    /**
     * Facebook and backend names for the repeat, first and cumulative purchase events.
     */
    private val spendCreditEvent: String = "Spend_Credit"
    private val firstPurchaseEvent: String = "First_Purchase"
    private val spendCreditRevenueEvent: String = "Spend_Credit_Revenue"

    /**
     * Base names for the post-registration windows; markPurchaseEvent adds "and_" when the name is
     * for Firebase.
     */
    private val d7PurchaseEvent: String = "D7_Purchase"
    private val d15PurchaseEvent: String = "D15_Purchase"
    private val d30PurchaseEvent: String = "D30_Purchase"

    /**
     * Base names: Firebase receives them with an "and_" prefix, while Facebook and the backend
     * receive them bare.
     */
    private val freeSessionTakenEvent: String = "free_session_taken"
    private val lpoSessionTakenEvent: String = "lpo_session_taken"


    fun currencyCode(): String {
        // Stored id 1 gives "INR" and any other value gives "USD". The result feeds both bundle
        // currency fields and Currency.getInstance in logPurchase.
        return when (AppPref.getIntPref(context, "CURRENCY_ID")) {
            1 -> "INR"
            else -> "USD"
        }
    }

    /**
     * The userId parameter is a labelled string, for example "userID: 42". Firebase receives
     * "and_free_session_taken", while Facebook and the backend receive "free_session_taken".
     */
    fun trackFreeSession(context: Context) {
        val params = Bundle()
        params.putString(
            "userId",
            "userID: ${AppPref.getIntPref(context, "user_id")}"
        )
        firebaseAnalytics.logEvent("and_$freeSessionTakenEvent", params)

        // A fresh AppEventsLogger is created here and logs the event without parameters. The
        // params bundle reaches only Firebase and the backend call below.
        AppEventsLogger.newLogger(context).logEvent(freeSessionTakenEvent)
        trackFacebookEvent(params, freeSessionTakenEvent)

        logger.writeLog(tag, "First freeSessionEvent")
    }

    /**
     * Mirrors trackFreeSession for the "lpo_session_taken" event, with the same prefixing and the
     * same three destinations.
     */
    fun trackLpoSession(context: Context) {
        val params = Bundle()
        params.putString(
            "userId",
            "userID: ${AppPref.getIntPref(context, "user_id")}"
        )
        firebaseAnalytics.logEvent("and_$lpoSessionTakenEvent", params)

        AppEventsLogger.newLogger(context).logEvent(lpoSessionTakenEvent)
        trackFacebookEvent(params, lpoSessionTakenEvent)

        logger.writeLog(tag, "lpoSessionEvent")
    }

    /**
     * A failed purchase goes to logFailedPurchase only. A successful one sends a Firebase purchase
     * event and a Facebook purchase event, then cumulative events to both, and finally marks the
     * user as a repeat payer.
     */
    fun trackPurchase(
        context: Context,
        contentType: String,
        contentId: String,
        amount: Double,
        txnMethod: String,
        success: Boolean,
        amountCharged: Double,
    ) {
        // Returns before the repeat flag is read or set, so failures never change whether the next
        // success counts as first.
        if (!success) {
            logFailedPurchase(StringUtils.normalizeAmount(amount), txnMethod)
            return
        }
        // With no stored value the default false applies, so the purchase is reported as a first
        // payment.
        val isRepeatPayment = context.getSharedPreferences("Oraclehub", Context.MODE_PRIVATE)
            .getBoolean("is_repeat_payment_user", false)

        // Tracking Google Analytics Event
        val doubleValue: Double = StringUtils.normalizeAmount(amount)
        // price, value and Amount all carry the normalised amount. Amount_Charged carries the raw
        // amountCharged argument.
        val fmParams = Bundle()
        fmParams.putString("currency", currencyCode())
        fmParams.putDouble("price", doubleValue)
        fmParams.putString("method", txnMethod)
        fmParams.putDouble("value", doubleValue)
        fmParams.putDouble("Amount_Charged", amountCharged)
        // Payment_click is added only for repeat payers and Amount only for first payers, so the
        // two events carry different parameter sets.
        if (isRepeatPayment) {
            fmParams.putDouble("Payment_click", doubleValue)
            firebaseAnalytics.logEvent(repeatPaymentEvent, fmParams)
            logger.writeLog(tag, "Repeat Purchase Event : $repeatPaymentEvent :: $fmParams")
        } else {
            fmParams.putDouble("Amount", doubleValue)
            firebaseAnalytics.logEvent(paymentFinishEvent, fmParams)
            logger.writeLog(tag, "First Purchase Event : $paymentFinishEvent :: $fmParams")
        }

        // Tracking Facebook Event
        val purchaseAmount = StringUtils.normalizeAmount(amount)
        // appVersion is a fixed string rather than a value read from the installed package.
        val parameters = bundleOf("appVersion" to "13.42")
        parameters.putString("deviceType", "${Build.BRAND} ${Build.MODEL}")
        parameters.putString("androidVersion", "${Build.VERSION.RELEASE}")
        parameters.putDouble("Amount", purchaseAmount)
        parameters.putString("fb_currency", currencyCode())
        // The description holds the stored user id (0 if missing) and the normalised amount, not
        // amountCharged. Example: "userID: 42 Amount charged: 99.0".
        parameters.putString(
            "fb_description",
            "userID: ${
                context.getSharedPreferences(
                    "Oraclehub",
                    Context.MODE_PRIVATE
                ).getInt("user_id", 0)
            } Amount charged: $purchaseAmount"
        )
        // _valueToSum is the amount Facebook sums for this event.
        parameters.putDouble("_valueToSum", purchaseAmount)
        parameters.putDouble("Amount_Charged", amountCharged)

        // This local shadows the logger field, which is why the class's own Logger is reached
        // through this.logger below.
        val logger = AppEventsLogger.newLogger(context)
        if (isRepeatPayment) {
            logger.logEvent(spendCreditEvent, parameters)
            trackFacebookEvent(parameters, spendCreditEvent)
            this.logger.writeLog(tag, "Repeat Purchase Event : $spendCreditEvent :: $parameters")
        } else {
            // Content id and type are added only on a first purchase. Because the bundle is
            // shared, they also reach logPurchase and the "Purchase" backend report below.
            parameters.putString("fb_content_id", contentId)
            parameters.putString("fb_content_type", contentType)
            logger.logEvent(firstPurchaseEvent, parameters)
            trackFacebookEvent(parameters, firstPurchaseEvent)
            this.logger.writeLog(tag, "First Purchase Event : $firstPurchaseEvent :: $parameters")
        }
        // Facebook's standard purchase event is logged in addition to the named event above, with
        // the same bundle and a Currency built from currencyCode().
        logger.logPurchase(
            BigDecimal.valueOf(purchaseAmount),
            Currency.getInstance(currencyCode()),
            parameters
        )
        // The same bundle is posted to the backend a second time under the name "Purchase". A
        // successful purchase therefore produces three backend reports.
        trackFacebookEvent(parameters, "Purchase")
        this.logger.writeLog(tag, "Default Purchase Event : purchase :: $parameters")

        // Cumulative Purchase Amount
        val totalAmount = StringUtils.normalizeAmount(amount)

        // Reads the stored running total as it is; this method never adds the current amount to
        // it. In the Firebase bundle, Amount and value carry that total, while price carries this
        // purchase.
        val cumulativeTotal =
            SharedPrefUtil.getInstance(this.context).getGenericDouble("transaction_amount_double")
        val cumulativeParams = Bundle()
        cumulativeParams.putString("currency", currencyCode())
        cumulativeParams.putDouble("Amount", cumulativeTotal)
        cumulativeParams.putDouble("price", totalAmount)
        cumulativeParams.putDouble("value", cumulativeTotal)
        firebaseAnalytics.logEvent(spentCreditsEvent, cumulativeParams)
        this.logger.writeLog(tag, "Cumulative Purchase : $spentCreditsEvent :: $cumulativeParams")

        // The roles flip in the Facebook bundle: _valueToSum gets the stored total, while Amount
        // gets this purchase.
        val fbTotalAmount = StringUtils.normalizeAmount(amount)
        val cumulativeParamsFb = Bundle()
        cumulativeParamsFb.putString("fb_currency", currencyCode())
        cumulativeParamsFb.putString(
            "fb_description",
            "userID: ${
                this.context.getSharedPreferences(
                    "Oraclehub",
                    Context.MODE_PRIVATE
                ).getInt("user_id", 0)
            }"
        )
        // Reads the same key as above, but through the method's context parameter rather than the
        // injected one.
        val cumulativeTotalFb =
            SharedPrefUtil.getInstance(context).getGenericDouble("transaction_amount_double")
        cumulativeParamsFb.putDouble("_valueToSum", cumulativeTotalFb)
        cumulativeParamsFb.putDouble("Amount", fbTotalAmount)
        val fbLogger = AppEventsLogger.newLogger(context)
        fbLogger.logEvent(spendCreditRevenueEvent, cumulativeParamsFb)
        trackFacebookEvent(cumulativeParamsFb, spendCreditRevenueEvent)
        this.logger.writeLog(tag, "Cumulative Purchase : $spendCreditRevenueEvent :: $cumulativeParamsFb")

        // Set only after every event above has been sent, so this call still reports as first. The
        // flag is written through AppPref, while the read above goes directly to the "Oraclehub"
        // preferences file.
        AppPref.putBooleanPref(context, "is_repeat_payment_user", true)
    }

    // transactional logging for failed purchases
    fun logFailedPurchase(amount: Double, txnMethod: String) {
        // trackPurchase passes an already normalised amount here. Only Firebase receives this
        // event; nothing goes to Facebook or the backend.
        val params = Bundle()
        params.putString("currency", currencyCode())
        params.putDouble("price", amount)
        params.putString("method", txnMethod)
        params.putDouble("value", amount)
        params.putDouble("Amount", amount)
        firebaseAnalytics.logEvent(paymentFailedEvent, params)
        logger.writeLog(tag, "Failed Purchase : : $paymentFailedEvent :: $params")
    }

    /**
     * The same bundle goes to Facebook's completed-registration event and to Firebase. Nothing is
     * posted to the backend.
     */
    fun trackRegistration(context: Context, provider: String) {
        val fbAnalyticsIns = AppEventsLogger.newLogger(context)
        val parameters = Bundle()
        // For example, provider "Google" gives "RegisterWithGoogle".
        parameters.putString("fb_registration_method", "RegisterWith$provider")

        fbAnalyticsIns.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, parameters)
        firebaseAnalytics.logEvent("android_complete_registration", parameters)
    }

    /**
     * Returns an event name and, as a side effect, saves that window's flag each time it is
     * called.
     */
    private fun markPurchaseEvent(afterRegistrationDays: Int, firebase: Boolean): String {
        val prefix = if (firebase) "and_" else ""

        // Example: 7 with firebase=true gives "and_D7_Purchase", and with false gives
        // "D7_Purchase". Any other day count saves nothing and returns an empty string.
        return when (afterRegistrationDays) {
            7 -> {
                sharedPrefUtil.saveGenericBoolean(sevenDayPurchaseKey, true)
                "$prefix$d7PurchaseEvent"
            }

            15 -> {
                sharedPrefUtil.saveGenericBoolean(fifteenDayPurchaseKey, true)
                "$prefix$d15PurchaseEvent"
            }

            30 -> {
                sharedPrefUtil.saveGenericBoolean(thirtyDayPurchaseKey, true)
                "$prefix$d30PurchaseEvent"
            }

            else -> ""
        }
    }

    fun findPurchasesAndSendEvent(afterRegistrationDays: Int) {
        // Launches on Dispatchers.IO in GlobalScope and returns at once. Results arrive later and
        // are not tied to any lifecycle.
        GlobalScope.launch(Dispatchers.IO) {
            networkRepository.getWalletPurchases(afterRegistrationDays)
                .collect {
                    when (it) {
                        is ReqResponse.ERROR -> {
                            logger.writeLog(
                                tag,
                                "$afterRegistrationDays days after registration event: error - ${it.message}"
                            )
                        }

                        // Loading states are ignored; only ERROR and SUCCESS produce output.
                        ReqResponse.LOADING -> {

                        }

                        is ReqResponse.SUCCESS<*> -> {
                            // The SUCCESS payload is treated as a WalletPurchaseResponse. Its
                            // amount decides whether events are sent at all.
                            val response = (it.response as WalletPurchaseResponse)
                            if (response.amount != null) {
                                // Amounts of zero or below fall through to the "purchase amount is
                                // zero" log, and nothing is sent.
                                if (response.amount!! > 0) {
                                    // Google Analytics Events
                                    var fireEventString =
                                        markPurchaseEvent(afterRegistrationDays, true)
                                    val fmParams = Bundle()
                                    // Rounds to two decimals as a Float. Example: 12.347 × 100 =
                                    // 1234.7, which rounds to 1235, giving 12.35f.
                                    val amount =
                                        (response.amount!! * 100).roundToInt() / 100f
                                    fmParams.putString("currency", currencyCode())
                                    fmParams.putString("price", "$amount")
                                    fmParams.putDouble(
                                        "value",
                                        StringUtils.normalizeAmount(amount.toDouble())
                                    )
                                    // price and Amount are sent as strings built from the Float,
                                    // while value is sent as a normalised Double.
                                    fmParams.putString("Amount", "$amount")
                                    firebaseAnalytics.logEvent(fireEventString, fmParams)
                                    logger.writeLog(tag, "Firebase Transaction History After Registration :: $fireEventString,\n params :: $fmParams")

                                    // Facebook FbEvent
                                    fireEventString =
                                        markPurchaseEvent(afterRegistrationDays, false)
                                    // The second markPurchaseEvent call above saves the same flag
                                    // again and returns the name without the "and_" prefix, for
                                    // Facebook and the backend.
                                    val fbParams = Bundle()
                                    val prefs =
                                        context.getSharedPreferences(
                                            "Oraclehub",
                                            Context.MODE_PRIVATE
                                        )
                                    // Falls back to 0 when no user id is stored, giving
                                    // "userID:0".
                                    val userId = prefs.getInt("user_id", 0)
                                    val fbAmount =
                                        (response.amount!! * 100).roundToInt() / 100f
                                    fbParams.putString("fb_currency", currencyCode())
                                    fbParams.putString(
                                        "fb_description",
                                        "userID:$userId"
                                    )
                                    // Re-rounding a value that already has two decimals leaves it
                                    // unchanged. Example: 12.35f stays 12.35f, sent as a Float
                                    // _valueToSum.
                                    fbParams.putFloat(
                                        AppEventsConstants.EVENT_PARAM_VALUE_TO_SUM,
                                        (fbAmount * 100).roundToInt() / 100f
                                    )
                                    // Here the injected facebookAnalytics logger is used, rather
                                    // than a new AppEventsLogger as in the other methods.
                                    facebookAnalytics.logEvent(fireEventString, fbParams)
                                    trackFacebookEvent(fbParams, fireEventString)
                                    logger.writeLog(tag, "Facebook Transaction History After Registration :: $fireEventString,\n params :: $fbParams")
                                } else {
                                    logger.writeLog(
                                        tag,
                                        "$afterRegistrationDays days after registration event: error - purchase amount is zero"
                                    )
                                }
                            } else {
                                logger.writeLog(
                                    tag,
                                    "$afterRegistrationDays days after registration event: error - null value received"
                                )
                            }
                        }
                    }
                }
        }
    }


    /**
     * Reports the event to the backend together with user and device details.
     */
    private fun trackFacebookEvent(fbParams: Bundle, eventName: String) {
        // launch without a dispatcher runs on Dispatchers.Default. The caller never waits for the
        // post and never sees its failures.
        GlobalScope.launch {
            try {
                // When no account is saved, userid falls back to 0 and phone and email to empty
                // strings.
                val account = UtilsKotlin.getSavedAccount(context)
                // Holds request fields plus identity details from the saved account. iPAddress
                // comes from the "IP" value in sharedPrefUtil.
                val requestMap = hashMapOf<String, Any>(
                    "isTest" to false,
                    "app_version" to "13.42",
                    "event_name" to eventName,
                    "userid" to (account?.user?.userId ?: 0),
                    "platform" to 1,
                    "os" to "ANDROID_v${Build.VERSION.RELEASE}",
                    "data" to Gson().toJson(HashMap<String, Any?>().apply {
                        // Copies every Bundle entry into a map so Gson can serialise it. The
                        // "data" field is therefore a JSON string, not a nested object.
                        for (key in fbParams.keySet()) {
                            put(key, fbParams[key])
                        }
                    }),
                    "iPAddress" to (sharedPrefUtil.getGenericString("IP")),
                    "pid" to 163,
                    "phone" to (account?.user?.contactMobile ?: ""),
                    "email" to (account?.user?.email ?: "")
                )

                // The response is only logged; no result is returned or stored.
                networkRepository.trackFacebookEvent(requestMap)
                    .collect {
                        when (it) {
                            is ReqResponse.ERROR -> {
                                logger.writeLog(tag, "trackFacebookEvent: error - ${it.message}")
                            }

                            ReqResponse.LOADING -> {

                            }

                            is ReqResponse.SUCCESS<*> -> {
                                logger.writeLog(tag, "trackFacebookEvent: Success - ${it.response}")
                            }
                        }
                    }
            } catch (e: Exception) {
                // Any exception raised while building the request or collecting the response is
                // printed here instead of crashing the coroutine.
                e.printStackTrace()
            }
        }

    }


}
