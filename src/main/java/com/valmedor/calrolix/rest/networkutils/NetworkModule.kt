/*
 * Holds one shared HTTP logging interceptor at level NONE, whose logger also discards every
 * message.
 */
package com.valmedor.calrolix.rest.networkutils

import okhttp3.logging.HttpLoggingInterceptor

object NetworkModule {

    val loggingInterceptor =
        HttpLoggingInterceptor(NetworkLogger).apply {
            level = HttpLoggingInterceptor.Level.NONE
        }

    object NetworkLogger : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            // Messages are discarded.
        }
    }

}
