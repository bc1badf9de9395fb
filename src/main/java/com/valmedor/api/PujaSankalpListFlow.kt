package com.valmedor.api

import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.PujaFormModel
import com.valmedor.rest.classes.BaseResponseModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * The user's saved puja sankalp forms (used to prefill the puja form); same emissions as
 * getPujaScheduledSankalpList: LOADING, then one SUCCESS or ERROR.
 */
fun NetworkRepository.getPujaSankalpList(): Flow<ReqResponse<List<PujaFormModel>>> {
    return flow {
        val context = this@getPujaSankalpList.context
        emit(ReqResponse.LOADING)
        if (!context.isNetworkAvailable()) {
            emit(ReqResponse.ERROR(context.getString(R.string.poor_network),
                StatusCode.NO_INTERNET.value))
            return@flow
        }
        val apiResponse = this@getPujaSankalpList.apiService.getMyPujaList()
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
            emit(ReqResponse.ERROR("Error in call: ${apiResponse.errorBody()}", 0))
        }
    }.catch {
        emit(ReqResponse.ERROR("Exception:  ${it}", 0))
    }
}
