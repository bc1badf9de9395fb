/*
 * Supplies an OkHttp logging interceptor whose output goes to the app-wide logger under the
 * "Horoscope API" tag.
 */
package com.valmedor.horoscope.networkutils

import com.valmedor.AppController
import okhttp3.logging.HttpLoggingInterceptor

object NetworkModule {

    object ApiLogger : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            AppController.getInstance().logger.writeLog("Horoscope API", message)
        }
    }

    /**
     * Level NONE means nothing is logged until the level is raised.
     */
    val loggingInterceptor =
        HttpLoggingInterceptor(ApiLogger).apply { level = HttpLoggingInterceptor.Level.NONE }
}
