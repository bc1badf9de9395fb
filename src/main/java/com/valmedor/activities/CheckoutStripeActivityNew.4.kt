package com.valmedor.activities

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.database.DatabaseReference
import com.google.firebase.messaging.FirebaseMessaging
import com.razorpay.PaymentResultListener
import com.stripe.android.paymentsheet.PaymentSheet
import com.valmedor.di.EventTracking
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.request.PaymentIntentViewModel
import com.valmedor.model.response.AccountViewModel
import com.valmedor.model.response.ClientSecretResponseForPaymentGateway
import com.valmedor.model.response.CreateGemsCartResponseModel
import com.valmedor.model.response.Deals
import com.valmedor.model.response.Items
import com.valmedor.puja.model.CartItemQueryModel
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.ui.LoadingDialog
import com.valmedor.ui.PaymentMethodsAdapter
import com.valmedor.util.Constants
import com.valmedor.util.StringUtils
import com.valmedor.util.Utils
import com.valmedor.util.UtilsKotlin
import com.valmedor.util.isNetworkAvailable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch

class CheckoutStripeActivityNew : Hilt_CheckoutStripeActivityNew(), View.OnClickListener,
    PaymentMethodsAdapter.ItemClickListener,PaymentResultListener {

    // Fields
        var cartItem: CartItemQueryModel? = null
        var gemsCartResponse: CreateGemsCartResponseModel? = null
        var isFromVipPuja = false
        var isFromChatActivity = false
        var isAutoRenew = false
        var isGemsCart = false
        var selectedPosition = 0
        var isPaymentHandled = false
        var databaseReference: DatabaseReference? = null
        var accountViewModel: AccountViewModel? = null
        lateinit var paymentSheet: PaymentSheet
        lateinit var eventTracking: EventTracking
        var clientSecretResponse: ClientSecretResponseForPaymentGateway? = null
        var autoPayEnabled = false
        var isPaymentInProgress = false
        var fromNavigation = 0
        lateinit var apiViewModel: ApiViewModel
        var item: Items? = null
        var paymentIntentViewModel: PaymentIntentViewModel? = null
        var loadingDialog: LoadingDialog? = null
        var paymentAmount = 0F
        var walletBalance = 0.0
        var currencyId = 0
        var sharedPrefUtil: SharedPrefUtil? = null
        var isAutoRenew2: Boolean = false
        var deals: Deals? = null
        val paymentTitle: String
        var offerCode: String? = null
        var couponCode: String? = null
        var lastPaymentId: String? = null
        val paymentObserver: CheckoutStripeObserver
        val balanceObserver: CheckoutStripeObserver

    fun fetchClientSecretIfOnline() {
        // When offline, only a toast is shown and no client secret request is made.
        if (!isNetworkAvailable(this)) {
            Toast.makeText(
                this,
                getString(R.string.poor_network),
                Toast.LENGTH_LONG
            ).show()
            return
        }
        // The payment sheet is launched only from the callback, after the client secret has been
        // fetched.
        fetchClientSecret(false) { launchPaymentSheet() }
    }

    fun showPaymentFailedDialog(title: String, message: String) {
        val builder = AlertDialog.Builder(this)
        val view = layoutInflater.inflate(R.layout.checkout_payment_success_normal_text, null)
        builder.setView(view)
        val dialog = builder.create()
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A failure to show is swallowed; the views below are still filled in.
        try {
            dialog.show()
        } catch (ignored: Exception) {
            ignored.message
        }
        val titleTextView = view.findViewById<TextView>(R.id.titleTv)
        val messageTextView = view.findViewById<TextView>(R.id.messageTv)
        val iconImageView = view.findViewById<ImageView>(R.id.iconImage)
        val noteSupportTextView = view.findViewById<TextView>(R.id.noteSupport)
        val okButton = view.findViewById<TextView>(R.id.ok)
        titleTextView.text = title
        messageTextView.text = message
        // Clears the in-progress flag so another payment can be started after a failure.
        isPaymentInProgress = false
        iconImageView.setImageResource(R.drawable.ic_failed)
        try {
            StringUtils.setLinkedText(
                this,
                noteSupportTextView,
                getString(R.string.note_support)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        okButton.setOnClickListener(
            ClickActionListener(
                dialog,
                this,
                1
            )
        )
    }

    fun showPaymentResultDialog(
        title: String,
        message: String,
        isSuccess: Boolean,
        orderId: String?,
        paymentId: String?,
        failureReason: String?
    ) {
        val builder = AlertDialog.Builder(apiViewModel.context)
        val view = layoutInflater.inflate(R.layout.checkout_payment_success, null)
        builder.setView(view)
        val dialog = builder.create()
        this.window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        )
        dialog.setCancelable(false)
        val window = dialog.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val titleTv = view.findViewById<TextView>(R.id.titleTv)
        val messageTv = view.findViewById<TextView>(R.id.messageTv)
        val iconImage = view.findViewById<ImageView>(R.id.iconImage)
        val dateTv = view.findViewById<TextView>(R.id.dateTv)
        val orderTv = view.findViewById<TextView>(R.id.orderTv)
        val noteSupport = view.findViewById<TextView>(R.id.noteSupport)
        val lotti_gift_box = view.findViewById<LottieAnimationView>(R.id.lotti_gift_box)
        val empty_space = view.findViewById<LinearLayout>(R.id.ll_free_min_unlocked)
        val tv_connect_astro_msg_right = view.findViewById<TextView>(R.id.tv_connect_astro_msg)
        val dialogContainer = view.findViewById<LinearLayout>(R.id.dialog_container)
        val ok = view.findViewById<TextView>(R.id.ok)
        val tv_connect_astro_msg = view.findViewById<TextView>(R.id.tv_connect_astro_top_pur)
        val currentDate = Calendar.getInstance().time
        // 12-hour clock with an AM/PM marker. Locale.ENGLISH keeps the marker and digits in
        // English whatever the device locale is.
        val sdf = SimpleDateFormat("dd/MM/yyyy hh:mm:ss aa", Locale.ENGLISH)
        val currentDateandTime = sdf.format(currentDate)
        titleTv.text = title
        if (deals != null) {
            messageTv.setClickable(true)
            messageTv.setMovementMethod(LinkMovementMethod.getInstance())
            val context = StringUtils.styleText(message).toString()
            val myDeals = getResources().getString(R.string.my_deals)
            val sp =
                SpannableString(context)
            // The search is case-sensitive. If the "my deals" text is absent from the message, no
            // span is added and nothing in it is clickable.
            val start: Int = sp.indexOf(myDeals, 0, false)
            if (start > -1) sp.setSpan(
                spannableStringClickOnMyDeals(), start, start + myDeals.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            messageTv.setText(sp, TextView.BufferType.SPANNABLE)
        } else messageTv.text = StringUtils.styleText(message)
        if (currentDateandTime == "") {
            dateTv.visibility = View.GONE
        } else {
            dateTv.visibility = View.VISIBLE
            dateTv.text = StringUtils.styleText(
            this@CheckoutStripeActivityNew.getString(
                R.string.payment_date,
                currentDateandTime
            )
            )
        }
        if (orderId != null) {
            orderTv.visibility = View.VISIBLE
            orderTv.text = StringUtils.styleText(
            this@CheckoutStripeActivityNew.getString(
                R.string.payment_order,
                orderId
            )
            )
        } else {
            orderTv.visibility = View.GONE
        }
        try {
            // The branches are checked in order and the first match wins. A deals purchase without
            // autopay always gets the generic issue note, even when a charge id is present.
            if (deals != null && !autoPayEnabled) {
                StringUtils.setLinkedText(
                    this,
                    noteSupport,
                    this@CheckoutStripeActivityNew.getString(R.string.note_support_any_issue)
                )
            } else if (autoPayEnabled) {
                // The last payment id is shown after a "**" prefix. The cashback text is formatted
                // in the current currency from the default rating value.
                StringUtils.setLinkedText(
                    this,
                    noteSupport,
                    this@CheckoutStripeActivityNew.getString(
                        R.string.noteSupportnew,
                        "**" + lastPaymentId,
                        StringUtils.formatCashback(
                            this,
                            currencyId,
                            "" + StringUtils
                                .formatRating(Constants.defaultRatingValue)
                        )
                    )
                )
            } else if (clientSecretResponse != null && clientSecretResponse!!.chargeId != null && clientSecretResponse!!.chargeId!!.length > 0) {
                // Reached only when neither deals nor autopay applied and a non-empty charge id
                // came back with the client secret.
                StringUtils.setLinkedText(
                    this,
                    noteSupport,
                    this@CheckoutStripeActivityNew.getString(
                        R.string.note_autopay,
                        paymentId
                    )
                )
            }

            // Gateway 7 without a payment link also shows the autopay note
            else if (checkoutViewModel.gatewayPreferences != null && checkoutViewModel.gatewayPreferences!!
                    .gatewayId == 7 && (clientSecretResponse == null || clientSecretResponse!!.paymentLinkUrl == null || clientSecretResponse!!.paymentLinkUrl!!
                    .isBlank())
            ) {
                StringUtils.setLinkedText(
                    this,
                    noteSupport,
                    this@CheckoutStripeActivityNew.getString(
                        R.string.note_autopay,
                        paymentId
                    )
                )
            } else {
                StringUtils.setLinkedText(
                    this,
                    noteSupport,
                    this@CheckoutStripeActivityNew.getString(R.string.note_support)
                )
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        if (isSuccess) {
            lotti_gift_box.visibility = View.VISIBLE
            iconImage.visibility = View.GONE
            // The top padding leaves room for the gift box animation that replaces the icon on
            // success.
            dialogContainer.setPadding(
                0,
                this.resources.getDimension(R.dimen._72sdp).toInt(),
                0,
                0
            )
            val edn = item?.edn ?:""
            val ifree = item?.ifree ?: 0
            // Falls back to 5 free minutes when no shared preferences helper is set.
            val freeMinutes  = sharedPrefUtil?.getGenericInt("ofrmin_from_operation") ?: 5
            UtilsKotlin.updateFreeMinutesUi(
                this,
                empty_space,
                messageTv,
                tv_connect_astro_msg_right,
                tv_connect_astro_msg,
                edn,
                ifree,
                freeMinutes
            )

            iconImage.setImageResource(R.drawable.ic_success)
            dateTv.visibility = View.VISIBLE
            orderTv.visibility = View.VISIBLE
            // store the payment locally
            try {
                Utils.recordPaymentFromString(
                    SharedPrefUtil(
                        this
                    ),
                    paymentId,
                    deals != null || cartItem != null || gemsCartResponse != null
                )
                if (fromNavigation == FromNavigation.FromBookPujaDetails.value) {
                    // The amount deducted is the gems gross amount or the puja cart amount,
                    // falling back to 0.0 when that model is missing.
                    Utils.cutWalletBalance(
                        walletBalance, if (isGemsCart) gemsCartResponse?.grossAmount ?: 0.0
                        else cartItem?.amount ?: 0.0
                    )
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            try {
                if (isNetworkAvailable(this)) {
                    /* refresh wallet */
                    val apiViewModel: ApiViewModel = ViewModelProvider(this)[ApiViewModel::class.java]
                    apiViewModel.context = this
                    apiViewModel.refreshWalletWithoutTxn()
                    apiViewModel.walletBalanceData
                        .observe(this, balanceObserver)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            // failureReason also tags the gateway on success. "DoDo Order" and "RazorPay" (any
            // case) are reported as Razorpay, and anything else, including null, as Stripe.
            if (failureReason.equals("DoDo Order", ignoreCase = true)) {
                trackPaymentStatusEvent(
                    apiViewModel = apiViewModel,
                    eventName = "Payment_Finish",
                    desc = "Dodo orderId: $orderId",
                    paymentId = paymentId,
                    gateway = "Razorpay",
                    isSuccess = true
                )
            } else if (failureReason.equals("RazorPay", ignoreCase = true)) {
                trackPaymentStatusEvent(
                    apiViewModel = apiViewModel,
                    eventName = "Payment_Finish",
                    desc = "Razorpay orderId: $orderId",
                    paymentId = paymentId,
                    gateway = "Razorpay",
                    isSuccess = true
                )
            } else {
                trackPaymentStatusEvent(
                    apiViewModel = apiViewModel,
                    eventName = "Payment_Finish",
                    desc = "stripe orderId: $orderId",
                    paymentId = paymentId,
                    gateway = "Stripe",
                    isSuccess = true
                )
            }
            // A completed payment moves the device from the recharge-reminder topic to the
            // recharged topic.
            FirebaseMessaging.getInstance().subscribeToTopic("Wallet_Recharged")
            FirebaseMessaging.getInstance().unsubscribeFromTopic("Need_To_Wallet_Recharge")
            // The flag is reset after saving, so the repayment offer is dismissed only for this
            // purchase.
            if (isAutoRenew2) {
                //dismiss repayment offer
                this.sharedPrefUtil?.saveGenericBoolean("repayment_offer_do_not_show_again", true)
                isAutoRenew2 = false
            }
            // For puja and gems orders, the title, icon, note and button text set earlier in this
            // method are overwritten here.
            if (fromNavigation == FromNavigation.FromBookPujaDetails.value || fromNavigation == FromNavigation.FromGemsCartCheck.value) {
                //to updated the title
                titleTv.text = if (isGemsCart) {
                    this@CheckoutStripeActivityNew.getString(R.string.order_placed_successfully)
                } else {
                    this@CheckoutStripeActivityNew.getString(R.string.puja_book)
                }

                //to hide the message
                messageTv.visibility = View.GONE

                //to change the logo
                lotti_gift_box.visibility = View.VISIBLE
                iconImage.visibility = View.GONE

                //to change description
                val successText = getString(R.string.puja_payment_succ)
                noteSupport.text = StringUtils.styleText(successText)

                //to change the text on button
                ok.text = this@CheckoutStripeActivityNew.getString(R.string.str_continue)
            }
        } else {
            lotti_gift_box.visibility = View.GONE
            iconImage.visibility = View.VISIBLE
            iconImage.setImageResource(R.drawable.ic_failed)
            dateTv.visibility = View.GONE
            orderTv.visibility = View.GONE
            trackPaymentStatusEvent(
                apiViewModel = apiViewModel,
                eventName = "Payment_failed",
                desc = "isSuccess_false_in_dialog_show",
                paymentId = paymentId,
                gateway = failureReason,
                isSuccess = false
            )
        }
        // Uses the same gateway matching as the success tracking above, but it runs for failures
        // too, so a failed payment is still recorded as a purchase with isSuccess false.
        if (failureReason.equals("DoDo Order", ignoreCase = true)) {
            eventTracking.trackPurchase(
                this,
                "DoDo order",
                orderId,
                paymentAmount.toDouble(),
                "Dodo",
                isSuccess,
                paymentAmount.toDouble()
            )
        } else if (failureReason.equals("Razorpay", ignoreCase = true)) {
            eventTracking.trackPurchase(
                this,
                "RazorPay_Order",
                orderId,
                paymentAmount.toDouble(),
                "Razorpay",
                isSuccess,
                paymentAmount.toDouble()
            )
        } else {
            eventTracking.trackPurchase(
                this,
                "Stripe order",
                orderId,
                paymentAmount.toDouble(),
                "Stripe",
                isSuccess,
                paymentAmount.toDouble()
            )
        }
        ok.setOnClickListener(
            CheckoutDialogClickListener2(
                dialog,
                isSuccess,
                this,
                orderId
            )
        )

        try {
            // Throws when no loading dialog was created; the catch keeps that from stopping the
            // result handling below.
            loadingDialog!!.dismiss()
        } catch (ex: java.lang.Exception) {

            ex.message
        }
        try {
            // Successful puja and gems payments never reach dialog.show() below. The dialog built
            // above is shown only in the remaining cases, which include every failure.
            if (fromNavigation == FromNavigation.FromBookPujaDetails.value && isSuccess) {
                // A plain puja checkout returns ORDER_ID to the caller with RESULT_OK. The chat
                // and auto-renew flows instead store their outcome in shared preferences and
                // finish without a result.
                if (!isFromChatActivity && !isAutoRenew) {
                    val intent = Intent()
                    intent.putExtra("ORDER_ID", orderId)
                    this@CheckoutStripeActivityNew.setResult(RESULT_OK, intent)
                    this@CheckoutStripeActivityNew.finish()
                } else {
                    sharedPrefUtil?.saveGenericBoolean(if (isFromChatActivity) "IS_PUJA_PURCHASED_FROM_CHAT" else "IS_PUJA_PURCHASED_FROM_VIDEO", true)

                    sharedPrefUtil?.saveGenericString("PURCHASED_PUJA_ORDER_ID", orderId ?: "")
                    sharedPrefUtil?.saveGenericString("DETAIL_FOR_SANKALAP",offerCode)
                    sharedPrefUtil?.saveGenericBoolean("isFromVipPuja", isFromVipPuja)

                    this@CheckoutStripeActivityNew.finish()
                }
            } else if (fromNavigation == FromNavigation.FromGemsCartCheck.value && isSuccess) {
                lifecycleScope.launch {
                    // A gems success hands off to paymentStatus for this order instead of showing
                    // the dialog.
                    paymentStatus(orderId)
                }
            } else {
                dialog.show()
            }
        } catch (ex: java.lang.Exception) {
            ex.message
        }
    }

    /**
     * Requires paymentIntentViewModel to hold the client secret; a null model throws here.
     */
    fun launchPaymentSheet() {
        // setup payment sheet for stripe
        val appName = this@CheckoutStripeActivityNew.getString(R.string.app_name)
        val displayName = accountViewModel?.user?.displayName
        val email = getEmail()
        // The billing address is left blank. Only name and email are prefilled, and the name is
        // null when no account user is loaded.
        val address = PaymentSheet.Address()
        val billingDetails = PaymentSheet.BillingDetails(
            address = address,
            email = email,
            name = displayName
        )

        val config = PaymentSheet.Configuration(
            merchantDisplayName = appName,
            defaultBillingDetails = billingDetails
        )

        //region :: Launch the Stripe Payment sheet
        paymentSheet.presentWithPaymentIntent(
            paymentIntentViewModel!!.clientSecret,
            config
        )
        //endregion

    }

}
