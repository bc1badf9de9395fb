package com.valmedor.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valmedor.api.NetworkRepository
import com.valmedor.api.ReqResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class ManageSubscriptionViewModel(val repo: NetworkRepository):ViewModel() {

    val subscriptions = MutableLiveData<ReqResponse<*>>()

    /**
     * The fetch starts on creation, so observers get subscriptions without calling anything.
     */
    init {
        getCurrentSubscriptions()
    }

    /**
     * Can be called again to refresh; each call starts its own collector writing to subscriptions.
     */
    fun getCurrentSubscriptions(){
        viewModelScope.launch{
            repo.getCurrentSubscriptions()
                .flowOn(Dispatchers.IO)
                .collect { value ->
                    subscriptions.value = value
                }
        }
    }
}
