/*
 * Drives the chat screen once a second until the given time runs out. Each tick shows or hides the
 * typing indicator, then asks the view model for messages due by now plus Constants.lastSyncTime.
 * Those messages are appended to the screen, clearing the indicator after each one; the view model
 * may also call back into ChatAiRefreshCallback. When the countdown ends, the activity's shared
 * timer-finished handling runs.
 */
package com.valmedor.communication.activities

import android.os.CountDownTimer
import android.view.View
import com.valmedor.AppController
import com.valmedor.communication.model.ChatMessage
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.Constants

class ExtendTimerTillMessagesTimer (private val millisInFuture: Long,private val activity: ChatAiActivity) :
    CountDownTimer(millisInFuture, 1000) {
   override fun onFinish() {
       AppController.getInstance().getLogger()
           .writeLog(ChatAiActivity.Companion.LOG_TAG, "time is finishedWIZARD")
       ChatAiActivity.onTimerFinished(activity)
   }

   override fun onTick(millisUntilFinished: Long) {

       if (activity.aiChatViewModel.messages.size > 0 && 0L < System.currentTimeMillis() + Constants.lastSyncTime) {  //====shows the typing indicator while messages are pending
           activity.chatScreen!!.chargesPerMinText.setVisibility(View.VISIBLE)
           activity.chatScreen!!.chargesPerMinText.text = activity.activityContext!!.resources.getString(R.string.expert_typing)
           activity.chatScreen!!.setIsTyping(true)
       } else {
           // The charges text also carries the expert-typing label, so it is hidden only when
           // chatUtils reports the expert is not typing; with chatUtils null it is left as is.
           if(activity.chatUtils!=null && !activity.chatUtils!!.expertTyping){
               activity.chatScreen!!.chargesPerMinText.setVisibility(View.GONE)
           }
           activity.chatScreen!!.setIsTyping(false)
       }
       val chatMessages: List<ChatMessage>? =
           activity.aiChatViewModel.takeMessagesUpTo(System.currentTimeMillis() + Constants.lastSyncTime
               ) { ChatAiRefreshCallback(activity, 1).invoke() }
       if (chatMessages != null) {
           for (message in chatMessages) {
               if (activity.chatScreen != null) activity.chatScreen!!.addMessage(message)
               activity.chatScreen!!.chargesPerMinText.setVisibility(View.GONE)
               activity.chatScreen!!.setIsTyping(false)
           }
       }

   }

   companion object {
       const val DEFAULT_VALUE: Int = 0
   }
}
