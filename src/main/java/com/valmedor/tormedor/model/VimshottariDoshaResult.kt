package com.valmedor.tormedor.model

import android.content.Context
import com.valmedor.calrolix.model.GetDataRequest
import com.valmedor.calrolix.model.KundaliResponse
import com.valmedor.calrolix.model.vimshottaridoshamodel.VimshottariInfoDetails

/**
 * Returns the response directly; any exception from the call propagates to the caller.
 */
internal suspend fun ApiViewModel.getVimshottariDoshaResult(
  context: Context,
  get: GetDataRequest
): KundaliResponse<VimshottariInfoDetails> {
  return apiInterface.f(buildAuthHeaders(context), get)
}
