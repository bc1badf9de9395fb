/*
 * Recovers from authorization failures on OkHttp calls by exchanging the stored refresh token for
 * a new access token and replaying the failed request with a fresh Bearer header. authenticate
 * picks the path. For an HTTP 401 it either waits on refreshLatch for a refresh already running or
 * starts one itself. For any other status it parses the body and refreshes only when the JSON
 * statusCode is 401. refreshAccessToken does the exchange under a lock on this object and stores
 * the new tokens through responseOnRefreshTokenSucess. When the refresh fails at the HTTP level or
 * returns an errorCode other than 200, clearPreference logs the user out.
 */
package com.valmedor.valmedor.webretroservice

import android.content.Context
import android.provider.Settings
import android.widget.Toast
import com.google.firebase.auth.FirebaseAuth
import com.valmedor.AppController
import com.valmedor.di.ReferInfoAndTracking
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.models.RefreshTokenRequest
import com.valmedor.valmedor.pojo.refreshtoken.RV
import com.valmedor.valmedor.tarotutil.Constant
import com.valmedor.tracking.SharedPrefUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.json.JSONObject
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CountDownLatch

/**
 * Every thread that calls authenticate on one instance shares its refreshLatch, its refreshing
 * flag and the monitor used in refreshAccessToken.
 */
