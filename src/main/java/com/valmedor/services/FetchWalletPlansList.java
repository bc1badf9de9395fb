/*
 * Requests the current user's wallet plans and caches the balance and plan data in preferences.
 * onHandleIntent builds a WalletRequest from the "Dashaspeaks" preferences and the injected
 * referral tracking, then enqueues it asynchronously, so it returns before any reply arrives. The
 * callback writes the results, and failures are dropped.
 */
package com.valmedor.services;

import android.content.Intent;

import com.google.gson.Gson;
import com.valmedor.di.ReferInfoAndTracking;
import com.valmedor.model.request.WalletRequest;
import com.valmedor.model.response.WalletViewModel;
import com.valmedor.rest.classes.ApiResponse;
import com.valmedor.rest.client.RetrofitFactory;
import com.valmedor.rest.interfaces.ApiInterface;
import com.valmedor.tracking.SharedPrefUtil;
import com.valmedor.util.AppPref;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@AndroidEntryPoint
public class FetchWalletPlansList extends Hilt_FetchWalletPlansList{

    @Inject
    public ReferInfoAndTracking referInfoAndTracking;

    @Override
    public final void onHandleIntent(Intent intent) {
        // A user_id that is missing becomes 0; mode 0 is the same value as MODE_PRIVATE, which the
        // next line uses.
        int userId=getSharedPreferences("Dashaspeaks", 0)

                .getInt("user_id", 0);
        int currency_id = getSharedPreferences("Dashaspeaks", MODE_PRIVATE).getInt("CURRENCY_ID", 0);
        new SharedPrefUtil(this).getGenericString("COUNTRY_CODE");
        int currentGateway =
                getSharedPreferences(
                        "Dashaspeaks",
                        0).getInt("PAYMENT_GATEWAY", 0);
        // A currency id of 1 maps to INR; any other value, including the default 0, maps to USD.
        String currencyCode = currency_id == 1 ? "INR" : "USD";
        referInfoAndTracking.getUtmSource();
        WalletRequest walletRequest = new WalletRequest();
        // The platform, discount, coupon and plan id are fixed values; only the gateway, currency,
        // user and UTM source vary.
        walletRequest.setPlatForm(1);
        walletRequest.setPaymentGateWayType(currentGateway);
        walletRequest.setCurrencyCode(currencyCode);
        walletRequest.setDiscount(0);
        walletRequest.setCouponCode("");
        walletRequest.setPlanId(0);
        walletRequest.setUserId(userId);
        walletRequest.setUtmSource(referInfoAndTracking.getUtmSource());
        ApiInterface retrofit = RetrofitFactory.INSTANCE.createRetrofit(this, "https://api.readings.example/api/").create(ApiInterface.class);
        retrofit.getAstroMobilePlansCall(walletRequest).enqueue(new Callback<ApiResponse<WalletViewModel>>() {
            @Override
            public void onResponse(Call<ApiResponse<WalletViewModel>> call, Response<ApiResponse<WalletViewModel>> response) {
                // The balance is stored whenever a result exists, even when it has no recharge
                // plans.
                if (response.body() != null && response.body().getResult() != null)
                    AppPref.putFloatPref(getApplicationContext(), "wallet_balance", response.body().getResult().getBalance());

                // The full result is cached as JSON only when recharge plans are present, and
                // update_config_by_sn_value is cleared to an empty string at the same moment.
                if (response.body() != null && response.body().getResult() != null && response.body().getResult().getRechargePlans() != null) {

                    SharedPrefUtil sharedPrefUtil = new SharedPrefUtil(getApplicationContext());
                    sharedPrefUtil.saveGenericString("wallet_data_last_synced", new Gson().toJson(response.body().getResult()));
                    sharedPrefUtil.saveGenericString("update_config_by_sn_value", "");
                }
            }

            // A failed request changes nothing, so the previously cached wallet data remains in
            // place.
            @Override
            public void onFailure(Call<ApiResponse<WalletViewModel>> call, Throwable t) {
            }
        });
    }
}
