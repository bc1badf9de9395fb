/*
 * Starts splash-time background work as soon as the view model is built: a banned-IP check, a
 * server UTC offset refresh, the category list, copying a bundled audio file into app storage,
 * customer offers, and two profile reads from the local database. Results go into shared static
 * fields (Constants.isChatOpen, Constants.lastSyncTime, BaseActivity.getCategoryList) and
 * preferences rather than observable state, so readers see them only after the jobs finish. Most
 * jobs run on GlobalScope and keep running after the view model is cleared; only the database
 * reads use viewModelScope. Install tracking and redirection are handed to ReferInfoAndTracking.
 */
package com.valmedor.viewmodel

import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.activities.BaseActivity
import com.valmedor.activities.SplashResponseHandler
import com.valmedor.agora.helper.TinyDB
import com.valmedor.api.NetworkRepository
import com.valmedor.api.ReqResponse
import com.valmedor.di.CDNFileLoader
import com.valmedor.di.CustomerOfferLoader
import com.valmedor.di.ReferInfoAndTracking
import com.valmedor.model.response.CategoryConfig
import com.valmedor.model.response.CategoryViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import com.valmedor.util.Logger
import com.valmedor.util.Utils
import com.valmedor.util.UtilsKotlin
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flowOn

/**
 * Every dependency arrives through injection; cdnFileLoader is a plain constructor parameter and
 * is not kept as a property.
 */
