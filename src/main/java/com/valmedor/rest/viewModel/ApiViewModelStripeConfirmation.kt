/*
 * Confirms a Stripe payment as an AccessTokenStatus.Proceed callback: expired() logs the user out,
 * and onCall() builds a separate Retrofit client for the Stripe API and sends the confirmation.
 * onCall() reads the stored Stripe configuration to choose the auth header interceptor. It then
 * puts the new client into the shared apiInterface and apiCalls of the given ApiViewModel,
 * launches the call in viewModelScope and posts the response to stripeResponse. Those two fields
 * are shared, so later requests on the same view model go through the Stripe client until
 * something reassigns them.
 */
package com.valmedor.rest.viewModel

import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.valmedor.activities.MainActivity
import com.valmedor.model.StripeKeyData
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.valmedor.webretroservice.RequestHeaderInterceptor
import com.valmedor.valmedor.webretroservice.TokenHeaderInterceptor
import com.valmedor.tracking.SharedPrefUtil
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class ApiViewModelStripeConfirmation(
    private val viewModel: ApiViewModel,
    private val confirmationToken: String
) : AccessTokenStatus.Proceed {
    override fun expired() {
        MainActivity.logOut(viewModel.userId, viewModel.context)
    }

    override fun onCall() {

        val retrofit = Retrofit.Builder()
        val httpCl = OkHttpClient.Builder().addInterceptor(com.valmedor.di.BackendHostInterceptor)
        val keyData = SharedPrefUtil(viewModel.context).getGenericString("STRIPE_CONFIGURATION")
        // Any exception while parsing the stored configuration leaves stripeKeyData null, so the
        // request falls back to the default interceptor instead of failing.
        val stripeKeyData = try {
            Gson().fromJson(keyData, StripeKeyData::class.java)
        }catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // A configuration that failed to parse ends the same way as one whose key is empty:
        // stripeKeyData is null, the safe call gives null, isNullOrEmpty() is true, and the
        // default header interceptor is used.
        val okHttpClient = httpCl
                // use the stored Stripe key when there is one, else the default interceptor
                .addInterceptor(
                    if (stripeKeyData?.getSkey().isNullOrEmpty()){ RetrofitFactory.headerInterceptor }
                    else{ TokenHeaderInterceptor(stripeKeyData, 1) }
                )
                .addInterceptor(RetrofitFactory.bodyLogInterceptor)
                .addInterceptor(RequestHeaderInterceptor(4))
                .addInterceptor(RetrofitFactory.fileLogInterceptor)

                .connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS).build()
        // Retrofit.Builder methods change the builder in place, so the return values thrown away
        // here and below still apply when build() runs.
        retrofit.client(okHttpClient)
                .baseUrl("https://api.stripe.com//v1/")
        val gson = GsonBuilder()
            .disableHtmlEscaping()
            .create()
        retrofit.addConverterFactory(GsonConverterFactory.create(gson))
        retrofit.addCallAdapterFactory(CoroutineCallAdapterFactory())
        val retro = retrofit.build()
        // apiCalls must be rebuilt after apiInterface is replaced, or it keeps wrapping the
        // previous client.
        viewModel.apiInterface = retro.create(ApiInterface::class.java)
        viewModel.apiCalls = ApiCalls(viewModel.apiInterface)
        viewModel.viewModelScope.launch {
            val response = viewModel.apiCalls.confirmStripePayment(confirmationToken)
            viewModel.stripeResponse.postValue(response)
        }
    }

}
