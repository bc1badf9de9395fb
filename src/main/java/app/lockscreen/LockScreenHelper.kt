package app.lockscreen

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Window helpers for LockScreenNotificationActivity on O_MR1 and later: show the screen over the
 * lock screen and wake the display, asking the keyguard to step aside.
 */
@RequiresApi(Build.VERSION_CODES.O_MR1)
object LockScreenHelper {

    @JvmStatic
    fun showNotificationOverLockScreen(activity: Activity) {
        activity.setShowWhenLocked(true)
    }

    @JvmStatic
    fun turnOnNotificationScreen(activity: Activity) {
        activity.setTurnScreenOn(true)
        val keyguardManager = activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager?
        keyguardManager?.requestDismissKeyguard(activity, null)
    }
}