class SplashViewModel @Inject constructor(
    val repository: NetworkRepository,
    private val logger: Logger,
    private val tinyDb: TinyDB,
    private val sharedPrefUtil: SharedPrefUtil,
    val referInfoAndTracking: ReferInfoAndTracking,
    val customerOfferLoader: CustomerOfferLoader,
    cdnFileLoader: CDNFileLoader
) : ViewModel() {

    /**
     * Stays 0 until the IO read in init finishes, so reading it too early returns the default
     * rather than the stored count.
     */
    var customerPreferenceCount = 0
        private set
    /**
     * Null until the IO read in init completes, and also null if the DAO returns null.
     */
    var recentCustomerPreferenceAge: Long? = null
        private set
    private val TAG = SplashViewModel::class.simpleName
    /**
     * Preference key for the wall-clock time of the last successful UTC fetch, written only in
     * getUTCResponse.
     */
    private val utcTimeUpdateKey = "utcTimeUpdateKey"

    init {

        checkIpBanned()

        val timeDifference = Utils.getDaysSince(sharedPrefUtil.getGenericLong(utcTimeUpdateKey))
        logger.writeLog(TAG, "TimeDifference for UTC - $timeDifference")
        // The fetch runs only for a positive day count, so a success stores the current time and
        // suppresses refetching until getDaysSince grows past 0.
        if (timeDifference > 0) GlobalScope.launch(Dispatchers.IO) { getUTCResponse() }

        // Without a dispatcher argument this job runs on Dispatchers.Default.
        GlobalScope.launch { getCategories() }

        GlobalScope.launch(Dispatchers.IO) {loadToFilesFolder()}


        try {//Check: don't refresh customer offer list if already logged in before
            val userId = AppPref.getIntPref(AppController.getInstance(), "user_id")
            // A stored user_id of 0 counts as never logged in; the completion callback is empty,
            // so nothing here waits on the offer data.
            if (userId == 0) {
                customerOfferLoader.getCustomerOfferData {

                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // These two reads run concurrently with no ordering between them or with the rest of init.
        viewModelScope.launch(Dispatchers.IO) {
            customerPreferenceCount = repository.appDatabase.customerProfileDao().getPreferenceCount()
        }

        viewModelScope.launch(Dispatchers.IO) {
            recentCustomerPreferenceAge = repository.appDatabase.customerProfileDao().getLatestDob()
        }
    }

    /**
     * Returns at once; any outcome reaches the caller only through the redirect handler.
     */
    fun checkAfterInstallDoneOrNot(redirect: SplashResponseHandler) {
        GlobalScope.launch {
            referInfoAndTracking.checkAfterInstall(redirect)
        }
    }

    /**
     * Called by the splash once, on the first launch after install, before it marks the second
     * launch. init ran before the IP lookup stored "IP", so the banned-IP check runs again now
     * that the IP is known.
     */
    fun onFirstRun() {
        logger.writeLog(TAG, "first run")
        checkIpBanned()
    }

    fun checkIpBanned() {
        // With no stored IP nothing happens, and Constants.isChatOpen keeps its previous value.
        if (!TextUtils.isEmpty(sharedPrefUtil.getGenericString("IP"))) {
            val timeIpFileDownloaded = sharedPrefUtil.getGenericLong("BANNED_IP_FILE_DOWNLOAD_TIMESTAMP")

            // Reuse the stored banned IP list for up to 6 hours after its download
            if (timeIpFileDownloaded > 0 && ((System.currentTimeMillis() - timeIpFileDownloaded) / (1000 * 60 * 60) < 6)) {
                // Integer division truncates the age in hours: 5 h 59 min gives 5 and reuses the
                // list, while exactly 6 h gives 6 and triggers a new download.
                Constants.isChatOpen = UtilsKotlin.isIpBannedFromPrefs(sharedPrefUtil)
            } else {
                logger.writeLog(TAG, "isIPBanned: started for download banned IPs file")
                GlobalScope.launch(Dispatchers.IO) { getBannedIps() }
            }
        }
    }

    /**
     * Runs on GlobalScope, so the redirect callback is invoked from a background coroutine, not
     * the caller's thread.
     */
    fun trackingAndRedirection(redirect: (Any?) -> Unit, uri: Uri?) {
        GlobalScope.launch {
            referInfoAndTracking.trackAndRedirect(redirect, uri)
        }
    }

    /**
     * Blocking download of one banned-IP entry per line; on success the list replaces the stored
     * one and the ban flag is recomputed from preferences.
     */
    private fun getBannedIps() {
        val ipList: ArrayList<String> = ArrayList()
        var inputStream: InputStream? = null
        var urlConnection: HttpURLConnection? = null
        var isError = false
        try {

            val url: URL =
                URL("https://live.reading-portal.example/Banned/Banned.txt")
            urlConnection = com.valmedor.di.BackendHostInterceptor.openConnection(url) as HttpURLConnection
            urlConnection.connect()

            inputStream = urlConnection.getInputStream()
            val bufferedReader = BufferedReader(InputStreamReader(inputStream))
            var ipAddress = ""
            // The also block copies each non-null line into ipAddress; the loop ends when readLine
            // returns null, and blank lines are kept as empty entries.
            while (bufferedReader.readLine().also {
                    if (it != null) {
                        ipAddress = it
                    } else
                        null
                } != null) {
                ipList.add(ipAddress)
            }
            bufferedReader.close()

        } catch (e: java.lang.Exception) {
            isError = true
            val builder = StringBuilder()
            builder.append("downloadUrl")
            builder.append("   ")
            builder.append(e)
            logger.writeLog(TAG, builder.toString())
        } finally {
            inputStream?.close()
            urlConnection?.disconnect()

            // Saving only on success keeps the old list and timestamp after an error, so the next
            // checkIpBanned call sees a stale timestamp and downloads again.
            if (!isError) {
                sharedPrefUtil.saveGenericLong(System.currentTimeMillis(), "BANNED_IP_FILE_DOWNLOAD_TIMESTAMP")
                sharedPrefUtil.saveGenericString("data_banned_ip", Gson().toJson(ipList))
                Constants.isChatOpen = UtilsKotlin.isIpBannedFromPrefs(sharedPrefUtil)
                logger.writeLog(TAG, "isIPBanned: ${Constants.isChatOpen}")
            }
        }
    }

    private suspend fun getCategories() {

        val cultureCode = sharedPrefUtil.getGenericInt("CULTURE_CODE")
        // The fallback prefix applies only when the preference read throws; a null result yields
        // an empty prefix instead.
        val cdnPrefix = try {
            sharedPrefUtil.getGenericString("CDN_PREFIX") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            "https://cdn.media-portal.example/content"
        }

        // The sync flag from preferences is passed straight through and decides nothing here.
        repository.getCategoriesAndUpdateDb(
            cultureCode, cdnPrefix,
            sharedPrefUtil.getGenericBoolean("SYNC_REQUIRED_CATEGORY")
        ).collect{
            when (it) {
                is ReqResponse.ERROR -> AppController.getInstance().logger.writeLog(TAG, "category Error : ${it.message}")
                ReqResponse.LOADING -> {}
                is ReqResponse.SUCCESS<*> -> {
                    AppController.getInstance().logger.writeLog(TAG, "category response : ${it.response}")
                    // The list is rebuilt each time: two fixed entries first ("all" with id 0,
                    // premium with Constants.noExpertId, both order 0), then server categories, so
                    // 5 server categories give 7 entries.
                    BaseActivity.getCategoryList.clear()
                    BaseActivity.getCategoryList.addAll(0, arrayListOf(CategoryViewModel(
                        isSelected = false,
                        id = 0,
                        name = AppController.getInstance().resources.getString(R.string.category_all),
                        order = 0,
                        backgroundImage = "",
                        icon = ""
                    ),
                        CategoryViewModel(
                            isSelected = false,
                            id = Constants.noExpertId,
                            name = AppController.getInstance().resources.getString(R.string.category_premium),
                            order = 0,
                            backgroundImage = "",
                            icon = ""
                        )
                    )
                    )
                    // Assumes a SUCCESS from this flow always carries a CategoryConfig.
                    BaseActivity.getCategoryList.addAll((it.response as CategoryConfig).listCategoryViewModel)
                }
            }
        }
    }

    private suspend fun getUTCResponse() {
        repository.getUTCResponse()
            .flowOn(Dispatchers.IO)
            .collect {
                when (it) {
                    is ReqResponse.ERROR -> logger.writeLog(TAG, "Error in fetching utc time")
                    ReqResponse.LOADING -> {
                    }
                    is ReqResponse.SUCCESS<*> -> {
                        // The fetch timestamp is stored before the response is read, so it marks
                        // this attempt even if the cast below fails.
                        sharedPrefUtil.saveGenericLong(
                            System.currentTimeMillis(),
                            utcTimeUpdateKey
                        )

                        logger.writeLog(TAG, "UTC time is: ${it.response}")
                        logger.writeLog(TAG, "local time is: ${System.currentTimeMillis()}")

                        // Offset is server time minus device time: a server value of 1,000,500 ms
                        // against a local 1,000,000 ms gives 500, meaning the device clock is 500
                        // ms behind.
                        Constants.lastSyncTime = (it.response as Long) - System.currentTimeMillis()

                        logger.writeLog(TAG, "Time difference is: ${Constants.lastSyncTime}")

                        // Persisted so the offset is available even when no fetch runs on a later
                        // launch.
                        tinyDb.putLong("time_difference_from_utc", Constants.lastSyncTime)
                    }
                }
            }
    }

    /**
     * Copies the raw audio resource into filesDir once; an existing file is never overwritten.
     */
    private fun loadToFilesFolder() {

        val appController = AppController.getInstance()

        val localFile = File(appController.filesDir, Constants.LOW_BALANCE_AUDIO_FILE)

        if(!localFile.exists()) {
            try {
                appController.resources.openRawResource(R.raw.low_balance_audio)
                    .use { inputStream ->
                        FileOutputStream(File(appController.filesDir, Constants.LOW_BALANCE_AUDIO_FILE)).use { fout ->
                            val buffer = ByteArray(1024)
                            var length: Int? = null
                            // read returns -1 at end of stream, which stops the loop; each pass
                            // writes only the bytes actually read, at most 1024.
                            while ((inputStream.read(buffer).also { length = it }) > 0) {
                                fout.write(buffer, 0, length!!)
                            }
                        }
                    }
            } catch (e: IOException) {
                e.printStackTrace()
            }




        }
    }
}
