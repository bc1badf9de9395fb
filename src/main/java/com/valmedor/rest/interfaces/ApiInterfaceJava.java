/*
 * Declares one Retrofit GET whose URL is given per call, parsing the reply as CdnResponse.
 */
package com.valmedor.rest.interfaces;

import com.valmedor.model.response.CdnResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ApiInterfaceJava {

    @GET
    Call<CdnResponse> fetchCdn(@Url String Url);
}
