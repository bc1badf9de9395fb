/*
 * Shows a countdown dialog that cannot be cancelled and offers recharge plans so a running chat or
 * video call can be extended before time runs out. The caller fills the public fields (plans,
 * paymentGateways, psyModel, message, operationType, lowPriceOffer, isFromAi) and then calls
 * showDialog, which reads them once to fill the views. With currency id 1, tapping a plan switches
 * the dialog to a gateway list, and the chosen gateway reaches the listener through
 * onExtendGatewaySelected. For any other currency id, the dialog closes and the Stripe checkout
 * opens with the plan sent as JSON. The timer's end and the end-session button both go through
 * dismissDialog, which cancels the timer, closes the dialog and calls onDialogDismissed.
 */
package com.valmedor.communication.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.content.Intent
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.support.CommonHelpers
import com.google.gson.Gson
import com.valmedor.clevertaprelated.CleverTapTrackingEvent
import com.valmedor.activities.CheckoutStripeActivityNew
import com.valmedor.agora.helper.TinyDB
import com.valmedor.databinding.LowBalanceDialogBinding
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.enums.OperationType
import com.valmedor.model.response.GatewayPreferencesData
import com.valmedor.model.response.Items
import com.valmedor.model.response.PlanViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.ui.ChatExtendPaymentMethodAdapter
import com.valmedor.ui.ChatExtendRechargePlansAdapter
import com.valmedor.ui.ClickOnPlanItem
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import com.valmedor.util.StringUtils

/**
 * durationSeconds is turned into milliseconds for the countdown. cleverTapTrackingEvent is taken
 * only as a constructor parameter and is not kept as a property.
 */
