/*
 * Runs as a WorkManager background job that fills referrer (UTM) fields from saved preferences,
 * then runs several tasks at once and reports whether they all finished. The country task picks a
 * country code from the SIM or network, or falls back to "US", and then chooses payment gateways
 * from JSON maps stored in preferences. Another task hands a TaskRunnable to its own executor, and
 * another derives a Culture from the device language and saves it. loadPaymentGateways reads the
 * UTM fields, so doWork must set them before the tasks start.
 */
package com.valmedor.valmedor.service

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.tasks2.TaskRunnable
import com.valmedor.util.SharedSteps
import com.google.gson.reflect.TypeToken
import com.valmedor.AppController
import com.valmedor.valmedor.enums.Culture
import com.valmedor.valmedor.tarotutil.ConfigHelper
import com.valmedor.valmedor.tarotutil.PaymentGateWay
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.tracking.SharedPrefUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale
import java.util.concurrent.Executors

class CallMultipleAPIsAndSaveLocalService(ctx: Context, params: WorkerParameters) :
    Worker(ctx, params) {
    var sharedPrefs = SharedPrefUtil.getInstance(applicationContext)
    /**
     * Filled in doWork from the REFER_INFO JSON with putAll, so a key present in that JSON
     * replaces any earlier value.
     */
    private val referrerParams = HashMap<String, String>()
    private var utmSource = ""
    private var utmContent = ""
    private var utmCampaign = ""
    /**
     * doWork fills this from the same utm_campaign key with the same default as utmCampaign, so
     * after doWork the two hold equal values.
     */
    private var utmCampaignOrDefault = ""
    private var utmMedium = ""
    private var utmTerm = ""

    /**
     * Looks up the stored country code in the "PG" JSON map, or uses its "Def" entry if the code
     * is missing, and publishes the result as AppController.paymentGateway. For example, PG
     * {"IN":3,"Def":5} gives 3 for country "IN" and 5 for "US". A null or empty PG gives 7.
     */
    fun loadPaymentGateways() {
        ConfigHelper(
            applicationContext,
            utmSource,
            utmContent,
            utmCampaign,
            utmCampaignOrDefault,
            utmMedium,
            utmTerm
        )
        val pg: PaymentGateWay
        var pgCh: PaymentGateWay
        val pendingCount = AppController.pendingCount
        try {
            if (sharedPrefs.getGenericString("PG") != null && !sharedPrefs.getGenericString("PG")
                    .equals("", ignoreCase = true)
            ) {
                // A malformed PG string, or a map with neither the country nor "Def", throws
                // JSONException here or at getInt, so AppController.paymentGateway keeps its
                // previous value.
                val gatewayByCountry = JSONObject(sharedPrefs.getGenericString("PG"))
                if (gatewayByCountry.has(SharedPrefUtil.getCountryCode(applicationContext))) {
                    val offer = gatewayByCountry.getInt(SharedPrefUtil.getCountryCode(applicationContext))
                    pg = PaymentGateWay(offer)
                    AppController.paymentGateway = pg
                } else {
                    val offer = gatewayByCountry.getInt("Def")
                    pg = PaymentGateWay(offer)
                    AppController.paymentGateway = pg
                }
            } else {
                pg = PaymentGateWay(7)
                AppController.paymentGateway = pg
            }
            // Does the same country-then-"Def" lookup on PG_Chat, with 7 as the fallback. An
            // exception at this point comes after AppController.paymentGateway has already been
            // set.
            if (sharedPrefs.getGenericString("PG_Chat") != null && !sharedPrefs.getGenericString("PG_Chat")
                .equals("", ignoreCase = true)
            ) {
                val gatewayByCountry = JSONObject(sharedPrefs.getGenericString("PG_Chat"))
                if (gatewayByCountry.has(SharedPrefUtil.getCountryCode(applicationContext))) {
                    val offer = gatewayByCountry.getInt(SharedPrefUtil.getCountryCode(applicationContext))
                    pgCh = PaymentGateWay(offer)
                } else {
                    val offer = gatewayByCountry.getInt("Def")
                    pgCh = PaymentGateWay(offer)
                }
            } else {
                pgCh = PaymentGateWay(7)
            }

            TarotUtils.validateInputs(
                "PAYMENT GATEWAYS",
                sharedPrefs.getGenericString("PG") + " PREF"
            )
            sharedPrefs.getGenericString("PG_Chat")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }


    override fun doWork(): Result {
        sharedPrefs = SharedPrefUtil.getInstance(applicationContext)

        // Stays failure unless every task in the runBlocking block completes without an exception.
        var taskResult: Result = Result.failure()
        val referInfo = sharedPrefs.getUtmSource("REFER_INFO")
        // Gson decodes REFER_INFO into a String-to-String map through the TypeToken. An empty
        // string is skipped, so all UTM fields then take their defaults.
        if (referInfo != null && referInfo.isNotEmpty()) {
            val type = object : TypeToken<HashMap<String, String>>() {}.type
            referrerParams.putAll(SharedSteps.fromJson(referInfo, type) as Map<String, String>)
        }

        // This flag picks which of the two default sets is used for source, campaign and medium.
        val iSUserFromFacebook = sharedPrefs.getGenericBoolean("IS_USER_FROM_FACEBOOK")

        // Elvis only replaces a missing key. With referrer {"utm_source":"x","utm_content":""},
        // utmSource becomes "x" and utmContent stays "", while utmCampaign and utmMedium take the
        // defaults.
        utmSource = referrerParams["utm_source"] ?: if (iSUserFromFacebook) "tldflt_an_cmp_fb" else "tldflt_an_cmp"
        utmContent = referrerParams["utm_content"] ?: ""
        utmCampaign = referrerParams["utm_campaign"] ?: if (iSUserFromFacebook) "tldflt_an_cmp_fb" else "tldflt_an_cmp"
        utmCampaignOrDefault = referrerParams["utm_campaign"] ?: if (iSUserFromFacebook) "tldflt_an_cmp_fb" else "tldflt_an_cmp"
        utmMedium = referrerParams["utm_medium"] ?: if (iSUserFromFacebook) "TLD5859_TLD5722_RUNT" else "TLD5858_TLD5723_RUNT"
        utmTerm = referrerParams["utm_term"] ?: ""

        // doWork runs on WorkManager's background thread: wait here so the result is the tasks' result.
        runBlocking(Dispatchers.IO) {
            try {
                // Each async starts at once on the IO dispatcher, and awaitAll suspends until all
                // of them have finished. Because the culture task runs alongside the country task,
                // it may read the country code from before or after that task saves a new one.
                listOf(
                    async {
                        // The cast is nullable, so a missing TelephonyManager skips both the
                        // country code and the gateway selection.
                        with(applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?) {
                            if (this != null) {
                                // With no SIM, the previously stored country code is kept. A ready
                                // SIM uses the network country, and any other state forces "US".
                                when (simState) {
                                    TelephonyManager.SIM_STATE_ABSENT -> {
                                        loadPaymentGateways()
                                    }
                                    TelephonyManager.SIM_STATE_READY -> {
                                        // Use the network's country as the stored country code
                                        val sim = networkCountryIso
                                        // Upper-casing turns a code such as "in" into "IN". A null
                                        // networkCountryIso skips both the save and
                                        // loadPaymentGateways.
                                        val networkCountry = sim?.uppercase(Locale.getDefault())
                                        TarotUtils.validateInputs(
                                            "COUNTRY_CODE LOG",
                                            networkCountry + "   " + sim
                                        )
                                        networkCountry?.let {
                                            SharedPrefUtil.getInstance(applicationContext).saveCountryCode(
                                                applicationContext,
                                                it
                                            )
                                            loadPaymentGateways()
                                        }
                                    }
                                    else -> {
                                        SharedPrefUtil.getInstance(applicationContext).let {
                                            it.saveCountryCode(applicationContext, "US")
                                        }
                                        loadPaymentGateways()
                                    }
                                }
                            }
                        }
                    },
                    async {
                    },
                    async {
                    },
                    async {
                        sharedPrefs.getGenericString("USER_STORY_CALL_TIME")
                        // The runnable gets this worker and a Handler on the main looper. shutdown
                        // lets the queued task run but accepts no more, and the async returns
                        // without waiting for it, so the worker's result doesn't depend on it.
                        val executor = Executors.newSingleThreadExecutor()
                        val handler = Handler(Looper.getMainLooper())
                        executor.execute(TaskRunnable(6, this@CallMultipleAPIsAndSaveLocalService, handler))
                        executor.shutdown()
                    },
                    async {
                        // German, French, Japanese and Russian map straight to their Culture. Any
                        // other language gives IN when the stored country code is "IN", and US
                        // otherwise, including when no code is stored.
                        val language = Locale.getDefault().language
                        val culture: Culture = when (language) {
                            Locale.GERMAN.language -> {
                                Culture.DE
                            }
                            Locale.FRENCH.language -> {
                                Culture.FR
                            }
                            Locale.JAPANESE.language -> {
                                Culture.JA
                            }
                            "ru" -> {
                                Culture.RU
                            }
                            else -> {
                                val countryCode =
                                    SharedPrefUtil.getCountryCode(
                                        applicationContext
                                    )
                                if (countryCode != null) {
                                    if (SharedPrefUtil.getCountryCode(
                                            applicationContext
                                        ) == "IN"
                                    ) {
                                        Culture.IN
                                    } else {
                                        Culture.US
                                    }
                                } else {
                                    Culture.US
                                }
                            }
                        }
                        // Saves the chosen Culture's culture string under
                        // GET_SELECTED_CULTURE_CODE in "generic_data". apply writes to disk
                        // asynchronously.
                        val sharedPref = applicationContext.getSharedPreferences(
                            "generic_data", Context.MODE_PRIVATE
                        )
                        with(sharedPref.edit()) {
                            putString("GET_SELECTED_CULTURE_CODE", culture.culture)
                            apply()
                        }
                        culture.cultureCode
                    }
                ).awaitAll()
                // This line is reached only when awaitAll returned without throwing. Any exception
                // instead leads to the failure set in the catch below.
                taskResult = Result.success()
            } catch (e: Exception) {
                taskResult = Result.failure()
            }
        }
        return taskResult
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

    init {
        // Prints once each time WorkManager constructs this worker.
        println("Working")
    }
}
