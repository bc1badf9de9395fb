/*
 * Handles each state of the add-preference request. Loading shows the loader. An error hides it,
 * tracks a failure event, logs and shows a message chosen by status code. Success stores the
 * returned id on the preference, saves it through the view model and passes the id to the
 * activity.
 */
package com.valmedor.activities

import com.valmedor.AppController
import com.valmedor.api.ReqResponse
import com.valmedor.clevertaprelated.CleverTapTrackingEvent
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.request.CustomerPreference
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.showMessageDialog
import com.valmedor.util.showSnackbar
import kotlinx.coroutines.flow.FlowCollector

internal class ReadyToHitApiCollector(
    private val activity: EvneVikActivity,
    private val preference: CustomerPreference
) : FlowCollector<ReqResponse<Int?>> {

    override suspend fun emit(value: ReqResponse<Int?>) {
        when (value) {
            is ReqResponse.ERROR -> {
                activity.loadingDialog.hideLoader()
                // Every error state records the same failure event, whatever its status code.
                CleverTapTrackingEvent.trackCITSubmit(activity.mActivity, "Api 2 Fail")
                val tag = activity.logTag
                AppController.getInstance().logger.writeDebugLog(tag, "customerInTake response returns null")
                AppController.getInstance().logger.writeLog(
                    tag, "Status Code:" + value.statusCode
                )
                // The status code is mapped to a known enum value, and each case below picks a
                // message. BAD_REQUEST and COMMON_ERROR share the same text.
                when (StatusCode.forValue(value.statusCode)) {
                    StatusCode.BAD_REQUEST -> showMessageDialog(activity, activity.getString(R.string.something_wrong))
                    StatusCode.CONFLICT -> showMessageDialog(activity, activity.getString(R.string.login_conflict))
                    StatusCode.COMMON_ERROR -> showMessageDialog(activity, activity.getString(R.string.something_wrong))
                    StatusCode.NO_INTERNET -> showMessageDialog(activity, activity.getString(R.string.poor_network))
                    StatusCode.ExpectationFailed -> showMessageDialog(activity, activity.getString(R.string.verify_error_mob))
                    // NOT_FOUND shows whatever text is currently held in the shared
                    // AppController.errorMessage.
                    StatusCode.NOT_FOUND -> showMessageDialog(activity, AppController.errorMessage)
                    else -> try {
                        showSnackbar(activity.binding.contentLayout, activity.getString(R.string.some_wrong_try_later))
                    } catch (e: Exception) {
                        AppController.getInstance().logger.writeDebugLog(
                            tag, "Problem in showing something went wrong snackbar."
                        )
                    }
                }
            }
            ReqResponse.LOADING -> {
                activity.loadingDialog.showLoader()
            }
            is ReqResponse.SUCCESS -> {
                // The loader is hidden before the null check, so the early-return path also ends
                // with no loader showing.
                activity.loadingDialog.hideLoader()

                // This log uses a fixed tag rather than the activity's logTag.
                AppController.getInstance().logger.writeLog(
                    "PDS:", " Adding customer pref data done"
                )

                val prefId = value.response
                if (prefId == null) {
                    AppController.getInstance().logger.writeDebugLog(activity.logTag, "customerInTake response returns null")
                    showMessageDialog(activity, activity.getString(R.string.something_wrong))
                    return
                }
                // The id is copied onto the preference before saving, so the saved record carries
                // it. Saving happens before handleApiSuccess runs.
                preference.prefId = prefId
                activity.viewModel.saveCustomerPreference(preference)

                // A SUCCESS with a null response is reported as an error and nothing is saved.
                activity.handleApiSuccess(prefId)
            }
        }
    }
}
