/*
 * Saves and reads strings in the private "Horoscope" preferences file; both methods open that same
 * file, so a saved key reads back.
 */
package com.valmedor.horoscope.preferences

import android.content.Context
import android.content.SharedPreferences
import com.valmedor.horoscope.activity.HoroscopeDetailActivity

class AppPref {

    fun savePreference(context: Context, key: String?, value: String?) {
        val shared_preferences: SharedPreferences =
            context.getSharedPreferences("Horoscope", Context.MODE_PRIVATE)
        val editor = shared_preferences.edit()
        editor.putString(key, value)
        // apply() commits in memory at once and writes to disk asynchronously.
        editor.apply()
    }

    fun getPreference(context: HoroscopeDetailActivity, key: String?): String? {
        val shared_preferences: SharedPreferences =
            context.getSharedPreferences("Horoscope", Context.MODE_PRIVATE)
        // Returns an empty string when the key has never been saved.
        return shared_preferences.getString(key, "")
    }
}
