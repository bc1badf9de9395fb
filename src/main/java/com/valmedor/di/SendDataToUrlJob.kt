package com.valmedor.di

import android.net.Uri
import android.util.Log
import java.net.HttpURLConnection
import java.net.URL

/**
 * Requests the install tracking URL with up to four attempts; the connect
 * timeout doubles after each failed attempt. A 200 response sets the
 * `IS_INSTALL_TRACKING_URL_HIT` flag and ends the retries.
 */
internal class SendDataToUrlJob(private val tracking: ReferInfoAndTracking, private val trackingData: String) {
    suspend fun run() {
        var connection: HttpURLConnection? = null
        // trackingData goes in as the "t" query value; appendQueryParameter encodes it.
        val url = Uri.parse("https://ins.install-tracker.example/install/tarro/")
            .buildUpon()
            .appendQueryParameter("t", trackingData)
            .build().toString()
        val urlEndPoint = URL(url)

        // The loop runs while i <= maxRetries, so there are four attempts at most (i = 0..3).
        val maxRetries = 3
        val initialTimeout = 15000
        var timeout = initialTimeout  // in milliseconds
        var response: Int
        var i = 0
        while (i <= maxRetries) {
            try {
                connection = urlEndPoint.openConnection() as HttpURLConnection
                connection.connectTimeout = timeout
                connection.readTimeout = timeout
                response = connection.responseCode
                if (response == 200) {
                    tracking.sharedPrefUtil.saveGenericBoolean("IS_INSTALL_TRACKING_URL_HIT", true)
                    break
                } else
                    Log.e("ReferInfoAndTracking", "responseCodeTrk:$response")
            } catch (e: Exception) {
                // Only exceptions double the connect timeout: 15000, 30000, 60000, then 120000 ms.
                // A non-200 response retries with the same timeout.
                timeout += timeout // Double the timeout for the next attempt
                e.printStackTrace()
            } finally {
                connection?.disconnect()
            }
            i++
        }
    }
}
