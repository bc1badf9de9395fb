/*
 * Dialog listener that, on okay, logs and opens the login screen, passing the activity's fallback
 * items along as JSON.
 */
package com.valmedor.activities

import android.content.Intent

import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
import com.valmedor.valmedor.tarotutil.TarotUtils

/**
 * CustomOkayCancelAlertDialog.AlertDialogListener implementation
 */
class LoginPopupAlertListener(private var activity: PsyDetailActivity) : CustomOkayCancelAlertDialog.AlertDialogListener{
    override fun okay() {

        AppController.getInstance().logger.writeLog(activity.logTag, "login->Finish Activity")
        var intent: Intent = TarotUtils.getLoginIntent(activity)
        // The items travel as a JSON string under the key "psy_model", so the receiving screen
        // must parse them back with Gson.
        intent.putExtra("psy_model", Gson().toJson(activity.fallbackItems))

        activity.startActivity(intent)
    }

    /**
     * Cancel just lets the dialog close.
     */
    override fun cancel() {
    }

}
