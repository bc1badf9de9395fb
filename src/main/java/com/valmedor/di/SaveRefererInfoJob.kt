/*
 * Saves the incoming referrer map as JSON under REFER_INFO, with an isFromFacebook entry taken
 * from a stored flag, then has the tracking object reload and apply stored params. After that it
 * adds device fields to the tracking object's own map, logs that map, records install time,
 * version and a done flag, and finally calls sendEncryptedData.
 */
package com.valmedor.di

import android.os.Build
import android.provider.Settings
import com.google.gson.Gson
import java.util.Calendar
import java.util.HashMap
import java.util.UUID

/**
 * Stores the referrer-info map together with the Facebook attribution flag,
 * reloads and applies the stored params, records the device details, install
 * time and version code, marks tracking as done and sends the tracking data.
 */
internal class SaveRefererInfoJob(
    private val tracking: ReferInfoAndTracking,
    private val map: HashMap<String, String>,
) {
    suspend fun run() {
        val sharedPrefs = tracking.sharedPrefUtil
        // Kept as the text "true" or "false" because the map only holds String values.
        var isFromFacebook = "false"
        if (sharedPrefs.getGenericBoolean("IS_USER_FROM_FACEBOOK")) {
            isFromFacebook = "true"
        }
        map["isFromFacebook"] = isFromFacebook

        val grossValue = Gson().toJson(map)
        sharedPrefs.saveGenericString("REFER_INFO", grossValue)

        tracking.loadReferrerInfo()
        tracking.applyStoredParams(true)

        var deviceId: String? = null
        try {
            deviceId = Settings.Secure.getString(tracking.context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (ex: Exception) {
            // A new random UUID, so each run where the lookup throws produces a different
            // identification.
            deviceId = UUID.randomUUID().toString()
        }

        // Device fields go into tracking.referInfoMap, not the input map, so they appear in the
        // logged JSON but not in the REFER_INFO string saved above.
        val referInfoMap = tracking.referInfoMap
        referInfoMap["identification"] = deviceId!!
        referInfoMap["os"] = "ANDROID" + "_v" + Build.VERSION.RELEASE
        referInfoMap["deviceName"] = Build.BRAND + "  " + Build.MODEL

        val referrerData = Gson().toJson(referInfoMap)
        tracking.majorLogger.writeLog("ReferrerData--->", referrerData)

        // Epoch milliseconds; this setter takes the value before the key, unlike
        // saveGenericString.
        sharedPrefs.saveGenericLong(Calendar.getInstance().timeInMillis, "INSTALL_TIME")
        sharedPrefs.saveGenericString("VERSION_CODE", "362")
        sharedPrefs.saveGenericBoolean("IS_TRACKING_DONE", true)

        // Called only after IS_TRACKING_DONE has been written.
        tracking.sendEncryptedData()
    }
}
