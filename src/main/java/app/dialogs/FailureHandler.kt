/*
 * Reacts to a failed task in one of three ways chosen by mode, casting target to the type that
 * mode needs: 0 resets the captcha on LoginViaOtherOptionsActivity and toasts non-ApiException
 * errors, 1 hands the exception to DefaultTokenRefresher.a, and any other value closes the
 * ParentAdActivity dialog and progress before showing a status error.
 */
package app.dialogs

import android.widget.Toast
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.appcheck.internal.DefaultTokenRefresher
import com.valmedor.valmedor.ParentAdActivity
import com.valmedor.valmedor.logins.LoginViaOtherOptionsActivity
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.util.showStatusError

/** Handles task failures in the LoginViaOtherOptionsActivity and elsewhere. */
class FailureHandler(val target: Any, val mode: Int) : OnFailureListener {

    override fun onFailure(e: Exception) {
        when (mode) {
            0 -> {
                target as LoginViaOtherOptionsActivity
                target.showCaptchaUnchecked()

                //  handle  error
                if (e is ApiException) {
                    CommonStatusCodes.getStatusCodeString(e.statusCode)
                } else {
                    // The toast shows the exception's toString, so its class name appears before
                    // the message.
                    Toast.makeText(target, "Error found is : $e", Toast.LENGTH_SHORT)
                        .show()
                }
            }
            1 -> {
                DefaultTokenRefresher.a(target as DefaultTokenRefresher, e)
            }
            else -> {
                target as ParentAdActivity
                target.dialog.dismiss()
                TarotUtils.dismissProgress()
                showStatusError(target)
            }
        }
    }
}
