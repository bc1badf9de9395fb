/*
 * Sends each request, then re-sends it once with the request an authenticator builds when the
 * reply signals unauthorized. OtpAuthentication selects the OTP authenticator, and
 * BothAuthentication picks OTP only while the is_logged_in preference is false. Unauthorized means
 * either a JSON statusCode equal to Unauthorized or NON_AUTORATIVE_INFORMATION, or an HTTP code
 * equal to Unauthorized. When the authenticator returns null, the original response is passed on.
 */
package com.valmedor.di

import android.content.Context
import com.valmedor.annotations.BothAuthentication
import com.valmedor.annotations.OtpAuthentication
import com.valmedor.model.enums.StatusCode
import com.valmedor.util.AppPref
import com.valmedor.util.requestHasAnnotation
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject

class AuthSelectorInterceptor(
    val context: Context,
    val normalAuthenticator: NormalAuthenticator,
    val otpAuthenticator: OtpAuthenticator
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var useOtp = requestHasAnnotation(request, OtpAuthentication::class.java)
        val useBoth = requestHasAnnotation(request, BothAuthentication::class.java)
        if (useBoth)
            useOtp = !AppPref.getBooleanPref(context,"is_logged_in")
        val response = chain.proceed(request)
        // peekBody reads a copy, so the body of the response that is returned stays unread.
        val copy = response.peekBody(Long.MAX_VALUE)
        var responseClosed = false
        try {
            val jsonString = copy.string()
            // A blank body becomes an empty object, so only the HTTP code can then trigger
            // re-authentication.
            val json: JSONObject = if (jsonString.isNullOrBlank()) {
                JSONObject()
            } else {
                JSONObject(jsonString)
            }
            if (json.has("statusCode") && (json.get("statusCode") == StatusCode.Unauthorized.value || json.get("statusCode") == StatusCode.NON_AUTORATIVE_INFORMATION.value) || response.code() == StatusCode.Unauthorized.value) {
                var newRequest: Request? = null
                if (useOtp) {
                    newRequest = otpAuthenticator.authenticate(null, response)
                } else {
                    // call normal authenticate
                    newRequest = normalAuthenticator.authenticate(null, response)
                }
                if (newRequest != null) {
                    response.close()
                    responseClosed = true
                    return chain.proceed(newRequest)
                }
            }
        } catch (e: Exception) {
            // A body that is not JSON is ignored and the original response is returned, but a
            // failure after that response was closed is rethrown.
            if (responseClosed) throw e
            e.toString()
        }

        return response
    }
}
