package com.valmedor.di

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Points every request for a placeholder host (one that ends in ".example") at the backend named
 * by the system property "backend.url" (e.g. http://127.0.0.1:8080): scheme, host and port are
 * replaced, path and query stay. The original host goes along in X-Forwarded-Host. Without the
 * property, requests are left unchanged. Every OkHttpClient the app builds adds this first.
 */
object BackendHostInterceptor : Interceptor {
    const val BACKEND_URL_PROPERTY = "backend.url"

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url()
        val backend = System.getProperty(BACKEND_URL_PROPERTY)
        if (backend.isNullOrEmpty() || !url.host().endsWith(".example")) {
            return chain.proceed(request)
        }
        val base = HttpUrl.parse(backend) ?: return chain.proceed(request)
        val newUrl = url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build()
        return chain.proceed(request.newBuilder().url(newUrl).header("X-Forwarded-Host", url.host()).build())
    }

    /** The same redirect for the app's plain URL connections (e.g. services.FetchExpertListingRules). */
    @JvmStatic
    fun openConnection(url: java.net.URL): java.net.URLConnection {
        val backend = System.getProperty(BACKEND_URL_PROPERTY)
        if (backend.isNullOrEmpty() || !url.host.endsWith(".example")) return url.openConnection()
        val base = java.net.URL(backend)
        return java.net.URL(base.protocol, base.host, base.port, url.file).openConnection()
            .apply { setRequestProperty("X-Forwarded-Host", url.host) }
    }
}
