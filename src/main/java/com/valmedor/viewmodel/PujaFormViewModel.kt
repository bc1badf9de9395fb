/*
 * Fetches the puja sankalp list once on creation and submits sankalp forms, copying every value
 * the repository flows emit into one LiveData per request, with both collections ending when
 * viewModelScope is cleared.
 */
package com.valmedor.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valmedor.api.NetworkRepository
import com.valmedor.api.ReqResponse
import com.valmedor.api.getPujaSankalpList
import com.valmedor.model.response.PujaFormModel
import kotlinx.coroutines.launch

class PujaFormViewModel(
    private val repository: NetworkRepository
) : ViewModel() {

    val pujaSankalpResult = MutableLiveData<ReqResponse<*>>()
    init {
        viewModelScope.launch {
            repository.getPujaSankalpList().collect { pujaSankalpResult.value = it }
        }
    }

    /** Outcome of sending the sankalp form (loading, success or error). */
    val pujaSankalpSubmitResult = MutableLiveData<ReqResponse<*>>()

    /**
     * Each call starts its own collection, so overlapping submits all write to the same LiveData.
     */
    fun submitPujaSankalp(pujaForm: PujaFormModel) {
        viewModelScope.launch {
            repository.submitPujaSankalp(pujaForm).collect { pujaSankalpSubmitResult.value = it }
        }
    }
}
