/*
 * Emits a loading state, then either a no-network error or one page of designs for a subtype,
 * priced in the currency id stored in shared preferences. outer provides the context for the
 * network check and status messages, while repository provides the preferences and API service.
 * The response becomes a success or error in the same way as the offer flow.
 */
package com.valmedor.api

import android.content.Context
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.GemDesignsSubTypeModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ReqResponse<GemDesignsSubTypeModel>>.emitDesignListWithPrice(
    outer: NetworkRepository,
    repository: NetworkRepository,
    subType: Int,
    pageIndex: Int,
) {
    emit(ReqResponse.LOADING)
    if (!isNetworkAvailable(outer.context)) {
        emit(
            ReqResponse.ERROR(
                outer.context.getString(R.string.poor_network),
                StatusCode.NO_INTERNET.getValue()
            )
        )
        return
    }
    // Each page requests 20 items, and a missing currency id is sent as 0.
    val response = repository.apiService.getDesignList(
        repository.context.getSharedPreferences(
            "Dashaspeaks",
            Context.MODE_PRIVATE
        )
            .getInt("CURRENCY_ID", 0),
        subType,
        pageIndex,
        20
    )
    val res = response.body()
    // A non-2xx status or an empty body both become a status-0 error.
    if (response.raw().isSuccessful && res != null) {
        when {
            res.isSuccess -> emit(ReqResponse.SUCCESS(res.result))
            res.errorMessage == null -> {
                emit(
                    ReqResponse.ERROR(
                        outer.getStatusMessage(outer.context, res.statusCode),
                        res.statusCode
                    )
                )
            }

            else -> emit(ReqResponse.ERROR(res.errorMessage.toString(), res.statusCode))
        }
    } else {
        emit(ReqResponse.ERROR("Error in call: " + response.errorBody(), 0))
    }
}
