/*
 * When invoked, fetches gowri panchangam data for a TodayRequest with auth headers built from the
 * context at call time and returns the raw KundaliResponse; any exception propagates to the
 * caller.
 */
package com.valmedor.calrolix.rest.viewmodel

import android.content.Context
import com.valmedor.calrolix.model.KundaliResponse
import com.valmedor.subhmuhurat.model.GetGowriPanchangamResponse
import com.valmedor.tormedor.model.TodayRequest

internal class GowriPanchangamResponseCall(
    private val viewModel: ApiViewModel,
    private val context: Context,
    private val request: TodayRequest
) :
    suspend () -> KundaliResponse<GetGowriPanchangamResponse> {
    override suspend fun invoke(): KundaliResponse<GetGowriPanchangamResponse> {
        val options = viewModel.buildAuthHeaders(context)
        return viewModel.apiInterface.getGowriPanchangam(options, request)
    }
}
