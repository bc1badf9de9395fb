package com.valmedor.agora.prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * Values of the current live session (co-host key, queue count and time) in their own
 * preferences file. Missing keys read as 0.
 */
class LiveSessionPrefs(context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences("live_session_prefs", Context.MODE_PRIVATE)

    fun getInt(key: String): Int = prefs.getInt(key, 0)

    fun setInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    fun getLong(key: String): Long = prefs.getLong(key, 0L)

    fun setLong(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }
}
