/*
 * Serves as an OkHttp authenticator that obtains a new OTP stream token when a request is
 * challenged. One thread performs the fetch through a separate Retrofit client, using the device's
 * ANDROID_ID and a stored IP, while concurrent threads wait on a latch and then retry. A
 * successful fetch stores the token and its expiry timestamp in preferences. A failure only logs
 * and returns null, so the request fails; unlike the user-token path, it does not log the user
 * out.
 */
package com.valmedor.di

import android.content.Context
import android.provider.Settings
import com.valmedor.api.ApiService
import com.valmedor.model.request.GetTokenRequest
import com.valmedor.model.response.GetTokenResponse
import com.valmedor.rest.classes.BaseResponseModel
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AppPref
import com.valmedor.util.Logger
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/*
 fetches a new OTP auth token from the api when a request fails authentication

 */


public class OtpAuthenticator (
    val context: Context,
    val logger: Logger,
    val sharedPrefUtil: SharedPrefUtil) : Authenticator{

    /**
     * True while one thread owns the fetch; it is read and written under synchronized(this).
     */
    private var isRefreshing = false
    private val logTag: String = "OtpAuthenticator"
    /**
     * A CountDownLatch(1) opens once and stays open, so a new one is created for each refresh.
     */
    private var refreshLatch = CountDownLatch(1) // wait for the first thread to finish generating a new token
    private val loggingInterceptor: HttpLoggingInterceptor
    init {
        val loggingInterceptor = HttpLoggingInterceptor { message -> Logger.writeLog(logTag, message) }
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC)
        this.loggingInterceptor = loggingInterceptor
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        // The first caller gets null and does the fetch; later callers get the current latch to
        // wait on.
        val waitLatch = synchronized(this) {
            if (isRefreshing) refreshLatch else { isRefreshing = true; refreshLatch = CountDownLatch(1); null }
        }
        if (waitLatch != null) {
            Logger.writeLog(logTag, "Thread Locked")
            // Waiters retry with the Authorization header stripped, whatever the outcome of the
            // fetch.
            waitLatch.await()
            Logger.writeLog(logTag, "Thread Unlocked")
            return response.request().newBuilder().removeHeader("Authorization").build()
        }

        Logger.writeLog(logTag,"Authenticating")

        val androidId = Settings.Secure.getString(
            context.getContentResolver(),
            Settings.Secure.ANDROID_ID
        )
        val ipString = sharedPrefUtil.getGenericString("IP")
        // androidId and the stored "IP" string are asserted non-null here.
        val tokenRequest = GetTokenRequest(androidId!!, ipString!!,"13.42",1)

        // This client has no authenticator attached, so a 401 from the token endpoint is not
        // retried.
        val httpClient: OkHttpClient.Builder = OkHttpClient.Builder().addInterceptor(com.valmedor.di.BackendHostInterceptor)
            .protocols(listOf(Protocol.HTTP_1_1))
            .addInterceptor(loggingInterceptor)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)

        val builder = Retrofit.Builder()
            .client(httpClient.build())
            .baseUrl("https://api.service.example/api/")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
        val retrofit = builder.build()
        val apiService = retrofit.create(ApiService::class.java)

        val refreshedToken = try {
            // The call is synchronous, blocking the thread OkHttp used for authenticate.
            apiService.getStreamToken(tokenRequest).execute().let {
                if (it.body() != null && it.isSuccessful) {
                    // Storage happens only when the HTTP call succeeds with a body and the body
                    // statusCode is 200.
                    if ((it.body() as BaseResponseModel).statusCode == 200) {
                        Logger.writeLog(logTag,"onTokenUpdateResponse: ${it.body()}")
                        AppPref.putStringPref(context,"otp_auth_token",(it.body()!!.result as GetTokenResponse).token)
                        // The expiry is stored as a long next to the token, under its own key.
                        AppPref.putLongPref(context,"otp_auth_token_expiry_timestamp",(it.body()!!.result as GetTokenResponse).expiryTimestamp)
                        Logger.writeLog(logTag, "proceed with on call")
                        (it.body()!!.result as GetTokenResponse).token
                    } else {
                        // refresh token failed
                        Logger.writeLog(logTag, "unable to refresh Token with on call")
                        null
                    }
                } else {
                    // refresh token failed
                    Logger.writeLog(logTag, "unable to refresh Token with on call")
                    null
                }
            }
        } finally {
            // The latch is opened outside the lock before the flag is cleared. A caller that
            // arrives in between gets the already-open latch and returns at once without waiting.
            refreshLatch.countDown()
            synchronized(this) { isRefreshing = false }
        }

        // Null makes OkHttp give up and deliver the 401 response.
        return if (refreshedToken != null)
            response.request().newBuilder().removeHeader("Authorization").build()
        else
            null
    }
}
