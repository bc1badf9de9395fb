package com.valmedor.di

import android.net.Uri
import java.util.HashMap
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Collects the params from the URI query and the stored sources, hands a copy
 * to [callback], reloads the referrer info and, when the param window has
 * expired, resets the tracking flags, saves the params and sends the data again.
 */
internal class TrackingRedirectionJob(
    private val tracking: ReferInfoAndTracking,
    private val uri: Uri?,
    private val callback: (params: HashMap<String, String>?) -> Unit
) {
    suspend fun run() {
        val params = HashMap<String, String>()
        // A null URI or an empty query leaves only the params added by applyIpFileParams.
        uri?.query?.let { params.putAll(ReferInfoAndTracking.parseQueryParams(it)) }
        tracking.applyIpFileParams(params)

        val copyParamsMap = HashMap<String, String>()
        copyParamsMap.putAll(params)
        // The callback gets a copy and runs in its own coroutine without being awaited, so it may
        // run alongside the saves below.
        GlobalScope.launch { callback(copyParamsMap) }

        val isRefreshTracking = ReferInfoAndTracking.isOutsideParamWindows(tracking)

        tracking.loadReferrerInfo()

        if (isRefreshTracking) {
            val sharedPrefs = tracking.sharedPrefUtil
            // Both flags are cleared before the resend, so IS_INSTALL_TRACKING_URL_HIT turns true
            // again only after a new 200 response.
            sharedPrefs.saveGenericBoolean("IS_INSTALL_TRACKING_URL_HIT", false)
            sharedPrefs.saveGenericBoolean("IS_UTM_UPDATED", false)

            tracking.saveReferInfo(params)

            tracking.applyStoredParams(true)

            tracking.sendEncryptedData()
        }
    }
}
