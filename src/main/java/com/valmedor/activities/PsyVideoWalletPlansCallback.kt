/*
 * Handles the wallet response on the video call screen. It stores the balance under
 * "wallet_balance", which coveredMinutes divides by the expert's charge, then replaces
 * rechargePlanCache and binds it to rvRechargePlans.
 */
package com.valmedor.activities

import com.valmedor.model.response.WalletViewModel
import com.valmedor.rest.classes.ApiResponse
import com.valmedor.ui.ChatRechargePlansAdapter
import com.valmedor.util.AppPref
import com.valmedor.AppController
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PsyVideoWalletPlansCallback(private val activity: PsyVideoCallActivity) :
    Callback<ApiResponse<WalletViewModel>> {
    override fun onResponse(
        call: Call<ApiResponse<WalletViewModel>>,
        response: Response<ApiResponse<WalletViewModel>>
    ) {
        // A missing body or result changes nothing, so the stored balance stays as it was.
        if (null != response.body() && response.body()!!.result != null) {
            val model = response.body()!!.result
            // The balance is saved before the plans are checked, so it updates even without plans;
            // a null balance saves 0, which gives 0 covered minutes.
            AppPref.putFloatPref(
                activity.applicationContext,
                "wallet_balance",
                model?.balance ?: 0f
            )
            val pendingItems = model?.rechargePlans
            // Without plans, the earlier cache and adapter stay in place.
            if (pendingItems == null) {
                AppController.getInstance().logger.writeLog(
                    activity.tag,
                    "Recharge plans data is null"
                )
                return
            }
            // Clearing first means a repeated response replaces the plans instead of adding
            // duplicates.
            activity.rechargePlanCache.clear()
            activity.rechargePlanCache.addAll(pendingItems)
            val mAdapterPaymentMethodsPayNow = ChatRechargePlansAdapter(
                activity.mContext,
                activity.rechargePlanCache,
                RechargePlansAdapterListener(activity),
                false
            )
            activity.binding.rvRechargePlans.adapter = mAdapterPaymentMethodsPayNow
        }
    }

    override fun onFailure(call: Call<ApiResponse<WalletViewModel>>, throwable: Throwable) {
    }
}
