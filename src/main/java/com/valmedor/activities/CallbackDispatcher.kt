/*
 * Routes one callback payload to the activity it was built for, with the constructor's mode
 * picking the branch. Each branch casts both the payload and the stored activity to the types that
 * mode expects, so a mode paired with the wrong activity or payload throws ClassCastException. The
 * work ranges from posting UI work to the main thread and finishing a screen, to queueing a Volley
 * verification request and copying wallet data into the video call screen's preferences and lists.
 * The fallback branch returns null, and every numbered branch returns Unit.
 */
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

    override fun invoke(payload: Any?): Any? {
        when (mode) {

            0 -> {   // PsyAudioCallActivity — payment gateway ready
                payload as PaymentGatewayResponseModel
                (activity as PsyAudioCallActivity).lifecycleScope.launch(Dispatchers.Main) {
                    // This runs in a coroutine on Dispatchers.Main inside the activity's
                    // lifecycleScope, so the gateway is shown on the main thread and the coroutine
                    // is cancelled if the activity is destroyed first.
                    activity.showPaymentGateway()
                }
            }

            1 -> {   // DoDoPaymentActivity — close
                (payload as Boolean).let { shouldClose ->
                    if (shouldClose) {
                        val dodoActivity = activity as DoDoPaymentActivity
                        // RESULT_CANCELED is set before finish so the caller receives it. A false
                        // payload leaves the screen open.
                        dodoActivity.setResult(Activity.RESULT_CANCELED)
                        dodoActivity.finish()
                    }
                }
            }

            2 -> {   // LoginActivityNew — reCAPTCHA token
                val tokenResponse = payload as SafetyNetApi.RecaptchaTokenResponse
                // A null token result throws NullPointerException here. An empty token skips
                // verification without any further action.
                val token = tokenResponse.tokenResult!!
                if (token.isNotEmpty()) {
                    val loginActivity = activity as LoginActivityNew
                    val request = RecaptchaCallbackFactory.handleVerificationRequest(
                        token,
                        LoginCallbackHandler(loginActivity),
                        LoginCallbackHandler(loginActivity)
                    )
                    // 50 s timeout
                    request.setRetryPolicy(
                        DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
                    )
                    // The !! throws if the login activity's request queue is still null.
                    loginActivity.requestQueue!!.add(request)
                }
            }

            3 -> {   // PsyVideoCallActivity — wallet response
                val walletResponse = payload as WalletViewModel?
                val videoCallActivity = activity as PsyVideoCallActivity
                // A null response is only logged, and the stored balance, cache and plan lists
                // keep their previous values.
                if (walletResponse == null) {
                    AppController.getInstance().logger.writeLog(videoCallActivity.tag, "Wallet balance response blank")
                } else {
                    AppPref.putFloatPref(videoCallActivity, "wallet_balance", walletResponse.balance)
                    // The balance is stored even when rechargePlans is null, but the JSON cache
                    // and the plan list change only when plans are present.
                    if (walletResponse.rechargePlans != null) {
                        videoCallActivity.sharedPrefUtil.saveGenericString(
                            "wallet_data_last_synced",
                            Gson().toJson(walletResponse)
                        )
                        // Clearing first makes the list mirror the latest response instead of
                        // accumulating plans across callbacks.
                        videoCallActivity.walletPlans.clear()
                        videoCallActivity.walletPlans.addAll(walletResponse.rechargePlans)

                        if (videoCallActivity.psychicSummary?.charge != null) {
                            videoCallActivity.selectedPlans.clear()
                            // Plans are picked for 5, 10 and 15 times the charge, so a charge of 2
                            // gives 10, 20 and 30. selectedPlans is cleared beforehand so earlier
                            // selections are dropped.
                            videoCallActivity.selectPlanForAmount(videoCallActivity.psychicSummary?.charge!! * 5)
                            videoCallActivity.selectPlanForAmount(videoCallActivity.psychicSummary?.charge!! * 10)
                            videoCallActivity.selectPlanForAmount(videoCallActivity.psychicSummary?.charge!! * 15)
                        }
                    }
                }
            }

            else -> {   // SelectCityActivity
                payload as String
                val selectCityActivity = activity as SelectCityActivity
                val query = selectCityActivity.locationInput.text.toString().trim()
                // The trimmed text of the input field, not the payload, becomes lastQuery before
                // the search runs.
                selectCityActivity.lastQuery = query
                selectCityActivity.searchCity(query)
                return null
            }
        }
        return Unit
    }
}
