package com.valmedor.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.valmedor.AppController
import com.valmedor.model.response.PsychicOfferViewModel

/**
 * The replies to a question. While it is in front, MyFirebaseMessagingService sends a new
 * offer's id as the "offer_action" broadcast (extra "offer_id") instead of a notification.
 */
class QuestionRepliesActivity : AppCompatActivity() {
    val logTag = "QuestionRepliesActivity"
    var lastOfferId = 0L

    private val offerReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            lastOfferId = intent.getLongExtra("offer_id", 0L)
            AppController.getInstance().logger.writeLog(logTag, "new offer id: $lastOfferId")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val filter = IntentFilter("offer_action")
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(offerReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(offerReceiver, filter)
        }
    }

    /** "Hire me" on an expert's offer (QuestionOffersAdapter row): the chosen offer is kept. */
    fun onItemClick(offer: PsychicOfferViewModel) {
        lastOfferId = offer.id.toLong()
        AppController.getInstance().logger.writeLog(logTag, "offer chosen: $lastOfferId")
    }

    override fun onDestroy() {
        unregisterReceiver(offerReceiver)
        super.onDestroy()
    }
}
