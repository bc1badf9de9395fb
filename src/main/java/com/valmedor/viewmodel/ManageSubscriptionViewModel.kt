/*
 * Loads the user's current subscriptions as soon as the ViewModel is created and posts each
 * ReqResponse to subscriptions. The cancel methods only return the repository's result for the
 * caller to handle, and they do not refresh the list.
 */
package com.valmedor.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valmedor.api.NetworkRepository
import com.valmedor.api.ReqResponse
import com.valmedor.api.cancelDoDoSubscriptionFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@HiltViewModel
class ManageSubscriptionViewModel @Inject constructor(val repo: NetworkRepository):ViewModel() {

    val subscriptions = MutableLiveData<ReqResponse<*>>()

    /**
     * Loading starts at construction, so observers get a result without having to ask for one.
     */
    init {
        getCurrentSubscriptions()
    }

    fun getCurrentSubscriptions(){
        viewModelScope.launch{
            repo.getCurrentSubscriptions()
                .flowOn(Dispatchers.IO)
                .collect { value ->
                    subscriptions.value = value
                }
        }
    }

    /** Reloads the list; the result arrives through subscriptions. */
    fun loadCurrentSubscriptions() = getCurrentSubscriptions()

    /**
     * Returns the flow without collecting it. Unlike the list load, no flowOn is applied here.
     */
    fun cancelDoDoSubscription(subscription: String) = repo.cancelDoDoSubscriptionFlow(subscription)

    /** Cancels a saved Razorpay card token of the customer. */
    fun cancelRazorpayToken(customerId: String, token: String) = repo.cancelRazorpayToken(customerId, token)

    /** Cancels a Razorpay subscription of the customer. */
    fun cancelSubscription(customerId: String, subscription: String) =
        repo.cancelRazorpaySubscription(customerId, subscription)
}
