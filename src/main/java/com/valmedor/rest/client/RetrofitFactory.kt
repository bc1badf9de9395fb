/*
 * Builds Retrofit clients for several backends, each on its own new OkHttpClient with 60-second
 * connect, read and write timeouts. Every client starts with BackendHostInterceptor and then adds
 * header and logging interceptors, which OkHttp runs in the order they are added. The interceptor
 * instances and the two loggers are created once with the object and shared by every client that
 * adds them. Nothing is cached: each create call builds a fresh client, so choices such as the
 * auth interceptor are fixed when the call is made. Every builder adds a Gson converter without
 * HTML escaping, and all but createAgoraRetrofit and createZegoRetrofit add a coroutine call
 * adapter.
 */
package com.valmedor.rest.client

import android.content.Context
import android.text.TextUtils

import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.valmedor.AppController
import com.valmedor.agora.agoraNetworkutils.AgoraApiInterface
import com.valmedor.di.BackendHostInterceptor
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.valmedor.webretroservice.RequestHeaderInterceptor

import interceptors.TruecallerAuthInterceptor

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitFactory {
    /**
     * Header interceptors built once with the object and shared by every client that adds them;
     * they differ only in the integer each is constructed with.
     */
    val headerInterceptor: RequestHeaderInterceptor =
        RequestHeaderInterceptor(1)
    val authInterceptor: RequestHeaderInterceptor =
        RequestHeaderInterceptor(9)
    private val twilioInterceptor: RequestHeaderInterceptor =
        RequestHeaderInterceptor(10)
    val noTokenInterceptor: RequestHeaderInterceptor =
        RequestHeaderInterceptor(11)
    private val homeHeaderInterceptor: RequestHeaderInterceptor =
        RequestHeaderInterceptor(12)
    private val timeZoneInterceptor: RequestHeaderInterceptor =
        RequestHeaderInterceptor(13)
    /**
     * Logs full request and response bodies through LoggerLogging; it only shows headers from
     * interceptors added before it in a chain, not from those added after.
     */
    val bodyLogInterceptor: HttpLoggingInterceptor = HttpLoggingInterceptor(LoggerLogging).apply {
        level = HttpLoggingInterceptor.Level.BODY
    }
    private val logInterceptor: HttpLoggingInterceptor = HttpLoggingInterceptor(LoggerLogging)
    val fileLogInterceptor: HttpLoggingInterceptor =
        HttpLoggingInterceptor(FileLogging)
    private val agoraInterceptor: RequestHeaderInterceptor =
        RequestHeaderInterceptor(14)
    private val zegoInterceptor: RequestHeaderInterceptor =
        RequestHeaderInterceptor(15)
    private val paymentGatewayInterceptor: RequestHeaderInterceptor =
        RequestHeaderInterceptor(16)

    /**
     * The TruecallerAuthInterceptor is constructed from token and is_adv_id on each call, so a
     * changed token needs a new call to this method.
     */
    fun createTruecallerRetrofit(
        con: Context,
        token: String,
        is_adv_id: Boolean
    ): Retrofit {
        // bodyLogInterceptor is added before RequestHeaderInterceptor(7), so its log lacks the
        // headers 7 adds, while fileLogInterceptor, added after 7, sees them.
        val retrofit = Retrofit.Builder()
            .client(
                OkHttpClient.Builder().addInterceptor(BackendHostInterceptor).addInterceptor(TruecallerAuthInterceptor(is_adv_id, token))
                    .addInterceptor(bodyLogInterceptor)
                    .addInterceptor(
                        RequestHeaderInterceptor(7)
                    )
                    .addInterceptor(fileLogInterceptor)
                    .connectTimeout(60L, TimeUnit.SECONDS)
                    .readTimeout(60L, TimeUnit.SECONDS)
                    .writeTimeout(60L, TimeUnit.SECONDS)
                    .build()
            )
            .baseUrl("https://oauth-account-noneu.obromex.com/v1/")

        retrofit.addConverterFactory(
            GsonConverterFactory.create(
                GsonBuilder()
                    .disableHtmlEscaping().create()
            )
        )
        // The coroutine adapter lets service methods return Deferred results.
        retrofit.addCallAdapterFactory(CoroutineCallAdapterFactory())
        return retrofit.build()
    }

    /**
     * Auth Interceptor: the token interceptor once an auth token is stored, otherwise the no-token one.
     */
    private fun selectAuthInterceptor(): Interceptor {
        // The token is read only when a client is built, so a client built before login keeps
        // noTokenInterceptor after a token is stored, and one built while a token exists keeps
        // authInterceptor after it is cleared.
        var interceptor: Interceptor = noTokenInterceptor
        if (!TextUtils.isEmpty(AppController.getInstance().accessToken)) {
            interceptor = authInterceptor
        }
        return interceptor
    }

    /**
     * Create Retrofit object for the given base URL
     */
    fun createRetrofit(con: Context, baseUrl: String): Retrofit {
        // The auth choice runs first, then RequestHeaderInterceptor(2) and (3) act on the request
        // it produced, and both loggers come last, so their output shows all of these headers.
        val retrofit = Retrofit.Builder()
            .client(
                OkHttpClient.Builder().addInterceptor(BackendHostInterceptor).addInterceptor(selectAuthInterceptor())
                    .addInterceptor(RequestHeaderInterceptor(2))
                    .addInterceptor(RequestHeaderInterceptor(3))
                    .addInterceptor(logInterceptor)
                    .addInterceptor(fileLogInterceptor).connectTimeout(60L, TimeUnit.SECONDS)
                    .readTimeout(60L, TimeUnit.SECONDS).writeTimeout(60L, TimeUnit.SECONDS).build()
            )
            .baseUrl(baseUrl)


        retrofit.addConverterFactory(
            GsonConverterFactory.create(
                GsonBuilder()
                    .disableHtmlEscaping().create()
            )
        )
        retrofit.addCallAdapterFactory(CoroutineCallAdapterFactory())

        return retrofit.build()
    }

    /**
     * Uses the fixed headerInterceptor whatever token is stored, and only bodyLogInterceptor logs,
     * so nothing from this client reaches FileLogging.
     */
    fun createMainRetrofit(con: Context): Retrofit {
        val retrofit = Retrofit.Builder()

            .client(
                OkHttpClient.Builder().addInterceptor(BackendHostInterceptor)
                    .addInterceptor(headerInterceptor)
                    .addInterceptor(bodyLogInterceptor)
                    .connectTimeout(60L, TimeUnit.SECONDS)
                    .readTimeout(60L, TimeUnit.SECONDS)
                    .writeTimeout(60L, TimeUnit.SECONDS).build()
            )
            .baseUrl("https://api.app-backend.example/api/")
        retrofit.addConverterFactory(
            GsonConverterFactory.create(
                GsonBuilder()
                    .disableHtmlEscaping().create()
            )
        )

        retrofit.addCallAdapterFactory(CoroutineCallAdapterFactory())

        return retrofit.build()
    }

    /**
     * Create Agora Retrofit Object
     */
    fun createAgoraRetrofit(): Retrofit {
        // No call adapter is added, so AgoraApiInterface methods need return types Retrofit
        // handles without one, such as Call.
        val retrofit = Retrofit.Builder()
            .client(
                OkHttpClient.Builder().addInterceptor(BackendHostInterceptor)
                    .addInterceptor(bodyLogInterceptor)
                    .addInterceptor(agoraInterceptor)
                    .connectTimeout(60L, TimeUnit.SECONDS)
                    .readTimeout(60L, TimeUnit.SECONDS)
                    .writeTimeout(60L, TimeUnit.SECONDS)
                    .build()
            )
            // The live-session service (its paths are the app's own: schedule, queue, channels).
            .baseUrl("https://live.app-backend.example/")
        retrofit.addConverterFactory(
            GsonConverterFactory.create(
                GsonBuilder()
                    .disableHtmlEscaping().create()
            )
        )

        return retrofit.build()
    }
    /**
     * Returns a proxy whose relative endpoint paths resolve against the base URL of the Retrofit
     * passed in.
     */
    fun createAgoraApi(retrofit: Retrofit): AgoraApiInterface {
        return retrofit.create(AgoraApiInterface::class.java)
    }

    /**
     * The base URL is a bare host, so endpoint paths resolve from its root; like
     * createAgoraRetrofit, this builder adds no call adapter.
     */
    fun createZegoRetrofit(): Retrofit {
        val retrofit = Retrofit.Builder()
            .client(
                OkHttpClient.Builder().addInterceptor(BackendHostInterceptor).addInterceptor(bodyLogInterceptor)
                    .addInterceptor(zegoInterceptor)
                    .connectTimeout(60L, TimeUnit.SECONDS)
                    .readTimeout(60L, TimeUnit.SECONDS)
                    .writeTimeout(60L, TimeUnit.SECONDS)
                    .build()
            )
            .baseUrl("https://cloudrecord-api.zego.im")
        retrofit.addConverterFactory(
            GsonConverterFactory.create(
                GsonBuilder()
                    .disableHtmlEscaping().create()
            )
        )

        return retrofit.build()
    }


    /**
     * Same host and logging as createMainRetrofit, but the headers depend on whether a token was
     * stored when this method is called.
     */
    fun createAuthRetrofit(con: Context): Retrofit {
        val retrofit = Retrofit.Builder()

            .client(
                OkHttpClient.Builder().addInterceptor(BackendHostInterceptor)
                    .addInterceptor(selectAuthInterceptor())
                    .addInterceptor(bodyLogInterceptor)
                    .connectTimeout(60L, TimeUnit.SECONDS)
                    .readTimeout(60L, TimeUnit.SECONDS)
                    .writeTimeout(60L, TimeUnit.SECONDS).build()
            )
            .baseUrl("https://api.app-backend.example/api/")
        retrofit.addConverterFactory(
            GsonConverterFactory.create(
                GsonBuilder()
                    .disableHtmlEscaping().create()
            )
        )

        retrofit.addCallAdapterFactory(CoroutineCallAdapterFactory())

        return retrofit.build()
    }

    /**
     * homeHeaderInterceptor runs first and RequestHeaderInterceptor(17) runs after the body log,
     * so only fileLogInterceptor shows the headers 17 adds.
     */
    fun createPaymentRetrofit(con: Context): Retrofit {
        val retrofit = Retrofit.Builder()

            .client(
                OkHttpClient.Builder().addInterceptor(BackendHostInterceptor)
                    .addInterceptor(homeHeaderInterceptor)
                    .addInterceptor(bodyLogInterceptor)
                    .addInterceptor(RequestHeaderInterceptor(17))
                    .addInterceptor(fileLogInterceptor)
                    .connectTimeout(60L, TimeUnit.SECONDS)
                    .readTimeout(60L, TimeUnit.SECONDS)
                    .writeTimeout(60L, TimeUnit.SECONDS).build()
            )
            .baseUrl("https://api.app-backend.example/api/")
        retrofit.addConverterFactory(
            GsonConverterFactory.create(
                GsonBuilder()
                    .disableHtmlEscaping().create()
            )
        )

        retrofit.addCallAdapterFactory(CoroutineCallAdapterFactory())

        return retrofit.build()
    }

    /**
     * The object itself, as the callers name it (RetrofitFactory.instance).
     */
    val instance: RetrofitFactory
        get() = this

    /**
     * Retrofit for baseUrl with the auth-selecting client of createRetrofit.
     */
    fun getInstance(baseUrl: String, con: Context): Retrofit = createRetrofit(con, baseUrl)

    /**
     * Service of type cls on createRetrofit(viewModel.context, baseUrl).
     */
    fun <T> createService(viewModel: ApiViewModel, baseUrl: String, cls: Class<T>): T =
        createRetrofit(viewModel.context, baseUrl).create(cls)

    /**
     * Writes only non-blank lines, and only when getMajorInfoLogger returns a logger; otherwise
     * the line is dropped without error.
     */
    object FileLogging : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            if (message.isNotBlank() && AppController.getInstance()
                    .getMajorInfoLogger() != null
            ) {
                AppController.getInstance()
                    .getMajorInfoLogger()?.writeLog("Retrofit====>", message)
            }
        }
    }

    /**
     * Writes every line, blank ones included, and calls writeLog on getLogger() directly, with no
     * null check.
     */
    object LoggerLogging : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            AppController.getInstance().getLogger()
                .writeLog("Retrofit====", message)
        }
    }
}
