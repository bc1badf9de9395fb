/*
 * Stores the wallet returned by a refresh request. Balances go to preferences only for a fresh
 * chat. When recharge plans are present, the whole wallet is saved as JSON under
 * wallet_data_last_synced and its plans are passed to setMinimumPlanAmount. A missing body or
 * result, an HTTP error, or a network failure changes nothing.
 */
package com.valmedor.communication.activities

import com.google.gson.Gson
import com.valmedor.model.response.WalletViewModel
import com.valmedor.rest.classes.ApiResponse
import com.valmedor.util.AppPref

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WalletRefreshCallback internal constructor(private val activity: ChatActivity) :
    Callback<ApiResponse<WalletViewModel>> {
    override fun onResponse(
        call: Call<ApiResponse<WalletViewModel>>,
        response: Response<ApiResponse<WalletViewModel>>
    ) {
        val apiResponse = response.body()
        if (apiResponse != null && apiResponse.result != null) {
            // These keys are the same ones ChatEndResponseCallback writes, so whichever callback
            // runs later decides the stored balances.
            if (activity.freshChat) {
                AppPref.putFloatPref(
                    activity.applicationContext,
                    "wallet_balance",
                    apiResponse.result.balance
                )
                AppPref.putFloatPref(
                    activity.applicationContext,
                    "actual_balance",
                    apiResponse.result.actualBalance
                )
                AppPref.putFloatPref(
                    activity.applicationContext,
                    "cashback_balance",
                    apiResponse.result.cashBackBalance
                )
            }
            // Without recharge plans, the last synced copy is left as it was.
            if (apiResponse.result.rechargePlans != null) {
                activity.sharedPrefUtil!!.putString(
                    "wallet_data_last_synced",
                    Gson().toJson(
                        apiResponse.result
                    )
                )
                activity.setMinimumPlanAmount(apiResponse.result.rechargePlans)
            }
        }
    }

    override fun onFailure(call: Call<ApiResponse<WalletViewModel>>, t: Throwable) {}
}
