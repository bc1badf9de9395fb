package com.valmedor.valmedor.freereadings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.valmedor.api.NetworkRepository
import com.valmedor.api.ReqResponse
import com.valmedor.valmedor.models.BirthdayTarotRequest
import com.valmedor.valmedor.models.ResolutionRequest
import com.valmedor.valmedor.pojo.birthdaytarot.BirthTarotResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetReadingViewModel(val repository: NetworkRepository) : ViewModel() {

    /**
     * flowOn moves the repository flow onto IO. Each call returns a new LiveData, which collects
     * while it is observed.
     */
    fun requestResolution(resolutionRequest: ResolutionRequest) =
        repository.getInsertResolution(resolutionRequest).flowOn(Dispatchers.IO).asLiveData()

    /**
     * Sends the free birthday spread order. Loading first, then SUCCESS with the result when the
     * server answers EC 200 and AEC 0, else ERROR with the server's message; exceptions become
     * ERROR too. The caller turns the flow into LiveData.
     */
    fun fetchBirthdayTarotResponse(request: BirthdayTarotRequest): Flow<ReqResponse<BirthTarotResult?>> = flow {
        emit(ReqResponse.LOADING)
        val response = repository.apiService.insertBirthTarot(request)
        val body = response.body()
        if (response.isSuccessful && body != null && body.ec == 200 && body.aec == 0) {
            emit(ReqResponse.SUCCESS(body.rv))
        } else {
            emit(ReqResponse.ERROR(body?.em ?: "Error in call: ${response.errorBody()}", body?.aec ?: 0))
        }
    }.catch {
        emit(ReqResponse.ERROR("Exception:  $it", 0))
    }.flowOn(Dispatchers.IO)

}
