/*
 * Handles the Retrofit reply for wallet data on behalf of ChatAiActivity. A body with a result
 * updates the three stored balances, but only while AI chat is active. A result with recharge
 * plans is cached as JSON in tinyDb and handed to the activity.
 */
package com.valmedor.communication.activities

import com.google.gson.Gson
import com.valmedor.model.response.WalletViewModel
import com.valmedor.rest.classes.ApiResponse
import com.valmedor.util.AppPref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WalletPlansCallback(private val activity: ChatAiActivity) :
    Callback<ApiResponse<WalletViewModel>?> {
    override fun onResponse(
        call: Call<ApiResponse<WalletViewModel>?>,
        response: Response<ApiResponse<WalletViewModel>?>
    ) {

        val apiResponse = response.body()
        val result = apiResponse?.getResult()
        // A missing body or result, as with an unsuccessful response, changes nothing.
        if (apiResponse != null && result != null) {
            //update the wallet balance only for AI chat
            if (activity.isAiChatActive) {
                AppPref.putFloatPref(
                    activity.applicationContext,
                    "wallet_balance",
                    result.balance
                )

                AppPref.putFloatPref(
                    activity.applicationContext,
                    "actual_balance",
                    result.actualBalance
                )

                AppPref.putFloatPref(
                    activity.applicationContext,
                    "cashback_balance",
                    result.cashBackBalance
                )
            }


            if (null != result.rechargePlans) {
                activity.tinyDb.putString(
                    "wallet_data_last_synced",
                    Gson().toJson(result)
                )

                activity.setWalletPlans(result.rechargePlans)
            }
        }
    }

    /**
     * Network failures are ignored, leaving the stored balances and plans as they were.
     */
    override fun onFailure(call: Call<ApiResponse<WalletViewModel>?>, t: Throwable) {}
}
