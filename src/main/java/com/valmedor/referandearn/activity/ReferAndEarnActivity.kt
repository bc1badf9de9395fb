package com.valmedor.referandearn.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.valmedor.model.enums.Culture
import com.valmedor.model.request.WalletRequest
import com.valmedor.referandearn.dialog.CustomRedeemReferralCodeDialog
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.Utils
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.showTitledMessageDialog
import dagger.hilt.android.AndroidEntryPoint
import referral.observers.ReferAndEarnObserver

/**
 * Refer and earn: the referral config (bonus amounts) fills the animation's texts, then the user's
 * referral code and link are shown (the pair stored with the login info, else the referral settings)
 * and shared; a friend's code is applied from the redeem dialog. Each result reaches ReferAndEarnObserver
 * under its index.
 */
@AndroidEntryPoint
class ReferAndEarnActivity : Hilt_ReferAndEarnActivity() {

    val tag = "ReferAndEarnActivity"
    lateinit var apiViewModel: ApiViewModel
    private lateinit var views: ReferAndEarnBinding
    var referralCode = ""
    var referralLink = ""
    var referralBonus = 0.0
    var signupBonus = 0.0
    var maxReferralBonus = 0.0
    var minPurchaseAmount = 0.0
    var signupBonusAmount = ""
    var referralBonusAmount = ""
    var maxBonusAmount = ""
    var culture = 0
    var currencySymbol = ""
    val platform = 1
    var paymentGatewayType = 0

    /** The animation's text layers, in the order of the observer's values (Hindi: the two amounts only). */
    val placeholders: Array<String>
        get() = if (culture == Culture.HI_IN.value) arrayOf("you_get", "they_get")
        else arrayOf("refer_and_earn", "refer_now", "you_refer_friend", "they_sign_up", "sign_up", "you_get", "they_get")

    fun binding() = views

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_refer_and_earn)
        views = ReferAndEarnBinding(this)
        views.referNowButton.setOnClickListener { shareReferral() }
        views.haveReferralCode.setOnClickListener { showRedeemDialog() }
        culture = SharedPrefUtil(this).getGenericInt("CULTURE_CODE")
        currencySymbol = Utils.getCurrencySymbol()
        paymentGatewayType = getSharedPreferences("Dashaspeaks", MODE_PRIVATE).getInt("PAYMENT_GATEWAY", 0)

        apiViewModel = ViewModelProvider(this).get(ApiViewModel::class.java)
        apiViewModel.context = this
        apiViewModel.activity = this
        apiViewModel.referralConfigResult.observe(this, ReferAndEarnObserver(this, -1))
        apiViewModel.referralSettingsResult.observe(this, ReferAndEarnObserver(this, 0))
        apiViewModel.applyReferralResult.observe(this, ReferAndEarnObserver(this, 1))
        apiViewModel.walletResult.observe(this, ReferAndEarnObserver(this, 2))

        if (isNetworkAvailable(this)) {
            dialog.showLoader()
            apiViewModel.getReferralConfigResponse(currencyId.toString())
        } else {
            loadFallbackContent()
        }
    }

    fun updateReferralViews() {
        views.referralCodeText.text = referralCode
        views.referralLinkText.text = referralLink
        views.referNowButton.isEnabled = referralLink.isNotEmpty()
    }

    /** Refreshes the wallet; the observer (index 2) stores the balances. */
    fun updateWalletBalance() {
        if (!isNetworkAvailable(this)) return
        val model = WalletRequest()
        model.platForm = platform
        model.paymentGateWayType = paymentGatewayType
        model.currencyCode = if (currencyId == 1) "INR" else "USD"
        model.userId = getSharedPreferences("Dashaspeaks", MODE_PRIVATE).getInt("user_id", 0)
        model.utmSource = referInfoAndTracking.getUtmSource()
        apiViewModel.wallet(model)
    }

    /** Offline without a stored code: closes the loader and says so. */
    fun loadFallbackContent() {
        dialog.dismiss()
        showTitledMessageDialog(this, getString(R.string.no_internet_title), getString(R.string.no_internet_desc))
    }

    /** A friend's code: the redeem dialog applies it (ReferAndEarnObserver index 1 shows the bonus earned). */
    private fun showRedeemDialog() {
        val redeem = CustomRedeemReferralCodeDialog()
        redeem.activity = this
        redeem.listener = ReferralBonusAlert(this)
        redeem.show()
    }

    private fun shareReferral() {
        val text = if (referralCode.isEmpty()) referralLink else "$referralCode\n$referralLink"
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(send, getString(R.string.refer_now)))
    }
}

/** The views of activity_refer_and_earn that this screen and ReferAndEarnObserver use. */
class ReferAndEarnBinding(activity: Activity) {
    val animationView: LottieAnimationView = activity.findViewById(R.id.animation_view1)
    val contentLayout: View = activity.findViewById(R.id.content_layout)
    val loadingLayout: View = activity.findViewById(R.id.loading_layout)
    val referralCodeText: TextView = activity.findViewById(R.id.tv_referral_code)
    val referralLinkText: TextView = activity.findViewById(R.id.tv_referral_link)
    val referNowButton: Button = activity.findViewById(R.id.btn_refer_now)
    val haveReferralCode: View = activity.findViewById(R.id.tv_have_referral_code)
}
