/*
 * Runs one of four UI jobs on ChatActivity or ChatAiActivity, chosen by taskType, with data
 * carrying the input for that job. Types 0 and 2 show the remaining free time and post an
 * ending-soon notification when that time reads one hour and the chat has not been extended. Type
 * 1 and every other value show the soft keyboard for the EditText passed as data. Types 0 and 1
 * need a ChatActivity, and all others a ChatAiActivity.
 */
package com.valmedor.communication.activities

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.google.gson.Gson
import com.valmedor.activities.BaseActivity
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.NotificationUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * data has no fixed type: it must be a String for types 0 and 2 and an EditText for any other
 * type, or the cast fails.
 */
class ChatTaskRunnable(
    val activity: BaseActivity,
    val data: Any?,
    val taskType: Int
) : Runnable {
    override fun run() {
        when (taskType) {
            0 -> {
                val chatActivity = activity as ChatActivity
                chatActivity.chatScreen!!.freeTimerText.visibility = View.VISIBLE
                chatActivity.chatScreen!!.freeTimerPlaceholder.visibility = View.GONE
                // The string is put on screen before it is checked, so even an empty or unparsable
                // value is shown.
                chatActivity.chatScreen!!.freeTimerText.text =
                    chatActivity.getString(R.string.remaining_chat_time, data as String)
                var isFreeTimerFinish: Boolean
                // An empty string never counts as finished; the cast on the line above makes data
                // a String from here on.
                if (data.isEmpty()) {
                    isFreeTimerFinish = false
                } else {
                    // SimpleDateFormat is lenient by default, so the reference "0:60" rolls over
                    // to the same time as "1:00"; data such as "1:00" or "01:00" matches, while
                    // "0:59" does not.
                    val simpleDateFormat = SimpleDateFormat("H:mm", Locale.US)
                    try {
                        val date = simpleDateFormat.parse(data)
                        val currentDate = simpleDateFormat.parse("0:60")
                        isFreeTimerFinish = date != null && date == currentDate
                    } catch (e: ParseException) {
                        // An unparsable value is logged and treated as not finished, so no
                        // notification is posted.
                        e.printStackTrace()
                        isFreeTimerFinish = false
                    }
                }
                // The notification goes out only while the chat has not ended and
                // extendedMinutesCount is 0; its intent reopens ChatActivity with the items as
                // JSON and the chat id as room key.
                if (isFreeTimerFinish && !chatActivity.isChatEnded && chatActivity.extendedMinutesCount == 0) {
                    val intent = Intent(chatActivity.applicationContext, ChatActivity::class.java)
                    intent.putExtra("psy_model", Gson().toJson(chatActivity.items))
                    intent.putExtra("room_key", chatActivity.aiChatViewModel.chatId)
                    val pop = NotificationUtils(chatActivity)
                    pop.showNotificationWithImage(
                        intent,
                        chatActivity.getString(R.string.notification_end_soon),
                        chatActivity.getString(R.string.notification_end_description_soon),
                        ""
                    )
                }
            }
            1 -> {
                // The EditText in data gets the soft keyboard; flag 0 asks for no extra behavior.
                val chatActivity = activity as ChatActivity
                (chatActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(data as EditText, 0)
            }
            2 -> {
                val chatActivity = activity as ChatAiActivity
                chatActivity.chatScreen!!.freeTimerText.visibility = View.VISIBLE
                chatActivity.chatScreen!!.freeTimerPlaceholder.visibility = View.GONE
                chatActivity.chatScreen!!.freeTimerText.text =
                    chatActivity.getString(R.string.remaining_chat_time, data as String)
                var isFreeTimerFinish: Boolean
                if (data.length <= 0) {
                    isFreeTimerFinish = false
                } else {
                    val simpleDateFormat = SimpleDateFormat("H:mm", Locale.US)
                    try {
                        val date = simpleDateFormat.parse(data)
                        val currentDate = simpleDateFormat.parse("0:60")
                        isFreeTimerFinish = date != null && date == currentDate
                    } catch (e: ParseException) {
                        e.printStackTrace()
                        isFreeTimerFinish = false
                    }
                }
                // Same check as type 0, but on the AI screen it also needs no minimum paid balance
                // and zero deal minutes, and the intent reopens ChatAiActivity.
                if (isFreeTimerFinish && !chatActivity.isMinimumPaidBalanceAvailable && chatActivity.dealMinutes == 0) {
                    val intent = Intent(chatActivity.applicationContext, ChatAiActivity::class.java)
                    intent.putExtra("psy_model", Gson().toJson(chatActivity.items))
                    intent.putExtra("room_key", chatActivity.aiChatViewModel.chatId)
                    val pop = NotificationUtils(chatActivity)
                    pop.showNotificationWithImage(
                        intent,
                        chatActivity.getString(R.string.notification_end_soon),
                        chatActivity.getString(R.string.notification_end_description_soon),
                        ""
                    )
                }
            }
            else -> {
                val chatActivity = activity as ChatAiActivity
                (chatActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(data as EditText, 0)
            }
        }
    }
}
