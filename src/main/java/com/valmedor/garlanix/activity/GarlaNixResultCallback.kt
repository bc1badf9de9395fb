/*
 * Handles the result of an activity launched from the chat screen, and only RESULT_OK continues.
 * It refreshes customer details, removes the last chat row and posts two runnables on the activity
 * handler. An exception in any stage is logged and skips the stages after it.
 */
package com.valmedor.garlanix.activity

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.tarot.listeners.GarlaNixRunnable

class GarlaNixResultCallback(private val activity: GarlaNixActivity) :
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        try {
            if (result.resultCode != Activity.RESULT_OK) return
            activity.getCustomerDetails()
            activity.binding.rvChat.itemAnimator = null
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        val messages = activity.messages
        try {
            messages.removeAt(messages.size - 1)
            // This is the removed row's old index, since size has already dropped by one: with 5
            // rows, index 4 is removed and 4 is notified.
            activity.chatMsgAdapterBinding.notifyItemRemoved(messages.size - 1 + 1)
            // Scroll to the last remaining message
            activity.binding.rvChat.scrollToPosition(messages.size - 1)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        val handler = activity.handler
        try {
            val paymentSuccessRunnable =
                GarlaNixRunnable(activity, 0)
            handler.postDelayed(paymentSuccessRunnable, 1000L)
            val selectedQuestionRunnable =
                GarlaNixInitRunnable(activity)
            // Posted 500 ms after the mode 0 runnable, so it runs second.
            handler.postDelayed(selectedQuestionRunnable, 1500L)
            return
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
    }
}
