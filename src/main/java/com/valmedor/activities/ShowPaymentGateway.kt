/*
 * Fills the payment method list for an audio call extension. Tapping a gateway uses the plan
 * already stored in planViewModel and computes the amount due after the discount and the 18
 * percent addition. It then starts ChatExtensionPaymentHelper with the plan, the gateway and the
 * stored audio session id as extras.
 */
package com.valmedor.activities

import android.content.Intent
import com.google.gson.Gson
import com.valmedor.model.enums.OperationType
import com.valmedor.model.response.GatewayPreferencesData
import com.valmedor.ui.ChatPaymentMethodAdapter
import com.valmedor.util.AppPref
import com.valmedor.util.ChatExtensionPaymentHelper
import com.valmedor.util.Constants
import com.valmedor.viewmodel.PsyAudioCallViewModel

fun PsyAudioCallActivity.showPaymentGateway() {
    // Throws when viewModel.value is null or of another type.
    val gatewayPrefsList = (viewModel.value as PsyAudioCallViewModel?)!!.gatewayList
    val paymentMethodAdapter = ChatPaymentMethodAdapter(mContext,
        gatewayPrefsList,
        object : ChatPaymentMethodAdapter.ItemClickListener {
            override fun onItemClick(gatewayData: GatewayPreferencesData) {
                // With no plan chosen yet, the tap is ignored.
                planViewModel?.let { selectedPlan ->
                    tinyDB.putBoolean(
                        "payment_required", true
                    )
                    val planAmount = selectedPlan.amount ?: 0
                    var toBePaidAmount = planAmount.toFloat()
                    val discount = selectedPlan.discount ?: 0.0
                    // Same pricing as the plan screen: amount 1000 with discount 20 gives 800,
                    // plus 144 (18 percent), for a total_amount of 944.
                    if (discount > 0) {
                        toBePaidAmount -= ((toBePaidAmount * discount) / 100).toFloat()
                    }
                    val excise = (18 * toBePaidAmount) / 100
                    toBePaidAmount += excise
                    // Records the call extension as the payment source before leaving this screen.
                    AppPref.putStringPref(
                        mContext, "source", Constants.callExtKey
                    )
                    startActivity(
                        Intent(
                            this@showPaymentGateway,
                            ChatExtensionPaymentHelper::class.java
                        ).apply {
                            putExtra("psy_id", psychicId)
                            putExtra("plan_id", selectedPlan.id)
                            // plan_price is the undiscounted amount, while total_amount carries
                            // the discounted value with the 18 percent added.
                            putExtra("plan_price", selectedPlan.amount ?: 0)
                            putExtra("total_amount", toBePaidAmount)
                            putExtra("gateway_id", gatewayData.getGatewayId())
                            putExtra("gateway_name", gatewayData.getText())
                            // trx_id reuses the audio session id kept in preferences.
                            putExtra(
                                "trx_id",
                                AppPref.getStringPref(this@showPaymentGateway, "audio_session_id")
                            )
                            putExtra("operation_type", OperationType.AUDIOCALL.value)
                            putExtra(
                                "coupon_id", selectedPlan.couponId ?: 0
                            )
                            // Missing coupon values fall back to defaults so these extras are
                            // always present.
                            putExtra(
                                "coupon_code", selectedPlan.couponCode ?: ""
                            )
                            putExtra(
                                "plan_detail", Gson().toJson(selectedPlan)
                            )
                        })
                }
            }
        })
    binding!!.rvPaymentMethods.adapter = paymentMethodAdapter
}
