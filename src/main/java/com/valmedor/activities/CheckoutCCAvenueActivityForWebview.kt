/*
 * Shows a checkout screen for one recharge plan: it prices the plan, lets the user apply or remove
 * a coupon, and then opens CCAvenueWebViewActivity with the final amount. onCreate reads the plan,
 * coupon, offer type and other data from intent extras, mostly as Gson JSON, and then calls
 * updatePriceDisplay. updatePriceDisplay works out the discount, tax and total, writes them to the
 * views, and stores planAmount, totalAmount and isCouponApplied in fields. Applying a coupon sends
 * an OfferApply request through ApiViewModel, and couponObserver reruns the pricing when the
 * result arrives. The pay click calls startCcAvenuePayment, which forwards those stored fields, so
 * pricing must have run first.
 */
package com.valmedor.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.valmedor.databinding.CheckoutCcavenueForWebviewBinding
import com.valmedor.di.ReferInfoAndTracking
import com.valmedor.model.enums.CouponOfferType
import com.valmedor.model.enums.Culture
import com.valmedor.model.enums.RechargePlanType
import com.valmedor.model.request.OfferApply
import com.valmedor.model.response.CouponDetail
import com.valmedor.model.response.Items
import com.valmedor.model.response.PlanViewModel
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.CustomTrackingEvent
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.ui.LoadingDialog
import com.valmedor.util.AppPref
import com.valmedor.util.Logger
import com.valmedor.util.StringUtils
import com.valmedor.util.isNetworkAvailable
import dagger.hilt.android.AndroidEntryPoint
import java.security.SecureRandom
import javax.inject.Inject

@AndroidEntryPoint
class CheckoutCCAvenueActivityForWebview : AppCompatActivity(), View.OnClickListener {

    lateinit var binding: CheckoutCcavenueForWebviewBinding
    lateinit var apiViewModel: ApiViewModel
    /**
     * Parsed from the "extra_planviewmodel" extra in onCreate; later code dereferences it with !!,
     * so that extra must parse to a non-null plan.
     */
    var planViewModel: PlanViewModel? = null
    var couponDetail: CouponDetail? = null
    /**
     * Compared with the CouponOfferType COUPON and CASHBACK values. It starts from the intent
     * extra and is replaced by the coupon's typeId after a successful apply.
     */
    var couponOfferType: Int? = null
    /**
     * The discounted amount plus tax, written only by updatePriceDisplay and sent as "amount".
     */
    var totalAmount: Double = 0.0
    /**
     * The discounted amount before tax, sent as "amount_for_tracking".
     */
    var planAmount: Double = 0.0
    var isCouponApplied: Boolean = false

    var currencyId: Int = 0
    var insuranceTitle: String? = null
    var insuranceDesc: String? = null
    var loadingDialog: LoadingDialog? = null
    /**
     * Taken from planViewModel.isReplaced. When true, pricing always takes the no-coupon branch
     * but still sets isCouponApplied to true.
     */
    var isHundredPlan: Boolean = false
    var fromNavigation: Int = 0

