/*
 * Gathers install attribution parameters from the Play install referrer, app links, a per-IP text
 * file and built-in defaults, merges them into referInfoMap, stores that map as JSON under
 * "REFER_INFO" and derives the UTM getters and a query string from it. On a first run,
 * trackAndRedirect and checkAfterInstall go through getReferrerInformation and
 * checkSourceAndSaveParams, then into either the Facebook branch or saveParamsFromReferrer; once
 * IS_TRACKING_DONE is set they reuse stored data. saveReferInfo always ends by calling
 * loadReferrerInfo, so every merge is followed by a reload. sendEncryptedData packs the map and
 * device details, then encrypts and Base64-encodes them for SendDataToUrlJob.
 */
package com.valmedor.di

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.RemoteException
import android.provider.Settings
import android.text.TextUtils
import android.util.Base64
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.valmedor.api.NetworkRepository
import com.valmedor.api.ReqResponse
import com.valmedor.api.getCDNfbCamps
import com.valmedor.model.response.FBCamp
import com.valmedor.model.response.FBCamps
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AESUtils
import com.valmedor.util.AppPref
import com.valmedor.util.HashMapDeserializer
import com.valmedor.util.Key
import com.valmedor.util.Logger
import com.valmedor.util.MajorInfoLogger
import com.valmedor.util.Utils
import com.valmedor.util.isTestMode
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * GlobalScope needs the DelicateCoroutinesApi opt-in. The coroutines launched here belong to no
 * lifecycle and are not cancelled when a caller goes away.
 */
