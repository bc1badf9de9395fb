/*
 * Handles a tap on a recharge plan during a video call. The tapped entry from pendingItems becomes
 * the activity's planViewModel, and then the flow splits on the stored CURRENCY_ID. For 1, the
 * plan list is swapped for in-screen gateway selection with a price summary. For any other value,
 * a checkout activity is started with the plan, expert and operation data as extras.
 */
package com.valmedor.activities

import android.content.Context
import android.content.Intent
import android.view.View

import com.google.gson.Gson
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.enums.OperationType
import com.valmedor.model.response.PlanViewModel
import com.valmedor.ui.ClickOnPlanItem
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import com.valmedor.util.StringUtils

class RechargePlanClickListener(val activity: PsyVideoCallActivity) : ClickOnPlanItem
    {
        override fun onPlanClick(position: Int) {
            //item click indo
            activity.planViewModel = activity.pendingItems[position] as PlanViewModel
            if (AppPref.getIntPref(activity.mContext, "CURRENCY_ID") == 1) {
                activity.binding .planSelectionLayout.visibility = View.GONE
                activity.binding .paymentGatewayLayout.visibility = View.VISIBLE
                val currencyId = activity.getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE)
                    .getInt("CURRENCY_ID", 0)
                val discount: Double = activity.planViewModel?.discount ?: 0.0
                val amount = activity. planViewModel?.amount?.toFloat() ?: 0f
                // The discount is a percentage of the amount, and a missing plan, amount or
                // discount counts as zero. Example: amount 1000 with discount 10 gives 100 off,
                // leaving 900 payable.
                var totalPayableAmount = amount
                if (discount > 0) {
                    val actualDiscount = amount * discount / 100
                    totalPayableAmount = amount - (actualDiscount.toFloat())
                }
                val discountedAmount = totalPayableAmount
                // Tax is 18 percent of the discounted price, added on top: 900 gives 162, so the
                // screen shows 1062 payable and a breakdown of 900 + 162.
                val gstAmount: Float = 18 * totalPayableAmount / 100
                totalPayableAmount += gstAmount
                activity.binding .payableAmountText.text = "You'll Pay: " + StringUtils.formatCurrency(
                    activity,
                    currencyId,
                    StringUtils.formatAmount(
                        totalPayableAmount
                    )
                )
                activity.binding .amountBreakdownText.text =
                    StringUtils.formatCurrency(
                        activity,
                        currencyId,
                        StringUtils.formatAmount(discountedAmount)
                    )
                        .toString() + " + " + StringUtils.formatCurrency(
                        activity, currencyId,
                        StringUtils.formatAmount(gstAmount)
                    )
            } else {
                // Before checkout is launched, the source key and the payment_required flag are
                // stored in preferences.
                AppPref.putStringPref(activity.mContext, "source", Constants.chatExtKey)
                activity.tinyDB.putBoolean("payment_required", true)
                val intent = Intent(activity.mContext, CheckoutStripeActivityNew::class.java)
                intent.putExtra("extra_planviewmodel", Gson().toJson(activity.planViewModel))
                // The expert model is sent only when it is present, while the plan is always
                // serialized to JSON.
                if (activity.psyModel != null) {
                    intent.putExtra("psy_model", Gson().toJson(activity.psyModel))
                }
                intent.putExtra("ExpertId", activity.expertId)
                intent.putExtra("extra_operation_type", OperationType.VIDEOCALL.value)
                intent.putExtra("from_navigation", FromNavigation.FromChatExtension.value)
                activity.startActivity(intent)
            }
        }
    }
