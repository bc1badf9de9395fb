/*
 * Confirms a PayTm payment against a caller-supplied base URL instead of going through
 * ScreenHelpers.createService. onCall assembles its own OkHttp client and Retrofit instance and
 * installs the resulting ApiInterface and a new ApiCalls on the view model. It then posts the
 * confirmation response to paymentConfirmationResult from viewModel.scope. expired logs the user
 * out through MainActivity.
 */
package com.valmedor.model.response

import com.valmedor.rest.viewModel.ApiViewModel

import android.text.TextUtils
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.valmedor.AppController
import com.valmedor.activities.MainActivity
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.valmedor.webretroservice.RequestHeaderInterceptor
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class PayTmConfirmationProceed(private val viewModel: ApiViewModel,private val baseUrl: String, private val params: HashMap<String, Any>) : AccessTokenStatus.Proceed {
    override fun expired() {
        MainActivity.logOut(viewModel.userId, viewModel.context)
    }

    override fun onCall() {
        val retrofitBuilder = Retrofit.Builder()
        // Application interceptors run in the order they are added, so BackendHostInterceptor sees
        // each request first and the file logging interceptor sees it last before the network.
        val builder = OkHttpClient.Builder().addInterceptor(com.valmedor.di.BackendHostInterceptor)
        val accessToken = AppController.getInstance().accessToken
        // Without a stored token the unauthenticated interceptor is used
        val authInterceptor = if (TextUtils.isEmpty(accessToken)) RetrofitFactory.noTokenInterceptor else RetrofitFactory.authInterceptor
        retrofitBuilder.client(builder.addInterceptor(authInterceptor)
            .addInterceptor(RetrofitFactory.bodyLogInterceptor)
            .addInterceptor(RequestHeaderInterceptor(8))
            .addInterceptor(RetrofitFactory.fileLogInterceptor)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build())
        // baseUrl must pass Retrofit's checks: an absolute http or https URL that ends in a slash
        // when it has a path. Otherwise the builder throws IllegalArgumentException.
        retrofitBuilder.baseUrl(baseUrl)
        // HTML escaping is disabled, so characters such as < and & in params are serialized as-is
        // rather than as unicode escapes.
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(GsonBuilder().disableHtmlEscaping().create()))
        retrofitBuilder.addCallAdapterFactory(CoroutineCallAdapterFactory())
        val apiService = retrofitBuilder.build().create(ApiInterface::class.java)
        viewModel.apiInterface = apiService
        val apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.apiCalls = apiCalls
        viewModel.scope.launch {
            var response = apiCalls.confirmPayTmPayment(baseUrl,params)
            viewModel.paymentConfirmationResult.postValue(response)
        }
    }
}
