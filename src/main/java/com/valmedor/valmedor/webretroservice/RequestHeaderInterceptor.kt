package com.valmedor.valmedor.webretroservice

import android.text.TextUtils
import com.valmedor.AppController
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.valmedor.enums.Culture
import java.util.TimeZone
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * One header interceptor per kind, as the clients of RetrofitFactory and the Proceed classes
 * create them:
 * 0, 1, 12: the default headers (AppVersion, culture, X-UserPlatform); 12 also the access token
 * when one is stored.
 * 9: the default headers and "Authorization: Bearer <access token>"; 11: the default headers only
 * (no token stored yet).
 * 2, 3: the default headers and the time zone, in the client of createRetrofit.
 * 4, 7, 8, 17: placed between the body logger and the file logger; they take off the "sendS3"
 * marker header so the server never sees it, and let the file logger write bodies only for
 * requests that carried it.
 * 13: the time zone; 10, 14, 15, 16: JSON content type for the outside services.
 */
class RequestHeaderInterceptor(private val kind: Int = 0) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val builder = original.newBuilder()
        when (kind) {
            0, 1, 11 -> addDefaultHeaders(builder)
            9, 12 -> {
                addDefaultHeaders(builder)
                val accessToken = AppController.getInstance().accessToken
                if (!TextUtils.isEmpty(accessToken)) {
                    builder.header("Authorization", "Bearer $accessToken")
                }
            }
            2, 3 -> {
                addDefaultHeaders(builder)
                builder.header("TimeZone", TimeZone.getDefault().id)
            }
            13 -> builder.header("TimeZone", TimeZone.getDefault().id)
            4, 7, 8, 17 -> {
                val sendS3 = original.header("sendS3") != null
                builder.removeHeader("sendS3")
                RetrofitFactory.fileLogInterceptor.level =
                    if (sendS3) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            }
            else -> builder.header("Content-Type", "application/json")
        }
        return chain.proceed(builder.build())
    }

    private fun addDefaultHeaders(builder: Request.Builder) {
        val context = AppController.getInstance()
        builder.header("AppVersion", "13.42")
        builder.header(
            "culture",
            SharedPrefUtil.getSelectedCultureCode(context) ?: Culture.US.culture
        )
        builder.header("X-UserPlatform", 1.toString())
    }
}
