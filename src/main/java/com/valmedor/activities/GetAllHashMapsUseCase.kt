package com.valmedor.activities

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmedor.tracking.SharedPrefUtil

/**
 * Loads a stored lookup table (a JSON object kept in the preferences under its name, e.g.
 * Constants.CURRENCY_CODES) into memory once; BaseActivity runs it on the disk IO executor.
 */
class GetAllHashMapsUseCase private constructor() {

    val hashMaps = HashMap<String, HashMap<String, String>>()

    fun executeGetAllHashMaps(context: Context, name: String) {
        val json = SharedPrefUtil(context).getGenericString(name)
        if (json.isNullOrEmpty()) return
        try {
            val map: HashMap<String, String>? =
                Gson().fromJson(json, object : TypeToken<HashMap<String, String>>() {}.type)
            if (map != null) {
                synchronized(hashMaps) { hashMaps[name] = map }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private var instance: GetAllHashMapsUseCase? = null

        @Synchronized
        fun getInstance(): GetAllHashMapsUseCase? {
            if (instance == null) instance = GetAllHashMapsUseCase()
            return instance
        }
    }
}
