package com.valmedor.activities

import android.net.Uri
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

/**
 * The reCAPTCHA verification request of the login screen (CallbackDispatcher mode 2): posts the token the user's
 * captcha check gave to the verification service, which answers {"success": true|false, "error-codes": [...]}.
 */
object RecaptchaCallbackFactory {
    const val VERIFY_URL = "https://www.recaptcha.example/recaptcha/api/siteverify"

    @JvmStatic
    fun handleVerificationRequest(
        token: String,
        listener: Response.Listener<String>,
        errorListener: Response.ErrorListener
    ): StringRequest = StringRequest(
        Request.Method.POST,
        Uri.parse(VERIFY_URL).buildUpon().appendQueryParameter("response", token).build().toString(),
        listener,
        errorListener
    )
}
