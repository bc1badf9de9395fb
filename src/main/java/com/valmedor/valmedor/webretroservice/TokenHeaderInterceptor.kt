package com.valmedor.valmedor.webretroservice

import android.content.Context
import com.valmedor.model.StripeKeyData
import com.valmedor.tracking.SharedPrefUtil
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds "Authorization: Bearer <token>": for the Stripe clients the secret key of the stored
 * STRIPE_CONFIGURATION (form-encoded bodies, as the Stripe API takes them), for the app's clients
 * the user token saved in SharedPrefUtil.
 */
class TokenHeaderInterceptor private constructor(
    private val keyData: StripeKeyData?,
    private val context: Context?
) : Interceptor {

    constructor(keyData: StripeKeyData?) : this(keyData, null)

    constructor(keyData: StripeKeyData?, kind: Int) : this(keyData, null)

    constructor(context: Context) : this(null, context)

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        if (context != null) {
            val token = SharedPrefUtil.getUserToken(context)
            if (!token.isNullOrEmpty()) {
                builder.header("Authorization", "Bearer $token")
            }
        } else {
            val key = keyData?.getSkey()
            if (!key.isNullOrEmpty()) {
                builder.header("Authorization", "Bearer $key")
            }
            builder.header("Content-Type", "application/x-www-form-urlencoded")
        }
        return chain.proceed(builder.build())
    }
}