    /**
     * Hides the loading dialog before branching, so the dialog closes on success and on failure
     * alike. On success it stores the coupon, takes the offer type from typeId, and reprices with
     * both flags true so the applied label is written. Any other outcome is ignored.
     */
    val couponObserver = Observer<ResultOutcome<CouponDetail>>{ outcome ->
        try {
            loadingDialog?.hide()

            when (outcome) {
                is ResultOutcome.Success -> {
                    try {
                        couponDetail = outcome.data
                        couponOfferType = couponDetail?.typeId
                        updatePriceDisplay(applyCoupon = true, isApplyCoupon = true)

                        binding.m.error = null
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                is ResultOutcome.Failure -> {
                    try {
                        Toast.makeText(this@CheckoutCCAvenueActivityForWebview, getString(R.string.incorrect_coupon), Toast.LENGTH_LONG)
                            .show()
                        binding.m.requestFocus()
                        binding.m.error = getString(R.string.incorrect_coupon)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                else -> {

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Inject
    lateinit var referInfoAndTracking: ReferInfoAndTracking
    var psyModel: Items? = null

    /**
     * When offline, this only shows a toast. Otherwise it sends a tracking event and starts the
     * web view activity, passing the amounts and coupon state that the last updatePriceDisplay run
     * left in the fields.
     */
    fun startCcAvenuePayment() {
        if (!isNetworkAvailable(this)) {
            Toast.makeText(this, getString(R.string.poor_network), Toast.LENGTH_LONG).show()
        } else {
            val userEmail = AppPref.getStringPref(this, "EMAIL_PREF")
            val pref = this.getSharedPreferences("Dashaspeaks", 0)
            // Falls back to 0 when no user id is stored, and is used only in the tracking message.
            val userId = pref?.getInt("user_id", 0)

            val meg = "Payment_status, " + "email: $userEmail, userId: $userId"
            Logger.writeDebugLog("CheckoutCCAvenue", "CallTrackEvent")
            val pageTitle = "Payment-click"
            val actionText = "Pay_Button_Clicked"
            val tracking = CustomTrackingEvent(this)
            tracking.utmContent = "Pay_Now_Btn_Clicked_CCAvenue"
            tracking.trackEvent("CheckoutCCAvenueActivityForWebview", pageTitle, meg, actionText)

            val accessCode = "YOUR_CCAVENUE_ACCESS_CODE"
            val merchantId = "YOUR_CCAVENUE_MERCHANT_ID"
            // A random integer from 0 up to but not including 10000000, sent as a string.
            val orderId = SecureRandom().nextInt(10000000)
            val currency = "INR"

            val redirectUrl = "http://www.pay-gateway.example/Payment/MobileResponseHandler"
            val cancelUrl = "http://www.pay-gateway.example/Payment/MobileResponseHandler"
            val rsaUrl = "http://www.pay-gateway.example/account/getrsa"
            var payIntent = Intent(this, CCAvenueWebViewActivity::class.java)
            payIntent.putExtra("merchant_id", merchantId)
            payIntent.putExtra("access_code", accessCode)
            payIntent.putExtra("order_id", orderId.toString())
            payIntent.putExtra("currency", currency)
            // amountPlan is the plan's raw price, while amount includes discount and tax. For
            // example, with a 500 plan, a 10% COUPON and no GST, and assuming formatAmount yields
            // 50, amount_plan is 500 and both amount_for_tracking and amount are 450.
            val amountPlan = planViewModel!!.amount
            val amount = totalAmount
            payIntent.putExtra("amount", amount)
            payIntent.putExtra("amount_plan", amountPlan)
            payIntent.putExtra("amount_for_tracking", planAmount)
            payIntent.putExtra("plan_id", planViewModel!!.id)
            payIntent.putExtra("plan_code", planViewModel?.planCode)
            payIntent.putExtra("plan_name", planViewModel?.name)
            payIntent.putExtra("redirect_url", redirectUrl)
            payIntent.putExtra("cancel_url", cancelUrl)
            payIntent.putExtra("rsa_key_url", rsaUrl)
            payIntent.putExtra("from_navigation", fromNavigation)
            val gson = Gson()
            // Gson writes a null model as the text "null", so the extra is always a string.
            var psyJsonString = gson.toJson(psyModel)
            payIntent.putExtra("psy_model", psyJsonString)
            var couponJsonString = gson.toJson(couponDetail)
            payIntent.putExtra("extra_coupondetail", couponJsonString)
            // The receiver needs this flag because removing a coupon clears isCouponApplied but
            // leaves couponDetail set, so the coupon JSON alone does not tell whether it applies.
            payIntent.putExtra("extra_is_coupon_applied", isCouponApplied)
            payIntent.putExtra("insu_tit", insuranceTitle)
            payIntent.putExtra("insu_desc", insuranceDesc)
            startActivity(payIntent)
        }

    }

    /**
     * The local totalAmount shadows the field and starts from the plan price. The labels are first
     * reset to a no-discount state, and then one branch fills them in. The fields are updated only
     * near the end.
     */
    fun updatePriceDisplay(applyCoupon: Boolean, isApplyCoupon: Boolean) {
        var totalAmount = planViewModel!!.amount
        val gstVal = planViewModel!!.gstvalue
        val planName = planViewModel!!.name

        binding.z.text = planName
        binding.A.text = StringUtils.formatCurrency(this, currencyId, "%.2f".format(totalAmount))
        binding.v.text = getString(R.string.discount)
        binding.u.text = StringUtils.formatCurrency(this, currencyId, "0")
        binding.y.visibility = View.GONE
        // A null planType counts as 0.
        val planType = if (planViewModel!!.planType != null) {
            planViewModel!!.planType!!
        } else {
            0
        }




        // The coupon branch runs only when every one of these holds: the plan is not the hundred
        // plan, applyCoupon is true, a coupon exists, the plan is not an AstroTopupPlan, and the
        // offer type is COUPON or CASHBACK. Otherwise no discount is applied, and r is shown
        // unless the plan is a top-up or the hundred plan.
        if (isHundredPlan || !applyCoupon || couponDetail == null || planType == RechargePlanType.AstroTopupPlan.value || !(couponOfferType == CouponOfferType.COUPON.value || couponOfferType == CouponOfferType.CASHBACK.value)) {
            isCouponApplied = false
            if (planType != RechargePlanType.AstroTopupPlan.value && !isHundredPlan) {
                binding.r.visibility = View.VISIBLE
            }
            if (isHundredPlan) {
                // The hundred plan counts as applied even though no coupon discount is taken off.
                isCouponApplied = true
                binding.y.visibility = View.VISIBLE
                val tag = StringUtils.htmlToSpanned(getString(R.string.get_hundred_des))
                binding.y.text = tag
            }
            binding.n.visibility = View.GONE
        } else {
            isCouponApplied = true
            binding.n.visibility = View.VISIBLE
            // onCreate passes false here, so a coupon carried in from the intent is priced without
            // writing the typed code into t.
            if (isApplyCoupon) {
                if (binding.m.text != null) {
                    binding.t.text = binding.m.text.toString().trim() + " " + getString(R.string.applied)
                }
            }
            binding.r.visibility = View.GONE
            // discount is a percentage. With a 500 plan and a discount of 20, offValue is 0.2 and
            // offAmount is formatted from 100.0.
            val discount = couponDetail!!.discount!!
            val offValue = discount / 100.0
            var offAmount = StringUtils.formatAmount(totalAmount!! * offValue)
            if (couponOfferType == CouponOfferType.COUPON.value) {
                binding.v.text = getString(R.string.discount) + " (" + discount + "%)"
                // Only a COUPON lowers the payable amount. A CASHBACK branch shows the percentage
                // but leaves totalAmount unchanged.
                totalAmount = totalAmount - offAmount.toDouble()
                binding.y.visibility = View.VISIBLE
                // The amount is compared as a number, so a zero discount shows the short text
                if((offAmount.toDoubleOrNull() ?: 0.0) == 0.0){
                    val htmlContent = getString(R.string.offertext, "$discount% " + getString(R.string.discount))
                    val styledText = StringUtils.htmlToSpanned(htmlContent)
                    binding.y.text = styledText
                }else{
                    // The closing parenthesis and label are passed inside the currency text, to
                    // pair with the "(" added in htmlContent.
                    var discountAmount = StringUtils.formatCurrency(this, currencyId, offAmount + ") " + getString(R.string.discount))
                    val htmlContent = getString(R.string.offertext, "$discount% (" + discountAmount)
                    val styledText = StringUtils.htmlToSpanned(htmlContent)
                    binding.y.text = styledText
                }

            } else if (couponOfferType == CouponOfferType.CASHBACK.value) {

                binding.v.text = getString(R.string.cashback) + " (" + discount + "%)"
                binding.y.visibility = View.VISIBLE
                if((offAmount.toDoubleOrNull() ?: 0.0) == 0.0){
                    var cashbackAmount =  getString(R.string.cashback)
                    val htmlContent = getString(R.string.offertext, "$discount% " + cashbackAmount)
                    val styledText = StringUtils.htmlToSpanned(htmlContent)
                    binding.y.text = styledText
                }else{
                    var cashbackAmount = StringUtils.formatCurrency(this, currencyId, offAmount + ") " + getString(R.string.cashback))
                    val htmlContent = getString(R.string.offertext, "$discount% (" + cashbackAmount)
                    val styledText = StringUtils.htmlToSpanned(htmlContent)
                    binding.y.text = styledText
                }


            }
            // offAmount becomes display text only after its numeric uses above.
            offAmount = StringUtils.formatCurrency(this, currencyId, offAmount)
            binding.u.text = offAmount
        }


        // Tax is taken from the already discounted amount, so a coupon also lowers the tax.
        var taxAmount = 0.0
        if (gstVal != null && gstVal > 0) {
            binding.s.visibility = View.VISIBLE
            binding.D.visibility = View.VISIBLE
            val calculateGst = gstVal / 100
            taxAmount = totalAmount!! * calculateGst
        } else {
            binding.s.visibility = View.GONE
            binding.D.visibility = View.GONE
        }
        if (totalAmount != null) {
            // planAmount keeps the pre-tax figure and the field totalAmount adds the tax. Both are
            // later read by startCcAvenuePayment.
            this.planAmount = totalAmount
            this.totalAmount = totalAmount + taxAmount
        }


        binding.x.text = StringUtils.formatCurrency(this, currencyId, "%.2f".format(taxAmount))
        binding.C.text = StringUtils.formatCurrency(this, currencyId, "%.2f".format(this.totalAmount))
        binding.w.text = ": " + StringUtils.formatCurrency(this, currencyId, "%.2f".format(this.totalAmount))

        val cultureCode = SharedPrefUtil(this).getGenericInt("CULTURE_CODE")
        // The privacy text is set for every culture except HI_IN.
        if (cultureCode != Culture.HI_IN.value) {
            try {
                StringUtils.setHtmlText(this, binding.q, getString(R.string.payment_privacy1))
            } catch (e: Exception) {
                e.message
            }
        }

    }


    /**
     * Routes the clicks of every view registered in onCreate by id.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_menu -> {
                this.onBackPressed()
            }

            R.id.tv_remove_coupon -> {
                // Reprices without the coupon: this resets the labels and isCouponApplied, while
                // couponDetail stays stored.
                updatePriceDisplay(false, false)
            }
            R.id.payButton -> {
                // Focus change, keyboard hiding and payment each sit in their own try, so a
                // failure in the first two steps does not stop the payment.
                try {
                    binding.p.requestFocus()
                } catch (e: Exception) {
                    e.message
                }
                try {
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v?.applicationWindowToken, 0)
                } catch (e: Exception) {
                    e.message
                }
                try {
                    startCcAvenuePayment()
                } catch (e: Exception) {
                    e.message
                }


            }
            R.id.bt_apply_promo -> {

                // The trimmed text of m is sent as the coupon code.
                val couponCode = binding.m.text.toString().trim()
                val id = planViewModel!!.id
                val planId: Long = id!!.toLong()
                var queryParam = ""
                try {
                    // Adds a leading "?" when it is missing. An empty value throws on index 0, and
                    // that is caught, leaving the value as read.
                    queryParam = referInfoAndTracking.queryParam
                    if (queryParam[0] != '?') {
                        queryParam = "?$queryParam"
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val offerApply = OfferApply(planId, couponCode, queryParam)

                // The result comes through applyOfferLiveData to couponObserver, which hides the
                // dialog shown just below.
                apiViewModel.applyOffer(offerApply)

                try {
                    loadingDialog!!.show()
                    apiViewModel.applyOfferLiveData.observe(this, couponObserver)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            else -> {}
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.checkout_ccavenue_for_webview)
        val supportActionBar = this.supportActionBar
        supportActionBar?.hide()
        val preferences11 = this.getSharedPreferences("Dashaspeaks", 0)
        // Defaults to 0 when no currency id is stored.
        currencyId = preferences11?.getInt("CURRENCY_ID", 0) ?: 0

        val planJsonString = intent.getStringExtra("extra_planviewmodel")
        val gson = Gson()
        // A missing extra gives null here, which makes the !! dereference of planViewModel further
        // down throw.
        planViewModel = gson.fromJson(planJsonString, PlanViewModel::class.java)

        val couponJsonString = intent.getStringExtra("extra_coupondetail")
        couponDetail = gson.fromJson(couponJsonString, CouponDetail::class.java)
        // Defaults to NONE, which is neither COUPON nor CASHBACK, so the first pricing run applies
        // no discount unless the caller passed a type.
        couponOfferType = intent.getIntExtra("extra_coupon_offertype", CouponOfferType.NONE.value)
        fromNavigation = intent.getIntExtra("from_navigation", 0)
        val psyJsonString = intent.getStringExtra("psy_model")
        psyModel = gson.fromJson(psyJsonString, Items::class.java)
        insuranceTitle = intent.getStringExtra("insu_tit")
        insuranceDesc = intent.getStringExtra("insu_desc")

        val isWalletFrag = intent.getBooleanExtra("is_wallet_frag", false)

        planViewModel.toString()
        couponDetail.toString()



        isHundredPlan = planViewModel!!.isReplaced
        apiViewModel = ViewModelProvider(this).get(ApiViewModel::class.java)
        apiViewModel.context = this
        loadingDialog = LoadingDialog(this)
        binding.o.setOnClickListener(this)
        binding.B.setOnClickListener(this)
        binding.p.setOnClickListener(this)
        binding.p.setOnClickListener(this)
        binding.l.setOnClickListener(this)

        binding.m.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Enables l only while the coupon text is non-empty, so an empty code cannot be
                // submitted.
                binding.l.isEnabled = s!!.isNotEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // The first pricing run lets a qualifying coupon from the intent take effect at once,
        // without writing the applied label.
        updatePriceDisplay(true, false)
    }

}
