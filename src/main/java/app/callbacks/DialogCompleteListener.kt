/*
 * Handles a web dialog's completion in one of two ways. Mode 0 hands the bundle and error to the
 * fragment. Any other mode returns the bundle to the hosting activity and closes it.
 */
package app.callbacks

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.facebook.FacebookException
import com.facebook.internal.FacebookDialogFragment
import com.facebook.internal.WebDialog

class DialogCompleteListener(
    val fragment: FacebookDialogFragment,
    val mode: Int
) : WebDialog.OnCompleteListener {
    override fun onComplete(values: Bundle?, error: FacebookException?) {
        when (mode) {
            0 -> fragment.j(values, error)
            else -> {
                // With no attached activity there is nothing to return a result to, so the
                // callback does nothing.
                val activity: Activity = fragment.activity ?: return
                val intent = Intent()
                // A null bundle still yields an intent with empty extras, and RESULT_OK is
                // reported even when an error was passed.
                intent.putExtras(values ?: Bundle())
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
        }
    }
}
