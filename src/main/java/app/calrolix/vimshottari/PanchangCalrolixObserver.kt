/*
 * Takes LiveData values of type NetworkResult and copies their payload into the fragment or its
 * activity, choosing the path by the mode fixed at construction. In mode 0, a Success that carries
 * PanchangInfoDetails has its Calender fields copied onto fragment.calrolix, and then
 * fragment.bindPanchangData runs. In any other mode, a Success that carries a non-empty kundli
 * list is copied onto activityInstance.rvDetails before the same bind runs. In both modes an Error
 * hides the loading dialog and calls showEmptyState(false), and any other result is ignored.
 */
package app.calrolix.vimshottari

import androidx.lifecycle.Observer
import com.valmedor.calrolix.kundlifragments.PanchangJanamCalrolixFrag
import com.valmedor.calrolix.model.KundaliResponse
import com.valmedor.calrolix.model.calrolixResultBasicModel.KundaliInfoDetails
import com.valmedor.calrolix.model.calrolixResultPanchangModel.PanchangInfoDetails
import com.valmedor.calrolix.rest.networkutils.NetworkResult

/**
 * Observes one network call and writes its result into the fragment. Mode 0 handles Panchang
 * details and any other mode handles basic calrolix details.
 */
class PanchangCalrolixObserver(
    private val fragment: PanchangJanamCalrolixFrag,
    private val mode: Int
) : Observer<Any?> {

    /**
     * A null value, or a NetworkResult that is neither Success nor Error, falls into the empty
     * else branches, so nothing in the fragment changes.
     */
    override fun onChanged(it: Any?) {
        // The cast lets null through, but any non-null value that is not a NetworkResult throws
        // ClassCastException here, before the mode is checked.
        val networkResult = it as NetworkResult<*>?

        when (mode) {
            // Panchang details
            0 -> {
                when (networkResult) {
                    is NetworkResult.Success -> {
                        // When data or returnValue is null, the safe calls skip the copy. A
                        // returnValue of any type other than PanchangInfoDetails makes the next
                        // cast throw ClassCastException.
                        val response = networkResult.data as KundaliResponse<*>?
                        (response?.returnValue as PanchangInfoDetails?)?.let { panchangInfo ->
                            panchangInfo.Calender?.let { calender ->
                                fragment.calrolix.tithiName = calender.tithiName
                                fragment.calrolix.yogaName = calender.yogaName
                                fragment.calrolix.firstKaranName = calender.firstKaranName
                                fragment.calrolix.secondKaranName = calender.secondKaranName
                                // The four rise and set times use !!, so a calendar missing any of
                                // them throws NullPointerException. The fields assigned before
                                // that point stay set and the later ones stay untouched.
                                fragment.calrolix.hinduSunRise = calender.hinduSunrise!!
                                fragment.calrolix.hinduSunSet = calender.hinduSunset!!
                                fragment.calrolix.hinduMoonRise = calender.hinduMoonrise!!
                                fragment.calrolix.hinduMoonSet = calender.hinduMoonset!!
                                fragment.calrolix.shakaSamvatName = calender.shakaSamvatName
                                fragment.calrolix.amantaMonthName = calender.amantaMonthName
                                // isDataSet is cleared only when a calendar arrived; a Success
                                // without one leaves it as it was.
                                fragment.calrolix.isDataSet = false
                            }
                        }
                        // Runs on every Success, even when no calendar arrived, so existing calrolix
                        // fields are bound again.
                        fragment.bindPanchangData()
                    }
                    is NetworkResult.Error -> {
                        // In this observer only the Error path hides the loading dialog; the
                        // Success path never calls hide here.
                        fragment.loadingDialog.hide()
                        fragment.showEmptyState(false)
                    }
                    else -> {
                    }
                }
            }

            // Basic calrolix details
            else -> {
                when (networkResult) {
                    is NetworkResult.Success -> {
                        // Unlike mode 0, which binds on every Success, nothing is copied and
                        // bindPanchangData is not called when kundlis is null or empty.
                        val response = networkResult.data as KundaliResponse<*>?
                        (response?.returnValue as KundaliInfoDetails?)?.let { calrolixInfo ->
                            if (calrolixInfo.kundlis != null && calrolixInfo.kundlis!!.isNotEmpty()) {

                                // Pass the calrolix details on to the result activity
                                val resultActivity = fragment.activityInstance
                                resultActivity.rvDetails.kundlis = calrolixInfo.kundlis
                                resultActivity.rvDetails.planetses = calrolixInfo.planets
                                resultActivity.rvDetails.karakamsaascendent = calrolixInfo.karakamsaAscendent
                                resultActivity.rvDetails.transactionId = calrolixInfo.transactionId
                                resultActivity.rvDetails.mangalDosha = calrolixInfo.mangalDosha
                                resultActivity.rvDetails.moonSign = calrolixInfo.moonSign
                                resultActivity.rvDetails.nakshatra = calrolixInfo.nakshatra
                                resultActivity.rvDetails.sunSign = calrolixInfo.sunSign
                                // A missing locationInfo gives latitude 0.0, longitude 0.0 and
                                // timeZoneHour 0f, while timeZoneName becomes null.
                                resultActivity.rvDetails.latitude = calrolixInfo.locationInfo?.latitude ?: 0.0
                                resultActivity.rvDetails.longitude = calrolixInfo.locationInfo?.longitude ?: 0.0
                                resultActivity.rvDetails.timeZoneHour = calrolixInfo.locationInfo?.timeZoneHour ?: 0f
                                resultActivity.rvDetails.timeZoneName = calrolixInfo.locationInfo?.timeZoneName

                                // Binding runs only after every rvDetails field above has been
                                // assigned, so it sees the whole new set.
                                fragment.bindPanchangData()
                            }
                        }
                    }
                    is NetworkResult.Error -> {
                        // Same handling as the Error path in mode 0.
                        fragment.loadingDialog.hide()
                        fragment.showEmptyState(false)
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
