package com.valmedor.activities

import androidx.appcompat.app.AlertDialog
import com.valmedor.communication.dialog.CustomAppUpdateDialog

/**
 * Answers the two buttons of the manual update dialog (manual_update_dialog).
 */
interface AppUpdateCustomAlert {
    fun onUpdate(dialog: AlertDialog, customAppUpdateDialog: CustomAppUpdateDialog)

    fun onNotNow(dialog: AlertDialog)
}
