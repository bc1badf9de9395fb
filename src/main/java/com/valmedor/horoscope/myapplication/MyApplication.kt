package com.valmedor.horoscope.myapplication

import android.content.Context
import com.valmedor.AppController
import com.valmedor.tarot.card.reading.numerology.R

/**
 * Shared lookup tables of the horoscope screens: the sign icons (Aries first), the sign names
 * and date ranges by key, and count, the sign the detail screen opens with. Keys are the sign
 * names in lower case ("aries" ... "pisces"); the date-range keys end in "_dates".
 */
class MyApplication private constructor(context: Context) {

    // Drawable ids, one per sign, Aries first
    val zodiacIcons: Array<Int> = Array(12) { R.drawable.noimagefound }

    val rashiNameKeys = HashMap<String?, String>()

    val rashiDetailKeys = HashMap<String?, String>()

    init {
        val names = intArrayOf(
            R.string.IDS_ari, R.string.IDS_tau, R.string.IDS_gem, R.string.IDS_can,
            R.string.IDS_leo, R.string.IDS_vir, R.string.IDS_lib, R.string.IDS_sco,
            R.string.IDS_sag, R.string.IDS_cap, R.string.IDS_aqu, R.string.IDS_pis
        )
        val dates = intArrayOf(
            R.string.horoscope_dates_aries, R.string.horoscope_dates_taurus, R.string.horoscope_dates_gemini,
            R.string.horoscope_dates_cancer, R.string.horoscope_dates_leo, R.string.horoscope_dates_virgo,
            R.string.horoscope_dates_libra, R.string.horoscope_dates_scorpio, R.string.horoscope_dates_sagittarius,
            R.string.horoscope_dates_capricorn, R.string.horoscope_dates_aquarius, R.string.horoscope_dates_pisces
        )
        for (i in 0 until 12) {
            rashiNameKeys[signKeys[i]] = context.getString(names[i])
            rashiDetailKeys[signKeys[i] + "_dates"] = context.getString(dates[i])
        }
    }

    companion object {
        val signKeys = arrayOf(
            "aries", "taurus", "gemini", "cancer", "leo", "virgo",
            "libra", "scorpio", "sagittarius", "capricorn", "aquarius", "pisces"
        )

        // Index (0 = Aries) of the sign HoroscopeDetailActivity shows first
        @JvmField
        var count: Int = 0

        private var instance: MyApplication? = null

        @JvmStatic
        fun getInstance(): MyApplication {
            return instance ?: MyApplication(AppController.getInstance()).also { instance = it }
        }
    }
}
