/*
 * Coroutine body that fetches choghadiya data through safeCallChoghadiya with a
 * ChoghadiyaResponseCall and posts the result to vimshottariSubData. A return posts Success and
 * any Exception posts Error with the exception message.
 */
package com.valmedor.calrolix.rest.viewmodel

import android.content.Context
import com.valmedor.calrolix.rest.networkutils.NetworkResult
import com.valmedor.tormedor.model.TodayRequest
import kotlinx.coroutines.CoroutineScope

internal class ChoghadiyaResponseTask(
    private val viewModel: ApiViewModel,
    private val context: Context,
    private val request: TodayRequest
) :
    suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = viewModel.safeCallChoghadiya(ChoghadiyaResponseCall(viewModel,context,request))
            viewModel.vimshottariSubData.postValue(NetworkResult.Success(response))
        } catch (e: Exception) {
            // A null message is posted as the text "null".
            viewModel.vimshottariSubData.postValue(NetworkResult.Error(e.message.toString()))
        }
    }
}
