package com.valmedor.di

import logging.HttpLogger
import okhttp3.logging.HttpLoggingInterceptor

// App singleton which is responsible to create for loggingInterceptor
class AppSingleton {

    /**
     * BODY level logs the headers and full bodies of every request and response.
     */
    val loggingInterceptor : HttpLoggingInterceptor =
        HttpLoggingInterceptor(HttpLogger(4))
            .setLevel(HttpLoggingInterceptor.Level.BODY)

    /**
     * The interceptor the Dagger-built client adds: the body logger above.
     */
    val interceptor: HttpLoggingInterceptor
        get() = loggingInterceptor
}
