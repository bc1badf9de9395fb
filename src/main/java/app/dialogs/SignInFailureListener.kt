/*
 * Handles a failed Play Services Task for TutorialActivity. Mode 0, used by LoginResponseObserver
 * after Firebase custom-token sign-in, closes the progress dialog and shows a generic error. Any
 * other mode re-enables the captcha and shows the exception text in a short toast, but only when
 * the error is not an ApiException.
 */
package app.dialogs

import android.widget.Toast
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.tasks.OnFailureListener
import com.valmedor.valmedor.logins.TutorialActivity
import com.valmedor.util.showSomethingWentWrong

class SignInFailureListener(val activity: TutorialActivity, val mode: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        when (mode) {
            0 -> {
                val logTag = TutorialActivity.TAG4
                activity.dialog.dismiss()
                showSomethingWentWrong(activity)
            }
            else -> {
                val logTag = TutorialActivity.TAG4
                activity.enableCaptcha()
                if (e is ApiException) {
                    CommonStatusCodes.getStatusCodeString(e.statusCode)
                } else {
                    Toast.makeText(activity, "Error found is : $e", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
