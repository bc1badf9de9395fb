package com.valmedor.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.valmedor.AppController

/**
 * The message list with an expert. While it is in front, MyFirebaseMessagingService sends a new
 * message's id as the "message_action" broadcast (extra "msg_id") instead of a notification.
 */
class PsyMessagesActivity : AppCompatActivity() {
    val logTag = "PsyMessagesActivity"
    var lastMessageId = 0L

    private val messageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            lastMessageId = intent.getLongExtra("msg_id", 0L)
            AppController.getInstance().logger.writeLog(logTag, "new message id: $lastMessageId")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val filter = IntentFilter("message_action")
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(messageReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(messageReceiver, filter)
        }
    }

    override fun onDestroy() {
        unregisterReceiver(messageReceiver)
        super.onDestroy()
    }
}
