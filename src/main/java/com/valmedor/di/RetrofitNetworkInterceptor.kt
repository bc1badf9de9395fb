package com.valmedor.di

/**
 * The network interceptor the Dagger component adds to the main client: the default headers of
 * CultureHeaderInterceptor, which takes the same (AppSingleton, Context).
 */
typealias RetrofitNetworkInterceptor = CultureHeaderInterceptor
