/*
 * Turns a tap on a plan row into a checkout screen launch, using the host activity's currency id,
 * expert id, result launcher and optional gift sheet. The tapped position picks a plan from the
 * list. Currency id 1 routes to CheckoutAllPayments and any other id routes to
 * CheckoutStripeActivityNew, with the same extras in both cases. Coupon data goes into a
 * CouponDetail serialized with Gson. Its discount is copied from the plan when the plan is
 * replaced, or derived from the plan's offer type otherwise. After launching, any open gift sheet
 * is dismissed.
 */
package com.valmedor.activities

import android.content.Intent
import com.valmedor.util.SharedSteps
import com.google.gson.Gson
import com.valmedor.model.enums.CouponOfferType
import com.valmedor.model.response.CouponDetail
import com.valmedor.model.response.PlanViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.ui.PlansAdapter
import com.valmedor.util.AppPref
import com.valmedor.util.Logger
import kotlin.jvm.internal.Ref

/**
 * sourceHolder is shared through a Ref, so whoever owns it can change the value until the click
 * happens. Its element must be a non-null String at that moment, or the cast in onItemClick
 * throws.
 */
class PlanPaymentClickListener(
    private val activity: JoinGroupPujaActivity,
    private val sourceHolder: Ref.ObjectRef<*>,
    private val plans: List<PlanViewModel>,
    private val operationType: Int,
) : PlansAdapter.ItemClickListener {
    override fun onItemClick(position: Int) {

        // Reading the element at click time, not at construction, picks up the latest value. It is
        // saved under the "source" preference before any navigation.
        var source: String = sourceHolder.element as String

        AppPref.putStringPref(activity, "source", source)
        // The position must be a valid index into plans, or this throws IndexOutOfBoundsException
        // before anything is launched.
        val model = plans[position]
        val intCurrencyId = activity.currencyId
        // Only a currency id of exactly 1 takes this CheckoutAllPayments branch. Any other value,
        // such as 2, falls to the Stripe branch below.
        if (intCurrencyId == 1) {
            Logger.writeLog(activity.logTag, "navigateToPaymentScreen")
            val insuTitle = activity.resources.getString(R.string.insufficient_title_login)

            // This description is passed through from the intent that started the activity, so it
            // is null when that extra was never set.
            val insuDesc = activity.intent.getStringExtra("insu_desc")
            val intentCheckoutAll =
                Intent(activity.apiViewModel.context, CheckoutAllPayments::class.java)
            intentCheckoutAll.putExtra("extra_planviewmodel", Gson().toJson(model))
            intentCheckoutAll.putExtra("NOTIFICATION_ACTION", 3)
            intentCheckoutAll.putExtra("ExpertId", activity.expertId)
            intentCheckoutAll.putExtra("insu_tit", insuTitle)
            intentCheckoutAll.putExtra("insu_desc", insuDesc)


            intentCheckoutAll.putExtra("extra_operation_type", operationType)

            // A replaced plan already carries its discount, so that value is copied as-is and the
            // offer type is fixed to the FlatCashback value.
            if (model.isReplaced) {
                val couponDetail = CouponDetail()
                couponDetail.id = model.couponId
                couponDetail.couponCode = model.couponCode
                couponDetail.discount = model.discount
                val couponOfferType =
                    CouponOfferType.FlatCashback.getValue()
                val strCoupondetail = Gson().toJson(couponDetail)

                intentCheckoutAll.putExtra("extra_coupondetail", strCoupondetail)
                intentCheckoutAll.putExtra("extra_coupon_offertype", couponOfferType)
            } else {
                val couponDetail = CouponDetail()
                couponDetail.id = model.couponId
                couponDetail.couponCode = model.couponCode
                var couponOfferType = 0
                var discount = 0.0

                // offerType must be non-null here or the !! throws. The branches are checked in
                // order, so the literal cases 1 and 2 win over the COUPON or CASHBACK values if
                // either shares those numbers. For example, offerType 2 takes
                // SharedSteps.cashbackOf(model). A type that matches no branch leaves the discount
                // at 0.0.
                couponOfferType = model.offerType!!
                when (couponOfferType) {
                    1 -> discount = SharedSteps.discountOf(model)
                    2 -> discount = SharedSteps.cashbackOf(model)
                    CouponOfferType.COUPON.getValue() -> discount = SharedSteps.discountOf(model)
                    CouponOfferType.CASHBACK.getValue() -> discount = SharedSteps.cashbackOf(model)
                    else -> {}
                }

                couponDetail.discount = discount
                val strCoupondetail = Gson().toJson(couponDetail)

                intentCheckoutAll.putExtra("extra_coupondetail", strCoupondetail)
                intentCheckoutAll.putExtra("extra_coupon_offertype", couponOfferType)
                intentCheckoutAll.putExtra("NOTIFICATION_ACTION", 3)
            }
            // The null argument means no launch options are passed. The result comes back through
            // the activity's own launcher callback.
            activity.resultLauncher.launch(intentCheckoutAll, null)
        } else {
            // The Stripe branch builds the same extras, including the same coupon handling, on a
            // CheckoutStripeActivityNew intent.
            Logger.writeLog(activity.logTag, "navigateToPaymentScreen")

            val intent =
                Intent(activity.apiViewModel.context, CheckoutStripeActivityNew::class.java)
            intent.putExtra("extra_planviewmodel", Gson().toJson(model))
            intent.putExtra("NOTIFICATION_ACTION", 3)
            intent.putExtra("ExpertId", activity.expertId)

            val insuTitle = activity.resources.getString(R.string.insufficient_title_login)

            val insuDesc = activity.intent.getStringExtra("insu_desc")
            intent.putExtra("insu_tit", insuTitle)
            intent.putExtra("insu_desc", insuDesc)

            intent.putExtra("extra_operation_type", operationType)

            if (model.isReplaced) {
                val couponDetail = CouponDetail()
                couponDetail.id = model.couponId
                couponDetail.couponCode = model.couponCode
                couponDetail.discount = model.discount
                val couponOfferType =
                    CouponOfferType.FlatCashback.getValue()
                val strCoupondetail = Gson().toJson(couponDetail)

                intent.putExtra("extra_coupondetail", strCoupondetail)
                intent.putExtra("extra_coupon_offertype", couponOfferType)
            } else {
                val couponDetail = CouponDetail()
                couponDetail.id = model.couponId
                couponDetail.couponCode = model.couponCode
                var couponOfferType = 0
                var discount = 0.0

                // As in the other branch, a null offerType throws, and an unmatched type sends a
                // discount of 0.0.
                couponOfferType = model.offerType!!
                when (couponOfferType) {
                    1 -> discount = SharedSteps.discountOf(model)
                    2 -> discount = SharedSteps.cashbackOf(model)
                    CouponOfferType.COUPON
                        .getValue() -> discount = SharedSteps.discountOf(model)
                    CouponOfferType.CASHBACK
                        .getValue() -> discount = SharedSteps.cashbackOf(model)
                    else -> {}
                }

                couponDetail.discount = discount
                val strCoupondetail = Gson().toJson(couponDetail)

                intent.putExtra("extra_coupondetail", strCoupondetail)
                intent.putExtra("extra_coupon_offertype", couponOfferType)
                intent.putExtra("NOTIFICATION_ACTION", 3)
            }
            activity.resultLauncher.launch(intent, null)
        }
        // The gift sheet is dismissed on both paths, only after the launch call.
        if (activity.giftSheetDialog != null) {
            activity.giftSheetDialog!!.dismiss()
        }
    }
}
