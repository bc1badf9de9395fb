/*
 * Runs the basic calrolix info request as a coroutine body and publishes the outcome on the view
 * model's choghadiyaData. It wraps the request in a BasicCalrolixResultDataResponse and passes
 * that to safeCallCalrolixInfo. It then logs the response and posts Success, while any Exception
 * posts Error instead.
 */
package com.valmedor.calrolix.rest.viewmodel

import android.content.Context
import com.valmedor.AppController
import com.valmedor.calrolix.model.calrolixResultBasicModel.GetBasicCalrolixInfoRequest
import com.valmedor.calrolix.rest.networkutils.NetworkResult
import kotlinx.coroutines.CoroutineScope

internal class BasicCalrolixResultDataTask(
    private val viewModel: ApiViewModel,
    private val context: Context,
    private val request: GetBasicCalrolixInfoRequest
) :
    suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = viewModel.safeCallCalrolixInfo(BasicCalrolixResultDataResponse(viewModel,context,request))

            AppController.getInstance().logger
                .writeLog(viewModel.tag, "in getBasicCalrolixResultData response--$response")

            viewModel.choghadiyaData.postValue(NetworkResult.Success(response))

        } catch (e: Exception) {
            // A null exception message is posted as the text "null", because toString is called on
            // the nullable message.
            viewModel.choghadiyaData.postValue(NetworkResult.Error(e.message.toString()))
        }
    }
}
