/*
 * Rewrites the headers of every outgoing request. It removes the accept-encoding, auth, connection
 * and user-agent headers, then adds a fixed AppVersion header. It also adds a culture header taken
 * from the saved culture code, which falls back to the US culture when no code is stored.
 */
package com.valmedor.di

import android.content.Context
import com.valmedor.valmedor.enums.Culture
import com.valmedor.tracking.SharedPrefUtil
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Header Interceptor which is being used to add default header in api call
 */
class CultureHeaderInterceptor(private val appSingleton: AppSingleton, private val context: Context) :
    Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val requestBuilder: Request.Builder = request.newBuilder()
        requestBuilder.removeHeader("accept-encoding")
        requestBuilder.removeHeader("auth")
        requestBuilder.removeHeader("connection")
        requestBuilder.removeHeader("user-agent")
        requestBuilder.removeHeader("Auth")
        requestBuilder.addHeader("AppVersion", "13.42")
        // addHeader appends, so any culture header already on the request is kept alongside this
        // one.
        requestBuilder.addHeader(
            "culture",
            SharedPrefUtil.getSelectedCultureCode(context)
                ?: Culture.US.culture
        )
        return chain.proceed(requestBuilder.build())
    }
}
