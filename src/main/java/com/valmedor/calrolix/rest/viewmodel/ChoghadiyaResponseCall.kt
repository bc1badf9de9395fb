/*
 * When invoked, builds auth headers from the given context and fetches choghadiya data for a
 * TodayRequest, returning the raw KundaliResponse; any exception propagates to the caller.
 */
package com.valmedor.calrolix.rest.viewmodel

import android.content.Context
import com.valmedor.calrolix.model.KundaliResponse
import com.valmedor.subhmuhurat.model.GetChoghadiyaResponse
import com.valmedor.tormedor.model.TodayRequest

internal class ChoghadiyaResponseCall(
    private val viewModel: ApiViewModel,
    private val context: Context,
    private val request: TodayRequest
) :
    suspend () -> KundaliResponse<GetChoghadiyaResponse> {
    override suspend fun invoke(): KundaliResponse<GetChoghadiyaResponse> {
        val options = viewModel.buildAuthHeaders(context)
        return viewModel.apiInterface.getChoghadiya(options, request)
    }
}
