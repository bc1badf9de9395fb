package com.valmedor.viewmodel

import androidx.lifecycle.ViewModel
import com.valmedor.api.NetworkRepository
import com.valmedor.api.loginViaOTPv2
import com.valmedor.di.CustomerOfferLoader
import com.valmedor.model.request.LoginViaOtpRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class LoginViewModel(val repository: NetworkRepository, val customerOfferLoader: CustomerOfferLoader) :
    ViewModel() {

    /**
     * The repository work runs on IO; the caller collects and picks the scope, so nothing is held
     * here.
     */
    fun loginViaOtp(loginViaOtpRequest: LoginViaOtpRequest) = repository.loginViaOTPv2(repository, loginViaOtpRequest)
        .flowOn(Dispatchers.IO)

    /** The email form of loginViaOtp (v2/accounts/me/emailloginotp). */
    fun loginViaEmailOTPv2(loginViaOtpRequest: LoginViaOtpRequest) =
        repository.loginViaEmailOtpV2(loginViaOtpRequest)

    /** Asks the server for a passkey challenge (Subject, Platform); the caller collects it. */
    fun generateChallengeApi(params: HashMap<String, Any>) = repository.generateChallenge(params)

    /** Loads the offers after a login; the listener hears whether they loaded. */
    fun loadOffer(onOfferLoaded: (Boolean) -> Any?) = customerOfferLoader.getCustomerOfferData(onOfferLoaded)
}
