package interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Auth for the caller-ID OAuth client. The token request (isAdvId true, empty token) goes out as
 * it is; the user-info request carries the received access token as a Bearer header.
 */
class TruecallerAuthInterceptor(private val isAdvId: Boolean, private val token: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (isAdvId || token.isEmpty()) {
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
    }
}
