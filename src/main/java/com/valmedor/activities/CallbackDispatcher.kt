package com.valmedor.activities

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import com.android.volley.DefaultRetryPolicy
import com.google.android.gms.safetynet.SafetyNetApi
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.model.response.PaymentGatewayResponseModel
import com.valmedor.model.response.WalletViewModel
import com.valmedor.util.AppPref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// ── CallbackDispatcher ───────────────────────────────────────────────────────
// Mode 0  → PaymentGatewayResponseModel (PsyAudioCallActivity)
// Mode 1  → Boolean close-activity callback (DoDoPaymentActivity)
// Mode 2  → SafetyNetApi.RecaptchaTokenResponse (LoginActivityNew)
// Mode 3  → WalletViewModel? (PsyVideoCallActivity)
// Other   → String (SelectCityActivity)
class CallbackDispatcher(
    private val activity: BaseActivity,
    private val mode    : Int
) : (Any?) -> Any? {

    /**
     * Returns null for the SelectCityActivity mode and Unit for every other mode.
     */
    override fun invoke(payload: Any?): Any? {
        when (mode) {

            0 -> {   // PsyAudioCallActivity — payment gateway ready
                // The cast throws ClassCastException on any other payload type. The value itself
                // is not read further.
                payload as PaymentGatewayResponseModel
                (activity as PsyAudioCallActivity).lifecycleScope.launch(Dispatchers.Main) {
                    activity.showPaymentGateway()
                }
            }

            1 -> {   // DoDoPaymentActivity — close
                (payload as Boolean).let { shouldClose ->
                    if (shouldClose) {
                        // The result is set before finish() so that it reaches the calling
                        // activity.
                        val a = activity as DoDoPaymentActivity
                        a.setResult(Activity.RESULT_CANCELED)
                        a.finish()
                    }
                }
            }

            2 -> {   // LoginActivityNew — reCAPTCHA token
                val tokenResponse = payload as SafetyNetApi.RecaptchaTokenResponse
                // A null tokenResult throws here. An empty token sends no verification request.
                val token = tokenResponse.tokenResult!!
                if (token.isNotEmpty()) {
                    val a = activity as LoginActivityNew
                    val request = RecaptchaCallbackFactory.handleVerificationRequest(
                        token,
                        LoginCallbackHandler(a),
                        LoginCallbackHandler(a)
                    )
                    // 50 s timeout
                    request.setRetryPolicy(
                        DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
                    )
                    // The request only runs once it is queued. A null requestQueue throws here.
                    a.requestQueue!!.add(request)
                }
            }

            3 -> {   // PsyVideoCallActivity — wallet response
                val walletResponse = payload as WalletViewModel?
                val a = activity as PsyVideoCallActivity
                // A null response is only logged, and the stored balance and plans keep their old
                // values.
                if (walletResponse == null) {
                    AppController.getInstance().logger.writeLog(a.tag, "Wallet balance response blank")
                } else {
                    AppPref.putFloatPref(a, "wallet_balance", walletResponse.balance)
                    // The snapshot and plan list are refreshed only when plans are present. The
                    // balance is stored regardless.
                    if (walletResponse.rechargePlans != null) {
                        a.sharedPrefUtil.saveGenericString(
                            "wallet_data_last_synced",
                            Gson().toJson(walletResponse)
                        )
                        // Clear, then addAll, replaces the plans instead of appending duplicates.
                        a.walletPlans.clear()
                        a.walletPlans.addAll(walletResponse.rechargePlans)

                        // Selected plans are rebuilt only when the charge is known. Otherwise the
                        // previous selection stays.
                        if (a.psychicSummary?.charge != null) {
                            a.selectedPlans.clear()
                            // The plans are picked for 5, 10 and 15 times the charge. For example,
                            // a charge of 10 gives 50, 100 and 150.
                            a.selectPlanForAmount(a.psychicSummary?.charge!! * 5)
                            a.selectPlanForAmount(a.psychicSummary?.charge!! * 10)
                            a.selectPlanForAmount(a.psychicSummary?.charge!! * 15)
                        }
                    }
                }
            }

            else -> {   // SelectCityActivity
                // The payload is only type-checked. The search text comes from the input field.
                payload as String
                val a = activity as SelectCityActivity
                val query = a.locationInput.text.toString().trim()
                a.lastQuery = query
                a.searchCity(query)
                return null
            }
        }
        return Unit
    }
}
