/*
 * Coroutine body for city search that runs a CityCall through safeCallSearch, logs the response
 * under the view model's tag and posts Success to horaData. Any Exception skips the log and posts
 * Error with its message instead.
 */
package com.valmedor.calrolix.rest.viewmodel

import com.valmedor.AppController
import com.valmedor.calrolix.kundliactivities.SelectCityActivity
import com.valmedor.calrolix.rest.networkutils.NetworkResult
import kotlinx.coroutines.CoroutineScope

internal class CityTask(
    private val viewModel: ApiViewModel,
    private val activity: SelectCityActivity,
    private val cityQuery: String
) :
    suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = viewModel.safeCallSearch(CityCall(viewModel,activity,cityQuery))

            AppController.getInstance().logger
                .writeLog(viewModel.tag, "in getCity response--$response")

            viewModel.horaData.postValue(NetworkResult.Success(response))
        } catch (e: Exception) {
            // A null message is posted as the text "null".
            viewModel.horaData.postValue(NetworkResult.Error(e.message.toString()))
        }
    }
}
