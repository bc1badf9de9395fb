/*
 * Fetches the Prasthara and Ashtakvarga tables for a chart request on the view model's scope and
 * copies them into the activity's prDetails. It then publishes the whole response as Success on
 * rahuKaalData. If any step throws, it posts an Error on that same LiveData instead.
 */
package com.valmedor.tormedor.model

import com.valmedor.calrolix.rest.viewmodel.ApiViewModel
import androidx.lifecycle.viewModelScope
import com.valmedor.AppController
import com.valmedor.calrolix.kundliactivities.JanamCalrolixResultActivity
import com.valmedor.calrolix.model.GetDataRequest
import com.valmedor.calrolix.rest.networkutils.NetworkResult
import kotlinx.coroutines.launch

internal fun ApiViewModel.getPrastharaAndAshtakvargaResult(
  activity: JanamCalrolixResultActivity,
  getDataRequest: GetDataRequest
) {
  viewModelScope.launch {
    try {
      val result = safeCallPrastharashtak {
        apiInterface.getPrastharashtakAndAshtakVargas(
          buildAuthHeaders(activity),
          getDataRequest
        )
      }
      AppController.getInstance().logger.writeLog(
        tag,
        "in getPrastharaAndAshtakvargaResult response--$result"
      )
      // The tabs' observers read the activity's prDetails, so the tables are kept there first.
      result.returnValue?.let {
        // Clearing before addAll replaces the lists, so a repeated request does not stack
        // duplicate rows. A null returnValue leaves the earlier tables in place, and Success is
        // still posted.
        activity.prDetails.prastharashtakvargases.clear()
        activity.prDetails.prastharashtakvargases.addAll(it.prastharashtakvargas)
        activity.prDetails.ashtakvarga.clear()
        activity.prDetails.ashtakvarga.addAll(it.ashtakvarga)
      }
      rahuKaalData.postValue(NetworkResult.Success(data = result))
    } catch (ex: Exception) {
      rahuKaalData.postValue(NetworkResult.Error(ex.message.toString()))
    }
  }
}
