package com.valmedor.horoscope

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date helpers of the horoscope screens.
 */
object Constants {

    /**
     * Today's date in the given SimpleDateFormat pattern, in the context's locale.
     */
    @JvmStatic
    fun getTodayDate(format: String, context: Context): String {
        val locale: Locale = context.resources.configuration.locales[0] ?: Locale.getDefault()
        return SimpleDateFormat(format, locale).format(Date())
    }
}
