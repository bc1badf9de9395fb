package com.valmedor.api

import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.PujaFormModel
import com.valmedor.rest.classes.BaseResponseModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

fun NetworkRepository.getPujaScheduledSankalpList(pujaId: Int): Flow<ReqResponse<List<PujaFormModel>>> {
    return flow {
        val context = this@getPujaScheduledSankalpList.context
        // LOADING is always emitted first, so collectors see it even when the network check fails
        // right after.
        emit(ReqResponse.LOADING)
        if (!context.isNetworkAvailable()) {
            emit(ReqResponse.ERROR(context.getString(R.string.poor_network),
                StatusCode.NO_INTERNET.value))
            return@flow
        }
        val apiResponse = this@getPujaScheduledSankalpList.apiService.getPujaNamesBySchedule(pujaId)
        val rd = apiResponse.body()
        if (apiResponse.isSuccessful && rd != null) {
            if (rd.isSuccess) {
                emit(ReqResponse.SUCCESS(rd.result))
            } else if (rd.errorMessage == null) {
                emit(ReqResponse.ERROR(getStatusMessage(context, rd.statusCode), rd.statusCode))
            } else {
                emit(ReqResponse.ERROR(rd.errorMessage.toString(), rd.statusCode))
            }
        } else {
            // A non-2xx reply and a successful reply with no body both end here. Code 0 marks a
            // failure that carries no server status.
            emit(ReqResponse.ERROR("Error in call: ${apiResponse.errorBody()}", 0))
        }
    }.catch {
        // Exceptions thrown upstream, including from the API call, become an ERROR after LOADING.
        emit(ReqResponse.ERROR("Exception:  ${it}", 0))
    }
}
