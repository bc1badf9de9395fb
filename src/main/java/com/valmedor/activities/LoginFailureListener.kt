package com.valmedor.activities

import android.widget.Toast
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.tasks.OnFailureListener
import com.valmedor.util.showStatusError

/** Failure listener for LoginActivityNew; [dispatchCase] selects which task it handles. */
class LoginFailureListener(
    val activity: LoginActivityNew,
    val dispatchCase: Int
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        when (dispatchCase) {
            // Case 0 dismisses the progress dialog and shows the generic status error.
            0 -> {
                activity.dialog.dismiss()
                showStatusError(activity)
            }
            else -> {
                // In every other case the captcha is re-enabled first. The error is then shown in
                // a short toast.
                activity.enableCaptcha()
                if (e is ApiException) {
                    val message = CommonStatusCodes
                        .getStatusCodeString(e.statusCode)
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(activity, "Error found is : $e", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
