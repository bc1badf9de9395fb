/*
 * Loads the scheduled sankalp list for a puja and posts every emitted ReqResponse to sankalpList.
 * Collection runs in viewModelScope, so it stops when the ViewModel is cleared.
 */
package com.valmedor.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valmedor.api.NetworkRepository
import com.valmedor.api.ReqResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class JoinGroupPujaViewModel(val repository: NetworkRepository) : ViewModel() {
    val sankalpList = MutableLiveData<ReqResponse<*>>()

    fun getPujaSankalpList(pujaId : Int){
        viewModelScope.launch{
            repository.getPujaScheduledSankalpList(pujaId)
                .flowOn(Dispatchers.IO)
                .collect { value ->
                    sankalpList.value = value
                }
        }
    }
}
