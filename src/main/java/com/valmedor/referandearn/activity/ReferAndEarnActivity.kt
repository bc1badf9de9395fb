package com.valmedor.referandearn.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.valmedor.model.response.GetReferralSettingsResponseModel
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.AppPref
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.showTitledMessageDialog
import dagger.hilt.android.AndroidEntryPoint

/**
 * Refer and earn: shows the user's referral code and link and shares them. The pair stored with
 * the login info is used when both are present; otherwise the referral settings are fetched once
 * and saved back into the login info.
 */
@AndroidEntryPoint
class ReferAndEarnActivity : Hilt_ReferAndEarnActivity() {

    val tag = "ReferAndEarnActivity"
    lateinit var apiViewModel: ApiViewModel
    private lateinit var referralCodeText: TextView
    private lateinit var referralLinkText: TextView
    private lateinit var referNowButton: Button
    var referralCode = ""
    var referralLink = ""

    private val referralSettingsObserver = Observer<Any?> { value ->
        dialog.hideLoader()
        val settings = value as GetReferralSettingsResponseModel?
        if (settings != null) {
            referralCode = settings.referralCode
            referralLink = settings.referralDeepLink
            userInfo?.let {
                it.referralCode = referralCode
                it.referralLink = referralLink
                AppPref.putStringPref(this, "login_info", Gson().toJson(it))
            }
            updateReferralViews()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_refer_and_earn)
        referralCodeText = findViewById(R.id.tv_referral_code)
        referralLinkText = findViewById(R.id.tv_referral_link)
        referNowButton = findViewById(R.id.btn_refer_now)
        referNowButton.setOnClickListener { shareReferral() }

        apiViewModel = ViewModelProvider(this).get(ApiViewModel::class.java)
        apiViewModel.context = this
        apiViewModel.activity = this

        val info = userInfo
        if (info != null && !info.referralCode.isNullOrEmpty() && !info.referralLink.isNullOrEmpty()) {
            referralCode = info.referralCode.toString()
            referralLink = info.referralLink.toString()
            updateReferralViews()
        } else if (isNetworkAvailable(this)) {
            dialog.showLoader()
            apiViewModel.referralSettingsResult.observe(this, referralSettingsObserver)
            apiViewModel.getReferralSettingsResponse()
        } else {
            showTitledMessageDialog(this, getString(R.string.no_internet_title), getString(R.string.no_internet_desc))
        }
    }

    fun updateReferralViews() {
        referralCodeText.text = referralCode
        referralLinkText.text = referralLink
        referNowButton.isEnabled = referralLink.isNotEmpty()
    }

    private fun shareReferral() {
        val text = if (referralCode.isEmpty()) referralLink else "$referralCode\n$referralLink"
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(send, getString(R.string.refer_now)))
    }
}
