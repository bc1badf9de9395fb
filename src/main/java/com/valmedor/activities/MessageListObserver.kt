/*
 * Feeds paged message results into MessageListActivity, with variant 0 taking a MessagesResponse
 * and any other variant a List of MessagesItem. Each path first compares
 * AppController.pendingCount with the Unauthorized code and, on a match, refreshes the token and
 * reruns its load method instead of touching the list. Otherwise it hides the loader, appends to
 * the activity's list, notifies the adapter, clears isLoading and advances page.
 */
package com.valmedor.activities

import androidx.lifecycle.Observer

import com.valmedor.AppController
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.MessagesItem
import com.valmedor.model.response.MessagesResponse

import kotlinx.coroutines.runBlocking

class MessageListObserver(
    val owner: MessageListActivity,
    val variant: Int,
) : Observer<Any?> {
    override fun onChanged(p1: Any?) {
        val activity = owner
        when (variant) {
            0 -> {
                val messagesOptimizedResponse = p1 as MessagesResponse?
                if (AppController.pendingCount == StatusCode.Unauthorized.value?.toInt()) {
                    object : TokenRefresher(activity) {}.refreshToken {
                        activity.loadOptimizedMessages()
                    }
                } else {
                    activity.dialog.hideLoader()

                    activity.optimizedMessageList.let { msgList ->
                        if (messagesOptimizedResponse == null) {
                            AppController.getInstance().logger.writeLog(activity.tag, "No chat history")
                            // A null result shows the empty-history view only when nothing is
                            // loaded yet, so messages from earlier pages stay visible.
                            if (msgList.size == 0)
                                activity.showNoChatHistory()
                        } else {
                            for (i in 0 until messagesOptimizedResponse.data.messages.size) {
                                // The isPass == false test skips both true and null; for example,
                                // three messages with isPass false, true and null add only the
                                // first.
                                if (messagesOptimizedResponse.data.messages[i].isPass == false)
                                    msgList.add(messagesOptimizedResponse.data.messages[i])
                            }
                            try {
                                activity.messagesOptimizedAdapter.notifyDataSetChanged()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            // Only a non-null result clears isLoading and advances page; a null
                            // one leaves both as they were.
                            activity.isLoading = false
                            activity.page++
                            runBlocking {
                                activity.markMessagesSynced(messagesOptimizedResponse)
                            }
                        }
                    }
                }
            }

            else -> {
                val messagesResponse = p1 as List<MessagesItem>?
                if (AppController.pendingCount == StatusCode.Unauthorized.value?.toInt()) {
                    object : TokenRefresher(activity) {}.refreshToken {
                        activity.loadMessages()
                    }
                } else {
                    activity.dialog.hideLoader()

                    activity.messageList.let { msgList ->
                        if (messagesResponse == null) {
                            AppController.getInstance().logger.writeLog(activity.tag, "No chat history")
                            if (msgList.size == 0)
                                activity.showNoChatHistory()
                        } else {
                            // Unlike variant 0, every item is appended with no isPass filter.
                            msgList.addAll(messagesResponse)

                            try {
                                activity.messagesAdapter.notifyDataSetChanged()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            activity.isLoading = false
                            activity.page++
                        }
                    }
                }
            }
        }
    }
}
