/*
 * Loads a saved chart by its id on the view model's scope, logs the response and posts it as
 * Success on matchResultData; any exception posts an Error there instead.
 */
package com.valmedor.tormedor.model

import com.valmedor.calrolix.rest.viewmodel.ApiViewModel
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.valmedor.AppController
import com.valmedor.calrolix.rest.networkutils.NetworkResult
import kotlinx.coroutines.launch

internal fun ApiViewModel.getSavedCalrolixResult(context: Context, id: Int) {
  viewModelScope.launch {
    try {
      val result = safeCallSavedCalrolix {
        apiInterface.getSavedKundalies(
          buildAuthHeaders(context),
          id
        )
      }
      AppController.getInstance().logger.writeLog(tag, "in getSavedCalrolixResult response--$result")
      matchResultData.postValue(NetworkResult.Success(data = result))
    } catch (ex: Exception) {
      // ex.message.toString() yields "null" for an exception without a message, so observers
      // always get a string.
      matchResultData.postValue(NetworkResult.Error(ex.message.toString()))
    }
  }
}
