/*
 * Fetches one Razorpay order with a blocking GET inside an AsyncTask and, only on HTTP 200 with
 * JSON holding created_at, passes the status code to the parent activity's handlePaymentResponse.
 * Callers set credentials, keySecret, orderId and both activity fields before execution. The raw
 * body is returned, and onPostExecute ignores it.
 */
package com.valmedor.valmedor

import android.os.AsyncTask
import android.util.Base64

import com.valmedor.valmedor.callbacks.RazorPayGatewayResponse

import okhttp3.OkHttpClient
import okhttp3.Request

import org.json.JSONObject

class ConfirmRazorPayOderId : AsyncTask<String, Void?, String>() {
    @JvmField var credentials: String? = null
    @JvmField var orderId: String? = null
    @JvmField var keySecret: String? = null
    lateinit var parentActivity: ParentAdActivity
    lateinit var gatewayCallback: ParentAdActivity

    override fun doInBackground(vararg params: String): String {
        val path = "https://api.razorpay.com/v1/orders/$orderId"
        // Basic auth value: Base64 of "<key>:<secret>"
        val credentialPair = "${credentials}:${keySecret}"
        // Replaces credentials with the encoded pair, so a second run on this instance would
        // encode the already encoded value.
        credentials = Base64.encodeToString(credentialPair.toByteArray(), Base64.NO_WRAP)
        keySecret = Base64.encodeToString(keySecret?.toByteArray(), Base64.NO_WRAP)

        val client = OkHttpClient.Builder().addInterceptor(com.valmedor.di.BackendHostInterceptor).build()
        val request = Request.Builder()
            .url(path)
            .addHeader("Authorization", "Basic $credentials")
            .get()
            .build()
        request.toString()

        var body = ""
        try {
            val response = client.newCall(request).execute()
            // A null body becomes the text "null", not an empty string.
            body = response.body()?.string().toString()
            if (response.isSuccessful) {
                response.code()
                if (response.code() == 200) {

                    val jsonResponse = JSONObject(body)
                    var returnable = jsonResponse.getLong("created_at")

                    // Runs on the worker thread; a failed cast throws and is caught below.
                    parentActivity.handlePaymentResponse(
                        parentActivity,
                        response.code(),
                        gatewayCallback as RazorPayGatewayResponse
                    )
                }
            } else {
                response.code()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Empty if the call threw; otherwise the body text for any status.
        return body
    }

    override fun onPostExecute(s: String) {
    }
}
