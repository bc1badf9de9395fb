/*
 * Builds analytics property maps from stored preferences, expert Items models and account data,
 * and hands them to CleverTapRelated.trackEvent; trackNriPurchase reports to Firebase and Facebook
 * instead. Companion functions take a Context on each call, while instance methods read through
 * appContext. getCurrencyCode and getCurrencyRate both treat CURRENCY_ID 1 as INR and any other id
 * as USD, so code and rate stay consistent. getResponderType turns an optional expert model into
 * AI, Human or an empty string for the ExpertType property. Most trackers catch and discard
 * exceptions, and profile properties are pushed from coroutines on Dispatchers.IO.
 */
package com.valmedor.clevertaprelated

import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import app.support.CommonHelpers
import com.clevertap.android.sdk.CleverTapAPI
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.valmedor.AppController
import com.valmedor.activities.BaseActivity
import com.valmedor.activities.PsyDetailActivity
import com.valmedor.agora.helper.TinyDB
import com.valmedor.di.ReferInfoAndTracking
import com.valmedor.model.enums.ExpertFeatureEnum
import com.valmedor.model.enums.OperationType
import com.valmedor.model.enums.PsyOnlineStatus
import com.valmedor.model.request.CustomerPreferenceForChatFirstMsg
import com.valmedor.model.response.AccountViewModel
import com.valmedor.model.response.Items
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import com.valmedor.util.LocaleHelper
import com.valmedor.util.Logger
import com.valmedor.util.StringUtils
import com.valmedor.util.Utils
import com.valmedor.util.UtilsKotlin
import com.valmedor.util.SharedSteps
import com.valmedor.util.loadPsyModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// log tag of the NRI events below
private const val className = "CleverTapTrackingEvent"

/**
 * A null model gives an empty string, so callers can pass an optional Items straight through;
 * otherwise isAiEnabled picks AI over Human.
 */
fun Items?.getResponderType(): String {
    return when {
        this == null -> ""

        this.isAiEnabled -> "AI"

        else                                                  -> "Human"
    }
}

/**
 * Reports NRI activity in two stages. The first is a one-time event when the stored first-message
 * data has a birth place mentioning India and the user is not on currency 1. The second is a
 * purchase event whenever the stored transaction count has grown past the count saved at the last
 * report. A null context does nothing.
 */
fun trackNriPurchase(context: Context?) {
    if (context == null) return
    val sharedPrefUtil = SharedPrefUtil(context)
    // Once this stored flag is true, the one-time block is skipped on every later call.
    var isNriEventSent = sharedPrefUtil.getGenericBoolean("IS_NRI_EVENT_SENT")
    val pref_name = "Dashaspeaks"
    val DELETE_ACC_CONSTANT = 0
    // Mode 0 is the value of Context.MODE_PRIVATE.
    val prefs = context.getSharedPreferences(pref_name, DELETE_ACC_CONSTANT)
    val currency_id = prefs.getInt("CURRENCY_ID", 0)
    if (!isNriEventSent) {
        val customerPreferenceForChatFirstMsg = SharedSteps.fromJson(
            CustomerPreferenceForChatFirstMsg::class.java,
            TinyDB(context).getString("user_first_message_data")
        )
        // When no first-message data comes back, the one-time event is skipped for this call.
        if (customerPreferenceForChatFirstMsg != null) {
            // Currency 1 is INR by getCurrencyCode, so only users on another currency qualify.
            if (currency_id != 1) {
                val placeOfBirth: String? = customerPreferenceForChatFirstMsg.pob
                // The match ignores case and accepts India anywhere in the text, e.g. a birth
                // place ending in INDIA.
                if (placeOfBirth != null && placeOfBirth.contains(
                        "india",
                        true
                    )
                ) {
                    val bundle = Bundle()
                    bundle.putString("userId",
                        "userID: " + context.getSharedPreferences(
                            pref_name,
                            DELETE_ACC_CONSTANT
                        ).getInt("user_id", 0))

                    FirebaseAnalytics.getInstance(context)
                        .logEvent("an_NRI_pur", bundle)

                    AppEventsLogger.newLogger(context).logEvent("NRI_pur", bundle)

                    AppController.getInstance().logger.writeLog(className, "NRIEvent sent")

                    SharedPrefUtil(context)
                        .saveGenericBoolean("IS_NRI_EVENT_SENT", true)
                    // Updating the local copy lets the purchase stage below run in the same call
                    // that first qualifies the user.
                    isNriEventSent = true
                }
            }
        }
    }

    val lastPurchaseAmount: Double = sharedPrefUtil.getLoginFloat("last_purchase_amount")
    val lastNriCount = sharedPrefUtil.getGenericInt("LAST_NRI_PURCHASE_COUNT")

    val totalTransactionCount = sharedPrefUtil.getGenericInt("transaction_count")
    // Needs a positive last purchase amount and a transaction count above the saved one; e.g. a
    // count of 5 against a saved 4 fires, but against a saved 5 it does not.
    if (lastPurchaseAmount > 0.0 && (totalTransactionCount > lastNriCount)) {
        if (isNriEventSent) {
            val bundle = Bundle()
            bundle.putString("userId",
                "userID: " + context.getSharedPreferences(pref_name, DELETE_ACC_CONSTANT)
                    .getInt("user_id", 0))
            bundle.putString("Amount", lastPurchaseAmount.toString())
            // Same rule as getCurrencyCode: id 1 is INR, any other id is USD.
            bundle.putString("currency", if (currency_id == 1) "INR" else "USD")
            bundle.putDouble("value", lastPurchaseAmount)


            //Firebase Analytics
            FirebaseAnalytics.getInstance(context).logEvent("and_nri_purchase", bundle)


            //Facebook Analytics
            val bundleFb = Bundle()
            bundleFb.putString("userId",
                "userID: " + context.getSharedPreferences(pref_name, DELETE_ACC_CONSTANT)
                    .getInt("user_id", 0))
            bundleFb.putString("Amount", lastPurchaseAmount.toString())
            bundleFb.putString("fb_currency", if (currency_id == 1) "INR" else "USD")
            // fb_currency and _valueToSum are the Facebook SDK's standard currency and
            // value-to-sum parameter names, which is why this bundle is built apart from the
            // Firebase one.
            bundleFb.putDouble("_valueToSum", lastPurchaseAmount)
            AppEventsLogger.newLogger(context).logEvent("nri_purchase", bundleFb)
            // Saving the current count is what the comparison above reads next time, so each
            // increase in transaction_count is reported once.
            sharedPrefUtil.saveGenericInt(totalTransactionCount, "LAST_NRI_PURCHASE_COUNT")
            AppController.getInstance().logger.writeLog(className, "NRI_PURCHASE EVENT sent")
        }
    }
}

/**
 * Instance methods read preferences and send through appContext; companion functions take their
 * Context per call and keep no state.
 */
class CleverTapTrackingEvent(val appContext: Context) {

