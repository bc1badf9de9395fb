/*
 * Handles the answer to the puja purchase alert. Okay opens the puja form with its details read
 * from shared preferences, and cancel returns to the dashboard.
 */
package com.valmedor.util

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.valmedor.activities.BaseActivity
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
import com.valmedor.puja.PujaFormActivity
import com.valmedor.tracking.SharedPrefUtil

internal class PujaPurchasePopupAlertListener(
    private val baseActivity: BaseActivity,
    private val hostActivity: AppCompatActivity,
    private val prefUtil: SharedPrefUtil,
    private val fromChat: Boolean,
) : CustomOkayCancelAlertDialog.AlertDialogListener {

    override fun okay() {
        // The VIP flag and the sankalp detail are read from SharedPrefUtil when the button is
        // pressed, not when the listener is built.
        val intent = Intent(baseActivity, PujaFormActivity::class.java).apply {
            putExtra("isFromVipPuja", prefUtil.getGenericBoolean("isFromVipPuja"))
            putExtra(Constants.detailForSankalpKey, prefUtil.getGenericString("DETAIL_FOR_SANKALAP"))
            // fromChat decides which source extra the form receives. Exactly one of the two extras
            // is set.
            if (fromChat) {
                putExtra("isFromChatActivity", true)
            } else {
                putExtra("isFromVideoCall", true)
            }
        }
        baseActivity.startActivity(intent)
        // The form is started before finishAffinity, so finishing the host activity and its
        // affinity stack still leaves the new form running.
        hostActivity.finishAffinity()
    }

    override fun cancel() {
        // Cancel hands both activities to UtilsKotlin to open the dashboard.
        UtilsKotlin.Companion.openDashboard(baseActivity, hostActivity)
    }
}
