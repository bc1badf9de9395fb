/*
 * Attaches a bearer token to each outgoing OkHttp request, choosing between an OTP token and a
 * logged-in access token from the request's annotations and the stored login flag. When the token
 * it needs is missing from AppPref, one thread fetches it through a separate Retrofit client built
 * by createApiService. Other threads needing that token block on a CountDownLatch until the fetch
 * ends. The authenticating flags and latches are shared across threads and are swapped inside
 * synchronized(this) blocks. A fetched token is written to AppPref before the header is read back,
 * so released threads pick it up from there.
 */
package com.valmedor.di

import android.content.Context
import android.provider.Settings
import com.google.gson.Gson
import com.valmedor.activities.MainActivity
import com.valmedor.annotations.BothAuthentication
import com.valmedor.annotations.OtpAuthentication
import com.valmedor.api.ApiService
import com.valmedor.model.request.GetTokenRequest
import com.valmedor.model.request.UserRefreshTokenEditorViewModel
import com.valmedor.model.response.AccountViewModel
import com.valmedor.model.response.GetTokenResponse
import com.valmedor.model.response.UserTokenViewModel
import com.valmedor.rest.classes.BaseResponseModel
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AppPref
import com.valmedor.util.Logger
import com.valmedor.util.requestHasAnnotation
import com.valmedor.util.saveTokens
import logging.HttpLogger
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class AuthorizationInterceptor(val context: Context, val logger: Logger, val sharedPrefUtil: SharedPrefUtil) : Interceptor {

    /**
     * Builds a new client on every call and is used only for the token calls below. The client
     * adds BackendHostInterceptor and loggingInterceptor but not this interceptor, so a token
     * request never re-enters intercept.
     */
    fun createApiService(): ApiService {
        // One value, in seconds, is used for the connect, read and write timeouts alike.
        val TIMEOUT: Long = 60

        val client: OkHttpClient = OkHttpClient.Builder().addInterceptor(com.valmedor.di.BackendHostInterceptor)
            .protocols(listOf(Protocol.HTTP_1_1))
            .addInterceptor(loggingInterceptor)
            .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
            .build()

        // Retrofit tries converters in the order they are added, so scalar types such as String go
        // through the scalars converter and other bodies fall through to Gson.
        val retrofit = Retrofit.Builder()
            .client(client)
            .baseUrl("https://api.reading-service.example/api/")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        return retrofit.create(ApiService::class.java)
    }

    /**
     * True while one thread is fetching the OTP token, so that other OTP requests wait on otpLatch
     * instead of fetching again.
     */
    var authenticatingOtp: Boolean = false
    /**
     * True while one thread is refreshing the access token. Other logged-in requests then wait on
     * loginLatch.
     */
    var authenticatingLogin: Boolean = false
    /**
     * A CountDownLatch(1) opens once and stays open, so a new one is created for each fetch; the
     * login one only once the last has opened, as a logged-out request may clear its flag early.
     */
    private var otpLatch = CountDownLatch(1)
    private var loginLatch = CountDownLatch(1)

    val LOG_TAG = "AuthorizationInterceptor"
    /**
     * Logs request and response headers only, not bodies, for the token client's traffic.
     */
    val loggingInterceptor: HttpLoggingInterceptor = HttpLoggingInterceptor(HttpLogger(5)).apply {
        level = HttpLoggingInterceptor.Level.HEADERS
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        val isOtpAuthenticationAnnotationPresent = original.requestHasAnnotation(OtpAuthentication::class.java)
        val isBothAuthenticationAnnotationPresent = original.requestHasAnnotation(BothAuthentication::class.java)
        var isLoggedIn = AppPref.getBooleanPref(context, "is_logged_in")
        // BothAuthentication takes precedence over OtpAuthentication. With BothAuthentication
        // present and is_logged_in false, the OTP path is used; if logged in, the request goes
        // down the access-token path instead. Without BothAuthentication, OtpAuthentication alone
        // decides.
        val isOtpAuthRequired = if (isBothAuthenticationAnnotationPresent) !isLoggedIn else isOtpAuthenticationAnnotationPresent

        // The sendS3 header is stripped, and Content-Type and X-UserPlatform are added to every
        // request, whichever path it takes.
        val requestBuilder = original.newBuilder()
            .removeHeader("sendS3")
            .addHeader("Content-Type", "application/json")
            .addHeader("X-UserPlatform", 1.toString())

        // Under the lock a thread either takes the latch of the fetch in progress, or claims the
        // fetch when no token is stored, so two threads never fetch the same token at once.
        var fetchToken = false
        if(isOtpAuthRequired){
            val otpWait: CountDownLatch? = synchronized(this) {
                // Returns the current latch when a fetch is already running. Otherwise it returns
                // null, so this thread does not wait. Example: if an OTP token is already stored,
                // fetchToken stays false and the stored token is used directly.
                if (authenticatingOtp) otpLatch else { fetchToken = AppPref.getStringPref(context, "otp_auth_token").isEmpty(); if (fetchToken) { authenticatingOtp = true; otpLatch = CountDownLatch(1) }; null }
            }
            if(otpWait != null){
                logger.writeLog(LOG_TAG,"Thread Locked OTP")
                // Waits with no timeout until the fetching thread counts down in its finally
                // block. fetchToken remains false here, so this thread then reads whatever token
                // the fetch stored.
                otpWait.await()
                logger.writeLog(LOG_TAG,"Thread Unlocked OTP")
            }
            if(!fetchToken){
                requestBuilder.addHeader("Authorization","Bearer ${AppPref.getStringPref(context, "otp_auth_token")}")
            }else{
                logger.writeLog(LOG_TAG,"Authenticating OTP")
                try {
                    // The device's ANDROID_ID and the stored IP, empty when absent, go into the
                    // token request.
                    val ANDROID_ID: String = Settings.Secure.getString(
                        context.getContentResolver(),
                        Settings.Secure.ANDROID_ID
                    )
                    val ipAddress = sharedPrefUtil.getGenericString("IP") ?: ""
                    val getTokenRequest = GetTokenRequest(ANDROID_ID, ipAddress, "13.42", 1)
                    val service = createApiService()
                    // execute() runs synchronously on the interceptor's thread, so the original
                    // request is held until the token response arrives.
                    val response: retrofit2.Response<BaseResponseModel<GetTokenResponse>> = service.getStreamToken(getTokenRequest).execute()
                    // A token is stored only when the HTTP call succeeds, a body is present and
                    // the body's own statusCode is 200. Any other outcome is just logged, and the
                    // request still goes ahead.
                    if (response.body() != null && response.raw().isSuccessful) {
                        if ((response.body() as BaseResponseModel<*>).statusCode == 200) {
                            val updateTokenResponseModel = response.body() as BaseResponseModel<GetTokenResponse>
                            logger.writeLog(LOG_TAG,"onTokenUpdateResponse: " + updateTokenResponseModel.statusCode)
                            AppPref.putStringPref(
                                context,
                                "otp_auth_token",
                                updateTokenResponseModel.result!!.token
                            )
                            // The expiry timestamp is saved next to the token, but this class
                            // never reads it back.
                            AppPref.putLongPref(context, "otp_auth_token_expiry_timestamp", updateTokenResponseModel.result!!.expiryTimestamp)
                            logger.writeLog(LOG_TAG,"proceed with on call")
                        } else {
                            logger.writeLog(LOG_TAG,"unable to refresh Token with on call")
                        }
                    } else {
                        logger.writeLog(LOG_TAG,"unable to refresh Token with on call")
                    }
                } finally {
                    // Runs whether or not a token was stored, also when the token call throws,
                    // clearing the flag and releasing threads blocked on otpLatch.
                    synchronized(this) {
                        authenticatingOtp = false
                        otpLatch.countDown()
                    }
                }
                // The header is read back from AppPref rather than taken from the response. After
                // a failed fetch it therefore carries whatever value is stored.
                requestBuilder.addHeader("Authorization","Bearer ${AppPref.getStringPref(context, "otp_auth_token")}")
            }
            // The OTP path returns here, so everything below handles only requests that do not
            // need OTP.
            return chain.proceed(requestBuilder.build())

        }else{
            val loginWait: CountDownLatch? = synchronized(this) {
                // fetchToken can be true only when logged in with an empty access_token, so
                // logged-out requests never wait or fetch. Example: logged in with a stored
                // access_token, nothing is fetched and that token is sent.
                if (authenticatingLogin && isLoggedIn) loginLatch else { fetchToken = isLoggedIn && AppPref.getStringPref(context, "access_token").isEmpty(); if (fetchToken) { authenticatingLogin = true; if (loginLatch.count == 0L) loginLatch = CountDownLatch(1) }; null }
            }
            if(loginWait != null){
                logger.writeLog(LOG_TAG,"Thread Locked loggedIN")
                loginWait.await()
                logger.writeLog(LOG_TAG,"Thread Unlocked loggedIN")
            }
        }

        if(isLoggedIn){
            if(!fetchToken){
                requestBuilder.addHeader("Authorization","Bearer ${AppPref.getStringPref(context, "access_token")}")
            }
            else{
                logger.writeLog(LOG_TAG,"Authenticating loggedIN")
                try {
                    // The refresh request is built from the stored refresh_token and fcm_token.
                    val refreshToken = AppPref.getStringPref(context, "refresh_token")
                    val fcmToken = AppPref.getStringPref(context, "fcm_token")
                    val updateUserTokenRequest = UserRefreshTokenEditorViewModel(refreshToken, fcmToken, true)
                    val service = createApiService()
                    val response: retrofit2.Response<BaseResponseModel<UserTokenViewModel>> = service.refreshUserToken(updateUserTokenRequest).execute()
                    if (response.body() != null && response.raw().isSuccessful) {
                        if ((response.body() as BaseResponseModel<*>).statusCode == 200) {
                            val updateTokenResponseModel = response.body() as BaseResponseModel<UserTokenViewModel>
                            logger.writeLog(LOG_TAG,"onTokenUpdateResponse: " + updateTokenResponseModel.statusCode)
                            // The saved login_info JSON is parsed into an AccountViewModel and its
                            // token is replaced by the refresh result. The new access and refresh
                            // tokens are passed to saveTokens, and the account is written back as
                            // JSON, so both stores hold the new token.
                            val user = Gson().fromJson(
                                AppPref.getStringPref(context, "login_info"),
                                AccountViewModel::class.java
                            )
                            user.token = updateTokenResponseModel.result!!
                            saveTokens(context, user.token.accessToken, user.firebaseToken, user.token.refreshToken)
                            AppPref.putStringPref(
                                context,
                                "login_info",
                                Gson().toJson(user)
                            )
                            logger.writeLog(LOG_TAG,"proceed with on call")
                            updateTokenResponseModel.result!!
                        } else {
                            // The same logOut call is made when the body status is not 200 and
                            // when the HTTP call fails or has no body. The user_id comes from
                            // app_prefs_main and defaults to 0 when absent.
                            MainActivity.logOut(context.getSharedPreferences("app_prefs_main", Context.MODE_PRIVATE).getInt("user_id", 0), context)
                            logger.writeLog(LOG_TAG,"unable to refresh Token with on call")
                        }
                    } else {
                        MainActivity.logOut(context.getSharedPreferences("app_prefs_main", Context.MODE_PRIVATE).getInt("user_id", 0), context)
                        logger.writeLog(LOG_TAG,"unable to refresh Token with on call")
                    }
                } finally {
                    // Runs also when the refresh call throws, releasing threads blocked on loginLatch.
                    synchronized(this) {
                        authenticatingLogin = false
                        loginLatch.countDown()
                    }
                }
                // Read back from AppPref after the refresh, like the OTP path. After a failed
                // refresh it therefore carries whatever access_token is stored.
                requestBuilder.addHeader("Authorization","Bearer ${AppPref.getStringPref(context, "access_token")}")
            }
        }else{
            authenticatingLogin = false
        }
        // Logged-out requests that do not need OTP reach this point with no Authorization header.
        return chain.proceed(requestBuilder.build())
    }
}
