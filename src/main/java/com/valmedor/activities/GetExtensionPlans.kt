/*
 * Loads the plans for extending an audio call and shows them in a list. The view model's plan flow
 * runs on the IO dispatcher, and a successful response is kept in walletViewModel and bound to the
 * recharge plan list. A plan tap stores the chosen plan in planViewModel. When the stored currency
 * id is 1, it then reveals the in-screen payment method panel with a price breakdown; otherwise it
 * opens the checkout activity with the plan serialized to JSON.
 */
package com.valmedor.activities

import android.content.Context
import android.content.Intent
import android.view.View
import com.google.gson.Gson
import com.valmedor.api.ReqResponse
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.enums.OperationType
import com.valmedor.model.request.WalletRequest
import com.valmedor.model.response.PlanViewModel
import com.valmedor.model.response.WalletViewModel
import com.valmedor.ui.ChatRechargePlansAdapter
import com.valmedor.ui.ClickOnPlanItem
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import com.valmedor.util.StringUtils
import com.valmedor.util.UtilsKotlin
import com.valmedor.viewmodel.PsyAudioCallViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

suspend fun PsyAudioCallActivity.getExtensionPlans(request: WalletRequest) {
    // flowOn moves only the upstream request to IO; the collect block runs in the calling
    // coroutine's context.
    viewModel.value.getCallSessionPlans(request
    ).flowOn(Dispatchers.IO)
        .collect {
            when (it) {
                is ReqResponse.SUCCESS -> {
                    // Kept in a field because the click listener reads rechargePlans from it at
                    // tap time, not from the adapter's list.
                    walletViewModel = it.response
                    val planViewModelList: ArrayList<PlanViewModel> = ArrayList()
                    // A null plan list leaves the adapter empty instead of failing.
                    walletViewModel.rechargePlans?.let { plans -> planViewModelList.addAll(plans) }
                    val chatRechargePlansAdapter =
                        ChatRechargePlansAdapter(mContext, planViewModelList,
                            object : ClickOnPlanItem {
                                override fun onPlanClick(pos: Int) {
                                    // pos is looked up in the stored response, so a later
                                    // successful response changes which plan a position maps to.
                                    planViewModel = walletViewModel.rechargePlans!![pos]
                                    val currencyId =
                                        AppPref.getIntPref(mContext, "CURRENCY_ID")
                                    // Currency id 1 keeps payment on this screen by swapping the
                                    // plan list for the payment method panel; any other value goes
                                    // to the checkout activity.
                                    if (currencyId == 1) {
                                        binding!!.llPlan.visibility = View.GONE
                                        binding!!.rlPaymentMethods.visibility = View.VISIBLE
                                        // The displayed currency is formatted with the id from the
                                        // MainPrefs file, defaulting to 0 when absent.
                                        val formatCurrencyId = getSharedPreferences(
                                            "MainPrefs", Context.MODE_PRIVATE
                                        ).getInt("CURRENCY_ID", 0)
                                        val discount = planViewModel?.discount ?: 0.00
                                        var amount =
                                            (planViewModel?.amount
                                                ?: 0).toFloat()
                                        // A discount is a percentage off the plan amount; for
                                        // example, amount 500 with discount 10 becomes 500 - 50 =
                                        // 450.
                                        if (discount > 0) {
                                            amount -= ((amount * discount) / 100).toFloat()
                                        }
                                        // Adds 18 percent on top of the discounted amount: 450
                                        // gives 81, so the total shown is 531.
                                        val excise = (18 * amount) / 100
                                        val amountWithTax = amount + excise
                                        binding!!.tvPlanValue.text = "You'll Pay: " +
                                                UtilsKotlin.formatCurrency(
                                                    this@getExtensionPlans,
                                                    formatCurrencyId,
                                                    (StringUtils.formatDecimal(amountWithTax))
                                                )
                                        // Shows the breakdown as the discounted amount plus the 18
                                        // percent part, for example 450 + 81.
                                        binding!!.tvGst.text =
                                            UtilsKotlin.formatCurrency(
                                                this@getExtensionPlans,
                                                formatCurrencyId,
                                                (StringUtils.formatDecimal(amount))
                                            ) + " + " + UtilsKotlin.formatCurrency(
                                                this@getExtensionPlans,
                                                formatCurrencyId,
                                                (StringUtils.formatDecimal(excise))
                                            )
                                    } else {
                                        AppPref.putStringPref(
                                            mContext, "source", Constants.chatExtKey
                                        )
                                        // Marks that a payment is pending before leaving for
                                        // checkout.
                                        tinyDB.putBoolean("payment_required", true)
                                        val intent =
                                            Intent(mContext, CheckoutStripeActivityNew::class.java)
                                        intent.putExtra(
                                            "extra_planviewmodel",
                                            Gson().toJson(planViewModel)
                                        )
                                        // The psychic summary is attached only when present;
                                        // otherwise the checkout screen gets no psy_model extra.
                                        if (null != psychicSummary) {
                                            intent.putExtra(
                                                "psy_model", Gson().toJson(psychicSummary)
                                            )
                                        }
                                        intent.putExtra(
                                            "extra_operation_type",
                                            OperationType.AUDIOCALL.value
                                        )
                                        intent.putExtra(
                                            "from_navigation",
                                            FromNavigation.FromChatExtension.getValue()
                                        )
                                        startActivity(intent)
                                    }
                                }
                            },
                            true
                        )
                    binding!!.rvRechargePlans.adapter = chatRechargePlansAdapter
                }

                is ReqResponse.ERROR -> {}
                // Errors and loading states are ignored, so a failed request leaves the plan list
                // as it was.
                ReqResponse.LOADING -> {}
            }
        }
}
