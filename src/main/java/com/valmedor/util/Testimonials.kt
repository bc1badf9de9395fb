/*
 * Reads a testimonials JSON document line by line from a URLConnection and caches the text and its
 * Version field in shared preferences.
 */
package com.valmedor.util

import android.content.ContextWrapper
import com.valmedor.tracking.SharedPrefUtil
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import org.json.JSONObject

// Reads the testimonials JSON from the connection and stores it with its version
suspend fun getTestimonialsJsonFromUrl(stringBuilder: StringBuilder, base: ContextWrapper, urlConnection: URLConnection) {
    // Opening the stream blocks on the network, so it runs on the IO dispatcher.
    val inputStream: java.io.InputStream = withContext(Dispatchers.IO) {
        urlConnection.getInputStream()
    }
    val bufferedReader = BufferedReader(InputStreamReader(inputStream))
    var line: String?
    try {
        // readLine strips line endings and the lines are appended with no separator, which still
        // yields parseable JSON. Any text already in stringBuilder stays in front of the new
        // content.
        while (withContext(Dispatchers.IO) {
                bufferedReader.readLine()
            }.also { line = it } != null) {
            stringBuilder.append(line)
        }
    } finally {
        // NonCancellable makes the reader close even if the coroutine is cancelled mid-read.
        withContext(NonCancellable + Dispatchers.IO) {
            bufferedReader.close()
        }
    }
    SharedPrefUtil(base).saveGenericString("testimonial_data", stringBuilder.toString())
    // optInt yields 0 when Version is missing. JSONObject throws if the text is not an object, but
    // by then the raw data has already been saved.
    val version = JSONObject(stringBuilder.toString()).optInt("Version")
    SharedPrefUtil(base).saveGenericInt(version, "testimonial_file_version")
    SharedPrefUtil(base).saveGenericString("update_config_by_sn_value","")
}
