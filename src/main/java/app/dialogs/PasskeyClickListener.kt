/*
 * Serves three buttons of LoginWithPasskeyActivity, selected by mode: back, a passkey sign-in with
 * a fresh random nonce, or a switch to LoginViaOtherOptionsActivity that carries the current login
 * context along.
 */
package app.dialogs

import android.content.Intent
import android.os.Build
import android.util.Base64
import android.view.View
import com.valmedor.valmedor.logins.LoginViaOtherOptionsActivity
import com.valmedor.valmedor.logins.LoginWithPasskeyActivity
import java.security.SecureRandom

/** Handles clicks for LoginWithPasskeyActivity. */
class PasskeyClickListener(
    val activity: LoginWithPasskeyActivity, val mode: Int
) : View.OnClickListener {

    /** Mode 0 goes back, mode 1 starts the passkey sign-in, any other mode opens the other login options. */
    override fun onClick(view: View) {
        when (mode) {
            0 -> activity.onBackPressed()
            1 -> {
                // On API levels below 23, or with no pickAccountHandler, the click does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity.pickAccountHandler != null) {
                        // random 32-byte nonce, URL-safe Base64
                        val nonce = run {
                            // A new nonce is made on each click; 32 bytes encode to 43 characters
                            // with no padding or line breaks.
                            val rng = SecureRandom()
                            val nonceMP = ByteArray(32)
                            rng.nextBytes(nonceMP)
                            Base64.encodeToString(nonceMP, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
                        }
                        activity.pickAccountHandler?.signInWithPassKey(nonce)
                }
            }
            else -> {
                // The extras pass on the login flow's state, such as country code, OTP failure
                // count and enumValue, and finish then closes the passkey screen so back skips it.
                val i = Intent(activity, LoginViaOtherOptionsActivity::class.java)
                i.putExtra("CountryCode", activity.countryCode)
                i.putExtra("OTPFAILCOUNT", activity.otpFailCount)
                i.putExtra("ENUMVALUE", activity.enumValue)
                i.putExtra("astro_id", activity.astroId)
                i.putExtra("order_id", activity.orderId)
                i.putExtra("COMEFROMFCM", activity.comeFromFcm)
                i.putExtra("isComingFromChat", activity.comingFromChat)
                i.putExtra("TRANSACTION_ID", activity.transactionId)
                i.putExtra("IS_COMING_FROM_THANKYOU", activity.comingFromThankYou)
                activity.startActivity(i)
                activity.finish()
            }
        }
    }
}
