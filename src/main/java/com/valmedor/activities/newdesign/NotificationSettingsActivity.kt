package com.valmedor.activities.newdesign

import android.os.Bundle
import android.widget.Button
import app.ui.listeners.NotificationSettingsClickListener
import com.valmedor.activities.BaseActivity
import com.valmedor.tarot.card.reading.numerology.R

/**
 * Shown when notifications were refused before: "Go to settings" opens the app's notification
 * settings, "Not now" goes on to the main screen (or only closes, with "close_only").
 */
class NotificationSettingsActivity : BaseActivity() {
    @JvmField
    var closeOnly = false

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_settings)
        closeOnly = intent.getBooleanExtra("close_only", false)
        findViewById<Button>(R.id.btn_open_notification_settings).setOnClickListener(NotificationSettingsClickListener(this, 0))
        findViewById<Button>(R.id.btn_notification_not_now).setOnClickListener(NotificationSettingsClickListener(this, 1))
    }
}
