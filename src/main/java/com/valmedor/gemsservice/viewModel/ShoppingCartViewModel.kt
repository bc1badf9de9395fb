package com.valmedor.gemsservice.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valmedor.api.NetworkRepository
import com.valmedor.api.ReqResponse
import com.valmedor.model.request.RequestCallBackModel
import com.valmedor.model.request.UpdateShippingAddressRequestModel
import kotlinx.coroutines.launch

/**
 * Each endpoint has its own LiveData, so one call's result never overwrites another's. Every
 * launch runs in viewModelScope, so collection stops when the ViewModel is cleared.
 */
class ShoppingCartViewModel(val repository: NetworkRepository) : ViewModel() {
    private val cartDetailsLiveData: MutableLiveData<Any?> = MutableLiveData()
    private val cartItemDeleteLiveData: MutableLiveData<Any?> = MutableLiveData()
    private val cartDeleteLiveData: MutableLiveData<Any?> = MutableLiveData()
    private val calculateShippingLiveData: MutableLiveData<Any?> = MutableLiveData()
    private val updateAddressLiveData: MutableLiveData<Any?> = MutableLiveData()
    private val requestCallBackLiveData: MutableLiveData<Any?> = MutableLiveData()

    fun callRequestCallBackApi(requestCallBackModel: RequestCallBackModel) {
        try {
            viewModelScope.launch {
                repository.callRequestCallbackApi(requestCallBackModel)
                    .collect {
                        // viewModelScope runs on the main dispatcher, so collect is on the main
                        // thread here and setting value delivers each emission to observers at
                        // once, in order.
                        requestCallBackLiveData.value = it
                    }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getUpdateAddressResponse(addressId: Int,updateShippingAddressRequestModel: UpdateShippingAddressRequestModel) {
        try {
            viewModelScope.launch {
                repository.getUpdateAddressResponse(addressId, updateShippingAddressRequestModel)
                    .collect {
                        updateAddressLiveData.value = it
                    }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getCalculateShippingResponse(cartId:Int,postal:String,countryIso:String) {
        try {
            viewModelScope.launch {
                repository.getCalculateShippingResponse(cartId, postal, countryIso)
                    .collect {
                        calculateShippingLiveData.value = it
                    }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun callCartDeleteApi(cartId: Int) {
        try {
            viewModelScope.launch {
                repository.getCartDeleteResponse(cartId)
                    .collect {
                        // postValue hands the result to the main thread later; if several
                        // emissions arrive before it runs, observers only see the last one.
                        cartDeleteLiveData.postValue(it)
                    }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun callCartItemDeleteApi(cartId: Int, itemId: Int) {
        try {
            viewModelScope.launch {
                repository.getCartItemDeleteResponse(cartId, itemId)
                    .collect {
                        cartItemDeleteLiveData.postValue(it)
                    }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun callCartDetailsApi(cartId: Int) {
        try {
            viewModelScope.launch {
                repository.getCartDetailsResponse(cartId)
                    .collect {
                        cartDetailsLiveData.postValue(it)
                    }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
