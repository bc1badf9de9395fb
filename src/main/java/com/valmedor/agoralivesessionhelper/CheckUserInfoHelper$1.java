/*
 * Handles the reply to CheckUserInfoHelper.requestWalletBalance. When both the body and its result
 * are present, it logs the balance and stores the wallet, actual and cashback balances as float
 * preferences through the helper's context.
 */
package com.valmedor.agoralivesessionhelper;

import com.valmedor.AppController;
import com.valmedor.model.response.WalletViewModel;
import com.valmedor.rest.classes.ApiResponse;
import com.valmedor.util.AppPref;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CheckUserInfoHelper$1 implements Callback<ApiResponse<WalletViewModel>> {

    public final CheckUserInfoHelper helper;

    public CheckUserInfoHelper$1(CheckUserInfoHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onResponse(Call<ApiResponse<WalletViewModel>> call, Response<ApiResponse<WalletViewModel>> response) {
        // A missing body or result changes none of the three stored balances and logs nothing.
        if (response.body() != null) {

            if (response.body().getResult() != null) {

                AppController.getInstance().logger.writeLog(
                        "CheckUserInfoHelper",
                        "checkUserWalletBalance: Balance is: "
                                + response.body().getResult().getBalance()
                );
                // All three values come from the same result object, so together they describe one
                // reply; each is kept under its own key.
                AppPref.putFloatPref(
                        helper.context,
                        "wallet_balance",
                        response.body().getResult().getBalance()
                );
                AppPref.putFloatPref(
                        helper.context,
                        "actual_balance",
                        response.body().getResult().getActualBalance()
                );
                AppPref.putFloatPref(
                        helper.context,
                        "cashback_balance",
                        response.body().getResult().getCashBackBalance()
                );


            }
        }
    }

    /**
     * Network or conversion failures are ignored: nothing is logged and the balances stored
     * earlier stay as they were.
     */
    @Override
    public final void onFailure(Call<ApiResponse<WalletViewModel>> call, Throwable t) {
    }
}