@OptIn(DelicateCoroutinesApi::class)
class ReferInfoAndTracking(
    val sharedPrefUtil: SharedPrefUtil,
    logger: Logger,
    val context: Context,
    val repo: NetworkRepository,
    val majorLogger: MajorInfoLogger,
    val customerOfferLoader: CustomerOfferLoader,
) {
    /**
     * Only loadReferrerInfo assigns these, and it sets all six on every call. The getters return
     * "" before that, but sendEncryptedData reads several of them directly and so needs a load to
     * have run first.
     */
    private lateinit var utmSource: String
    private lateinit var utmContent: String
    private lateinit var utmPubId: String
    private lateinit var utmCampaign: String
    private lateinit var utmTerm: String
    private lateinit var utmMedium: String
    /**
     * Filled only when loadReferrerInfo runs with IS_USER_FROM_FACEBOOK set; otherwise they keep
     * earlier values, null at first. Only toString reads them.
     */
    private var fbPublisher: String? = null
    private var fbCampaignId: String? = null
    private var fbCampaignName: String? = null
    private var fbCampaignGroupName: String? = null

    /**
     * Set only when loadReferrerInfo builds a non-empty string. getQueryParam falls back to "",
     * but toString reads the field directly and needs it set.
     */
    private lateinit var queryParam: String
    /**
     * The shown code only adds or overwrites entries and never removes them, so a key from an
     * earlier source stays until a later source supplies the same key.
     */
    internal val referInfoMap = HashMap<String, String>()

    fun getQueryParam(): String {
        if (!::queryParam.isInitialized) {
            return ""
        }
        return queryParam
    }

    /**
     * On a first run nothing is loaded here, and the lateinit fields stay unset until the first
     * saveReferInfo.
     */
    init {
        if (isTrackingDone()) {
            loadReferrerInfo()
        }
    }

    /**
     * Incoming entries overwrite existing ones with the same key. The whole merged map, not just
     * the new entries, is written back; then the derived fields are reloaded and customer offer
     * data is requested again. Synchronized so two coroutines cannot interleave the merge, the
     * write and the reload.
     */
    @Synchronized
    fun saveReferInfo(referInfoMap: HashMap<String, String>) {
        val gson = Gson()
        gson.toJson(referInfoMap)
        this.referInfoMap.putAll(referInfoMap)
        val referInfo = gson.toJson(this.referInfoMap)
        sharedPrefUtil.saveString("REFER_INFO", referInfo)
        loadReferrerInfo()
        customerOfferLoader.getCustomerOfferData {}

    }

    private suspend fun paramThruIpFile(ip: String, convergedMap: HashMap<String, String>) {
        // The prefix comes from the "def_spr" preferences; the built-in address is used both when
        // the key is missing and when it holds an empty string.
        var url = sharedPrefUtil.context.getSharedPreferences("def_spr", Context.MODE_PRIVATE)
            .getString("ip_file_url_prefix", "https://sip.readings.example/cards/live/android/")
        if (url.isNullOrEmpty()) {
            url = "https://sip.readings.example/cards/live/android/"
        }
        url = url.plus(ip.replace(".", "_")).plus(".txt")
        repo.readIpFile(url).flowOn(Dispatchers.IO).collect { resource ->
            // LOADING is ignored and ERROR only logged. The file holds one key=value per line;
            // a line with more or fewer than one "=" is dropped.
            if (resource is ReqResponse.ERROR) {
                majorLogger.writeLog("ReferInfoAndTracking", "Error Reading IP File : " + resource.message)
            } else if (resource is ReqResponse.SUCCESS) {
                val ipParams = HashMap<String, String>()
                for (entry in resource.response.lineSequence()) {
                    // Lines are trimmed before splitting; a later line with the same key
                    // overwrites an earlier one.
                    val parts = entry.trim().split("=")
                    if (parts.size == 2) {
                        ipParams[parts[0]] = parts[1]
                    }
                }
                // The file is used all or nothing. If the referrer sources already gave a
                // utm_source, none of the file's keys are merged, not even keys the map lacks;
                // otherwise every file key overwrites the map's value.
                val qParam = convergedMap["utm_source"]
                if (qParam == null) {
                    for ((key, value) in ipParams) {
                        convergedMap[key] = value
                    }
                }
            }
        }
    }

    /**
     * Called after all referrer sources are merged, so the utm_source check in paramThruIpFile
     * sees their combined result. A missing "IP" entry makes the !! throw NullPointerException,
     * which these handlers do not catch; saveParamsFromReferrer's handler does.
     */
    internal suspend fun applyIpFileParams(convergedMap: HashMap<String, String>) {
        try {
            val ip = sharedPrefUtil.getString("IP")!!
            if (ip.isNotEmpty()) {
                paramThruIpFile(ip, convergedMap)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Defaults come last, so they only fill keys that neither the referrer nor the IP file
        // supplied, and they replace placeholder sources.
        try {
            applyDefaultUtm(convergedMap)
        } catch (e: IOException) {
            e.printStackTrace()
            applyDefaultUtm(convergedMap)
        }
    }

    /**
     * trackingDone is read before the launch, so the decision reflects the state at call time.
     * Defaults are added only on a first run. Afterwards the link's parameters are merged over the
     * stored ones, and keys the link lacks keep their stored values.
     */
    fun saveInCaseOfAppLink(data: Uri) {
        val trackingDone: Boolean = isTrackingDone()
        GlobalScope.launch(Dispatchers.IO) {
            val convergedMapETC = uriToQueryMap(data)
            if (!trackingDone) {
                applyDefaultUtm(convergedMapETC)
            }
            saveReferInfo(convergedMapETC)
        }
    }

    /**
     * Only utm_source, utm_medium and utm_campaign are carried over, each stored both as its own
     * preference and in referInfoMap. Other keys in params are ignored, and a missing key leaves
     * its stored value untouched.
     */
    private fun storeUtmParams(params: HashMap<String, String>) {
        val utm_source = params["utm_source"]
        val utm_medium = params["utm_medium"]
        val utm_campaign = params["utm_campaign"]
        val referrerInfo = HashMap<String, String>()
        utm_source?.let {
            sharedPrefUtil.saveString("SOURCE", it)
            referrerInfo.put("utm_source", it)
        }
        utm_medium?.let {
            sharedPrefUtil.saveString("UTM_MEDIUM", utm_medium)
            referrerInfo.put("utm_medium", it)
        }
        utm_campaign?.let {
            sharedPrefUtil.saveString("UTM_CAMPAIGN", utm_campaign)
            referrerInfo.put("utm_campaign", it)
        }
        // Runs even when all three are missing; saving the empty map still triggers a reload and
        // an offer refresh.
        saveReferInfo(referrerInfo)
    }

    /**
     * Facebook install referrers carry encrypted "data" with its "source" and "nonce".
     */
    private suspend fun checkSourceAndSaveParams(referrerUrl: String, function: (String) -> Unit, installUri: Uri?) {
        // Stored even when empty, so toString shows exactly what the referrer client returned.
        sharedPrefUtil.saveString("ORIGINAL_REFERRAL_URL", referrerUrl)
        if (referrerUrl.isNotEmpty()) {
            // This is a plain substring test: all three words must appear anywhere in the string.
            // If any one is missing, the referrer takes the ordinary UTM path instead.
            if (!referrerUrl.contains("data") || !referrerUrl.contains("source") || !referrerUrl.contains("nonce")) {
                sharedPrefUtil.saveBoolean("IS_USER_FROM_FACEBOOK", false)
                saveParamsFromReferrer(referrerUrl, function, installUri)
                return
            }
            // On the Facebook path the callback gets "" straight away, before the campaign list is
            // fetched and the decrypted parameters are saved.
            GlobalScope.launch {
                withContext(Dispatchers.Main) {
                    function("")
                }
            }
            sharedPrefUtil.saveBoolean("IS_USER_FROM_FACEBOOK", true)
            fetchCdnDataFbCampsAndSave(referrerUrl)
        } else {
            GlobalScope.launch {
                saveParamsFromReferrer(referrerUrl, function, installUri)
            }
        }
    }

    /**
     * The fetched campaign list is only used to look up the campaign id from the decrypted
     * referrer; this method does not store it.
     */
    private fun fetchCdnDataFbCampsAndSave(referrerUrl: String) {
        GlobalScope.launch(Dispatchers.IO) {
            // Both outcomes save referrer info: with the fetched campaigns, or with none on error.
            repo.getCDNfbCamps().collect { resource ->
                when (resource) {
                    is ReqResponse.SUCCESS -> saveReferInfo(parseQueryParams(buildFbCampaignQuery(this@ReferInfoAndTracking, referrerUrl, resource.response)))
                    is ReqResponse.ERROR -> saveReferInfo(parseQueryParams(buildFbCampaignQuery(this@ReferInfoAndTracking, referrerUrl, null)))
                    ReqResponse.LOADING -> {}
                }
            }
        }
    }

    /**
     * Sources are merged in order: the referrer string, then the install URI's own query, then the
     * install URI's "referrer" parameter, so a later source wins on a shared key. The IP file and
     * the defaults come after. Any exception skips the save and reports the literal "utm_source"
     * to the callback.
     */
    private suspend fun saveParamsFromReferrer(referrer: String, function: (String) -> Unit, uriReferrer: Uri?) {
        val convergedMap = HashMap<String, String>()
        try {
            // The referrer is only a query string, so it is placed behind a fixed URL for
            // Uri.parse; "utm_source=a&utm_medium=b" comes back unchanged as the query.
            val howItWorksUrl = buildHowItWorksUrl(referrer)
            val uri = withContext(Dispatchers.IO) {
                Uri.parse(howItWorksUrl)
            }
            val query = uri.query
            if (query != null) {
                val queryParams = parseQueryParams(query)
                convergedMap.putAll(queryParams)
            }
            val referrerUriQuery = uriReferrer?.query
            if (referrerUriQuery != null) {
                val referrerUriParams = parseQueryParams(referrerUriQuery)
                convergedMap.putAll(referrerUriParams)
            }
            // The install URI may carry a whole referrer string in its "referrer" parameter, which
            // is parsed the same way as the Play referrer.
            val deeplinks = uriReferrer?.getQueryParameter("referrer")
            val uriByReferrer = withContext(Dispatchers.IO) {
                deeplinks?.let { Uri.parse(buildHowItWorksUrl(it)) }
            }
            uriByReferrer?.let {
                val deeplinkQuery = it.query
                if (deeplinkQuery != null) {
                    val deeplinkParams = parseQueryParams(deeplinkQuery)
                    convergedMap.putAll(deeplinkParams)
                }
            }
            applyIpFileParams(convergedMap)
            // A copy is taken for the callback because convergedMap itself is handed to the
            // background save job.
            val convergedMapSnapshot = HashMap<String, String>()
            convergedMapSnapshot.putAll(convergedMap)

            GlobalScope.launch {
                withContext(Dispatchers.Main) {
                    // After applyDefaultUtm the map always has a utm_source key, so the literal
                    // "utm_source" reaches callers only from the exception path below.
                    function(convergedMapSnapshot["utm_source"] ?: "utm_source")
                }
            }

            // The callback and the save run in separate coroutines with no ordering between them,
            // so the callback may fire before the data is stored.
            saveRefererInfoAsync(convergedMap)
        } catch (exception: java.lang.Exception) {
            GlobalScope.launch {
                withContext(Dispatchers.Main) {
                    function("utm_source")
                }
            }
            exception.printStackTrace()
        }
    }

    private fun saveRefererInfoAsync(convergedMap: HashMap<String, String>) {
        GlobalScope.launch(Dispatchers.IO) {
            SaveRefererInfoJob(this@ReferInfoAndTracking, convergedMap).run()
        }
    }

    /** ParamsThruIPFileService's job: the per-IP file's params, saved again once the param windows are over. */
    fun paramsThruIpFile() = runBlocking { TrackingRedirectionJob(this@ReferInfoAndTracking, null) {}.run() }

    /**
     * checkDataAfterLogin reads this flag and reapplies the stored params only when it is true.
     */
    fun setBlankReceivedAtLogin(blankReceived: Boolean) {
        sharedPrefUtil.saveBoolean("blankReceivedAtLoginKey", blankReceived)
    }

    /**
     * The string is URL-decoded once and parsed as a URI. Its query is used if it has one;
     * otherwise the whole decoded string is read as a query. "utm_source%3Dx%26utm_medium%3Dy"
     * decodes to "utm_source=x&utm_medium=y", which has no "?", so it is parsed whole and gives
     * utm_source=x. Nothing is stored unless utm_source is present and Utils.isExcludedSource
     * returns false for it.
     */
    private fun processDeeplinkSource(deeplinkSource: String) {
        try {
            if (deeplinkSource.isNotEmpty()) {
                val deeplinkSourceUri = Uri.parse(URLDecoder.decode(deeplinkSource, "UTF-8"))
                val uriString = deeplinkSourceUri.query ?: deeplinkSourceUri.toString()
                val deeplinkParams = parseQueryParams(uriString)
                val utmSource = deeplinkParams["utm_source"]
                if (utmSource != null && !Utils.isExcludedSource(sharedPrefUtil, utmSource)) {
                    storeUtmParams(deeplinkParams)
                }
            }
        } catch (e: Exception) {
            // On any failure the same string goes to saveFallbackParams, which repeats the parse
            // but only logs its own errors.
            saveFallbackParams(deeplinkSource)
        }
    }

    private fun getReferrerInformation(function: (String) -> Unit, installUri: Uri?) {

        // A new Play Install Referrer client is built on each call, and its connection is closed
        // in the setup callback before any processing.
        val referrerClient = InstallReferrerClient.newBuilder(context).build()
        referrerClient.startConnection(

            object : InstallReferrerStateListener {

                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    // A non-OK response, a null referrer and a RemoteException all become "",
                    // which checkSourceAndSaveParams treats as no referrer.
                    val referrerUrl = if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                        try {
                            referrerClient.installReferrer.installReferrer ?: ""
                        } catch (re: RemoteException) {
                            re.printStackTrace()
                            ""
                        }
                    } else {
                        ""
                    }
                    referrerClient.endConnection()
                    GlobalScope.launch(Dispatchers.IO) {
                        checkSourceAndSaveParams(referrerUrl, function, installUri)
                    }
                }

                // Nothing happens on disconnect and no reconnect is tried, so if setup never
                // finishes the caller's callback is never invoked.
                override fun onInstallReferrerServiceDisconnected() {

                }

            })

    }

    /**
     * The stored JSON is merged into referInfoMap rather than replacing it, so in-memory keys
     * absent from the JSON survive. If plain Gson parsing throws, HashMapDeserializer is tried,
     * and an exception there propagates. Each UTM field then takes its map value or a default that
     * depends on IS_USER_FROM_FACEBOOK, and the map is flattened into queryParam with utm_source
     * first.
     */
    @Synchronized
    internal fun loadReferrerInfo() {

        val referInfo = sharedPrefUtil.getString("REFER_INFO")

        if (!TextUtils.isEmpty(referInfo)) {

            try {
                val type = object : TypeToken<HashMap<String, String>>() {}.type
                referInfoMap.putAll(Gson().fromJson<HashMap<String, String>>(referInfo, type))
            } catch (e: Exception) {
                val gson = GsonBuilder().registerTypeAdapter(
                    HashMap::class.java, HashMapDeserializer()
                ).create()
                referInfoMap.putAll(
                    gson.fromJson<HashMap<String, String>>(
                        referInfo,
                        object : TypeToken<HashMap<String, String>>() {}.type
                    )
                )
            }

        }

        val isFromFacebook = sharedPrefUtil.getBoolean("IS_USER_FROM_FACEBOOK")

        utmSource = referInfoMap["utm_source"]
            ?: if (isFromFacebook) "tldflt_an_cmp_fb" else "tldflt_an_cmp"
        utmContent = referInfoMap["utm_content"] ?: ""
        // utmPubId and utmCampaign both read utm_campaign with the same default, so after a load
        // they are always equal.
        utmPubId = referInfoMap["utm_campaign"] ?: if (isFromFacebook) "tldflt_an_cmp_fb" else "tldflt_an_cmp"
        utmCampaign = referInfoMap["utm_campaign"] ?: if (isFromFacebook) "tldflt_an_cmp_fb" else "tldflt_an_cmp"
        utmMedium = referInfoMap["utm_medium"] ?: if (isFromFacebook) "TLD5859_TLD5722_RUNT" else "TLD5858_TLD5723_RUNT"
        utmTerm = referInfoMap["utm_term"] ?: ""

        if (isFromFacebook) {
            fbPublisher = referInfoMap["publisher_platform"] ?: ""
            // The "-1" id and this campaign name match what buildDefaultFbUrl writes for the
            // default campaign.
            fbCampaignId = referInfoMap["campaign_id"] ?: "-1"
            fbCampaignName = referInfoMap["campaign_name"] ?: "tldflt_an_cmp_fb"
            fbCampaignGroupName = referInfoMap["campaign_group_name"] ?: ""
        }

        var params = ""

        // This is the number of pairs to emit: the map's size, plus one when the map has no
        // utm_source and a default source will be written. It decides where the "&" separators go.
        val referInfoLen = referInfoMap.size + if (referInfoMap.containsKey("utm_source")) 0 else 1

        var count = 0

        // getUtmSource also writes a non-empty source to "SOURCE" as a side effect.
        val source = getUtmSource()

        if (source.isNotEmpty()) {
            params += "utm_source"

            params += "="

            params += source

            count++

            if (referInfoLen > count) {
                params += "&"
            }

        }

        if (referInfoLen > count) {

            val paramSet = referInfoMap.entries


            // The remaining pairs follow HashMap iteration order and are written unencoded, with
            // "&" added while fewer than referInfoLen pairs are out. With {utm_source=a,
            // utm_medium=b}, referInfoLen is 2 and the result is "utm_source=a&utm_medium=b".
            for ((keyT, value) in paramSet) {

                if (keyT != "utm_source") {
                    count++
                    params += keyT
                    params += "="
                    params += value

                    if (referInfoLen > count) {
                        params += "&"
                    }
                }
            }

        }


        if (params.isNotEmpty()) {
            queryParam = params

            sharedPrefUtil.saveString("str_refer_params_rplcd_dflt_if_rqrd", params)
        }

        toString()

    }


    /**
     * Runs on a push message and reapplies stored params only once both the registration window
     * and the last-sale window are over.
     */
    fun onFirebaseMessage(){
        GlobalScope.launch(Dispatchers.IO) {
            if (isOutsideParamWindows(this@ReferInfoAndTracking)) {
                applyStoredParams(false)
            }
        }
    }

    /**
     * Chooses which stored deeplink parameters become the active UTM values. With a "special_cam"
     * term it prefers last_sale_param, else log_in_param, and records the resulting source as
     * x_base. Otherwise a last order within sale_param_window beats a registration within
     * registration_param_window, and outside both the current map's UTM triple is stored again.
     * applyDirectly only sets IS_UTM_UPDATED and does not change the path taken.
     */
    fun applyStoredParams(applyDirectly: Boolean) {
        if (applyDirectly) {
            sharedPrefUtil.saveBoolean("IS_UTM_UPDATED", true)
        }
        val logInParam = sharedPrefUtil.getString("log_in_param")
        val lastSaleParam = sharedPrefUtil.getString("last_sale_param")

        if (isTrackingDone() && getUtmTerm().isNotEmpty() && utmTerm.equals(
                "special_cam",
                ignoreCase = true
            )
        ) {
            // On this path a null last_sale_param throws at the !!, and log_in_param is forced
            // only when the sale param is empty.
            if (lastSaleParam!!.isNotEmpty()) {
                processDeeplinkSource(lastSaleParam)
            } else {
                processDeeplinkSource(logInParam!!)
            }
            // x_base takes the source current at this point, which processDeeplinkSource may just
            // have replaced through saveReferInfo's reload.
            referInfoMap["x_base"] = utmSource
            val gson = Gson()
            val referInfo = gson.toJson(referInfoMap)
            sharedPrefUtil.saveString("REFER_INFO", referInfo)
            loadReferrerInfo()
            return
        }
        // Outside the special_cam case a missing param becomes "", which saveFallbackParams skips.
        val currentSource = logInParam ?: ""
        val lastSale = lastSaleParam ?: ""


        val lastOrderDate: Long = AppPref.getLong(context, "user_last_order_date")
        val lastOrderWindow = sharedPrefUtil.getInt("sale_param_window")
        if (lastOrderDate > 0) {
            Utils.getDaysDiff(lastOrderDate)
        }
        // A date of 0 or less counts as unset. The sale window is checked first, so with
        // sale_param_window 30 and Utils.getDaysDiff giving 10, the last-sale param is used
        // whatever the registration date.
        if (lastOrderDate > 0 && Utils.getDaysDiff(lastOrderDate) <= lastOrderWindow) {
            saveFallbackParams(lastSale)
        } else {
            val registrationDate: Long = AppPref.getLong(context, "user_registration_date")
            val registrationWindow = sharedPrefUtil.getInt("registration_param_window")
            if (registrationDate > 0) {
                Utils.getDaysDiff(registrationDate)
            }
            if (registrationDate > 0 && Utils.getDaysDiff(registrationDate) <= registrationWindow) {
                saveFallbackParams(currentSource)
            } else {
                // Passing referInfoMap itself re-saves its current source, medium and campaign and
                // rewrites their single-value preferences.
                storeUtmParams(referInfoMap)
            }
        }
    }

    /**
     * Applies the same parsing and exclusion rule as processDeeplinkSource; an empty string is
     * skipped and any exception is only logged.
     */
    private fun saveFallbackParams(currentSource: String) {
        if (currentSource.isNotEmpty()) try {
            val deeplinkSourceUri = Uri.parse(URLDecoder.decode(currentSource, "UTF-8"))
            val uriString = deeplinkSourceUri.query ?: deeplinkSourceUri.toString()
            val fallbackParam = parseQueryParams(uriString)

            val utmSource = fallbackParam["utm_source"]
            if (utmSource != null && !Utils.isExcludedSource(sharedPrefUtil, utmSource)) {
                storeUtmParams(fallbackParam)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With tracking done, the app link is merged, stored params are reapplied and the callback
     * gets the current source on the main thread. saveInCaseOfAppLink launches its own coroutine,
     * so its merge may finish after the callback. Otherwise the Play referrer is queried, and the
     * callback fires from that path.
     */
    fun trackAndRedirect(
        function: (
            String
        ) -> Unit, installUri: Uri?,
    ) {
        if (isTrackingDone()) {
            GlobalScope.launch(Dispatchers.IO) {
                installUri?.let { saveInCaseOfAppLink(it) }
                applyStoredParams(false)
                withContext(Dispatchers.Main) {
                    function(getUtmSource())
                }
            }
            return
        }
        getReferrerInformation(function, installUri)
    }

    /**
     * On later runs the callback gets "", stored info is reloaded and the encrypted packet is sent
     * for as long as IS_INSTALL_TRACKING_URL_HIT is false. A first run goes through the referrer
     * lookup with no install URI.
     */
    fun checkAfterInstall(
        function: (String) -> Unit
    ){
        if (isTrackingDone()) {
            GlobalScope.launch {
                withContext(Dispatchers.Main) {
                    function("")
                }
            }
            // Must run before sendEncryptedData, which reads the UTM fields directly.
            loadReferrerInfo()
            if (!sharedPrefUtil.getBoolean("IS_INSTALL_TRACKING_URL_HIT")) {
                sendEncryptedData()
            }
            return
        }
        getReferrerInformation(function, null)

    }


    fun checkDataAfterLogin() {
        if (sharedPrefUtil.getBoolean("blankReceivedAtLoginKey")) {
            GlobalScope.launch {
                applyStoredParams(false)
            }
        }
    }

    /**
     * SEND DATA TO SERVER
     */
    @Suppress("DEPRECATION")
    internal fun sendEncryptedData() {

        // Every referInfoMap entry is added first, then the fixed keys. appendQueryParameter adds
        // rather than replaces, so a map key equal to a fixed name appears twice.
        val builder = Uri.Builder()

        for ((key, value) in referInfoMap) {
            builder.appendQueryParameter(key, value)
        }

        builder.appendQueryParameter("pxl", utmMedium)

        builder.appendQueryParameter("x-context", utmContent)

        try {
            // After lowercasing, utm_term is brought to one level of encoding: "a%253db" is
            // decoded to "a%3db", "a=b" is encoded to "a%3Db", and "a%3db" is kept as is. The
            // builder then encodes the result again when appending it.
            val utmTerm = if (!TextUtils.isEmpty(this.utmTerm)) {
                var term = this.utmTerm.lowercase(Locale.getDefault())
                if (term.contains("""%253d""")) {

                    term = URLDecoder.decode(term)
                } else {
                    if (!term.contains("""%3d""")) {
                        term = URLEncoder.encode(term)
                    }
                }
                term
            } else {
                ""
            }
            builder.appendQueryParameter("x-at", utmTerm)
        } catch (e: Exception) {
            e.printStackTrace()
            builder.appendQueryParameter("x-at", "")
        }

        builder.appendQueryParameter(
            "x-uid", Settings.Secure.getString(
                context.contentResolver, Settings.Secure.ANDROID_ID
            )
        )

        builder.appendQueryParameter("os", "ANDROID_v" + Build.VERSION.RELEASE)

        builder.appendQueryParameter("x-dvname", Build.BRAND + "  " + Build.MODEL)

        var lang = ""

        try {
            lang = Locale.getDefault().displayLanguage
        } catch (e: Exception) {
            e.printStackTrace()
        }

        builder.appendQueryParameter("LANG", lang)

        builder.appendQueryParameter("x-version", "13.42")

        // String concatenation turns a missing "IP" entry into the text "null".
        builder.appendQueryParameter("x-appip", "" + sharedPrefUtil.getString("IP"))

        builder.appendQueryParameter("test", "" + isTestMode(context))

        val locations = arrayOf(
            "/sbin/",
            "/system/bin/",
            "/system/xbin/",
            "/data/local/xbin/",
            "/data/local/bin/",
            "/system/sd/xbin/",
            "/system/bin/failsafe/",
            "/data/local/"
        )

        // The device is flagged as rooted when a file named "su" exists in any of the listed
        // directories.
        val isRooted = locations.any { File(it + "su").exists() }
        builder.appendQueryParameter("isrooted", "" + (if (isRooted) 1 else 0))

        val isFromFacebook = sharedPrefUtil.getBoolean("IS_USER_FROM_FACEBOOK")

        if (isFromFacebook) {
            // For Facebook installs the source is sent once more, wrapped as a "utm_source="
            // string.
            builder.appendQueryParameter("referUrl", "utm_source=" + this.utmSource)
        }

        val uri = builder.build()

        // A builder holding only query parameters renders as "?a=1&b=2". The round trip keeps that
        // form, and the leading "?" is cut off to leave "a=1&b=2".
        var stringData = Uri.parse(uri.toString()).buildUpon().build().toString()

        if (stringData.startsWith("?")) {
            stringData = stringData.substring(1)
        }

        val data = stringData.toByteArray(Charsets.UTF_8)
        var encryptedData: ByteArray? = null
        try {

            // Any failure in key recovery, cipher setup or encryption is only logged and leaves
            // encryptedData null.
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")

            var KEY = ""

            try {

                KEY = AESUtils.decrypt("61629E5E5882FE2AA438C3E7C24333E00CC8EE72A457C3AAA35F79627FD13728")
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // toByteArray uses UTF-8, so the key's byte length must be a valid AES key size for
            // init to succeed.
            val key = KEY.toByteArray()

            "7878787878787878".toByteArray()

            val keySpec = SecretKeySpec(key, "AES")

            // The IV is the first 16 bytes of the key
            val iv = ByteArray(16)
            System.arraycopy(key, 0, iv, 0, if (key.size <= 16) key.size else 16)
            val ivSpec = IvParameterSpec(iv)

            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)

            encryptedData = cipher.doFinal(data)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Without the key nothing is encrypted and nothing is sent.
        val dataPack = Base64.encodeToString(encryptedData ?: return, Base64.DEFAULT)

        // Base64.DEFAULT wraps lines at 76 characters and ends with a newline; the string reaches
        // SendDataToUrlJob unchanged, on the IO dispatcher.
        GlobalScope.launch(Dispatchers.IO) {
            SendDataToUrlJob(this@ReferInfoAndTracking, dataPack).run()
        }

    }

    /**
     * Only read in this class; nothing here sets IS_TRACKING_DONE.
     */
    fun isTrackingDone() = sharedPrefUtil.getBoolean("IS_TRACKING_DONE")

    /**
     * Every call with a non-empty source also writes it to "SOURCE", so calling the getter has a
     * preference side effect.
     */
    fun getUtmSource(): String {
        if (!::utmSource.isInitialized) {
            return ""
        }
        if (utmSource.isNotEmpty()) {
            sharedPrefUtil.saveString("SOURCE", utmSource)
        }
        return utmSource
    }

    fun getUtmContent(): String {
        if (!::utmContent.isInitialized) {
            return ""
        }
        return utmContent
    }

    fun getUtmPubId(): String {
        if (!::utmPubId.isInitialized) {
            return ""
        }
        return utmPubId
    }

    fun getUtmCampaign(): String {
        if (!::utmCampaign.isInitialized) {
            return ""
        }
        return utmCampaign
    }

    fun getUtmMedium(): String {
        if (!::utmMedium.isInitialized) {
            return ""
        }
        return utmMedium
    }

    fun getUtmTerm(): String {
        if (!::utmTerm.isInitialized) {
            return ""
        }
        return utmTerm
    }

    /**
     * Builds a debug summary from the getters, so it also rewrites "SOURCE". It reads queryParam
     * directly and throws if no load has produced a query string yet.
     */
    override fun toString(): String {
        val isFromFacebook = sharedPrefUtil.getBoolean("IS_USER_FROM_FACEBOOK")
        val isTrackingDone = isTrackingDone()
        val originalReferralUrl = sharedPrefUtil.getString("ORIGINAL_REFERRAL_URL")

        val source = getUtmSource()
        val utmContent = getUtmContent()
        val utmPubId = getUtmPubId()
        val utmCampaign = getUtmCampaign()
        val utmTerm = getUtmTerm()
        val utmMedium = getUtmMedium()

        var fbCampInfo = ""

        if (sharedPrefUtil.getBoolean("IS_USER_FROM_FACEBOOK")) {
            fbCampInfo =
                "FB PUB NAME : " + (fbPublisher ?: "") + ",\n" + "FB CAMPAIGN NAME : " + (fbCampaignName ?: "") + ",\n" + "FB CAMPAIGN ID : " + (fbCampaignId ?: "") + ",\n" + "FB CAMP GROUP NAME : " + (fbCampaignGroupName ?: "") + ",\n"
        }
        return ("is From Facebook : " + isFromFacebook + ",\n" + "is Tracking Done : " + isTrackingDone + ",\n" + "Original Referral Url : " + originalReferralUrl + ",\n" + "UTM SOURCE : " + source + ",\n" + "UTM CONTENT : " + utmContent + ",\n" + "UTM PUB ID : " + utmPubId + ",\n" + "UTM CAMPAIGN : " + utmCampaign + ",\n" + "UTM TERM : " + utmTerm + ",\n" + "UTM MEDIUM : " + utmMedium + ",\n" + fbCampInfo + "Query Parameter : " + queryParam)
    }


    companion object {

        @JvmStatic
        internal fun parseQueryParams(query: String): HashMap<String, String> {
            // The fixed scheme and host only let Uri parse the string as a query. Values come back
            // decoded, and for a repeated name only the first is kept: "a=1&b=x%20y&a=2" gives
            // {a=1, b=x y}.
            val fullUrl = "referrer://query?$query"
            val queryParamMap = HashMap<String, String>()
            val uri = Uri.parse(fullUrl)
            for (paramName in uri.queryParameterNames) {
                uri.getQueryParameter(paramName)?.let { value ->
                    queryParamMap[paramName] = value
                }
            }
            return queryParamMap
        }

        @JvmStatic
        private fun decryptPayload(payload: String, nonce: String): String? {
            val KEY_POL: String
            KEY_POL = try {
                AESUtils.decrypt("F4C243142A2F6C7C7475D5E8AD51E124E15B3BCFB2EF53012D8D2803464FE09E69C87B13DFF6DA5545256DBC5D6CE0922C990B9FC5A1F61C699ADDEB55E2959B0CC8EE72A457C3AAA35F79627FD13728")
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }

            val key = Key.fromHexString(KEY_POL)
            val data = Key.fromHexString(payload)
            val extractedNonce = Key.fromHexString(nonce)

            return try {
                var cipher: Cipher? = null
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    cipher = Cipher.getInstance("AES/GCM/NoPadding")

                    val params = GCMParameterSpec(128, extractedNonce.bytes)
                    cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key.bytes, "AES"), params)

                }

                cipher?.doFinal(data.bytes)?.let { String(it, StandardCharsets.UTF_8) }
            } catch (e: Exception) {
                e.toString()
                null
            }
        }

        @JvmStatic
        private fun parseReferralJson(fullReferrer: String): JSONObject? {
            // Expects utm_content to be a JSON object whose "source" field is itself JSON text,
            // and returns that inner object, from which data and nonce are read. A utm_content of
            // one character or less, or any parse error, yields null.
            try {
                val decodedReferrer = URLDecoder.decode(fullReferrer, "UTF-8")
                val params = parseQueryParams(decodedReferrer)

                val utmContent = params["utm_content"]
                if (utmContent != null && utmContent.length > 1) {
                    val contentJson = JSONObject(utmContent)
                    val dataStr: String = contentJson.getString("source")
                    return  JSONObject(dataStr)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        @JvmStatic
        private fun createFbCamp(
            CAMPAIGN_NAME: String,
            CAMPAIGN_ID: Long,
            CAMP_GROUP_NAME: String,
        ): FBCamp {
            val fbCamp = FBCamp()
            fbCamp.campaignId = CAMPAIGN_ID
            fbCamp.campaignName = CAMPAIGN_NAME
            fbCamp.campaignGroupName = CAMP_GROUP_NAME
            fbCamp.markFbt()
            fbCamp.applyDefaultUtmSource()
            fbCamp.applyDefaultUtmContent()
            fbCamp.applyDefaultUtmMedium()
            fbCamp.applyDefaultUtmCampaign()
            fbCamp.applyDefaultPxl()
            return fbCamp
        }

        @JvmStatic
        private fun buildCampaignQuery(fbCamp: FBCamp, title: String): String {
            return buildString {
                append("utm_source=").append(fbCamp.utmSource)
                append("&utm_medium=").append(fbCamp.utmMedium)
                append("&utm_campaign=").append(fbCamp.utmCampaign)
                append("&utm_content=").append(fbCamp.utmContent)
                append("&pxl=").append(fbCamp.pxl)
                append("&isfbt=1")
                append("&campaign_id=").append(fbCamp.campaignId)
                append("&campaign_name=").append(fbCamp.campaignName)
                append("&campaign_group_name=").append(fbCamp.campaignGroupName)
                append("&publisher_platform=").append(title)
            }
        }

        @JvmStatic
        private fun buildDefaultFbUrl(info: ReferInfoAndTracking): String {
            // Uses the same id -1 and name defaults that loadReferrerInfo applies for Facebook
            // installs, and leaves publisher_platform empty.
            val defaultFbCamp = createFbCamp("tldflt_an_cmp_fb", -1L, "")
            return buildCampaignQuery(defaultFbCamp,"")
        }

        @JvmStatic
        private fun buildFbCampaignQuery(info: ReferInfoAndTracking, referrer: String, fbCampsPrefs: FBCamps?): String {
            return try {
                val referrerJson = parseReferralJson(referrer)
                    ?: return buildDefaultFbUrl(info)

                // getString throws when data or nonce is missing, which lands in the catch below.
                val data = referrerJson.getString("data")
                val nonce = referrerJson.getString("nonce")
                val decrypted = decryptPayload(data, nonce) ?: return buildDefaultFbUrl(info)

                // Convert decrypted JSON to HashMap
                val decryptedMap = HashMap<String, String>().apply {
                    // getString turns non-string values into text, so a numeric campaign_id
                    // becomes its digits.
                    val json = JSONObject(decrypted)
                    val keys = json.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        put(key, json.getString(key))
                    }
                }

                val campIdValue = decryptedMap["campaign_id"]
                // A missing or non-numeric id becomes 0: "12345" gives 12345, while "abc" gives 0.
                val campId = if (campIdValue != null) {
                    try {
                        campIdValue.toLong()
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                        0L
                    }
                } else {
                    0L
                }
                val campName = decryptedMap["campaign_name"] ?: "tldflt_an_cmp_fb"
                val campGroup = decryptedMap["campaign_group_name"] ?: ""
                val publisher = decryptedMap["publisher_platform"] ?: ""

                var matchedFbCamp: FBCamp? = null

                // The first fetched campaign with the same id is used as is, so its name and group
                // take precedence over the decrypted ones. When nothing matches, or there is no
                // list because the fetch failed, a campaign is built from the decrypted values;
                // publisher always comes from the decrypted data.
                val campList = fbCampsPrefs?.getFBCamps() as List<FBCamp>?
                if (campList != null && campList.size != 0) {
                    for (fbCamp in campList) {
                        val fbCampId = fbCamp.campaignId
                        if (fbCampId != null && campId == fbCampId.toLong()) {
                            matchedFbCamp = fbCamp
                            break
                        }
                    }
                    if (matchedFbCamp == null) {
                        matchedFbCamp = createFbCamp(campName, campId, campGroup)
                    }
                } else {
                    matchedFbCamp = createFbCamp(campName, campId, campGroup)
                }

                buildCampaignQuery(matchedFbCamp!!, publisher)
            } catch (e: Exception) {
                e.printStackTrace()
                buildDefaultFbUrl(info)
            }
        }

        @JvmStatic
        private fun uriToQueryMap(intent: Uri): HashMap<String, String> {
            val queryParamsMap = HashMap<String, String>()

            for (paramName in intent.queryParameterNames) {
                intent.getQueryParameter(paramName)?.let { value ->
                    queryParamsMap[paramName] = value
                }
            }
            return queryParamsMap
        }

        /**
         * False while the user is still inside the registration or the last sale parameter window.
         */
        @JvmStatic
        internal fun isOutsideParamWindows(tracking: ReferInfoAndTracking): Boolean {
            val context = tracking.context
            val registrationDate: Long = AppPref.getLong(context, "user_registration_date")
            val prefs = tracking.sharedPrefUtil
            if (registrationDate > 0) {
                val registrationWindow = prefs.getInt("registration_param_window")
                if (registrationDate > 0) {
                    Utils.getDaysDiff(registrationDate)
                }
                if (Utils.getDaysDiff(registrationDate) <= registrationWindow) {
                    return false
                }
            }
            val lastOrderDate: Long = AppPref.getLong(context, "user_last_order_date")
            if (lastOrderDate > 0) {
                val lastOrderWindow = prefs.getInt("sale_param_window")
                if (lastOrderDate > 0) {
                    Utils.getDaysDiff(lastOrderDate)
                }
                if (Utils.getDaysDiff(lastOrderDate) <= lastOrderWindow) {
                    return false
                }
            }
            return true
        }


        @JvmStatic
        private fun applyDefaultUtm(convergedMap: HashMap<String, String>) {
            val gClIdValue = convergedMap["gclid"]
            val isGclidPresent = gClIdValue != null

            val TLDFLT_AN_CMPOrgNature = if (isGclidPresent) "tl_an_uac"
            else "tldflt_an_cmp"

            var TLD5858_TLD5723_RUNT = if (isGclidPresent) "TL_5860_TL_5721_RUNT"
            else "TLD5858_TLD5723_RUNT"

            val VALUE_UTM_SOURCE = convergedMap["utm_source"]
            val VALUE_UTM_MEDIUM = convergedMap["utm_medium"]
            val VALUE_UTM_CAMPAIGN = convergedMap["utm_campaign"]

            if (VALUE_UTM_SOURCE != null) {
                val notSetVariations = arrayOf(
                    "not-set", "not%20set", "(not%20set)",
                    "(not set)", "not set", "not+set", "(not+set)")

                // Placeholder sources are replaced: the empty string, the listed "not set"
                // spellings and "null" ignoring case, or any value containing both "not" and "set"
                // (case-sensitive). With gclid present, {utm_source="(not set)"} ends with source
                // and campaign "tl_an_uac" and medium "TL_5860_TL_5721_RUNT".
                if (VALUE_UTM_SOURCE.isEmpty()
                    || notSetVariations.any { VALUE_UTM_SOURCE.equals(it, true) }
                    || VALUE_UTM_SOURCE.equals("null", ignoreCase = true)
                    || (VALUE_UTM_SOURCE.contains("not") && VALUE_UTM_SOURCE.contains("set"))
                ) {
                    convergedMap["utm_source"] = TLDFLT_AN_CMPOrgNature
                } else if (VALUE_UTM_SOURCE.equals("google-play", ignoreCase = true)
                    || (VALUE_UTM_SOURCE.contains("google") && VALUE_UTM_SOURCE.contains("play"))
                ) {
                    // Without gclid, a Google Play source is normalised to "google-play" and the
                    // medium default switches to "GOO5868_GOO5730_RUNT"; with gclid it gets the
                    // default source. Any other source is kept as is.
                    if (!isGclidPresent) {
                        convergedMap["utm_source"] = "google-play"
                        TLD5858_TLD5723_RUNT = "GOO5868_GOO5730_RUNT"
                    } else {
                        convergedMap["utm_source"] = TLDFLT_AN_CMPOrgNature
                    }
                }
            } else {
                convergedMap["utm_source"] = TLDFLT_AN_CMPOrgNature
            }

            if (VALUE_UTM_MEDIUM == null) {
                convergedMap["utm_medium"] = TLD5858_TLD5723_RUNT
            }
            if (VALUE_UTM_CAMPAIGN == null) {
                convergedMap["utm_campaign"] = TLDFLT_AN_CMPOrgNature
            }
        }

        @JvmStatic
        fun buildHowItWorksUrl(url:String): String {
            var rawStringUrl = url
            if (rawStringUrl.contains("%2526")) {
                rawStringUrl = try {
                    URLDecoder.decode(rawStringUrl, "UTF-8")
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                    ""
                }
            }
            return "https://www.readings.example/mobile/how-it-works?" + rawStringUrl
        }

    }


}
