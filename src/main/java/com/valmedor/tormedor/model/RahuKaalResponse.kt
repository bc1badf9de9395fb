/*
 * Requests the Rahu Kalam for one day on the view model's scope and posts the response as Success
 * on vratData, or an Error there if the call throws.
 */
package com.valmedor.tormedor.model

import com.valmedor.calrolix.rest.viewmodel.ApiViewModel
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.valmedor.calrolix.rest.networkutils.NetworkResult
import com.valmedor.tormedor.model.RahuKaalRequest
import kotlinx.coroutines.launch

internal fun ApiViewModel.getRahuKaalResponse(
  context: Context,
  rahuKaalRequest: RahuKaalRequest
) {
  viewModelScope.launch {
    try {
      val result = safeCallRahuKaal {
        apiInterface.getRahuKalamOfDay(
          buildAuthHeaders(context),
          rahuKaalRequest
        )
      }

      vratData.postValue(NetworkResult.Success(data = result))
    } catch (ex: Exception) {
      // An exception with no message produces the text "null" here rather than a null string.
      vratData.postValue(NetworkResult.Error(ex.message.toString()))
    }
  }
}
