/*
 * Retrofit callback for the wallet request made from PsyDetailActivity. A body with a result
 * stores the wallet, actual and cashback balances as float preferences, each set to 0 when absent.
 * If recharge plans are present, they are handed to ActivityUiTask on the UI thread. A failure is
 * only logged, and the balances stored earlier stay as they were.
 */
package com.valmedor.activities

import com.valmedor.AppController
import com.valmedor.model.response.WalletViewModel
import com.valmedor.rest.classes.ApiResponse
import com.valmedor.util.AppPref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WalletPlansCallback(
    private val activity: PsyDetailActivity
) : Callback<ApiResponse<WalletViewModel>> {

    override fun onResponse(
        call: Call<ApiResponse<WalletViewModel>>,
        response: retrofit2.Response<ApiResponse<WalletViewModel>>
    ) {
        // body() is null for non-2xx responses, so those responses also leave the preferences
        // untouched.
        val model = response.body()
        if (model != null && model.getResult() != null) {

            // --- Save balances ---
            AppPref.putFloatPref(
                activity.applicationContext,
                "wallet_balance",
                model.getResult()?.balance ?: 0f
            )
            AppPref.putFloatPref(
                activity.applicationContext,
                "actual_balance",
                model.getResult()?.actualBalance ?: 0f
            )
            AppPref.putFloatPref(
                activity.applicationContext,
                "cashback_balance",
                model.getResult()?.cashBackBalance ?: 0f
            )

            // --- Recharge plans ---
            if (model.getResult()?.rechargePlans != null) {
                // The plans go to ActivityUiTask with selector 3 through runOnUiThread, which runs
                // the task at once when already on the main thread and otherwise posts it.
                activity.runOnUiThread(
                    ActivityUiTask(
                        3,
                        activity,
                        model.getResult()?.rechargePlans ?: arrayListOf<Any>()
                    )
                )
            }
        }
    }

    override fun onFailure(call: Call<ApiResponse<WalletViewModel>>, t: Throwable) {
        AppController.getInstance().logger.writeLog(
            activity.logTag,
            "exception in getChatSessionsPlans api: ${t.message}"
        )
    }
}