class CustomLiveSessionCallExtendDialog(
    private val mContext: Context,
    private val durationSeconds: Long,
    val alertDialogListener: AlertDialogListener,
    cleverTapTrackingEvent: CleverTapTrackingEvent
) {
    /**
     * Created in showDialog. It is cancelled by dismissDialog and by cancelAndDismiss.
     */
    var countDownTimer: CountDownTimer? = null
    var alertDialog: AlertDialog? = null
    /**
     * When non-null, it is sent as JSON to the checkout screen. For the low-price offer it also
     * supplies crt (the price) and edn (used in the info text).
     */
    var psyModel: Items? = null
    /**
     * When true, showDialog replaces the title, subtitle and info text with the offer-ended
     * wording and hides tvAstroName.
     */
    var lowPriceOffer = false
    var isFromAi = false
    var message: String = ""
    /**
     * Shown only after a plan is tapped while the currency id is 1.
     */
    var paymentGateways = ArrayList<GatewayPreferencesData>()
    /**
     * Indexed by the position that the plans adapter passes to onPlanClick.
     */
    var plans = ArrayList<PlanViewModel>()
    /**
     * The VIDEOCALL value selects the video-call info text. The value is also sent to the checkout
     * as extra_operation_type.
     */
    var operationType = OperationType.CHAT.value

    /**
     * onDialogDismissed fires when the session is ended by the button or by the timer.
     * onGatewaySelected fires when a gateway is tapped, and the dialog stays open.
     */
    interface AlertDialogListener {
        fun onDialogDismissed()
        fun onGatewaySelected(
            gatewayPreferencesData: GatewayPreferencesData?,
            planData: PlanViewModel?
        )
    }

    /**
     * The timer is cancelled first so it cannot fire again while the dialog closes. All three
     * steps share one try block, so if dismiss throws, the listener is not told.
     */
    private fun dismissDialog(
        dialog: CustomLiveSessionCallExtendDialog,
        alertDialog: AlertDialog?
    ) {
        try {
            dialog.countDownTimer?.cancel()
            alertDialog?.dismiss()
            dialog.alertDialogListener.onDialogDismissed()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showDialog() {
        val builder = AlertDialog.Builder(mContext)
        val inflater = LayoutInflater.from(mContext)
        val dialogView = inflater.inflate(R.layout.low_balance_dialog, null)
        builder.setView(dialogView)

        // The binding may be null. Every view access below uses safe calls, so views that fail to
        // bind are left unfilled instead of crashing.
        val dialogViewSaveDiscardBinding = dialogView?.let { DataBindingUtil.bind<LowBalanceDialogBinding>(it) }

        alertDialog = builder.create()
        // Back presses and outside taps do not close the dialog. It closes through the timer, End
        // session or cancelAndDismiss.
        alertDialog?.setCancelable(false)
        // The window background is made transparent so the layout's own background shape shows.
        alertDialog?.window?.let { it.setBackgroundDrawable(ColorDrawable(0)) }
        // End session: timer stopped, dialog closed, listener told (same path as the timer's end).
        dialogViewSaveDiscardBinding?.btnEndSession?.setOnClickListener {
            dismissDialog(this, alertDialog)
        }
        // Back from the gateway list to the plan list.
        dialogViewSaveDiscardBinding?.imgBtnBack?.setOnClickListener {
            dialogViewSaveDiscardBinding?.llContainerRechargePlans?.visibility = View.VISIBLE
            dialogViewSaveDiscardBinding?.llContainerPaymentGateway?.visibility = View.GONE
            dialogViewSaveDiscardBinding?.imgBtnBack?.visibility = View.GONE
        }

        // This sets the default info text. The lowPriceOffer block below overwrites it.
        if (operationType == OperationType.VIDEOCALL.value)
            dialogViewSaveDiscardBinding?.tvInfoMsg?.text = mContext.resources.getString(R.string.str_recharge_now_to_continue_video_call)
        else
            dialogViewSaveDiscardBinding?.tvInfoMsg?.text = mContext.resources.getString(R.string.str_recharge_now_to_continue_chatting)

        if (lowPriceOffer){
            // Falls back to 0.0 when psyModel or crt is null. The value is formatted as a price
            // and prefixed with the currency stored under CURRENCY_ID.
            val getValue = psyModel?.crt?.let { if (psyModel?.crt!= null) psyModel?.crt ?:0.0 else 0.0 } ?: 0.0
            val amt = StringUtils.formatWithCurrency(
                mContext, AppPref.getIntPref(mContext, "CURRENCY_ID"),
                "${StringUtils.formatPrice(mContext, getValue)}"
            )
            dialogViewSaveDiscardBinding?.tvTitle?.text = mContext.getString(R.string.oh_no)
            dialogViewSaveDiscardBinding?.tvSubTitle?.text = mContext.getString(R.string.low_price_offer_ended)
            dialogViewSaveDiscardBinding?.tvInfoMsg?.text = mContext.getString(R.string.you_can_still_consult,"${psyModel?.edn?:""}",amt)
            dialogViewSaveDiscardBinding?.tvAstroName?.visibility = View.GONE
        }
        // The dialog opens on the plan list, so the back button stays hidden until a plan is
        // tapped.
        dialogViewSaveDiscardBinding?.imgBtnBack?.visibility=View.GONE
        dialogViewSaveDiscardBinding?.tvAstroName?.text = message
        val currencyId = AppPref.getIntPref(mContext, "CURRENCY_ID")
        // Currency id 1 picks the INR symbol and any other value picks USD. The same test decides
        // the flow in onPlanClick.
        val currencySymbol = if (currencyId == 1) {
            mContext.resources.getString(R.string.inr_currency_symbol)
        } else {
            mContext.resources.getString(R.string.usd_currency_symbol)
        }
        val adapter = ChatExtendRechargePlansAdapter(mContext, plans, currencySymbol, object : ClickOnPlanItem {
            override fun onPlanClick(index: Int) {
                val plan = plans[index]
                // INR: pick a payment gateway inside the dialog; otherwise go to the Stripe checkout
                if (currencyId == 1) {
                    dialogViewSaveDiscardBinding?.llContainerRechargePlans?.visibility = View.GONE
                    dialogViewSaveDiscardBinding?.llContainerPaymentGateway?.visibility = View.VISIBLE
                    dialogViewSaveDiscardBinding?.imgBtnBack?.visibility = View.VISIBLE
                    val currencyId = AppPref.getIntPref(mContext, "CURRENCY_ID")
                    // Null plan fields default to zero or false, so a plan with missing data falls
                    // through to the plain-price branch.
                    val discount = plan.discount ?: 0.0
                    val cashback = plan.cashback?.toInt() ?: 0
                    val amount = plan.amount?.toFloat() ?: 0F
                    val showOfferAmount = plan.showOfferAmount ?: false
                    dialogViewSaveDiscardBinding?.tvDiscountInfo?.visibility = View.INVISIBLE
                    // A discount takes precedence over cashback. GST of 18% is added to the
                    // discounted amount: for amount 100 and discount 20, calcAmt is 80, the tax is
                    // 14.4 and the total is 94.4.
                    if (discount > 0) {
                        val calcAmt = amount - ((amount * discount / 100).toFloat())
                        dialogViewSaveDiscardBinding?.tvDiscountInfo?.visibility = View.VISIBLE
                        val discountText = CommonHelpers.prependInt(discount.toInt(), "%")
                        dialogViewSaveDiscardBinding?.tvDiscountInfo?.text = mContext.getString(R.string.you_have_unlocked_discount, discountText)

                        dialogViewSaveDiscardBinding?.tvTotalPrice?.text = mContext.getString(R.string.you_ll_pay) + StringUtils.formatWithCurrency(mContext, currencyId, StringUtils.formatDecimal((calcAmt + (calcAmt * 18 / 100)).toDouble()))
                        dialogViewSaveDiscardBinding?.tvPlanPrice?.text = StringUtils.formatWithCurrency(mContext, currencyId, StringUtils.formatDecimal(calcAmt.toDouble())) + " + " + StringUtils.formatWithCurrency(mContext, currencyId, StringUtils.formatDecimal((calcAmt * 18 / 100).toDouble())) + " (18% GST)"
                    } else if (cashback > 0) {
                        dialogViewSaveDiscardBinding?.tvDiscountInfo?.visibility = View.VISIBLE
                        val aiExtraFuture = cashback
                        if (showOfferAmount) {
                            if (currencyId == 1) {
                                // toInt truncates the extra: amount 199 with cashback 10 gives
                                // 19.9, which shows as 19.
                                val extraAmount = (aiExtraFuture * amount / 100).toInt()
                                dialogViewSaveDiscardBinding?.tvDiscountInfo?.text = mContext.getString(R.string.you_wll_get_extra, mContext.getString(R.string.inr_currency_symbol) + extraAmount)
                            } else {
                                val extraAmount = (aiExtraFuture * amount / 100).toDouble()
                                dialogViewSaveDiscardBinding?.tvDiscountInfo?.text = mContext.getString(R.string.you_wll_get_extra, mContext.getString(R.string.usd_currency_symbol) + extraAmount)
                            }
                        } else {
                            val aiExtraFutureText = CommonHelpers.prependInt(cashback, "%")
                            dialogViewSaveDiscardBinding?.tvDiscountInfo?.text = mContext.getString(R.string.you_wll_get_extra, aiExtraFutureText)
                        }

                        dialogViewSaveDiscardBinding?.tvTotalPrice?.text = mContext.getString(R.string.you_ll_pay) + StringUtils.formatWithCurrency(mContext, currencyId, StringUtils.formatDecimal((amount + (amount * 18 / 100)).toDouble()))
                        dialogViewSaveDiscardBinding?.tvPlanPrice?.text = StringUtils.formatWithCurrency(mContext, currencyId, StringUtils.formatDecimal(amount.toDouble())) + " + " + StringUtils.formatWithCurrency(mContext, currencyId, StringUtils.formatDecimal((amount * 18 / 100).toDouble())) + " (18% GST)"
                    } else {
                        // Without an offer, amount 100 shows as 100 + 18 (18% GST), with a total
                        // of 118.
                        dialogViewSaveDiscardBinding?.tvTotalPrice?.text = mContext.getString(R.string.you_ll_pay) + StringUtils.formatWithCurrency(mContext, currencyId, StringUtils.formatDecimal((amount + (amount * 18 / 100)).toDouble()))
                        dialogViewSaveDiscardBinding?.tvPlanPrice?.text = StringUtils.formatWithCurrency(mContext, currencyId, StringUtils.formatDecimal(amount.toDouble())) + " + " + StringUtils.formatWithCurrency(mContext, currencyId, StringUtils.formatDecimal((amount * 18 / 100).toDouble())) + " (18% GST)"
                    }
                    // A new adapter is built on each plan tap, so the gateway listener always
                    // carries the most recently tapped plan.
                    val paymentMethodAdapter = ChatExtendPaymentMethodAdapter(
                        mContext,
                        paymentGateways,
                        // A tapped gateway goes with this plan to onExtendGatewaySelected. The
                        // dialog itself stays open here.
                        PaymentGatewayListener(this@CustomLiveSessionCallExtendDialog, plan)
                    )
                    dialogViewSaveDiscardBinding?.rvPaymentMethods?.adapter = paymentMethodAdapter
                } else {
                    // The dialog closes and the timer stops, but onDialogDismissed is not called
                    // here, unlike the end-session path.
                    cancelAndDismiss()
                    // Both values are stored before startActivity, so they are already set when
                    // the checkout screen starts.
                    AppPref.putStringPref(mContext, "source", Constants.chatExtKey)
                    TinyDB(mContext).putBoolean("payment_required", true)
                    val intent = Intent(mContext, CheckoutStripeActivityNew::class.java)
                    if (isFromAi)intent.putExtra("is_from_ai",true)
                    // The plan and psyModel travel as Gson JSON strings, so the receiving screen
                    // has to parse them back into the same types.
                    intent.putExtra("extra_planviewmodel", Gson().toJson(plan))
                    if (psyModel != null){
                        intent.putExtra("psy_model", Gson().toJson(psyModel))
                    }
                    intent.putExtra("extra_operation_type", operationType )
                    intent.putExtra(
                        "from_navigation",
                        FromNavigation.FromChatExtension.getValue()
                    )
                    mContext.startActivity(intent)
                }
            }
        })
        dialogViewSaveDiscardBinding?.rvRechargePlans?.adapter = adapter

        // This local copy fixes the dialog the timer will dismiss. If showDialog runs again and
        // replaces the property, this timer still closes its own dialog.
        val alertDialog = alertDialog
        // The timer ticks once per second. A durationSeconds of 30 gives 30000 ms, and a tick at
        // 29500 ms left shows 29, because the division rounds down.
        countDownTimer = object : CountDownTimer(durationSeconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (millisUntilFinished < 1L) {
                    dialogViewSaveDiscardBinding?.tvTimer?.text = "0"
                    dismissDialog(this@CustomLiveSessionCallExtendDialog, alertDialog)
                } else {
                    val getSec = millisUntilFinished / 1000
                    // This writes the seconds left into a shared global field on every tick.
                    Constants.lastPaymentTime = getSec
                    dialogViewSaveDiscardBinding?.tvTimer?.text = getSec.toString()
                }
            }

            // Reaching zero ends the session the same way as the End session button.
            override fun onFinish() {
                dismissDialog(this@CustomLiveSessionCallExtendDialog, alertDialog)
            }
        }


        // The timer starts after the dialog shows: with no time left it finishes at once, which
        // ends the chat and closes the dialog just shown. A finishing activity gets no timer. For
        // a context that is not an AppCompatActivity, nothing is shown but the timer still runs
        // and ends in dismissDialog.
        if (mContext is AppCompatActivity) {
            if (mContext.isFinishing) {
                alertDialog?.dismiss()
                return
            } else {
                try {
                    // show can throw if the window is no longer valid. The exception is caught,
                    // and the timer still starts.
                    alertDialog?.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        countDownTimer?.start()
    }

    /** The object the gateway list reports to (see PaymentGatewayListener). */
    val paymentListener: CustomLiveSessionCallExtendDialog
        get() = this

    /**
     * Neither the timer nor the dialog is touched here, so both keep running after a gateway is
     * chosen until cancelAndDismiss or dismissDialog runs.
     */
    fun onExtendGatewaySelected(gatewayPreferencesData: GatewayPreferencesData?, planData: PlanViewModel?) {
        alertDialogListener.onGatewaySelected(gatewayPreferencesData, planData)
    }

    /**
     * Closes the dialog without telling the listener. It does nothing before showDialog has
     * created the dialog, and in that case the timer is not cancelled either.
     */
    fun cancelAndDismiss() {
        if (alertDialog != null) {
            countDownTimer?.cancel()
            alertDialog?.dismiss()
        }
    }
}
