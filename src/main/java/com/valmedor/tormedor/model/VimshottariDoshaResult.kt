/*
 * Fetches the Vimshottari Dasha and returns the response directly; without a catch, failures
 * propagate to the suspending caller and nothing is posted to LiveData.
 */
package com.valmedor.tormedor.model

import com.valmedor.calrolix.rest.viewmodel.ApiViewModel
import android.content.Context
import com.valmedor.calrolix.model.GetDataRequest
import com.valmedor.calrolix.model.KundaliResponse
import com.valmedor.calrolix.model.vimshottaridoshamodel.VimshottariInfoDetails

internal suspend fun ApiViewModel.vimshottariDoshaResponse(
  context: Context,
  vimshottariRequest: GetDataRequest
): KundaliResponse<VimshottariInfoDetails> {
  return apiInterface.getVimshottariDasha(buildAuthHeaders(context), vimshottariRequest)
}
