/*
 * Forwards an activity result, given as a pair of result code and data, to a Facebook callback
 * manager under the fixed requestCode. It then unregisters the launcher held in the shared
 * reference.
 */
package app.callbacks

import android.content.Intent
import android.util.Pair

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher

import com.facebook.CallbackManager
import com.facebook.internal.CallbackManagerImpl

import kotlin.jvm.internal.Ref

class FacebookResultCallback(
    val callbackManager: CallbackManager?,
    val requestCode: Int,
    val launcherRef: Ref.ObjectRef<ActivityResultLauncher<Intent>?>
) : ActivityResultCallback<Pair<Int, Intent?>> {
    override fun onActivityResult(result: Pair<Int, Intent?>) {
        // The cast requires any supplied manager to be a CallbackManagerImpl; any other
        // implementation throws ClassCastException.
        val callbackManager = callbackManager ?: CallbackManagerImpl()
        (callbackManager as CallbackManagerImpl).onActivityResult(
            requestCode,
            result.first,
            result.second
        )
        val launcher = launcherRef.element
        if (launcher != null) {
            synchronized(launcher) {
                // Clearing the reference after unregistering lets a later result find null and
                // skip this step.
                launcher.unregister()
                launcherRef.element = null
            }
        }
    }
}