class AuthAuthenticator(
    val context: AppController, val referInfoAndTracking: ReferInfoAndTracking
) : Authenticator {

    /**
     * The count is one, and a fresh latch is set at the start of each refresh, so waiters block
     * until the current refresh finishes.
     */
    @Volatile
    var refreshLatch = CountDownLatch(1)
    /**
     * True only between creating a new latch and counting it down. An HTTP 401 that arrives while
     * it is true waits instead of sending a second refresh.
     */
    var refreshing = false

    @Throws(IOException::class)
    override fun authenticate(route: Route?, response: Response): Request? {
        // Peeking buffers a copy of the body up to the given byte count, effectively all of it, so
        // the original response body stays unread for the caller.
        val peekBody = response.peekBody(Long.MAX_VALUE)
        var token: String? = null
        var statusCode = 0
        var result: String?
        var newRequest: Request? = null
        var jobject: JSONObject? = null
        try {
            statusCode = response.code()
        } catch (e: Exception) {
            e.toString()
            return null
        }
        // Only the HTTP 401 branch produces a value here. The other branch always leaves
        // authenticate through its own return.
        val isRefreshingToken = try {
            if (statusCode == 401) {
                this.refreshing
            } else {
                result = peekBody.string()
                jobject = JSONObject(result)
                if (jobject.has("statusCode")) {
                    // JSONObject parses a whole number as Integer, so only a numeric 401 matches.
                    // A string "401" or any other code skips the refresh and yields null.
                    if (jobject["statusCode"] == 401) { // Unauthorized error code
                        // synchronously refresh token
                        token = refreshAccessToken(
                            context,
                            referInfoAndTracking.getUtmSource(),
                            referInfoAndTracking.getUtmMedium(),
                            referInfoAndTracking.getUtmCampaign(),
                            referInfoAndTracking.getUtmContent(),
                            referInfoAndTracking.getUtmPubId(),
                            referInfoAndTracking.getUtmTerm()
                        )
                        if (null != token) {
                            newRequest = response.request().newBuilder()
                                .header("Authorization", "Bearer $token").build()
                        }
                    }
                }
                // Returning inside the try expression exits authenticate directly, skipping the
                // latch logic below. With no refreshed token the result is null.
                return newRequest
            }
        } catch (e: Exception) {
            // A body that is not JSON makes the JSONObject constructor throw. It lands here, so no
            // retry is attempted.
            e.toString()
            return null
        }
        return try {
            if (isRefreshingToken) {
                // Blocks this network thread until the refreshing thread counts down. The finally
                // block below guarantees that happens even if the refresh throws.
                refreshLatch.await()
                // Whatever token is stored after the other refresh ends is used, whether that
                // refresh succeeded or the preferences were cleared.
                val access_token = SharedPrefUtil.getUserToken(context)
                response.request().newBuilder()
                    .header("Authorization", "Bearer $access_token").build()
            } else {
                // A new latch is created before the flag flips, so callers that see refreshing as
                // true block on this latch, not an old one already released.
                refreshLatch = CountDownLatch(1)
                refreshing = true
                try {
                    token = refreshAccessToken(
                        context,
                        referInfoAndTracking.getUtmSource(),
                        referInfoAndTracking.getUtmMedium(),
                        referInfoAndTracking.getUtmCampaign(),
                        referInfoAndTracking.getUtmContent(),
                        referInfoAndTracking.getUtmPubId(),
                        referInfoAndTracking.getUtmTerm()
                    )
                } finally {
                    // Runs even when refreshAccessToken throws, so waiters are never left blocked.
                    // The exception then reaches the outer catch and the method returns null.
                    refreshLatch.countDown()
                    refreshing = false
                }
                // A null return tells OkHttp to stop retrying, so the caller receives the original
                // 401 response.
                if (null != token) {
                    response.request().newBuilder()
                        .header("Authorization", "Bearer $token").build()
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            e.toString()
            null
        }
    }

    /**
     * Returns a new access token, or the access token another thread already stored, or null. Two
     * threads that both get past the refreshing check are serialised here; the second finds the
     * refresh token changed and sends no request.
     */
    @Throws(IOException::class)
    fun refreshAccessToken(
        context: AppController, utmSource: String,
        utmMedium: String,
        utmCampaign: String,
        utmContent: String,
        utmPubId: String,
        utmTerm: String
    ): String? {
        SharedPrefUtil(context)

        val sharedPreference =
            context.getSharedPreferences("tarot_login", Context.MODE_PRIVATE)
        // The token is read here and again inside the lock. If it changed meanwhile, another
        // thread already refreshed, so no second request is sent and the stored Constant.l value
        // is returned.
        val refreshToken = sharedPreference.getString(Constant.m, null)

        return synchronized(this) {
            val refreshTokenInner =
                context.getSharedPreferences("tarot_login", Context.MODE_PRIVATE)
                    .getString(Constant.m, null)
            // The nullable equals extension treats two nulls as equal, so a missing refresh token
            // still sends a request carrying null.
            if (refreshTokenInner.equals(refreshToken)) {
                val deviceId = Settings.Secure.getString(
                    context.contentResolver, Settings.Secure.ANDROID_ID
                )

                val userIP = SharedPrefUtil.getIpAddress(context)
                val countryCode = SharedPrefUtil.getCountryCode(context)

                val request = RefreshTokenRequest(
                    refreshToken, "YOUR_PRIVATE_KEY", deviceId,
                    "AstroAndroidApp", utmSource,
                    utmMedium, utmCampaign, utmMedium, userIP,
                    countryCode, utmPubId,
                    utmTerm, utmContent
                )

                val apiService = ApiClient.createServiceWithRefresh(context)
                val call = apiService.loginWithRefreshToken(request)
                try {
                    val date = Date()
                    val sdf = SimpleDateFormat("dd-MM-yyyy hh:mm:ss a", Locale.getDefault())
                    sdf.format(date)
                    call!!.request().toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Executes synchronously on the calling thread while the lock is held. Every other
                // caller of refreshAccessToken waits for the network round trip.
                val response = call!!.execute()
                val baseResponse = response.body()
                val model = baseResponse?.refreshTokenData

                // Success needs all of the following: a 2xx HTTP status, a non-null body with
                // errorCode 200, aec 0, and non-null token data.
                if (response.raw().isSuccessful) {
                    if (baseResponse != null && baseResponse.errorCode == 200) {
                        // With aec 0 but no token data, control reaches the final return null
                        // without clearing anything, so the user stays logged in.
                        if (baseResponse.aec == 0) {
                            // Refresh token successfully received.
                            if (model != null) {
                                return responseOnRefreshTokenSucess(context, model)
                            }
                        } else {
                            if (baseResponse.aec?.let {
                                    AEC.forErrorCode(
                                        it
                                    )
                                } != null) {
                                // Toast needs a looper thread and this code runs on the network
                                // call's thread, so the logout work is posted to the main thread
                                // and happens after null is returned.
                                GlobalScope.launch(Dispatchers.Main) {
                                    clearPreference(context)
                                    Toast.makeText(
                                        context,
                                        context.getString(R.string.str_logged_out_successfully),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                            return null
                        }
                    } else {
                        // Reached when the body is null or its errorCode is not 200.
                        GlobalScope.launch(Dispatchers.Main) {
                            clearPreference(context)
                            Toast.makeText(
                                context,
                                context.getString(R.string.str_logged_out_successfully),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                } else {
                    // Reached for any non-2xx HTTP status from the refresh endpoint.
                    GlobalScope.launch(Dispatchers.Main) {
                        clearPreference(context)
                        Toast.makeText(
                            context,
                            context.getString(R.string.str_logged_out_successfully),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                return null
            }
            context.getSharedPreferences("tarot_login", Context.MODE_PRIVATE)
                .getString(Constant.l, null)
        }
    }

    /**
     * Writes the access token under Constant.l and the refresh token under Constant.m. The changed
     * Constant.m value is what makes a waiting thread skip its own refresh. Android treats
     * putString with null as a remove, so a null access token erases the key and makes
     * authenticate return null.
     */
    private fun responseOnRefreshTokenSucess(
        context: AppController,
        model: RV
    ): String? {
        val newAccessToken: String? = model.accessToken
        val refreshToken: String? = model.refreshToken

        val editor = SharedPrefUtil.getInstance(context).getEditor("tarot_login")
        editor.putString(Constant.l, newAccessToken)
        editor.apply()

        val refreshTokenEditor = SharedPrefUtil.getInstance(context).getEditor("tarot_login")
        refreshTokenEditor.putString(Constant.m, refreshToken)
        refreshTokenEditor.apply()

        return newAccessToken
    }

    /**
     * Clears five preference files, resets several flags, then signs out of Google and Firebase.
     */
    private fun clearPreference(context: AppController) {
        val editor = SharedPrefUtil.getInstance(context).getEditor("tarot_login")
        editor.clear()
        editor.apply()
        val editor2 = SharedPrefUtil.getInstance(context).getEditor("def_spr")
        editor2.clear()
        editor2.apply()
        val editor3 = SharedPrefUtil.getInstance(context).getEditor("preference_key")
        editor3.clear()
        editor3.apply()
        val editor4 = SharedPrefUtil.getInstance(context).getEditor("default_sp")
        editor4.clear()
        editor4.apply()

        val editor5 = SharedPrefUtil.getInstance(context).getEditor("last_logged_details")
        editor5.clear()
        editor5.apply()

        // These flags are written after the five clears are applied, so they hold their reset
        // values afterwards.
        SharedPrefUtil.getInstance(context).saveGenericBoolean("is_ad_free", true)
        SharedPrefUtil.getInstance(context).saveGenericInt(
            0,
            "TOTAL_COUNT_UPSCALE_OFFER_SHOWN"
        )
        SharedPrefUtil.getInstance(context)
            .saveGenericBoolean("IS_UPSCALE_OFFER_CONSUMED", false)

        SharedPrefUtil.getInstance(context)
            .saveBoolean("IS_USER_EMAIL_VERIFY", false)

        // The safe call skips the Google sign-out when no client has been set.
        AppController.googleSignInClient?.signOut()
        FirebaseAuth.getInstance().signOut()

    }
}
