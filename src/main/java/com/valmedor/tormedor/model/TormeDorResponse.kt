package com.valmedor.tormedor.model

import com.google.gson.annotations.SerializedName
import com.valmedor.calrolix.rest.viewmodel.ApiViewModel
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
        safeCallTormeDor { apiInterface.getDayPanchang(buildAuthHeaders(activity), todayRequest) }

      vimshottariData.postValue(NetworkResult.Success(data = result))
    } catch (ex: Exception) {
      // Exceptions are not rethrown; observers of vimshottariData get either Success with the
      // result or Error with the message text.
      vimshottariData.postValue(NetworkResult.Error(ex.message.toString()))
    }
  }
}

/**
 * Root response object for Today's Panchang.
 *
 * @property ErrorCode Error code returned by the API.
 * @property ApplicationErrorCode Application-specific error code.
 * @property ErrorMessage Error message if any.
 * @property IsExceptionOccured Indicates if an exception occurred.
 * @property ReturnValue The actual panchang data.
 */
data class TormeDorResponse(
    @SerializedName("ErrorCode")
    private var ErrorCode: Int? = null,
    @SerializedName("ApplicationErrorCode")
    private var ApplicationErrorCode: Int? = null,
    @SerializedName("ErrorMessage")
    private var ErrorMessage: String? = null,
    @SerializedName("IsExceptionOccured")
    private var IsExceptionOccured: Boolean? = null,
    @SerializedName("ReturnValue")
    private var ReturnValue: ReturnValue? = ReturnValue()
) {
    /**
     * Nullable, so callers must null-check even though it defaults to an empty ReturnValue when
     * the field is absent.
     */
    val returnValue: ReturnValue? get() = ReturnValue
}
