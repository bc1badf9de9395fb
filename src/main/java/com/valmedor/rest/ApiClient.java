/*
 * Builds one shared Retrofit instance on first use, with a Gson converter and an OkHttp client
 * whose requests pass through the backend host interceptor; every later call returns that cached
 * instance.
 */
package com.valmedor.rest;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class ApiClient {

    /**
     * Public and mutable, so setting it to null makes the next getRetrofit() call build a new
     * instance.
     */
    public static Retrofit retrofit = null;

    public static Retrofit getRetrofit() {

        if (retrofit == null) {

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder().addInterceptor(com.valmedor.di.BackendHostInterceptor.INSTANCE);

            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl("https://testapi.example/api/");
            builder.client(httpClient.build());
            builder.addConverterFactory(GsonConverterFactory.create());

            retrofit = builder.build();
        }

        return retrofit;
    }

}
