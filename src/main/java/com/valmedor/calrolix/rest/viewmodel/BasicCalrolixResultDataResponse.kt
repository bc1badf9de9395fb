package com.valmedor.calrolix.rest.viewmodel

import android.content.Context
import com.valmedor.calrolix.model.KundaliResponse
import com.valmedor.calrolix.model.calrolixResultBasicModel.GetBasicCalrolixInfoRequest
import com.valmedor.calrolix.model.calrolixResultBasicModel.KundaliInfoDetails

internal class BasicCalrolixResultDataResponse(
    private val viewModel: ApiViewModel,
    private val context: Context,
    private val request: GetBasicCalrolixInfoRequest
) :
    suspend () -> KundaliResponse<KundaliInfoDetails> {
    /**
     * Runs the basic calrolix info request with headers built at call time. The request object is
     * sent unchanged.
     */
    override suspend fun invoke(): KundaliResponse<KundaliInfoDetails> {
        val options = viewModel.buildAuthHeaders(context)
        return viewModel.apiInterface.getCalrolixInfo(options, request)
    }

}
