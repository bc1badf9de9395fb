/*
 * A WorkManager job that reads stored referrer parameters and derives six UTM values, with
 * defaults chosen by a stored Facebook flag, before it runs setup. Setup first enqueues a location
 * request whose callbacks only log. It then builds PaymentGateWay objects from integers read out
 * of two JSON preferences and stores them on TarotApp. The UTM fields must be filled before setup,
 * because loadPaymentGateways passes them to I1_2. The worker's Result depends only on whether
 * setup throws, so the network response never changes it.
 */
package com.valmedor.tarot.card.reading.numerology.service

import android.content.Context
import android.util.Log

import androidx.appcompat.widget.I1_2
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.q_2

import com.google.gson.Gson
import com.valmedor.tarot.card.reading.numerology.TarotApp
import com.valmedor.tarot.card.reading.numerology.chat.PaymentGateWay
import com.valmedor.tarot.card.reading.numerology.util.AppUtils
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallHelper
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallback
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiClient

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

class CallMultipleAPIsAndSaveLocalService(
    context: Context,
    workerParams: WorkerParameters
) :
    Worker(context, workerParams) {
    /**
     * Filled from REFER_INFO in doWork. A missing key, or a key mapped to JSON null, reads as
     * null, so the default after the elvis operator applies.
     */
    private val referrerParams = HashMap<String, String>()
    /**
     * All six UTM fields are set in doWork before launchSetup runs, and loadPaymentGateways passes
     * them to I1_2 in declaration order.
     */
    var utmSource = ""
    var utmContent: String = ""
    var utmCampaign = ""
    var utmCampaignOrDefault: String = ""
    var utmMedium = ""
    var utmTerm: String = ""
    private var prefs: SharedPrefUtil = SharedPrefUtil.getInstance(applicationContext)

    init {
        println("Working")
    }

    /**
     * Setup runs before doWork returns; an exception from it is reported as a failure.
     */
    override fun doWork(): Result {
        prefs = SharedPrefUtil.getInstance(
            applicationContext
        )

        // Referrer parameters are stored as a JSON map
        val referrerParamString = prefs.getString("REFER_INFO")
        // A null or empty REFER_INFO leaves the map empty, so every UTM value takes its default.
        // Parsing happens before the try block below, so an exception from Gson here is not turned
        // into Result.failure().
        if (referrerParamString != null && referrerParamString.length > 0) {
            val gson = Gson()
            val type = ReferrerParamsTypeToken().type
            // Parsed entries are added to the map, and a key from the JSON replaces any entry with
            // the same key. For example, {"utm_source":"abc"} gives utmSource "abc", utmContent ""
            // and utmTerm "", while campaign and medium take their defaults.
            referrerParams.putAll(gson.fromJson<Map<String, String>>(referrerParamString, type))
        }

        // The flag only chooses between two default strings; a value present in the referrer map
        // always takes precedence. utmCampaignOrDefault is computed exactly like utmCampaign, so
        // the two always hold the same value.
        val isUserFromFacebook = prefs.getBoolean("IS_USER_FROM_FACEBOOK")
        // utm source
        utmSource = referrerParams["utm_source"]
            ?: if (isUserFromFacebook) "tldflt_an_cmp_fb" else "tldflt_an_cmp"
        // utm content
        utmContent = referrerParams["utm_content"]
            ?: ""
        // utm campaign
        utmCampaign = referrerParams["utm_campaign"]
            ?: if (isUserFromFacebook) "tldflt_an_cmp_fb" else "tldflt_an_cmp"
        // utm campaign or default
        utmCampaignOrDefault = referrerParams["utm_campaign"]
            ?: if (isUserFromFacebook) "tldflt_an_cmp_fb" else "tldflt_an_cmp"
        // utm medium
        utmMedium = referrerParams["utm_medium"]
            ?: if (isUserFromFacebook) "TLD5859_TLD5722_RUNT" else "TLD5858_TLD5723_RUNT"
        // utm term
        utmTerm = referrerParams["utm_term"]
            ?: ""

        // Holds what q_2() returns and is replaced by Result.failure() only when launchSetup
        // throws.
        var result: Result = q_2()

        run {
            try {
                // resetChatFreeMinute catches its own exceptions, and loadPaymentGateways catches
                // JSONException, so only other exceptions reach this catch.
                launchSetup()
            } catch (exception: Exception) {
                exception.printStackTrace()
                result = Result.failure()
            }
        }

        return result
    }

    /**
     * The location request is only enqueued, so gateway resolution starts without waiting for its
     * response.
     */
    private fun launchSetup() {
        run {
            resetChatFreeMinute(applicationContext)
            loadPaymentGateways()
        }
    }

    /**
     * Builds the getGetCurrentLocation call and enqueues it with an ApiCallback. The success and
     * error lambdas only log, so the response is neither stored nor awaited. onError fills two
     * argument positions of the callback.
     */
    private fun resetChatFreeMinute(mContext: Context) {
        Log.e(TAG, "ResetChatFreeMinute Api call")
        try {

            val getCurrentLocation = ApiClient.getService(mContext).getGetCurrentLocation()
            val apiCallHelper = ApiCallHelper.getInstance()
            applicationContext.getString(2131953541)
            val onSuccess = { _: Any? ->
                Log.e(TAG, "ApiEndFind onSuccess: ResetChatFreeMinute")
            }
            val onError = { _: Any? ->
                Log.e(TAG, "ApiEndFind onFailure: ResetChatFreeMinute")
            }

            getCurrentLocation.enqueue(
                ApiCallback(
                    apiCallHelper,
                    getCurrentLocation,
                    onError,
                    onSuccess,
                    onError,
                    mContext
                )
            )
        } catch (e: Exception) {
            // Exceptions raised while building or enqueueing the call are logged and swallowed
            // here, so they never fail the worker.
            e.printStackTrace()
            AppUtils.printLog(
                TAG,
                "setUserFreeMin Exception " + e.message
            )
        }
    }

    /**
     * Runs one lookup twice: PG sets TarotApp.paymentGateWay and PG_Chat sets
     * TarotApp.chatPaymentGateWay. Each preference holds a JSON object that maps geo keys to
     * integers. For example, PG = {"Def":3} with no entry under geoIdKey gives PaymentGateWay(3).
     */
    private fun loadPaymentGateways() {
        I1_2(
            applicationContext,
            utmSource,
            utmContent,
            utmCampaign,
            utmCampaignOrDefault,
            utmMedium,
            utmTerm
        )
        try {
            // A null or empty PG falls back to 7.
            if (prefs.getPref("PG") != null) {    //PG == Payment Gateway
                if (!prefs.getPref("PG").equals("", ignoreCase = true)) {
                    // Invalid JSON makes this constructor throw JSONException, which also skips
                    // the PG_Chat step.
                    val jsonObject = JSONObject(prefs.getPref("PG"))
                    // The entry under the key from geoIdKey is used when present; otherwise the
                    // "Def" entry is used.
                    if (jsonObject.has(prefs.geoIdKey(applicationContext))) {
                        val geoID = jsonObject.getInt(prefs.geoIdKey(applicationContext))
                        TarotApp.paymentGateWay =
                            PaymentGateWay(geoID)
                    } else {
                        // If "Def" is missing, getInt throws JSONException and neither gateway is
                        // assigned from this point on.
                        val geoID = jsonObject.getInt("Def")
                        TarotApp.paymentGateWay =
                            PaymentGateWay(geoID)
                    }
                } else {
                    val geoID = 7
                    TarotApp.paymentGateWay =
                        PaymentGateWay(geoID)
                }
            } else {
                val geoID = 7
                TarotApp.paymentGateWay =
                    PaymentGateWay(geoID)
            }

            // Applies the same rules as PG (key lookup, "Def" fallback, 7 when null or empty) to
            // the chat gateway.
            if (prefs.getPref("PG_Chat") != null) {
                if (!prefs.getPref("PG_Chat").equals("", ignoreCase = true)) {
                    val jsonObject = JSONObject(prefs.getPref("PG_Chat"))
                    if (jsonObject.has(prefs.geoIdKey(applicationContext))) {
                        val geoID = jsonObject.getInt(prefs.geoIdKey(applicationContext))
                        TarotApp.chatPaymentGateWay =
                            PaymentGateWay(geoID)
                    } else {
                        val geoID = jsonObject.getInt("Def")
                        TarotApp.chatPaymentGateWay =
                            PaymentGateWay(geoID)
                    }
                } else {
                    val geoID = 7
                    TarotApp.chatPaymentGateWay =
                        PaymentGateWay(geoID)
                }
            } else {
                val geoID = 7
                TarotApp.chatPaymentGateWay =
                    PaymentGateWay(geoID)
            }

            AppUtils.printLog(
                "PAYMENT GATEWAYS",
                prefs.getPref("PG") + " PREF"
            )

            Log.e(
                "PAYMENT GATEWAYS CHAT",
                prefs.getPref("PG_Chat") + " PREF"
            )
        } catch (e: JSONException) {
            // A JSONException from either block is only printed. Assignments made before it
            // remain, and later ones are skipped.
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * The fully qualified class name, used as the log tag in both request callbacks.
         */
        @JvmField
        val TAG: String = CallMultipleAPIsAndSaveLocalService::class.java.name
    }
}
