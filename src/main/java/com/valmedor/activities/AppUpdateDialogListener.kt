package com.valmedor.activities

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.valmedor.communication.dialog.CustomAppUpdateDialog

/**
 * The splash's update dialog: "Update" opens the update screen (its result comes back to
 * onActivityResult under appUpdateRequestCode); "Not now" closes the dialog and the launch goes on.
 */
class AppUpdateDialogListener(val splashActivity: SplashActivityKtNew) : AppUpdateCustomAlert {
    override fun onUpdate(dialog: AlertDialog, customAppUpdateDialog: CustomAppUpdateDialog) {
        dialog.dismiss()
        splashActivity.startActivityForResult(
            Intent(splashActivity, ActivityAppUpdate::class.java).putExtra("is_force_update", 0L),
            splashActivity.appUpdateRequestCode
        )
    }

    override fun onNotNow(dialog: AlertDialog) {
        dialog.dismiss()
        splashActivity.processLaunchData()
    }
}
