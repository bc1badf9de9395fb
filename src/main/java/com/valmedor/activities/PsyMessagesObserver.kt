/*
 * Observes several LiveData streams of PsyMessagesActivity, and `type` decides how the untyped
 * value is cast and used. Type 0 appends one incoming message. Types 1 and 2 take a page of
 * messages: when AppController.pendingCount equals the Unauthorized code, they refresh the token
 * and request the page again. Otherwise they add the page, clear `isLoading` and advance
 * `pageNumber`. Every other type handles the result of sending a message, updating the chat on
 * success and recording a tracking event and a release log line either way.
 */
package com.valmedor.activities

import android.view.View
import androidx.lifecycle.Observer
import com.valmedor.AppController
import com.valmedor.model.enums.DateFormatterEnum
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.MessageResponse
import com.valmedor.model.response.MessageViewModel
import com.valmedor.util.AppPref
import com.valmedor.util.Logger
import com.valmedor.util.createDateFormatter

/**
 * The value type is Any? so one class can serve streams of different types; each branch casts
 * unchecked, and a mismatch throws ClassCastException.
 */
class PsyMessagesObserver(private val activity: PsyMessagesActivity, private val type: Int) : Observer<Any?> {
    override fun onChanged(response: Any?) {
        when (type) {
            0 -> activity.apply {
                val messageResponse = response as MessageViewModel?
                binding.layoutChat.visibility = View.VISIBLE
                messageResponse?.let {
                    messages.add(it)
                    ///scroll to bottom
                    try {
                        if (messages.isNotEmpty()) {
                            // After the add, lastIndex is the new message; with 5 messages, item 4
                            // is announced to the adapter and scrolled to. Any exception is
                            // printed and swallowed so the observer keeps running.
                            messagesAdapter.notifyItemInserted(messages.lastIndex)
                            binding.rvMessages.smoothScrollToPosition(messages.lastIndex)
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
            1 -> activity.apply {
                val messages: List<MessageViewModel>? = response as List<MessageViewModel>?
                val pendingCount = AppController.pendingCount
                val status = StatusCode.Unauthorized.value

                // A pendingCount equal to the Unauthorized value is taken as an expired session,
                // and the same page request is repeated after the refresh.
                if (status != null && pendingCount == status) {
                    // the session expired: refresh the token, then load the messages again
                    object : RefreshTokenHelper(activity) {}.refreshToken { getMessages() }
                } else {
                    // The loader is hidden even when the page is null, but `isLoading` and
                    // `pageNumber` then stay unchanged.
                    dialog.hideLoader()
                    binding.layoutChat.visibility = View.VISIBLE
                    messages?.apply {
                        addMessages(this)
                        // Only the first page jumps to the newest message: with pageSize 20, a
                        // first page of 20 gives 20 ≤ 20 and scrolls to index 19, while a second
                        // page reaching 40 leaves the scroll position alone.
                        if (activity.messages.size <= pageSize) {
                            layoutManager?.scrollToPositionWithOffset(activity.messages.size - 1, 0)
                        }
                        // Clearing `isLoading` allows the next page request, and `pageNumber`
                        // moves on to it.
                        isLoading = false
                        pageNumber++
                    }
                }
                return
            }
            2 -> activity.apply {
                val messages: MessageResponse? = response as MessageResponse?
                val pendingCount = AppController.pendingCount
                val status = StatusCode.Unauthorized.value

                if (status != null && pendingCount == status) {
                    // the session expired: refresh the token, then load the messages again
                    object : RefreshTokenHelper(activity) {}.refreshToken { getMessagesOptimized() }
                } else {
                    dialog.hideLoader()
                    binding.layoutChat.visibility = View.VISIBLE
                    messages?.apply {
                        addMessages(data)
                        // Unlike type 1, every page scrolls to the last message.
                        layoutManager?.scrollToPositionWithOffset(activity.messages.size - 1, 0)
                        isLoading = false
                        pageNumber++
                    }
                }
                return
            }
            else -> {
                val messageResponse = response as MessageViewModel?
                val messagesActivity = this.activity
                messagesActivity.dialog.hideLoader()
                val tag = messagesActivity.tag
                // A null result is treated as a failed send: the status held in pendingCount is
                // tracked and logged, and the typed text is kept so it can be sent again.
                if (messageResponse == null) {
                    messagesActivity.callTrackEvent(
                        messagesActivity.apiViewModel,
                        "PsyMessagesActivity",
                        "Message-click",
                        "send_message_button_click",
                        "message_send_api_response==" + StatusCode.forValue(AppController.pendingCount),
                        "Email:" + AppPref.getStringPref(messagesActivity, "EMAIL_PREF")
                    )
                    // Logging failures are caught so they never stop the observer.
                    try {
                        val logger: Logger = AppController.getInstance().logger
                        val msg="Action: send_message_button_click , message_send_api_response==" + StatusCode.forValue(AppController.pendingCount)
                        logger.writeReleaseLog(tag, msg)
                    } catch (ex: Exception) {
                        val msg=ex.message
                    }
                    return
                }
                // The input is cleared only after a successful send.
                messagesActivity.binding.etMessage.setText("")
                messagesActivity.messages.add(messageResponse)
                ///scroll to bottom
                try {
                    if (messagesActivity.messages.isNotEmpty()) {
                        messagesActivity.messagesAdapter.notifyItemInserted(messagesActivity.messages.lastIndex)
                    }
                    messagesActivity.binding.layoutLastSent.visibility = View.VISIBLE
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                messagesActivity.layoutManager?.scrollToPositionWithOffset(messagesActivity.messages.size - 1, 0)
                val currentDate = messagesActivity.currentDate
                // `tm` must be non-null or this throws; the activity's shared Date object is
                // overwritten with the message time rather than copied.
                currentDate.time = messageResponse.tm!!
                val sdf = createDateFormatter(DateFormatterEnum.DATE_TIME)
                // The last-sent label shows that time in the DATE_TIME format.
                messagesActivity.binding.tvLastSentTime.setText(sdf.format(currentDate))
                messagesActivity.callTrackEvent(
                    messagesActivity.apiViewModel,
                    "PsyMessagesActivity",
                    "Message-click",
                    "send_message_button_click",
                    "message_send_success_api"
                )
                try {
                    val logger: Logger = AppController.getInstance().logger
                    val msg="Action: send_message_button_click , message_send_success_api"
                    logger.writeReleaseLog(tag, msg)
                } catch (ex: Exception) {
                    val msg=ex.message
                }
            }
        }
    }
}
