package com.valmedor.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valmedor.api.NetworkRepository
import com.valmedor.api.ReqResponse
import com.valmedor.api.purchasePuja
import com.valmedor.model.request.BuyPlanViewModelNew
import com.valmedor.model.request.ClientSecretForPaymentGateway
import com.valmedor.model.request.PujaPurchaseRequestModel
import com.valmedor.model.response.GatewayPreferencesData
import com.valmedor.rest.classes.BaseResponseModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import retrofit2.Response
import javax.inject.Inject

/**
 * View model of the checkout screens: loads the payment gateway list once (gatewayLiveData gets
 * each LOADING / SUCCESS / ERROR state) and hands out the wallet-funded puja purchase flow.
 */
@HiltViewModel
class CheckoutAllPaymentVIewModel @Inject constructor(val networkRepository: NetworkRepository) : ViewModel() {

    val gatewayLiveData = MutableLiveData<Any?>()

    /** The gateway chosen on the checkout screen (null until the list has entries). */
    var selectedGateway: com.valmedor.model.response.GatewayPreferencesData? = null

    /** The plan being bought on the checkout screen. */
    var planViewModel: com.valmedor.model.response.PlanViewModel? = null

    init {
        viewModelScope.launch {
            gatewayLiveData.value = ReqResponse.LOADING
            networkRepository.getPaymentGatewayListFromAPI().collect { gatewayLiveData.value = toState(it) }
        }
    }

    /** The repository emits the raw HTTP response (or an ERROR for a thrown exception). */
    private fun toState(value: Any?): ReqResponse<Any?> = when (value) {
        is ReqResponse<*> -> value
        is Response<*> -> {
            val body = value.body() as? BaseResponseModel<*>
            if (value.isSuccessful && body != null && body.isSuccess()) ReqResponse.SUCCESS(body.getResult())
            else ReqResponse.ERROR(body?.getErrorMessage() ?: ("Error in call: " + value.code()), body?.getStatusCode() ?: value.code())
        }
        else -> ReqResponse.ERROR("Unexpected response: $value", 0)
    }

    /** LOADING, then one SUCCESS or ERROR for the wallet purchase of a puja cart item. */
    fun purchasePuja(request: PujaPurchaseRequestModel): Flow<ReqResponse<Any>> =
        networkRepository.purchasePuja(networkRepository, request)

    /** The preferences of the selected gateway (its id picks the confirmation path). */
    val gatewayPreferences: GatewayPreferencesData?
        get() = selectedGateway

    /** The order postback call, as LOADING / SUCCESS / ERROR states. */
    fun callPostBackUrl(url: String): Flow<ReqResponse<Any?>> =
        networkRepository.callPostBackUrl(url).map { toState(it) }

    /** The gateway client-secret call at url, as LOADING / SUCCESS / ERROR states. */
    fun getClientSecretApiForPaymentGateway(url: String, request: ClientSecretForPaymentGateway): Flow<ReqResponse<Any?>> =
        networkRepository.clientSecretApiForPaymentGateway(url, request).map { toState(it) }

    /** The payment intent of a plan purchase, as LOADING / SUCCESS / ERROR states. */
    fun getPaymentIntent(request: BuyPlanViewModelNew): Flow<ReqResponse<Any?>> =
        networkRepository.rechargeSecretKey(request).map { toState(it) }
}
