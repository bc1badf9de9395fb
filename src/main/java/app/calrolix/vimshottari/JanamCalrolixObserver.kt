/*
 * Observes two result streams for BasicJanamCalrolixFrag, chosen by selector. With selector 0 it
 * takes a NetworkResult: on success it copies the kundli details into the activity's shared
 * rvDetails object and then asks the fragment to bind them, and on error it hides the loading
 * dialog and shows the error view. Results that are neither Success nor Error are ignored. Any
 * other selector gets the psychic card list response and compares AppController.pendingCount with
 * the Unauthorized status code to choose between refreshing the token and retrying, or handling
 * the list directly.
 */
package app.calrolix.vimshottari

import androidx.lifecycle.Observer
import com.valmedor.AppController
import com.valmedor.activities.BaseActivity
import com.valmedor.calrolix.Constants
import com.valmedor.calrolix.kundlifragments.BasicJanamCalrolixFrag
import com.valmedor.calrolix.kundlifragments.PsychicCardRetry
import com.valmedor.calrolix.kundlifragments.PsychicCardListTokenStatus
import com.valmedor.calrolix.model.KundaliResponse
import com.valmedor.calrolix.model.calrolixResultBasicModel.KundaliInfoDetails
import com.valmedor.calrolix.rest.networkutils.NetworkResult
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.GetPsychicCardListAsyncResponse
import com.valmedor.model.response.Items

/**
 * Selector 0 handles the calrolix NetworkResult; any other selector handles the psychic card list
 * response.
 */
class JanamCalrolixObserver (val fragRef: BasicJanamCalrolixFrag, val selector: Int) : Observer<Any?> {
    override fun onChanged(result: Any?) {
        when (selector) {
            0 -> {
                // The cast is to a nullable type, so a null result passes without an exception and
                // then matches neither branch below.
                val networkResult = result as NetworkResult<*>?
                if (networkResult is NetworkResult.Success) {
                    (networkResult.data as KundaliResponse<*>?)?.let { response ->
                        (response.returnValue as KundaliInfoDetails?)?.let { details ->
                            if (!details.kundlis.isNullOrEmpty()) {
                                // Both the kundlis and planets lists must be non-empty; if either
                                // is null or empty, nothing is copied and bindCalrolixDetails is
                                // not called.
                                response.returnValue?.let { checkedDetails ->
                                    if (!checkedDetails.planets.isNullOrEmpty()) {
                                        // Every rvDetails field is filled before bindCalrolixDetails
                                        // is called at the end.
                                        fragRef.activityInstance.rvDetails.kundlis =
                                            response.returnValue?.kundlis
                                        fragRef.activityInstance.rvDetails.planetses =
                                            response.returnValue?.planets
                                        fragRef.activityInstance.rvDetails.karakamsaascendent =
                                            response.returnValue?.karakamsaAscendent
                                        // Missing numeric values fall back to 0, 0.0 or 0.0f,
                                        // while the text fields stay null.
                                        fragRef.activityInstance.rvDetails.transactionId =
                                            response.returnValue?.transactionId ?: 0
                                        fragRef.activityInstance.rvDetails.mangalDosha =
                                            response.returnValue?.mangalDosha ?: 0
                                        fragRef.activityInstance.rvDetails.moonSign =
                                            response.returnValue?.moonSign
                                        fragRef.activityInstance.rvDetails.nakshatra =
                                            response.returnValue?.nakshatra
                                        fragRef.activityInstance.rvDetails.sunSign =
                                            response.returnValue?.sunSign
                                        fragRef.activityInstance.rvDetails.latitude =
                                            response.returnValue?.locationInfo?.latitude ?: 0.0
                                        fragRef.activityInstance.rvDetails.longitude = response.returnValue
                                            ?.locationInfo?.longitude ?: 0.0
                                        fragRef.activityInstance.rvDetails.timeZoneHour =
                                            response.returnValue?.locationInfo?.timeZoneHour ?: 0.0f
                                        fragRef.activityInstance.rvDetails.timeZoneName =
                                            response.returnValue?.locationInfo?.timeZoneName
                                        fragRef.bindCalrolixDetails()
                                    }
                                }
                            }
                        }
                    }
                } else if (networkResult is NetworkResult.Error) {
                    fragRef.loadingDialog.hide()
                    // The argument is true only when no internet is available, which tells
                    // showErrorView whether the failure is a connectivity one.
                    fragRef.showErrorView(!Constants.isInternetAvailable(fragRef.activityInstance))
                }
            }

            else -> {
                val model = result as GetPsychicCardListAsyncResponse?
                val hostCode = StatusCode.Unauthorized.value
                // When the Unauthorized code has no value, the refresh path is skipped and the
                // response is handled directly.
                if (hostCode != null && AppController.pendingCount == hostCode){
                    // Unauthorized: refresh the token, then retry with this response
                    PsychicCardListTokenStatus(fragRef.activityInstance).refreshToken(PsychicCardRetry(fragRef, model))
                }else {
                    // A null model leaves the static list and the fragment untouched.
                    model?.let {
                        // The items are kept in a static field on BaseActivity that other screens
                        // can read; the cast throws ClassCastException if items is a List of
                        // another type.
                        BaseActivity.topExpertsListForFreeService =
                            it.card.items as ArrayList<Items>?
                        fragRef.handleTopExpertsResponse(it)
                    }
                }
            }
        }
    }
}
