/*
 * Serves as an OkHttp authenticator that renews the user's access token when a request is
 * challenged. The first thread to arrive performs the refresh through a separate Retrofit client,
 * while later threads wait on a latch and then retry. On success it stores the new tokens and the
 * updated login_info; on failure it logs the user out and returns null. isRefreshing and
 * refreshLatch are shared between threads and changed only under synchronized(this).
 */
package com.valmedor.di

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.valmedor.activities.MainActivity
import com.valmedor.api.ApiService
import com.valmedor.model.request.UserRefreshTokenEditorViewModel
import com.valmedor.model.response.AccountViewModel
import com.valmedor.model.response.UserTokenViewModel
import com.valmedor.rest.classes.BaseResponseModel
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AppPref
import com.valmedor.util.Logger
import com.valmedor.util.saveTokens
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
This authenticator will refresh the token if a 401 error is returned
*/

public class NormalAuthenticator(
    val context: Context,
    val logger: Logger,
    sharedPrefUtil: SharedPrefUtil
) : Authenticator {

    /**
     * True while one thread owns the refresh.
     */
    private var isRefreshing = false
    private val logTag: String = "NormalAuthenticator"
    /**
     * A CountDownLatch(1) opens once and stays open, so a new one is created for each refresh.
     */
    private var refreshLatch = CountDownLatch(1) // wait for the first thread to finish generating a new token
    /**
     * Built once and reused by every refresh client, logging at BASIC level through Logger.
     */
    private val loggingInterceptor: HttpLoggingInterceptor

    init {
        val loggingInterceptor = HttpLoggingInterceptor { message -> Logger.writeLog(logTag, message) }
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC)
        this.loggingInterceptor = loggingInterceptor
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        // Atomic check-and-set. The first caller sets the flag, installs a fresh latch and gets
        // null, so it performs the refresh; later callers get that latch. With three concurrent
        // 401s, thread A refreshes while B and C receive A's latch and block.
        val waitLatch: CountDownLatch? = synchronized(this) {
            if (isRefreshing) refreshLatch else { isRefreshing = true; refreshLatch = CountDownLatch(1); null }
        }
        if (waitLatch != null) {
            Logger.writeLog(logTag, "Thread Locked")
            // There is no timeout, and waiters resume whether the refresh succeeded or failed,
            // always retrying the request without its Authorization header.
            waitLatch.await()
            Logger.writeLog(logTag, "Thread Unlocked")
            AppPref.getString(context, "access_token")
            return response.request().newBuilder().removeHeader("Authorization")
                .build()
        }

        Logger.writeLog(logTag, "Authenticating")

        val refreshToken: String = AppPref.getString(context, "refresh_token")
        val fcmToken: String = AppPref.getString(context, "fcm_token")

        val tokenEditorViewModel =
            UserRefreshTokenEditorViewModel(refreshToken, fcmToken, true)

        // This client lacks the authenticator, so a 401 on the refresh call is returned as is
        // rather than re-entering authenticate.
        val httpClient: OkHttpClient.Builder = OkHttpClient.Builder().addInterceptor(com.valmedor.di.BackendHostInterceptor)
            .protocols(listOf(Protocol.HTTP_1_1))
            .connectTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(loggingInterceptor)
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
            // Runs synchronously on the thread that OkHttp called authenticate on.
            apiService.refreshUserToken(tokenEditorViewModel).execute().let {
                if (it.body() != null && it.isSuccessful) {
                    // Both an HTTP success with a body and a body statusCode of 200 are required;
                    // any other outcome takes a logout branch.
                    if ((it.body() as BaseResponseModel).statusCode == 200) {
                        Logger.writeLog(logTag,"onTokenUpdateResponse: ${it.body()}")
                        // The !! throws if parsing login_info yields null; the finally block still
                        // releases the waiters.
                        val infoModel : AccountViewModel =
                            Gson().fromJson(AppPref.getString(context, "login_info"),
                                AccountViewModel::class.java)!!
                        infoModel.token = it.body()!!.result
                        saveTokens(context,
                            (infoModel.token.accessToken),
                            (infoModel.firebaseToken),
                            (infoModel.token.refreshToken)
                        )
                        AppPref.putStringPref(context, "login_info", Gson().toJson(infoModel))
                        Logger.writeLog(logTag, "proceed with on call")
                        // Only whether this value is non-null is used afterwards.
                        it.body()!!.result.accessToken
                    } else {
                        // refresh token failed
                        val sharedPreferences: SharedPreferences = context.getSharedPreferences("SessionPrefs", Context.MODE_PRIVATE)
                        // Falls back to 0 when no user_id is stored.
                        val userId = sharedPreferences.getInt("user_id", 0)
                        MainActivity.logOut(userId, context)
                        Logger.writeLog(logTag, "unable to refresh Token with on call")
                        null
                    }
                } else {
                    // refresh token failed
                    val sharedPreferences: SharedPreferences = context.getSharedPreferences("SessionPrefs", Context.MODE_PRIVATE)
                    val userId = sharedPreferences.getInt("user_id", 0)
                    MainActivity.logOut(userId, context)
                    Logger.writeLog(logTag, "unable to refresh Token with on call")
                    null
                }
            }
        } finally {
            // This runs even on exceptions, so waiters are never left blocked by a failed refresh;
            // both steps happen under the lock.
            synchronized(this) {
                refreshLatch.countDown()
                isRefreshing = false
            }
        }

        // Returning null tells OkHttp to stop retrying and hand the 401 back to the caller.
        return if (refreshedToken != null)
            response.request().newBuilder().removeHeader("Authorization")
                .build()
        else
            null
    }
}
