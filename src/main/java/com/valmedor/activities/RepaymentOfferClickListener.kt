/*
 * Handles the accept click on a repayment offer dialog: it stops the offer's countdown, closes the
 * dialog, marks auto-renew on the checkout screen and applies the stored repayment coupon to the
 * chosen plan.
 */
package com.valmedor.activities

import android.app.Dialog
import android.os.Handler
import android.view.View
import com.valmedor.model.response.PlanViewModel

class RepaymentOfferClickListener(
    private val handler: Handler,
    private val timerRunnable: Runnable,
    private val dialog: Dialog,
    private val activity: CheckoutStripeActivityNew,
    private val planViewModel: PlanViewModel
) : View.OnClickListener {

    override fun onClick(v: View) {

        // Removing the pending runnable stops the countdown from running again after the offer is
        // taken.
        handler.removeCallbacks(timerRunnable)
        dialog.dismiss()
        val couponRepaymentCode = activity.sharedPrefUtil?.getGenericString("RepaymentOfrCode")
        activity.isAutoRenew2 = true
        // `id` must be non-null or this throws; with no stored code, an empty string is passed.
        activity.applyOffer(planViewModel.id!!.toLong(), couponRepaymentCode ?: "")

    }
}
