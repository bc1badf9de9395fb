/*
 * Builds Retrofit ApiService instances over OkHttp clients for several API hosts. createService
 * and createCoreService share the client from buildHttpClient, which pins HTTP/1.1, attaches the
 * one app-wide authenticator and sets headers per request, and they deliver callbacks through the
 * context's main executor. createStripeService and createServiceWithRefresh assemble their own
 * clients. The logging interceptors and headerInterceptor are single objects reused by all
 * clients, while each factory call builds a fresh client and Retrofit; every client runs
 * com.valmedor.di.BackendHostInterceptor first and uses 200-second timeouts.
 */
package com.valmedor.valmedor.webretroservice

import android.content.Context
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.model.StripeKeyData
import com.valmedor.valmedor.ParentAdActivity
import com.valmedor.valmedor.enums.Culture
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.valmedor.token.Jwt
import com.valmedor.tracking.SharedPrefUtil
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object ApiClient {

    /**
     * At level NONE the interceptor passes requests through without logging anything.
     */
    val defaultLoggingInterceptor =
        HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }
    /**
     * Formats the current time as day-month-year with a 12-hour clock and AM/PM marker in the
     * device locale, and passes it with the message to TarotUtils.validateInputs; while
     * bodyLoggingInterceptor stays at NONE it receives no messages.
     */
    object RequestLogger : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            TarotUtils.validateInputs("Time :${
                SimpleDateFormat("dd-MM-yyyy hh:mm:ss a", Locale.getDefault()).format(
                    Date()
                ).trim()
            } - Api Call = " , "TarotGuide Request Body: $message")
        }
    }

    val bodyLoggingInterceptor = HttpLoggingInterceptor(RequestLogger)
        .apply { level = HttpLoggingInterceptor.Level.NONE }

    /**
     * One instance shared by each client createStripeService builds without a usable key.
     */
    val headerInterceptor =  RequestHeaderInterceptor()

    @JvmStatic
    fun createService(mContext: Context): ApiService {
        val httpClient = buildHttpClient(mContext)
        val retrofitBuilder = Retrofit.Builder().baseUrl("https://main.service.example/api/")
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor(androidx.core.content.ContextCompat.getMainExecutor(mContext))
        val retrofit = retrofitBuilder.build()
        return retrofit.create(ApiService::class.java!!)
    }

    @JvmStatic
    fun createStripeService( con: ParentAdActivity): ApiService {
        var retrofit: Retrofit? = null
        val retrofitBuilder = Retrofit.Builder().baseUrl("https://api.stripe.com/" + "/v1/")
        val okClientBuilder = OkHttpClient.Builder().addInterceptor(com.valmedor.di.BackendHostInterceptor)
        val sharedPrefUtil = SharedPrefUtil(con)
        val stripeKey: String = sharedPrefUtil.getGenericString("STRIPE_CONFIGURATION")

        var stripeKeyData: StripeKeyData? = null
        try {
            val parsedData = Gson()
            stripeKeyData =  parsedData.fromJson(stripeKey,StripeKeyData::class.java);

        }catch (e:Exception){
            e.printStackTrace()
        }

        // isNullOrEmpty is true when stripeKeyData or its key is null, so the !! in the else
        // branch only runs on parsed data with a non-empty key, which goes to
        // TokenHeaderInterceptor. Application interceptors run in the order added: host, header,
        // then logging.
        okClientBuilder.addInterceptor(if (stripeKeyData?.getSkey().isNullOrEmpty())headerInterceptor else{TokenHeaderInterceptor(stripeKeyData!!)})
            .addInterceptor(defaultLoggingInterceptor)
        okClientBuilder.connectTimeout(200, TimeUnit.SECONDS)
        okClientBuilder.readTimeout(200, TimeUnit.SECONDS)
        okClientBuilder.writeTimeout(200, TimeUnit.SECONDS)
        val client = okClientBuilder.build()
        // Unlike buildHttpClient, this client has no authenticator and no HTTP/1.1 pin, and no
        // callback executor is set.
        retrofitBuilder.client(
            client
        )
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create())
        retrofit = retrofitBuilder.build()
        return retrofit.create(ApiService::class.java!!)
    }


    @JvmStatic
    fun createCoreService(mContext: Context): ApiService {
        val httpClient = buildHttpClient(mContext)
        // Answers come on the main thread, as Retrofit gives them on Android, since the callers update their screens.
        val retrofitBuilder = Retrofit.Builder().baseUrl("https://stream.service.example/api/")
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor(androidx.core.content.ContextCompat.getMainExecutor(mContext))
        val retrofit = retrofitBuilder.build()
        return retrofit.create(ApiService::class.java!!)
    }

    /**
     * Builds its own client without the shared authenticator or TokenHeaderInterceptor; each
     * request instead gets a Bearer header from Jwt.createToken().
     */
    fun createServiceWithRefresh(con: AppController): ApiService {
        var retrofit: Retrofit? = null
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        val okClientBuilder = OkHttpClient.Builder().addInterceptor(com.valmedor.di.BackendHostInterceptor)
        okClientBuilder.connectTimeout(200, TimeUnit.SECONDS)
        okClientBuilder.readTimeout(200, TimeUnit.SECONDS)
        okClientBuilder.writeTimeout(200, TimeUnit.SECONDS)
        okClientBuilder.addInterceptor(loggingInterceptor)
        okClientBuilder.addInterceptor(bodyLoggingInterceptor)
        // As a network interceptor this runs for each network attempt, retries and redirects
        // included, calling Jwt.createToken() again each time. Culture falls back to
        // Culture.US.culture when no code is saved.
        okClientBuilder.addNetworkInterceptor { chain ->
            val original = chain.request()
            val requestBuilder = original.newBuilder()
            val TOKEN = Jwt()
            requestBuilder.addHeader("Authorization", "Bearer " + Jwt.createToken())
            TarotUtils.ensureJwtToken(con)
            requestBuilder.addHeader("AppVersion", "13.42")
            requestBuilder.addHeader(
                "culture",
                SharedPrefUtil.getSelectedCultureCode(con) ?: Culture.US.culture
            )
            requestBuilder.addHeader("X-UserPlatform", 1.toString())

            chain.proceed(requestBuilder.build())
        }
        val client = okClientBuilder.build()
        val retrofitBuilder = Retrofit.Builder().baseUrl("https://main.service.example/api/").client(client)
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create())
        retrofit = retrofitBuilder.build()
        return retrofit.create(ApiService::class.java!!)
    }

    /**
     * TokenHeaderInterceptor gets the AppController instance when context is null, but the network
     * interceptor below dereferences context with !!, so requests need a non-null context.
     */
    fun buildHttpClient(context: Context?): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        val okClientBuilder = OkHttpClient.Builder().addInterceptor(com.valmedor.di.BackendHostInterceptor)
        okClientBuilder.connectTimeout(200, TimeUnit.SECONDS)
        okClientBuilder.readTimeout(200, TimeUnit.SECONDS)
        okClientBuilder.writeTimeout(200, TimeUnit.SECONDS)
        okClientBuilder.protocols(java.util.Collections.singletonList(Protocol.HTTP_1_1))
        // One authenticator is shared by all clients and created lazily under the AppController lock
        synchronized(AppController::class.java) {
            if (AppController.authenticator == null) {
                AppController.authenticator = AuthAuthenticator(
                    AppController.getInstance(),
                    AppController.getInstance()
                        .referInfoTracker
                )
            }
            // OkHttp consults the authenticator when a response comes back 401, letting it return
            // a request to retry.
            okClientBuilder.authenticator(AppController.authenticator!!)
        }
        okClientBuilder.addInterceptor(loggingInterceptor)
        okClientBuilder.addInterceptor(bodyLoggingInterceptor)
        okClientBuilder.addInterceptor(
            TokenHeaderInterceptor(
                context ?: AppController.getInstance()
            )
        )
        // Network interceptors run after OkHttp's own bridge step, so this strips the
        // Accept-Encoding, Connection and User-Agent headers it added, plus any auth header from
        // earlier interceptors (names match ignoring case), before adding app version, culture and
        // platform headers.
        okClientBuilder.addNetworkInterceptor(
            object : Interceptor {
                @Throws(IOException::class)
                override fun intercept(chain: Interceptor.Chain): Response {
                    val original = chain.request()
                    val requestBuilder = original.newBuilder()
                    requestBuilder.removeHeader("accept-encoding")
                    requestBuilder.removeHeader("auth")
                    requestBuilder.removeHeader("connection")
                    requestBuilder.removeHeader("user-agent")
                    requestBuilder.removeHeader("Auth")
                    TarotUtils.ensureJwtToken(context!!)
                    requestBuilder.addHeader("AppVersion", "13.42")
                    requestBuilder.addHeader(
                        "culture",
                        SharedPrefUtil.getSelectedCultureCode(context) ?: Culture.US.culture
                    )
                    requestBuilder.addHeader(
                        "X-UserPlatform", 1.toString()
                    )
                    return chain.proceed(requestBuilder.build())
                }
            }
        )
        return okClientBuilder.build()
    }
}
