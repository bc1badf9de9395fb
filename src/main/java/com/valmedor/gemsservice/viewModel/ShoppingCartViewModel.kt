/*
 * Runs cart network calls from the repository in viewModelScope and turns each flow emission into
 * LiveData for the screen. The call* methods store every raw emission in a private holder. The
 * cart-screen methods (getCart, removeCartItem, deleteCart) send each emission through failureOf
 * and resultOf, so it lands either in errorMessage or in a typed result, and they lower loading as
 * each emission arrives. updateShippingAddress instead switches on the ReqResponse states the flow
 * emits. All collection stops when the view model is cleared, because it runs in viewModelScope.
 */
package com.valmedor.gemsservice.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valmedor.api.NetworkRepository
import com.valmedor.api.ReqResponse
import com.valmedor.model.request.RequestCallBackModel
import com.valmedor.model.request.UpdateShippingAddressRequestModel
import com.valmedor.model.response.CreateGemsCartResponseModel
import com.valmedor.rest.classes.BaseResponseModel
import kotlinx.coroutines.launch
import retrofit2.Response

class ShoppingCartViewModel(val repository: NetworkRepository) : ViewModel() {
    /**
     * Each private holder keeps the latest raw emission of one call* method's flow without
     * unwrapping it. It may therefore hold a Response, a ReqResponse state or whatever else the
     * repository emits.
     */
    private val cartDetailsLiveData: MutableLiveData<Any?> = MutableLiveData()
    private val cartItemDeleteLiveData: MutableLiveData<Any?> = MutableLiveData()
    private val cartDeleteLiveData: MutableLiveData<Any?> = MutableLiveData()
    private val calculateShippingLiveData: MutableLiveData<Any?> = MutableLiveData()
    private val updateAddressLiveData: MutableLiveData<Any?> = MutableLiveData()
    private val requestCallBackLiveData: MutableLiveData<Any?> = MutableLiveData()

    /**
     * Collection runs in viewModelScope on the main dispatcher, so writing value directly is
     * allowed here.
     */
    fun callRequestCallBackApi(requestCallBackModel: RequestCallBackModel) {
        try {
            viewModelScope.launch {
                repository.callRequestCallbackApi(requestCallBackModel)
                    .collect {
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
                        // postValue hands the value to the main thread later, so if several
                        // emissions arrive before it runs, observers see only the last one.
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

    // The cart screen's view of the same calls: each result is unwrapped to its model, and a
    // failure goes to errorMessage instead.
    val cartDetails: MutableLiveData<CreateGemsCartResponseModel?> = MutableLiveData()
    val removeItemResult: MutableLiveData<CreateGemsCartResponseModel?> = MutableLiveData()
    val deleteCartResult: MutableLiveData<Any?> = MutableLiveData()
    val updateAddressResult: MutableLiveData<CreateGemsCartResponseModel?> = MutableLiveData()
    val errorMessage: MutableLiveData<String?> = MutableLiveData()
    val loading: MutableLiveData<Boolean> = MutableLiveData(false)

    /** A Response's BaseResponseModel result, or null for an error or a failed call. */
    private fun resultOf(response: Any?): Any? =
        ((response as? Response<*>)?.takeIf { it.isSuccessful }?.body() as? BaseResponseModel<*>)?.result

    /**
     * Returns the text to show for a failure: the error of a ReqResponse.ERROR, or the HTTP
     * message of an unsuccessful Response. A successful Response and any other emission count as
     * no failure, so callers then fall through to resultOf. For example, a 404 Response gives its
     * message(), while a 200 gives null.
     */
    private fun failureOf(response: Any?): String? = when (response) {
        is ReqResponse.ERROR -> response.error
        is Response<*> -> if (response.isSuccessful) null else response.message()
        else -> null
    }

    /** Loads the cart; the loading flag is up until the first answer. */
    fun getCart(cartId: Int) {
        viewModelScope.launch {
            loading.value = true
            repository.getCartDetailsResponse(cartId).collect {
                // Loading is cleared on every emission. Each emission that isn't a failure
                // overwrites cartDetails, which becomes null when resultOf finds no successful
                // BaseResponseModel body or when its result isn't a CreateGemsCartResponseModel.
                loading.value = false
                val failure = failureOf(it)
                if (failure != null) errorMessage.value = failure
                else cartDetails.value = resultOf(it) as? CreateGemsCartResponseModel
            }
        }
    }

    fun removeCartItem(itemId: Int, cartId: Int) {
        viewModelScope.launch {
            loading.value = true
            repository.getCartItemDeleteResponse(itemId, cartId).collect {
                loading.value = false
                val failure = failureOf(it)
                if (failure != null) errorMessage.value = failure
                else removeItemResult.value = resultOf(it) as? CreateGemsCartResponseModel
            }
        }
    }

    fun deleteCart(cartId: Int) {
        viewModelScope.launch {
            loading.value = true
            repository.getCartDeleteResponse(cartId).collect {
                loading.value = false
                val failure = failureOf(it)
                // On success, deleteCartResult keeps the untyped result, since nothing casts it.
                if (failure != null) errorMessage.value = failure
                else deleteCartResult.value = resultOf(it)
            }
        }
    }

    fun updateShippingAddress(cartId: Int, address: UpdateShippingAddressRequestModel) {
        viewModelScope.launch {
            repository.getUpdateAddressResponse(cartId, address).collect {
                // Unlike the methods above, loading here follows the flow's own states: it goes up
                // only when the repository emits LOADING and comes down on ERROR or SUCCESS. The
                // SUCCESS response is stored directly, without resultOf. Any other emission
                // matches no branch and changes nothing.
                when (it) {
                    ReqResponse.LOADING -> loading.value = true
                    is ReqResponse.ERROR -> {
                        loading.value = false
                        errorMessage.value = it.error
                    }
                    is ReqResponse.SUCCESS -> {
                        loading.value = false
                        updateAddressResult.value = it.response
                    }
                }
            }
        }
    }
}
