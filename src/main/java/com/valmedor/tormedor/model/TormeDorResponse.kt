package com.valmedor.tormedor.model

import androidx.lifecycle.viewModelScope
import com.valmedor.calrolix.rest.networkutils.NetworkResult
import com.valmedor.tormedor.activity.TormeDorActivity
import com.valmedor.tormedor.model.TodayRequest
import kotlinx.coroutines.launch

internal fun ApiViewModel.getTormeDorResponse(
  activity: TormeDorActivity,
  todayRequest: TodayRequest
) {
  viewModelScope.launch {
    try {
      val result =
        safeCallTormeDor { apiInterface.i(buildAuthHeaders(activity), todayRequest) }

      vimshottariData.postValue(NetworkResult.Success(data = result))
    } catch (ex: Exception) {
      // Exceptions are not rethrown; observers of vimshottariData get either Success with the
      // result or Error with the message text.
      vimshottariData.postValue(NetworkResult.Error(message = ex.message.toString()))
    }
  }
}
