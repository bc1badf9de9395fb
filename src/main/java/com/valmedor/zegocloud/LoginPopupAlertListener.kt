/*
 * Alert-dialog listener whose okay choice logs the action and opens the login screen through the
 * activity, while cancel does nothing.
 */
package com.valmedor.zegocloud

import com.valmedor.AppController
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog

class LoginPopupAlertListener(private val activity: JoinChannelActivity) :
    CustomOkayCancelAlertDialog.AlertDialogListener {
    override fun okay() {
        AppController.getInstance().logger
            .writeLog(activity.TAG, "login->Finish Activity")
        activity.openLoginActivity()
    }

    override fun cancel() {}
}
