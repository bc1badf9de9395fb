package com.valmedor.activities.newdesign

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Button
import app.ui.listeners.NotificationPermissionClickListener
import com.valmedor.activities.MainActivity
import com.valmedor.tarot.card.reading.numerology.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Asks for the notification permission before the main screen. "Allow" requests it (or opens the
 * app's notification settings below Android 13); "Not now" and the answer both go on to the main
 * screen, unless the screen was opened only to ask ("close_only"), when it just closes.
 */
@AndroidEntryPoint
class NotificationPermissionActivity : Hilt_NotificationPermissionActivity() {
    @JvmField
    var closeOnly = false

    companion object {
        const val DEFAULT_INDEX = 0
        const val REQUEST_CODE_NOTIFICATION = 1001
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_permission)
        closeOnly = intent.getBooleanExtra("close_only", false)
        findViewById<Button>(R.id.btn_notification_not_now).setOnClickListener(NotificationPermissionClickListener(this, 0))
        findViewById<Button>(R.id.btn_allow_notification).setOnClickListener(NotificationPermissionClickListener(this, 1))
    }

    /** Goes on to the main screen and closes this one. */
    fun proceed() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_NOTIFICATION) {
            val granted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
            com.valmedor.AppController.getInstance().logger.writeLog("NotificationPermission", "granted: $granted")
            if (closeOnly) finish() else proceed()
        }
    }

}