    companion object {
        /**
         * Sends the language as a profile map through onUserLogin; both try blocks discard any
         * failure.
         */
        fun setPreferredLanguage(context: Context, languageCode: String) {
            try {
                try {
                    val prof = HashMap<String, Any>()
                    prof["Preferred Language"] = languageCode

                    val cleverTapDefaultInstance = CleverTapAPI.getDefaultInstance(context)
                    cleverTapDefaultInstance?.onUserLogin(prof)
                } catch (e: Exception) {
                    e.message
                }
            } catch (exp: Exception) {
                exp.printStackTrace()
            }
        }

        /**
         * Only id 1 maps to INR; every other value, including a missing id read as 0, gives USD.
         */
        fun getCurrencyCode(currencyId: Int): String {
            return if (currencyId == 1) "INR" else "USD"
        }

        /**
         * Screen name, source and expert name are read from AppPref at call time, not passed in.
         */
        fun trackPlanViewed(context: Context, expertType: String) {
            val userSelectedCurrency = Constants.defaultCountryCode
            val map = HashMap<String, Any?>()
            val screen_name = AppPref.getStringPref(context, "Screen_name")
            // A null or blank stored screen name is reported as Recharge.
            map["Screen_name"] =
                if (screen_name.isNullOrBlank()) "Recharge" else screen_name
            map["Source"] = AppPref.getStringPref(context, "source")

            // Expert name and type are added only for a stored source starting with Chat or Call
            // in any case; e.g. chatScreen qualifies, Recharge does not.
            if (AppPref.getStringPref(context, "source").startsWith(
                    "Chat", ignoreCase = true
                ) || AppPref.getStringPref(context, "source").startsWith(
                    "Call", ignoreCase = true
                )
            ) {
                map["Expert Name"] = AppPref.getStringPref(context, "astrologer_name")
                map["ExpertType"] = expertType
            }

            // A new CleverTapRelated is made per call; it holds only the context.
            val cleverTap = CleverTapRelated(context)
            cleverTap.trackEvent("Plan Viewed", map)
        }

        fun trackSubscriptionStripAction(
            context: Context,
            gatewayName: String,
            method: String,
            action: String,
            minutes: Int
        ) {
            // The map is built inside the try, so a failure here or in CleverTapRelated is
            // discarded without reaching the caller.
            try {
                val prop = HashMap<String, Any>()
                prop["Gateway"] = gatewayName
                prop["Payment Method"] = method
                prop["Action"] = action
                prop["Extend Minutes"] = minutes
                val cleverTap = CleverTapRelated(context)
                cleverTap.trackEvent("Subscription Strip Action", prop)
            } catch (exp: Exception) {
                exp.message
            }
        }

        /**
         * Same event shape as the strip action, without action and minutes.
         */
        fun trackSubscriptionStripView(
            context: Context,
            gatewayName: String,
            method: String
        ) {
            try {
                val prop = HashMap<String, Any>()
                prop["Gateway"] = gatewayName
                prop["Payment Method"] = method
                val cleverTap = CleverTapRelated(context)
                cleverTap.trackEvent("Subscription Strip View", prop)
            } catch (exp: Exception) {
                exp.message
            }
        }

        fun trackInTakeLoaded(context: BaseActivity, messageDeatil: String) {
            try {
                val prop = HashMap<String, Any>()
                prop["Source"] = messageDeatil
                // The expert index property is always the no-selection constant for in-take
                // events.
                prop[Constants.expertIndexLabel] = Constants.noSelectionIndex
                val cleverTap = CleverTapRelated(context)
                cleverTap.trackEvent("In-take Loaded", prop)
                Logger.writeLog("TAG_CLEVER_TAP", "sendCleverTapEventForEvneVikLoaded")
            } catch (exp: Exception) {
                exp.printStackTrace()
            }
        }

        fun trackInTakeSubmitClicked(context: BaseActivity, messageDeatil: String, is_ready: Boolean) {
            try {
                val prop = HashMap<String, Any>()
                prop["Source"] = messageDeatil
                // User Validated is always true; only the partner flag depends on the caller.
                prop["User Validated"] = true
                prop["Partner Validated"] = is_ready
                prop[Constants.expertIndexLabel] = Constants.noSelectionIndex
                val cleverTap = CleverTapRelated(context)
                cleverTap.trackEvent("In-take Submit Clicked", prop)
                Logger.writeLog(
                    "TAG_CLEVER_TAP",
                    "sendCleverTapEventForEvneVikSubmitClicked"
                )
            } catch (exp: Exception) {
                exp.printStackTrace()
            }
        }

        /**
         * Source is always Constants.defaultChatSource, whatever activity is passed.
         */
        fun trackCheckoutClicked(activity: ComponentActivity, gateway: String, mode: String) {
            try {
                val prop = HashMap<String, Any>()
                prop["Source"] = Constants.defaultChatSource
                prop["Gateway"] = gateway
                prop["Payment Mode"] = mode
                val cleverTap = CleverTapRelated(activity)
                cleverTap.trackEvent("Checkout Clicked", prop)
                Logger.writeLog("TAG_CLEVER_TAP", "sendCleverTapEventForCheckoutClicked")
            } catch (exp: Exception) {
                exp.printStackTrace()
            }
        }

        fun trackCITSubmit(context: Context, status: String) {
            try {
                val prop = HashMap<String, Any>()
                prop["Return Code"] = status
                val cleverTap = CleverTapRelated(context)
                cleverTap.trackEvent("CIT Submit", prop)
                Logger.writeLog("TAG_CLEVER_TAP", "sendCleverTapEventForCITSubmit")

                // String.equals is exact and case-sensitive, so only Success runs the NRI check,
                // and it runs after the CIT event has been passed to trackEvent.
                if (status.equals("Success")) {
                    trackNriPurchase(context)
                }
            } catch (exp: Exception) {
                exp.printStackTrace()
            }
        }

        fun trackBackFromCheckout(activity: ComponentActivity, isSuccess: String) {
            try {
                val prop = HashMap<String, Any>()
                // isSuccess is a String and is sent under Status exactly as given.
                prop["Status"] = isSuccess
                val cleverTap = CleverTapRelated(activity)
                cleverTap.trackEvent("Back From Checkout", prop)
                Logger.writeLog("TAG_CLEVER_TAP", "sendCleverTapEventForBackFromCheckOut")
            } catch (exp: Exception) {
                exp.printStackTrace()
            }
        }

        fun trackPsychicListView(context: Context, viewTitle: String) {
            try {
                val prop = HashMap<String, Any>()
                prop["Source"] = Constants.defaultChatSource
                val cleverTap = CleverTapRelated(context)
                // The title itself is the event name, so each list screen yields its own event
                // with the same Source property.
                cleverTap.trackEvent(viewTitle, prop)
                Logger.writeLog("TAG_CLEVER_TAP", "sendCleverTapEventForPsychicList")
            } catch (exp: Exception) {
                exp.printStackTrace()
            }
        }

        /**
         * Sends an event with no properties.
         */
        fun pushEvent(context: Context, eventName: String) {
            try {
                // Unlike CleverTapRelated.pushEvent, failures here are caught and only printed.
                CleverTapRelated(context).trackEvent(eventName, emptyMap())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun trackGarlaNixView(context: Context, from: String) {
            try {
                val data = mapOf(
                    "Source" to Constants.mobileLabel,
                    "From" to from
                )

                val cleverTap = CleverTapRelated(context)
                cleverTap.trackEvent("Free Consultation View", data)
            } catch (e: Exception) {
                e.message
            }
        }

        /**
         * Source is the literal Mobile here, where trackGarlaNixView and trackReferEarnView use
         * Constants.mobileLabel.
         */
        fun trackGiftView(context: Context, viewVia: String) {
            try {
                val data = mapOf(
                    "Source" to "Mobile",
                    "View Via" to viewVia
                )

                val cleverTap = CleverTapRelated(context)
                cleverTap.trackEvent("Gift View", data)
            } catch (e: Exception) {
                e.message
            }
        }

        fun trackGiftSend(
            context: Context,
            senderId: String,
            expertId: String,
            giftName: String,
            price: Double,
            via: String,
            currencyId: Int
        ) {
            try {
                val cCode = getCurrencyCode(currencyId)
                // ExpertType comes from the model returned by loadPsyModel, not from expertId; if
                // that model is null, the type is empty.
                val exType = loadPsyModel(context).getResponderType()
                val data = mapOf<String, Any?>(
                    "Sender ID" to senderId,
                    "Expert ID" to expertId,
                    "Gift Name" to giftName,
                    "Gift Amount" to price,
                    "Via" to via,
                    "Currency Code" to cCode,
                    "ExpertType" to exType
                )

                val cleverTap = CleverTapRelated(context)
                cleverTap.trackEvent("Gift Send", data)
            } catch (e: Exception) {
                e.message
            }
        }

        fun trackShareExpertProfile(context: PsyDetailActivity, items: Items, shareVia: String) {
            try {
                val astrologerName = items.edn
                val astrologerId: String = items.eid.toString()

                // items is non-null here, so ExpertType is AI or Human.
                val exType = items.getResponderType()
                val data = mapOf<String, Any?>(
                    "Expert Name" to astrologerName,
                    "Expert ID" to astrologerId,
                    "Share Via" to shareVia,
                    "ExpertType" to exType
                )

                val cleverTap = CleverTapRelated(context)
                cleverTap.trackEvent("Share Expert Profile", data)
            } catch (e: Exception) {
                e.message
            }
        }

        fun trackLowPriceOfferTaken(
            context: BaseActivity,
            source: String,
            userConcern: String,
            expertName: String,
            expertId: String,
            rate: Double,
            userBalRate: Double,
            userbalDur: Int,
            expertType: String,
            offerType: Int
        ) {
            try {
                val data = HashMap<String, Any?>()
                data["Source"] = source
                data["User Concern"] = userConcern
                data["Expert Name"] = expertName
                data["Expert ID"] = expertId
                data["LPO rate"] = rate
                data["Expert rate"] = userBalRate
                data["Chat Duration"] = userbalDur
                // Read from the stored offer counter at send time rather than passed in; every
                // other value is sent as given.
                data["Taken Times"] = UtilsKotlin.getOfferTimeCounter(context)
                data["ExpertType"] = expertType
                data["Offer Type"] = offerType

                val cleverTap = CleverTapRelated(context)
                cleverTap.trackEvent("LowPrice Offer Taken", data)
            } catch (e: Exception) {
                e.message
            }
        }

        /**
         * Sets a profile property instead of sending an event; the push runs later on the IO
         * dispatcher, so this returns before it completes.
         */
        fun updateLastFavoriteExpert(context: PsyDetailActivity, expertName: String) {
            val userProps = HashMap<String, Any>()
            userProps["Last Favourite Expert Name"] = expertName

            // Push the user property off the main thread
            CoroutineScope(Dispatchers.IO).launch {
                val cleverTapDefaultInstance = CleverTapAPI.getDefaultInstance(context)
                cleverTapDefaultInstance?.pushProfile(userProps)
            }
        }

        fun updateLastExpertProfileVisited(activity: PsyDetailActivity, expertName: String) {
            val prop = HashMap<String, Any>()
            SharedPrefUtil.getInstance(activity)
            val sharedPref = activity.getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE)
            val userId = sharedPref.getInt("user_id", 0)
            // Identity is user_id from the preferences file, 0 when absent.
            prop["Identity"] = userId
            prop["Last Expert Profile Visited"] = expertName

            // Push the user property off the main thread
            CoroutineScope(Dispatchers.IO).launch {
                val cleverTapDefaultInstance = CleverTapAPI.getDefaultInstance(activity)
                cleverTapDefaultInstance?.pushProfile(prop)
            }
        }

        /**
         * trackExpertSelected calls this for paid chats, passing an empty name when the model has
         * none.
         */
        fun updateLastPaidChatWithExpert(context: Context, expertName: String) {
            val userProps = HashMap<String, Any>()
            SharedPrefUtil.getInstance(context)
            userProps["Identity"] = AppPref.getIntPref(context, "user_id")
            userProps["Last Paid Chat with Expert"] = expertName

            // Push the user property off the main thread
            CoroutineScope(Dispatchers.IO).launch {
                val cleverTapDefaultInstance = CleverTapAPI.getDefaultInstance(context)
                cleverTapDefaultInstance?.pushProfile(userProps)
            }
        }

        fun trackReferEarnView(context: Context, viewVia: String) {
            try {
                val medium = Constants.mobileLabel
                val properties = mapOf(
                    "Source" to medium,
                    "View Via" to viewVia
                )
                val cleverTap = CleverTapRelated(context)
                cleverTap.trackEvent("ReferEarn View", properties)
            } catch (e: Exception) {
                e.message
            }
        }
    }

    /**
     * Id 1 is the base currency at 1.0; any other id returns the integer stored under usd_to_inr
     * as a Double, e.g. a stored 83 yields 83.0.
     */
    fun getCurrencyRate(currencyId: Int): Double {
        return if (currencyId == 1) 1.0 else AppPref.getIntPref(appContext, "usd_to_inr").toDouble()
    }

    fun trackLowPriceBottomPopupAction(context: BaseActivity, psyModelItems: Items, buttonClick: Int) {
        try {
            // Code and rate both derive from this one id, so they always agree; e.g. id 1 gives
            // INR with rate 1.0.
            val currencyId = AppPref.getIntPref(context, "CURRENCY_ID")
            val countryCode = getCurrencyCode(currencyId)
            val currencyrate = getCurrencyRate(currencyId)
            // psyModelItems is non-null, so getResponderType returns AI or Human, never the empty
            // string.
            val data = mapOf<String, Any?>(
                "Expert Name" to psyModelItems.edn,
                "Expert ID" to psyModelItems.eid,
                "Expert rate" to psyModelItems.crt,
                "Currency Rate" to currencyrate,
                "Currency Code" to countryCode,
                "Button Click" to buttonClick,
                "ExpertType" to psyModelItems.getResponderType(),
                "Offer Type" to Constants.pendingOfferType
            )

            val cleverTap = CleverTapRelated(context)
            cleverTap.trackEvent("LowPriceBottomPopupAction", data)
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * Same map as trackCashbackAction, without Button Click.
     */
    fun trackCashbackPopup(context: BaseActivity, psyModelItems: Items) {
        try {
            val currencyId = AppPref.getIntPref(context, "CURRENCY_ID")
            val countryCode = getCurrencyCode(currencyId)
            val currencyrate = getCurrencyRate(currencyId)
            val data = mapOf<String, Any?>(
                "Expert Name" to psyModelItems.edn,
                "Expert ID" to psyModelItems.eid,
                "Expert rate" to psyModelItems.crt,
                "Currency Rate" to currencyrate,
                "Currency Code" to countryCode,
                "ExpertType" to psyModelItems.getResponderType()
            )

            val cleverTap = CleverTapRelated(context)
            cleverTap.trackEvent("100%CashbackPopup", data)
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * Same map as trackLowPriceBottomPopupAction, without Button Click.
     */
    fun trackLowPriceBottomPopup(context: BaseActivity, psyModelItems: Items) {
        try {
            val currencyId = AppPref.getIntPref(context, "CURRENCY_ID")
            val countryCode = getCurrencyCode(currencyId)
            val currencyrate = getCurrencyRate(currencyId)
            val data = mapOf<String, Any?>(
                "Expert Name" to psyModelItems.edn,
                "Expert ID" to psyModelItems.eid,
                "Expert rate" to psyModelItems.crt,
                "Currency Rate" to currencyrate,
                "Currency Code" to countryCode,
                "ExpertType" to psyModelItems.getResponderType(),
                "Offer Type" to Constants.pendingOfferType
            )

            val cleverTap = CleverTapRelated(context)
            cleverTap.trackEvent("LowPriceBottomPopup", data)
        } catch (e: Exception) {
            e.message
        }
    }

    fun trackCashbackAction(context: BaseActivity, psyModelItems: Items, buttonClick: Int) {
        try {
            val currencyId = AppPref.getIntPref(context, "CURRENCY_ID")
            val countryCode = getCurrencyCode(currencyId)
            val currencyrate = getCurrencyRate(currencyId)
            // Button Click is the caller's code, sent unchanged.
            val data = mapOf<String, Any?>(
                "Expert Name" to psyModelItems.edn,
                "Expert ID" to psyModelItems.eid,
                "Expert rate" to psyModelItems.crt,
                "Currency Rate" to currencyrate,
                "Currency Code" to countryCode,
                "Button Click" to buttonClick,
                "ExpertType" to psyModelItems.getResponderType()
            )

            val cleverTap = CleverTapRelated(context)
            cleverTap.trackEvent("100%CashbackAction", data)
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * event names the CleverTap event, so one method serves every puja action; a null items gives
     * an empty ExpertType.
     */
    fun trackPujaEvent(
        pId: Int,
        name: String,
        pType: Int,
        variant: String,
        pAmount: Double,
        currencyCode: String,
        isPayByToken: Boolean,
        expertId: Int,
        shareVia: String,
        event: String,
        items: Items?
    ) {
        try {
            val exType = items.getResponderType()
            val data: MutableMap<String, Any?> = mutableMapOf(
                "Puja Id" to pId,
                "Puja Name" to name,
                "Puja Type" to pType,
                "Puja Variant" to variant,
                "Puja Price" to pAmount,
                "Currency Code" to currencyCode,
                "IsFree" to isPayByToken,
                "ExpertId" to expertId,
                "ExpertType" to exType
            )

            // trim drops a whitespace-only shareVia; sendGemEvent below tests isNotEmpty without
            // trimming, so a single space is sent there.
            if (shareVia.trim().isNotEmpty())
                data["Share Via"] = shareVia

            val cleverTap = CleverTapRelated(appContext)
            cleverTap.trackEvent(event, data)
        } catch (e: Exception) {
            e.message
        }
    }

    fun sendGemEvent(
        gemId: Int,
        orderId: String = "",
        gemName: String,
        category: String,
        amount: Double,
        expertId: Int,
        shareVia: String = "",
        event: String
    ) {
        val context = appContext
        try {
            // Currency comes from CURRENCY_ID rather than a parameter, unlike trackPujaEvent,
            // which takes currencyCode.
            val currencyId = AppPref.getIntPref(context, "CURRENCY_ID")
            val currencyCode = getCurrencyCode(currencyId)
            val exType = loadPsyModel(context).getResponderType()
            val data: MutableMap<String, Any?> = mutableMapOf(
                "Gems Id" to gemId,
                "Gems Name" to gemName,
                "Category" to category,
                "Gems Price" to amount,
                "Currency Code" to currencyCode,
                "ExpertId" to expertId,
                "ExpertType" to exType
            )

            // The default empty shareVia and orderId leave those keys out entirely.
            if (shareVia.isNotEmpty())
                data["Share Via"] = shareVia

            if (orderId.isNotEmpty())
                data["Order Id"] = orderId

            val cleverTap = CleverTapRelated(context)
            cleverTap.trackEvent(event, data)
        } catch (e: Exception) {
            e.message
        }
    }

    fun trackBlogViewed(blogTitle: String?) {
        try {
            val properties = mapOf<String, Any?>(
                "Blog Title" to blogTitle
            )
            // Calls the CleverTap instance directly; a null default instance drops the event, as
            // in CleverTapRelated.trackEvent.
            CleverTapAPI.getDefaultInstance(appContext)?.pushEvent("Blog Viewed", properties)
        } catch (e: Exception) {
            e.message
        }
    }

    fun trackAstroService(service: String?) {
        try {
            // A null service is sent as a null property value.
            val properties = mapOf<String, Any?>(
                "Service Name" to service
            )
            val cleverTap = CleverTapRelated(appContext)
            cleverTap.trackEvent("Astro service", properties)
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * eventName is chosen by the caller, so one counter method serves many events.
     */
    fun trackImpressionCount(impressionCount: Int, eventName: String) {
        try {
            val properties = mapOf<String, Any>(
                "Impression Count" to impressionCount
            )
            val cleverTap = CleverTapRelated(appContext)
            cleverTap.trackEvent(eventName, properties)
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * This method and trackFreeChatWizardError have no try block, so an exception from trackEvent
     * reaches the caller.
     */
    fun trackFreeChatWizardView(expertId: String?) {
        val cleverTap = CleverTapRelated(appContext)
        val medium = Constants.mobileLabel
        cleverTap.trackEvent("Free Chat Wizard View", mapOf("Source" to medium, "Expert ID" to expertId))
    }

    fun trackFreeChatWizardError(expertId: String?, exception: String) {
        val cleverTap = CleverTapRelated(appContext)
        val medium = Constants.mobileLabel
        // The exception text is sent as the Error descriptions property.
        cleverTap.trackEvent("Free Chat Wizard Error", mapOf("Source" to medium, "Expert ID" to expertId, "Error descriptions" to exception))
    }

    /**
     * Derives the rate for the chosen service and classifies it as Free, LPO or Paid, then sends
     * Expert Selected. It updates Last Paid Chat with Expert for paid chats and pushes Last
     * Selected Expert Name whenever the try completes.
     */
    fun trackExpertSelected(
        model: Items?,
        operationName: Int?,
        connectFrom: String,
        status: Int
    ) {
        val context = appContext
        try {
            // These four OperationType values are compared against operationName in both the rate
            // branches and the service-name branches below.
            val operationcall = OperationType.CALL.value
            val operationaudiocall = OperationType.AUDIOCALL.value
            val operationvideoCall = OperationType.VIDEOCALL.value
            val operationChat = OperationType.CHAT.value

            var category = ""
            for (cat in BaseActivity.getCategoryList) {
                // The loop does not stop at a match, so if ids repeat, the last matching name
                // wins; a null model or ctid leaves category empty.
                if (model?.ctid != null && model.ctid == cat.id) {
                    category = cat.name
                }
            }

            var amount = when {
                // A null operationName throws here; the catch at the end discards it and nothing
                // is sent.
                operationName!! == operationcall -> {
                    // Each service uses its first rate field when the matching dnt field is
                    // positive, otherwise the second; e.g. cldnt 0.5 picks clrt, and cldnt 0 picks
                    // clbrt.
                    if ((model?.cldnt ?: 0.0) > 0.0) {
                        model?.clrt?.toFloat() ?: 0f
                    } else {
                        model?.clbrt?.toFloat() ?: 0f
                    }
                }

                operationName == operationaudiocall -> {
                    if ((model?.acldnt ?: 0.0) > 0.0) {
                        model?.aclrt?.toFloat() ?: 0f
                    } else {
                        model?.aclbrt?.toFloat() ?: 0f
                    }
                }

                // Either the call-operation video value or the expert-feature video value selects
                // the video fields.
                operationName == operationvideoCall || operationName == ExpertFeatureEnum.VIDEO.value -> {
                    if ((model?.vcldnt ?: 0.0) > 0.0) {
                        model?.vclrt?.toFloat() ?: 0f
                    } else {
                        model?.vclbrt?.toFloat() ?: 0f
                    }
                }

                else -> {
                    // Chat and any unmatched operation use the chat fields.
                    if ((model?.chdnt ?: 0.0) > 0.0) {
                        model?.chrt?.toFloat() ?: 0f
                    } else {
                        model?.chbrt?.toFloat() ?: 0f
                    }
                }
            }

            // A zero or missing service rate falls back to crt or brt under the same dnt rule;
            // e.g. chrt 0, dnt 1 and crt 25 give 25.
            if (amount <= 0.0f) {
                amount = if ((model?.dnt ?: 0.0) > 0.0) {
                    model?.crt?.toFloat() ?: 0f
                } else {
                    model?.brt?.toFloat() ?: 0f
                }
            }

            // The rate round-trips through formatPrice text; if that text does not parse as a
            // Float, the exception is discarded below and nothing is sent.
            val amountRate = StringUtils.formatPrice(context, amount).toFloat().toDouble()

            val selectedService: String
            val freecount: Int
            // Voice and audio calls both report Call; an operation matching none of the four gets
            // an empty service name and a free count of 0, which rules out Free.
            if (operationName == operationcall) {
                selectedService = "Call"
                freecount = if (model?.clfm != null) model.clfm else 0
            } else if (operationName == operationaudiocall) {
                selectedService = "Call"
                freecount = if (model?.acfm != null) model.acfm else 0
            } else if (operationName == operationChat) {
                selectedService = "Chat"
                freecount = if (model?.fm != null) model.fm else 0
            } else if (operationName == operationvideoCall) {
                selectedService = "Video"
                freecount = model?.vcfm ?: 0
            } else {
                freecount = 0
                selectedService = ""
            }

            // Free needs a positive free count and ifree of 1, LPO needs lowPriceApplied, and
            // everything else is Paid; e.g. a free count of 2 with ifree 0 and no low price is
            // Paid.
            val serviceType =
                if ((freecount > 0) && (model?.ifree != null) && (model.ifree == 1)) {
                    "Free"
                } else if (model?.lowPriceApplied == true) {
                    "LPO"
                } else {
                    "Paid"
                }

            val astrologerName = model?.edn
            val expertId = model?.eid

            val sharedPref = context.getSharedPreferences(
                "Dashaspeaks", Context.MODE_PRIVATE
            )
            // Reads CURRENCY_ID from the preferences file directly, where most trackers here use
            // AppPref.getIntPref.
            val currencyIdPref = sharedPref.getInt("CURRENCY_ID", 0)
            val userSelectedCurrency = getCurrencyCode(currencyIdPref)
            val currencyrate = getCurrencyRate(currencyIdPref)

            var st = status
            // The Unavailable status is reported as 0; every other status passes through.
            if (st == PsyOnlineStatus.Unavailable.value)
                st = 0

            val properties = mapOf<String, Any?>(
                "Source" to selectedService,
                "Expert Name" to astrologerName,
                "Expert ID" to expertId.toString(),
                "Category" to category,
                "Expert rate" to StringUtils.roundPrice(amountRate),
                "Currency Rate" to currencyrate,
                "Currency Code" to userSelectedCurrency,
                "Selected service" to selectedService,
                "Service Type" to serviceType,
                "Connect From" to connectFrom,
                Constants.expertIndexLabel to Constants.noSelectionIndex,
                Constants.expertStatusLabel to st,
                "ExpertType" to model.getResponderType()
            )

            val cleverTap = CleverTapRelated(context)
            cleverTap.trackEvent("Expert Selected", properties)

            // serviceType is always one of the three literals above, so this matches exactly the
            // Paid branch.
            if (serviceType.equals("Paid")) {
                if (operationName == operationChat) {
                    CleverTapTrackingEvent.updateLastPaidChatWithExpert(
                        context,
                        astrologerName ?: ""
                    )
                }
            }

            // A null model still pushes the property, with an empty name.
            val lastSelectedExpert = model?.edn ?: ""

            val userProps = HashMap<String, Any>()
            userProps["Last Selected Expert Name"] = lastSelectedExpert
            // Push the user property off the main thread
            CoroutineScope(Dispatchers.IO).launch {
                val cleverTapDefaultInstance = CleverTapAPI.getDefaultInstance(appContext)
                cleverTapDefaultInstance?.pushProfile(userProps)
            }

        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * Unlike trackPlanViewed, this sets ExpertType for every source from the argument.
     */
    fun trackPlanSelected(
        context: Context,
        planId: String,
        amount: Double,
        expertType: String
    ) {
        try {
            val currencyId = AppPref.getIntPref(context, "CURRENCY_ID")
            val userSelectedCurrency = getCurrencyCode(currencyId)
            val currencyRate = getCurrencyRate(currencyId)
            val from = Constants.defaultCountryCode
            val screen_name = AppPref.getStringPref(context, "Screen_name")
            val properties = HashMap<String, Any?>()
            properties["Screen_name"] =
                if (screen_name.isNullOrBlank()) "Recharge" else screen_name
            properties["Source"] = AppPref.getStringPref(context, "source")

            // Sources starting with Chat, Call or Video, in any case, add the stored expert name.
            if (AppPref.getStringPref(context, "source").startsWith(
                    "Chat", ignoreCase = true
                ) || AppPref.getStringPref(context, "source").startsWith(
                    "Call", ignoreCase = true
                ) || AppPref.getStringPref(context, "source").startsWith(
                    "Video", ignoreCase = true
                )
            ) {
                properties["Expert Name"] =
                    AppPref.getStringPref(context, "astrologer_name")
            }

            properties["Plan ID"] = planId
            properties["Plan Price"] = StringUtils.roundPrice(amount)
            properties["Currency Rate"] = currencyRate
            properties["Currency Code"] = userSelectedCurrency
            properties["ExpertType"] = expertType

            val cleverTap = CleverTapRelated(context)
            cleverTap.trackEvent("Plan Selected", properties)

        } catch (excep: Exception) {
            excep.message
        }
    }

    /**
     * eventName lets one method report different call-end events; rate, duration and amount arrive
     * as strings and are sent unchanged.
     */
    fun trackCallEnded(
        eventName: String,
        astrologerName: String,
        astrologerId: String,
        astrologerRate: String,
        totalDuration: String,
        amountCharged: String,
        isHappyHour: Boolean
    ) {
        val context = appContext
        try {
            val currencyId = AppPref.getIntPref(context, "CURRENCY_ID")
            val userSelectedCurrency = getCurrencyCode(currencyId)
            val currencyRate = getCurrencyRate(currencyId)
            val userConcern = Constants.pendingDeepLink
            // Happy hour is sent as 1 or 0 rather than a Boolean.
            val happyHourFlag = if (isHappyHour) 1 else 0

            val tinyDB = TinyDB(context)
            // The offer rate is read from TinyDB at send time.
            val lpoRate = UtilsKotlin.getLowOfferPrice(tinyDB)

            val properties = mapOf<String, Any?>(
                "Expert Name" to astrologerName,
                "Expert ID" to astrologerId,
                "Expert rate" to astrologerRate,
                "Call Duration" to totalDuration,
                "Currency Rate" to currencyRate,
                "Currency Code" to userSelectedCurrency,
                "Amount Charged" to amountCharged,
                "User Concern" to userConcern,
                "Happy Hour" to happyHourFlag,
                "Offer Rate" to lpoRate,
                "Offer Type" to Constants.previousOfferType,
                "Provider" to "Voip"
            )
            val cleverTap = CleverTapRelated(context)
            cleverTap.trackEvent(eventName, properties)
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * This method and trackBackButtonRechargeOffer send the same four properties under different
     * event names.
     */
    fun trackPlanSelectionsRechargeOffer(
        value: Double,
        cashBack: Double,
        action: Int,
        impressionCount: Int
    ) {
        try {

            val properties = mapOf<String, Any>(
                "Plan Value" to value,
                "Cashback" to cashBack,
                "Action" to action,
                "Impression Count" to impressionCount,
            )

            val cleverTap = CleverTapRelated(appContext)
            cleverTap.trackEvent("PlanSelections Recharge Offer Action", properties)

        } catch (e: Exception) {
            e.message
        }
    }

    fun trackBackButtonRechargeOffer(
        value: Double,
        cashBack: Double,
        action: Int,
        impressionCount: Int
    ) {
        try {

            val properties = mapOf<String, Any>(
                "Plan Value" to value,
                "Cashback" to cashBack,
                "Action" to action,
                "Impression Count" to impressionCount,
            )

            val cleverTap = CleverTapRelated(appContext)
            cleverTap.trackEvent("BackButton Recharge Offer Action", properties)

        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * Currency comes from the preferences file, plan and payment details from the arguments,
     * attribution from referInfoAndTracking, and expert details from stored preferences and the
     * stored model.
     */
    fun trackPaymentInitialized(
        context: ComponentActivity,
        gateway: String,
        isUsedCoupon: Boolean,
        couponUsed: String?,
        planId: String,
        amount: Double,
        amountCharged: Double,
        selectedPaymentModeName: String,
        discountCashback: String,
        referInfoAndTracking: ReferInfoAndTracking
    ) {
        try {
            val sharedPref = context.getSharedPreferences(
                "Dashaspeaks",
                Context.MODE_PRIVATE
            )
            val currencyId = sharedPref.getInt("CURRENCY_ID", 0)
            val userSelectedCurrency = getCurrencyCode(currencyId)
            val currencyRate = getCurrencyRate(currencyId)

            // An unused coupon and a used one with a null code both report NA.
            val couponCode = if (isUsedCoupon) couponUsed ?: "NA" else "NA"
            val utmSource = referInfoAndTracking.getUtmSource()
            val utmCampaign = referInfoAndTracking.getUtmCampaign()
            val utmMedium = referInfoAndTracking.getUtmMedium()

            val from = Constants.defaultCountryCode
            val screenName = AppPref.getStringPref(context, "Screen_name")
            val expertName = AppPref.getStringPref(context, "astrologer_name")
            // The expert type comes from the stored expert model, independent of the expert name
            // read just above.
            val expertType = loadPsyModel(context).getResponderType()
            val properties = HashMap<String, Any?>()

            properties["Screen_name"] =
                if (screenName.isNullOrBlank()) "Recharge" else screenName
            properties["Source"] = AppPref.getStringPref(context, "source")
            properties["Plan ID"] = planId
            properties["Plan Price"] = StringUtils.roundPrice(amount)
            properties["Currency Rate"] = currencyRate
            properties["Currency Code"] = userSelectedCurrency
            properties["Amount Charged"] = StringUtils.roundPrice(amountCharged)
            properties["Gateway"] = gateway
            properties["Payment Mode"] = selectedPaymentModeName
            properties["Coupon Code"] = couponCode
            properties["Sale Source"] = utmSource
            properties["Sale Campaign"] = utmCampaign
            properties["Sale Medium"] = utmMedium

            // Expert name and type are added only if both are non-blank, so a null stored model,
            // whose type is empty, leaves both out.
            if (!expertType.isNullOrBlank() && !expertName.isNullOrBlank()) {
                properties["Expert Name"] = expertName
                properties["ExpertType"] = expertType
            }

            properties["Discount/Cashback"] = discountCashback

            val cleverTap = CleverTapRelated(context)
            cleverTap.trackEvent("Payment Initialized", properties)

        } catch (exp: Exception) {
            exp.printStackTrace()
        }
    }

    /**
     * Same sources as trackPaymentInitialized, plus the failure reason, with the gateway given as
     * an id.
     */
    fun trackPaymentFailed(
        context: ComponentActivity,
        failedReason: String,
        gateway_id: Int,
        isUsedCoupon: Boolean,
        couponUsed: String?,
        planId: Int,
        amount: Double,
        amountCharged: Double,
        selectedPaymentModeName: String,
        discountCashback: String,
        referInfoAndTracking: ReferInfoAndTracking
    ) {
        try {
            val sharedPref = context.getSharedPreferences(
                "Dashaspeaks",
                Context.MODE_PRIVATE
            )
            val currencyId = sharedPref.getInt("CURRENCY_ID", 0)
            val userSelectedCurrency = getCurrencyCode(currencyId)
            val currencyRate = getCurrencyRate(currencyId)
            val couponCode = if (isUsedCoupon) couponUsed ?: "NA" else "NA"
            val utmSource = referInfoAndTracking.getUtmSource()
            val utmCampaign = referInfoAndTracking.getUtmCampaign()
            val utmMedium = referInfoAndTracking.getUtmMedium()
            // The gateway arrives as an id and is turned into a name here, whereas
            // trackPaymentInitialized receives the name.
            val gatewayName = Utils.getGatewayName(gateway_id)

            val from = Constants.defaultCountryCode
            val screenName = AppPref.getStringPref(context, "Screen_name")
            val expertName = AppPref.getStringPref(context, "astrologer_name")
            val expertType = loadPsyModel(context).getResponderType()
            val properties: MutableMap<String, Any?> = mutableMapOf(
                "Screen_name" to
                        if (screenName.isNullOrBlank()) "Recharge" else screenName,
                "Source" to AppPref.getStringPref(context, "source"),
                "Plan ID" to planId,
                "Plan Price" to StringUtils.roundPrice(amount),
                "Currency Rate" to currencyRate,
                "Currency Code" to userSelectedCurrency,
                "Amount Charged" to StringUtils.roundPrice(amountCharged),
                "Gateway" to gatewayName,
                "Payment Mode" to selectedPaymentModeName,
                "Coupon Code" to couponCode,
                "Failed Reason" to failedReason,
                "Sale Source" to utmSource,
                "Sale Campaign" to utmCampaign,
                "Sale Medium" to utmMedium,
                "Discount/Cashback" to discountCashback
            )

            // Both values are checked, and ExpertType alone is added to this event.
            if (!expertType.isNullOrBlank() && !expertName.isNullOrBlank()) {
                properties["ExpertType"] = expertType
            }

            val myCleverTap = CleverTapRelated(context)
            myCleverTap.trackEvent("Payment Failed", properties)

        } catch (exp: Exception) {
            exp.printStackTrace()
        }
    }

    /**
     * eventType is the event name, and the three UTM values are stored under registration or login
     * keys depending on isRegistration.
     */
    fun trackOtpVerified(
        isRegistration: Boolean,
        success: Int,
        mobile: String,
        eventType: String,
        value: Int,
        name: String,
        utmSource: String,
        utmCampaign: String,
        utmMedium: String
    ) {
        val cleverTap = CleverTapRelated(appContext)
        // Same three values, different keys: registration writes UTM-prefixed properties and login
        // writes Other-prefixed ones, keeping the two attributions apart.
        val (utmSourceV, utmCampaignV, utmMediumV) = if (isRegistration) {
            // "Registration" event: Use UTM parameters
            Triple("UTM Source", "UTM Campaign", "UTM Medium")
        } else {
            // "Login" event: Use Other parameters
            Triple("Other Source", "Other Campaign", "Other Medium")
        }
        val properties = mapOf(
            "Channel" to "Mobile",
            "Verification successful" to success,
            "Mobile Number" to mobile,
            "Full Name" to name,
            utmSourceV to utmSource,
            utmCampaignV to utmCampaign,
            utmMediumV to utmMedium,
        )
        cleverTap.trackEvent(eventType, properties)
    }

    fun trackVerificationSuccess(
        mobile: String?, email: String?, name: String,
        utmSource: String, utmCampaign: String, utmMedium: String, isRegistration: Boolean, channel: String
    ) {
        val cleverTap = CleverTapRelated(appContext)
        // Destructuring a list takes its first four elements in order, as the event name and the
        // three key names.
        val (eventName, utmSourceV, utmCampaignV, utmMediumV) = if (isRegistration) {
            // "Registration" event: Use UTM parameters
            listOf("Registration", "UTM Source", "UTM Campaign", "UTM Medium")
        } else {
            // "Login" event: Use Other parameters
            listOf("Login", "Other Source", "Other Campaign", "Other Medium")
        }
        val properties = mutableMapOf<String, Any?>(
            "Channel" to channel.lowercase(Locale.ROOT).replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()
            },
            "Verification successful" to 1,
            "Full Name" to name // Common property
        )
        properties[utmSourceV] = utmSource
        properties[utmCampaignV] = utmCampaign
        properties[utmMediumV] = utmMedium

        // Mobile and email are each added only when non-blank, so a login by either channel
        // carries just its own identifier.
        if (!mobile.isNullOrBlank()) {
            properties["Mobile Number"] = mobile
        }
        if (!email.isNullOrBlank()) {
            properties["Email Address"] = email
        }
        cleverTap.trackEvent(eventName, properties)
    }

    fun trackRegistration(
        success: Int,
        name: String,
        email: String
    ) {
        val cleverTap = CleverTapRelated(appContext)
        // The UTM values come from stored preferences here, not from parameters as in
        // trackOtpVerified.
        val utmSource = SharedPrefUtil(appContext).getGenericString("SOURCE")
        val utmCampaign = SharedPrefUtil(appContext).getGenericString("UTM_CAMPAIGN")
        val utmMedium = SharedPrefUtil(appContext).getGenericString("UTM_MEDIUM")
        val properties = mapOf<String, Any?>(
            "Source" to "Email",
            "Verification successful" to success,
            "Full Name" to name,
            "Email" to email,
            "UTM Source" to utmSource,
            "UTM Campaign" to utmCampaign,
            "UTM Medium" to utmMedium
        )

        cleverTap.trackEvent("Registration", properties)
    }

    fun trackMobileNumberEntered(
        mobile: String
    ) {
        val cleverTap = CleverTapRelated(appContext)
        val properties = mapOf(
            "Source" to Constants.mobileLabel,
            "Mobile Number" to mobile,
        )
        cleverTap.trackEvent(Constants.otpLabel, properties)
    }

    /**
     * eventVariable is the event name; the rate logic is the video-or-chat subset of
     * trackExpertSelected.
     */
    fun trackExpertEvent(context: Context, eventVariable: String, model: Items?, waitTime: Long?, source: String) {
        try {
            val currencyId = AppPref.getIntPref(context, "CURRENCY_ID")
            val userSelectedCurrency = getCurrencyCode(currencyId)
            val currencyRate = getCurrencyRate(currencyId)
            // Only the Video source uses the video fields; every other source uses the chat
            // fields, with the same dnt-based choice.
            val amount: Float = if (source == "Video") {
                if ( (model?.vcldnt ?: 0.0) > 0.0) {
                    (model?.vclrt?.toFloat() ?: 0f)
                } else {
                    (model?.vclbrt?.toFloat() ?: 0f)
                }
            } else {
                if ( (model?.chdnt ?: 0.0) > 0.0) {
                    (model?.chrt?.toFloat() ?: 0f)
                } else {
                    (model?.chbrt?.toFloat() ?: 0f)
                }
            }

            // A non-positive service rate falls back to crt or brt, as in trackExpertSelected.
            val amountRate = if (amount > 0f) amount else {
                if ( (model?.dnt ?: 0.0) > 0.0) {
                    (model?.crt?.toFloat() ?: 0f)
                } else {
                    (model?.brt?.toFloat() ?: 0f)
                }
            }
            val astName = model?.edn
            val astID = model?.eid
            val prop = HashMap<String, Any?>()
            prop["Source"] = source
            prop["User Concern"] = Constants.pendingDeepLink
            prop["Expert Name"] = astName
            prop["Expert ID"] = astID
            prop["Expert rate"] = amountRate
            // Wait Time is left out for Accept Expert Request, compared ignoring case; for other
            // events a null waitTime is still sent as a null value.
            if (!eventVariable.equals("Accept Expert Request",ignoreCase = true)) {
                prop["Wait Time"] = waitTime
            }
            prop["Currency Rate"] = currencyRate
            prop["Currency Code"] = userSelectedCurrency
            prop["Offer Type"] = Constants.previousOfferType

            val cleverTap = CleverTapRelated(context)
            cleverTap.trackEvent(eventVariable, prop)

        } catch (exp: Exception) {
            exp.message
        }
    }

    /**
     * Collects account, wallet and attribution fields into one profile map and sends it through
     * onUserLogin. Optional fields are added only when present, and many conversions have their
     * own try, so a bad value drops just that key.
     */
    fun trackUserProfile(
        userInfo: AccountViewModel,
        referInfoAndTracking: ReferInfoAndTracking
    ) {
        val list: ArrayList<String> = ArrayList()
        list.add("WalletBalace: ${userInfo.wallet.balance}")
        list.add("LastTransactedAmt: ${userInfo.wallet.lastTransactedAmount}")
        list.add("isSignUp: ${userInfo.user.isSignUp}")

        val cleverTap = CleverTapRelated(appContext)
        // Handle name
        var name = ""
        val firstName = userInfo.user.firstName ?: ""
        val lastName = userInfo.user.lastName ?: ""
        // A last name alone, with an empty first name, leaves name empty.
        when {
            firstName.isNotEmpty() && lastName.isNotEmpty() -> {
                // If the first name already contains the last name, ignoring case, it is used
                // alone; e.g. first X Y with last Y gives X Y, not X Y Y.
                name = if (firstName.contains(lastName, ignoreCase = true)) firstName else "$firstName $lastName"
            }
            firstName.isNotEmpty() -> {
                name = firstName
            }
        }
        //Phone
        val phone = CommonHelpers.concat(userInfo.user.mobCode ?: "", userInfo.user.contactMobile ?: "")
        val identity = userInfo.user.userId
        val gender = userInfo.user.gender
        val dob = userInfo.user.dob
        val email = userInfo.user.email
        val image = userInfo.user.picture
        val country = userInfo.user.country
        val city = userInfo.user.city
        val registered_at = userInfo.user.registrationDate
        val currencyId = userInfo.user.currencyId
        val conversionRate = userInfo.wallet.usdToInrRate ?: 0.0
        // Missing wallet figures default to 0, so these profile keys always carry numbers.
        val orders = userInfo.wallet.orderTillDate ?: 0
        val revenue = userInfo.wallet.cummulativePurchases ?: 0.0
        val firstorder = userInfo.wallet.firstOrderDate ?: 0L
        val lastorder = userInfo.wallet.lastOrderDate ?: 0L
        val has_transacted: Boolean? = userInfo.user.isSignUp
        val maritalStatus = userInfo.user.maritalStatus
        val place : String? = userInfo.user.pob
        val time : String? = userInfo.user.tob

        val prof = HashMap<String, Any?>()
        prof["Identity"] = identity

        prof["Name"] = name
        // Gender 1 and 2 map to labels; any other value leaves the key out.
        when (gender) {
            1 -> prof["Gender"] = "Female"
            2 -> prof["Gender"] = "Male"
            else -> null
        }
        // Codes 1 to 7 map to relationship labels; other values leave the key out.
        when (maritalStatus) {
            1 -> prof["Relationship Status"] = "Single"
            2 -> prof["Relationship Status"] = "Married"
            3 -> prof["Relationship Status"] = "Divorced"
            4 -> prof["Relationship Status"] = "Widow"
            5 -> prof["Relationship Status"] = "In a Relationship"
            6 -> prof["Relationship Status"] = "Complicated"
            7 -> prof["Relationship Status"] = "Separated"
            else -> null
        }
        place?.let { prof["Place of Birth"] = it }
        try {
            if (time != null) {
                // A stored time of exactly 0 is skipped; other text goes through formatTime24To12,
                // and a failure there drops only this key.
                if(!time.equals("0"))
                prof["Time Of Birth"] = UtilsKotlin.formatTime24To12(time)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A dob of 0 or less, or a formatting failure, leaves birTh null, which skips both Date Of
        // Birth and Sunsign.
        val birTh = if (dob > 0L) {
            try {
                Utils.formatDateWithPattern(dob, "dd/MM/yyyy HH:mm:ss")
            } catch (e: Exception) {
                e.message
                null
            }
        } else null
        birTh?.let {
            val formattedDob = Utils.parseDateTime(it)
            // When parseDateTime gives null, Date Of Birth is left out.
            formattedDob?.let { dob -> prof["Date Of Birth"] = dob }
        }
        // A null or blank picture is left out.
        if (!image.isNullOrBlank()) {
            prof["Profile Image"] = image
        }
        // Sunsign from the birth day and month (Calendar months start at 0)
        if (birTh != null) {
            try {
                // birTh is parsed with the pattern it was formatted with; if parsing fails, date
                // stays null and the next format call throws, so the outer catch leaves Sunsign
                // out.
                val sdf = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
                var date: Date? = null
                try {
                    date = sdf.parse(birTh)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                val sStatus = sdf.format(date)
                println(sStatus)

                val cal: Calendar = Calendar.getInstance()
                cal.setTime(date)

                val monthStr = cal.get(Calendar.MONTH) + 1

                val sdfDOB = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
                var formatDateDOB: Date? = null
                try {
                    formatDateDOB = sdfDOB.parse(birTh)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                val formattedDob = sdfDOB.format(formatDateDOB)
                println(formattedDob)

                val calSign: Calendar = Calendar.getInstance()
                calSign.setTime(formatDateDOB)

                // Day of month and month name pick the sign; e.g. day 15 of month 8 calls
                // getZodiacSign with 15 and the name for month 8.
                val dateStr = calSign.get(Calendar.DATE)

                val month: String = Utils.getMonthName(monthStr)
                val zodiac = Utils.getZodiacSign(dateStr, month)
                prof["Sunsign"] = zodiac
            } catch (e: Exception) {
                e.message
            }
        }
        if (phone != null) {
            prof["Phone"] = phone
        }

        // Email, country and city are each added only when non-blank.
        if (!email.isNullOrEmpty() && email != "" && email.isNotBlank()) {
            prof["Email"] = email
        }

        if (!country.isNullOrEmpty() && country != "" && country.isNotBlank()) {
            prof["Country"] = country
        }

        if (!city.isNullOrEmpty() && city != "" && city.isNotBlank()) {
            prof["City"] = city
        }

        // Registration, first-order and last-order dates follow the same format-then-parse path; a
        // missing or non-positive value, or a failure, omits the key.
        val regDate = if (registered_at != null && registered_at > 0) {
            try {
                Utils.formatDateWithPattern(registered_at, "dd/MM/yyyy HH:mm:ss")
            } catch (e: Exception) {
                e.message
                null
            }
        } else null
        regDate?.let {
            val formattedRegisteredAt = Utils.parseDateTime(it)
            formattedRegisteredAt?.let { regAt -> prof["Registration Date"] = regAt }
        }
        prof["Acquisition Platform"] = "Mobile App"
        try {
            // getTrafficSource throws when no referrer string is stored; the catch leaves Campaign
            // out.
            prof["Campaign"] = cleverTap.getTrafficSource()
        } catch (e: Exception) {
            e.message
        }
        prof["Wallet Currency Code"] = getCurrencyCode(currencyId)
        // Uses the wallet's conversion rate, 0.0 when absent, instead of the stored usd_to_inr
        // that getCurrencyRate reads.
        prof["Currency Rate"] = if (currencyId == 1) 1.0 else conversionRate
        try {
            prof["Orders Till Date"] = orders
        } catch (e: Exception) {
            e.message
        }
        try {
            prof["Revenue Contributed"] = revenue
        } catch (e: Exception) {
            e.message
        }
        val firstOrderDate = if (firstorder > 0) {
            try {
                Utils.formatDateWithPattern(firstorder, "dd/MM/yyyy HH:mm:ss")
            } catch (e: Exception) {
                e.message
                null
            }
        } else null
        firstOrderDate?.let {
            val formattedFirstOrderDate = Utils.parseDateTime(it)
            formattedFirstOrderDate?.let { firstOrder -> prof["First Order Date"] = firstOrder }
        }
        val formattedLastOrderDate = if (lastorder > 0) {
            try {
                Utils.formatDateWithPattern(lastorder, "dd/MM/yyyy HH:mm:ss")
            } catch (e: Exception) {
                e.message
                null
            }
        } else null
        formattedLastOrderDate?.let {
            val formattedFinalLastOrderDate = Utils.parseDateTime(it)
            formattedFinalLastOrderDate?.let { lastOrder -> prof["Recent Order Date"] = lastOrder }
        }
        // All three message channels are sent as enabled for every profile.
        prof["MSG-email"] = true
        prof["MSG-push"] = true
        prof["MSG-sms"] = true
        prof["App version"] = "13.42"
        // OS is fixed, and OS Version is the device's Build.VERSION.RELEASE.
        prof["OS"] = "Android"
        try {
            prof["OS Version"] = Build.VERSION.RELEASE.toString()
        } catch (e: Exception) {
            e.message
        }
        try {
            // The language comes from the persisted locale; a failure only drops this key.
            prof["Preferred Language"] = LocaleHelper.getPersistedLocale(appContext)
        } catch (e: Exception) {
            e.message
        }
        try {
            prof["Campaign Source"] = referInfoAndTracking.getUtmSource()
            // Signed-up users get the attribution under UTM keys and others under Other keys;
            // Campaign Source carries the source in both cases.
            if (has_transacted == true) {
                prof["UTM Source"] = referInfoAndTracking.getUtmSource()
                prof["UTM Campaign"] = referInfoAndTracking.getUtmCampaign()
                prof["UTM Medium"] = referInfoAndTracking.getUtmMedium()
            } else {
                prof["Other Source"] = referInfoAndTracking.getUtmSource()
                prof["Other Campaign"] = referInfoAndTracking.getUtmCampaign()
                prof["Other Medium"] = referInfoAndTracking.getUtmMedium()
            }
        } catch (exp: java.lang.Exception) {
            exp.printStackTrace()
        }

        // The full profile is pushed only once
        if (!AppPref.getBooleanPref(appContext, "is_profile_sent")) {
            // The flag is written before the push, so every later call skips the profile push.
            AppPref.putBooleanPref(appContext, "is_profile_sent", true)
            val cleverTapDefaultInstance = CleverTapAPI.getDefaultInstance(appContext)
            cleverTapDefaultInstance?.onUserLogin(prof)
        }
    }

    // Names the screens use for the trackers above.

    fun pushUserProfile(userInfo: AccountViewModel, referInfoAndTracking: ReferInfoAndTracking) =
        trackUserProfile(userInfo, referInfoAndTracking)

    /**
     * Alias that forwards every argument unchanged to trackPujaEvent.
     */
    fun pushPujaEvent(
        pId: Int,
        name: String,
        pType: Int,
        variant: String,
        pAmount: Double,
        currencyCode: String,
        isPayByToken: Boolean,
        expertId: Int,
        shareVia: String,
        event: String,
        items: Items?
    ) = trackPujaEvent(pId, name, pType, variant, pAmount, currencyCode, isPayByToken, expertId, shareVia, event, items)
}
