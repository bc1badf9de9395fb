/*
 * Handles a failed Play services task on the OTP screen by closing the progress dialog and showing
 * an error dialog whose action is an OtpVerifyFunction. Mode 0 passes 0 to that function and any
 * other mode passes 3.
 */
package com.valmedor.activities

import com.google.android.gms.tasks.OnFailureListener
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.showMessageDialogWithAction

class OtpFailureListener(val activity: OtpVerifyActivity, val mode: Int) :
    OnFailureListener {
    override fun onFailure(e: Exception) {
        when (mode) {
            0 -> {
                activity.dialog.dismiss()
                // The exception is not shown; the user sees the same generic strings for every
                // failure.
                showMessageDialogWithAction(
                    activity,
                    activity.getString(R.string.something_wrong),
                    activity.getString(R.string.str_something_went_wrong), null, null,
                    OtpVerifyFunction(activity, 0)
                )
            }

            else -> {
                activity.dialog.dismiss()
                showMessageDialogWithAction(
                    activity,
                    activity.getString(R.string.something_wrong),
                    activity.getString(R.string.str_something_went_wrong), null, null,
                    OtpVerifyFunction(activity, 3)
                )
            }
        }
    }
}
