package com.valmedor.valmedor.freereadings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.valmedor.api.NetworkRepository
import com.valmedor.valmedor.models.ResolutionRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class GetReadingViewModel(val repository: NetworkRepository) : ViewModel() {

    /**
     * flowOn moves the repository flow onto IO. Each call returns a new LiveData, which collects
     * while it is observed.
     */
    fun requestResolution(resolutionRequest: ResolutionRequest) =
        repository.getInsertResolution(resolutionRequest).flowOn(Dispatchers.IO).asLiveData()


}
