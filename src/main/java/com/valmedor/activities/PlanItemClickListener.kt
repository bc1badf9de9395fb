/*
 * Handles a tap on a plan in a bottom sheet opened from PsyDetailActivity. It saves the source in
 * preferences, serializes the chosen plan and a coupon into intent extras, and launches a checkout
 * screen through the activity's giftLauncher. Then it dismisses the sheet. The activity's
 * currencyId picks the screen: 1 opens CheckoutAllPayments, and any other value opens
 * CheckoutStripeActivityNew. Both branches write the same extras. A replaced plan keeps its stored
 * discount with a flat-cashback offer type; other plans get a discount computed from their offer
 * type.
 */
package com.valmedor.activities

import android.content.Intent
import com.valmedor.util.SharedSteps
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.model.enums.CouponOfferType
import com.valmedor.model.enums.OperationType
import com.valmedor.model.response.CouponDetail
import com.valmedor.model.response.PlanViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.ui.PlansAdapter
import com.valmedor.util.AppPref

/**
 * Reads from the activity's fields and launcher through with, so it must run while that activity
 * is alive.
 */
class PlanItemClickListener(
    private val psyActivity: PsyDetailActivity,
    private val source: String,
    private val plans: List<PlanViewModel>,
    private val dialog: BottomSheetDialog
) : PlansAdapter.ItemClickListener {

    /**
     * position must be a valid index into plans, or plans[position] throws before anything is
     * launched.
     */
    override fun onItemClick(position: Int) {
        with(psyActivity) {
            // The source is saved before either branch, so it is stored whichever checkout screen
            // opens.
            AppPref.putStringPref(this, "source", source)
            val planViewModel: PlanViewModel = plans[position]
            if (currencyId == 1) {
                AppController.getInstance().logger.writeLog(logTag, "navigateToPaymentScreen")
                Intent(
                    apiViewModel.context,
                    CheckoutAllPayments::class.java
                ).apply {
                    // The same plan JSON is written under both extra_planviewmodel and psy_model.
                    putExtra("extra_planviewmodel", Gson().toJson(planViewModel))
                    putExtra("NOTIFICATION_ACTION", notificationAction)
                    putExtra("psy_model", Gson().toJson(planViewModel))
                    putExtra("insu_tit", resources.getString(R.string.insufficient_title_login))
                    // Forwards insu_desc from the activity's own intent, which is null when that
                    // intent lacks it.
                    putExtra("insu_desc", intent.getStringExtra("insu_desc"))
                    putExtra("extra_operation_type", OperationType.GIFT.getValue())

                    // A replaced plan sends its stored discount unchanged and always uses the
                    // flat-cashback offer type, whatever its offerType holds.
                    if (planViewModel.isReplaced) {
                        val couponDetail = CouponDetail().apply {
                            id = planViewModel.couponId
                            couponCode = planViewModel.couponCode
                            discount = planViewModel.discount
                        }
                        putExtra("extra_coupondetail", Gson().toJson(couponDetail))
                        putExtra("extra_coupon_offertype", CouponOfferType.FlatCashback.getValue())
                    } else {
                        val couponDetail = CouponDetail().apply {
                            id = planViewModel.couponId
                            couponCode = planViewModel.couponCode
                            // A non-replaced plan must have an offerType; a null value throws
                            // NullPointerException here.
                            val offerType = planViewModel.offerType!!
                            discount = when {
                                // When notificationAction is 3, the raw offer types 1 and 2 are checked
                                // before the enum values. Any unmatched offer type gets a discount
                                // of 0.0.
                                offerType == 1 && notificationAction == 3 -> SharedSteps.discountOf(planViewModel)
                                // For example, offerType 2 with notificationAction 3 takes
                                // cashbackOf here before the enum comparisons run; with any other
                                // notificationAction, 2 is matched only against the enum values
                                // below.
                                offerType == 2 && notificationAction == 3 -> SharedSteps.cashbackOf(planViewModel)
                                offerType == CouponOfferType.COUPON.getValue() -> SharedSteps.discountOf(planViewModel)
                                offerType == CouponOfferType.CASHBACK.getValue() -> SharedSteps.cashbackOf(planViewModel)
                                else -> 0.0
                            }
                        }
                        putExtra("extra_coupondetail", Gson().toJson(couponDetail))
                        // The raw offerType is sent, not a mapped enum value, so checkout gets the
                        // number the plan held.
                        putExtra("extra_coupon_offertype",
                            planViewModel.offerType!!
                        )
                        putExtra("NOTIFICATION_ACTION", notificationAction)
                    }

                    // Launches with no options, and the result goes back to the activity through
                    // giftLauncher.
                    giftLauncher.launch(this, null)
                }
            } else {
                // Mirrors the branch above with the same extras and discount rules; only the
                // target screen differs.
                AppController.getInstance().logger.writeLog(logTag, "navigateToPaymentScreen")
                Intent(
                    apiViewModel.context,
                    CheckoutStripeActivityNew::class.java
                ).apply {
                    putExtra("extra_planviewmodel", Gson().toJson(planViewModel))
                    putExtra("NOTIFICATION_ACTION", notificationAction)
                    putExtra("psy_model", Gson().toJson(planViewModel))
                    putExtra("insu_tit", resources.getString(R.string.insufficient_title_login))
                    putExtra("insu_desc", intent.getStringExtra("insu_desc"))
                    putExtra("extra_operation_type", OperationType.GIFT.getValue())

                    if (planViewModel.isReplaced) {
                        val couponDetail = CouponDetail().apply {
                            id = planViewModel.couponId
                            couponCode = planViewModel.couponCode
                            discount = planViewModel.discount
                        }
                        putExtra("extra_coupondetail", Gson().toJson(couponDetail))
                        putExtra("extra_coupon_offertype", CouponOfferType.FlatCashback.getValue())
                    } else {
                        val couponDetail = CouponDetail().apply {
                            id = planViewModel.couponId
                            couponCode = planViewModel.couponCode
                            val offerType = planViewModel.offerType!!
                            discount = when {
                                offerType == 1 && notificationAction == 3 -> SharedSteps.discountOf(planViewModel)
                                offerType == 2 && notificationAction == 3 -> SharedSteps.cashbackOf(planViewModel)
                                offerType == CouponOfferType.COUPON.getValue() -> SharedSteps.discountOf(planViewModel)
                                offerType == CouponOfferType.CASHBACK.getValue() -> SharedSteps.cashbackOf(planViewModel)
                                else -> 0.0
                            }
                        }
                        putExtra("extra_coupondetail", Gson().toJson(couponDetail))
                        putExtra("extra_coupon_offertype",
                            planViewModel.offerType!!
                        )
                        putExtra("NOTIFICATION_ACTION", notificationAction)
                    }

                    giftLauncher.launch(this, null)
                }
            }
            // The label selects this listener's bottom sheet rather than any dialog member of the
            // activity used as the with receiver; it runs after either launch.
            this@PlanItemClickListener.dialog.dismiss()
        }
    }
}
