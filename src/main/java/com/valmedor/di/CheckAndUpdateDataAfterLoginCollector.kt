/*
 * Logs the outcome of the post-login referral update. Errors and successes each write one
 * error-level log under the same tag, and loading states do nothing.
 */
package com.valmedor.di

import android.util.Log
import com.valmedor.api.ReqResponse
import kotlinx.coroutines.flow.FlowCollector

class CheckAndUpdateDataAfterLoginCollector(val tracking: ReferInfoAndTracking) :
    FlowCollector<ReqResponse<*>> {
    override suspend fun emit(value: ReqResponse<*>) {
        when (value) {
            is ReqResponse.ERROR -> Log.e(
                "ReferInfoAndTracking",
                "FAILED_UPDATE_AFTER_LOGIN"
            )
            ReqResponse.LOADING -> {}
            is ReqResponse.SUCCESS<*> -> Log.e(
                "ReferInfoAndTracking",
                "UPDATED_PARAMS_AFTERLOGIN"
            )
        }
    }
}
