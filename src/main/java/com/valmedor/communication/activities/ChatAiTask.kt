/*
 * Performs ChatAiActivity chores selected by action, with the activity's fields as the shared
 * state. The default action loads every stored message into pendingMessages and then posts action
 * 2 to the UI thread, which splits them at a cutoff of now plus Constants.lastSyncTime: later
 * messages are queued in aiChatViewModel.messages and the rest are shown. Actions 1 and 8 read
 * pendingMessages, which this class fills only in action 4 and the default. Action 8 saves and
 * serializes the messages before finishing the session, while 5 and 6 clear remote room data,
 * preferences and the local table.
 */
package com.valmedor.communication.activities

import com.valmedor.clevertaprelated.CleverTapTrackingEvent
import android.content.Context
import android.text.TextUtils
import android.view.View
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.activities.newdesign.AppExecutors
import com.valmedor.communication.model.ChatMessage
import com.valmedor.communication.room.RoomCreation
import com.valmedor.data.local.roomdb.DatabaseClient
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import com.valmedor.util.Utils
import app.comparators.KeyedComparator
import java.util.Collections

/**
 * Runnable for ChatAiActivity work selected by [action]:
 * 0 shows the plan views, 1 and 2 split stored messages into shown and queued ones,
 * 3 writes the last read time, 4 and the default load messages from the local DB,
 * 5 clears the room info, 6 deletes the local messages, 7 cancels the session,
 * 8 saves the messages and finishes the chat.
 */
class ChatAiTask(
    val activity: ChatAiActivity,
    val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                // Show plan, hide payment gateways
                val screen = activity.chatScreen!!
                screen.walletPlanContainer.visibility = View.VISIBLE
                screen.planLayout.visibility = View.VISIBLE
                screen.paymentMethodsLayout.visibility = View.GONE
                val mContext = activity.mContext
                val items = activity.items
                // Null items are tracked as a human plan view.
                CleverTapTrackingEvent.trackPlanViewed(mContext, if (items != null && items.isAiEnabled) "AI" else "Human")
            }
            1 -> {
                // Apply stored messages to the current state
                try {
                    val pending = activity.pendingMessages
                    // Does nothing when pendingMessages is null or empty, leaving the queued list
                    // and the screen as they were.
                    if (pending != null && !pending.isEmpty()) {
                        val toApply = mutableListOf<ChatMessage>()
                        // The cutoff is computed once so both passes agree: with now 1000 and
                        // lastSyncTime 200, a message at 1300 is queued and one at 1200 is shown,
                        // so each message lands in exactly one list.
                        val cutoff = System.currentTimeMillis() + Constants.lastSyncTime
                        // Queue messages timestamped in the future into aiChatViewModel.messages
                        val iter = activity.pendingMessages
                        if (iter != null) {
                            val toLoad = mutableListOf<ChatMessage>()
                            for (msg in iter) {
                                var ts = msg.timestamp
                                if (ts > cutoff) {
                                    toLoad.add(msg)
                                }
                            }
                            // Replaces the queued list instead of appending to it, so repeated
                            // runs do not duplicate messages.
                            activity.aiChatViewModel.messages.let {
                                it.clear()
                                it.addAll(toLoad)
                            }
                        }
                        // Messages already due are shown
                        val iter2 = activity.pendingMessages
                        if (iter2 != null) {
                            val toApplyFiltered = mutableListOf<ChatMessage>()
                            for (msg in iter2) {
                                var ts = msg.timestamp
                                if (ts <= cutoff) {
                                    toApplyFiltered.add(msg)
                                }
                            }
                            toApply.addAll(toApplyFiltered)
                        }
                        // Unlike action 2, this only swaps the shown messages and leaves the
                        // adapter settings and the GPT trigger alone.
                        activity.chatScreen!!.replaceMessages(toApply)
                    }
                } catch (e: Exception) { e.printStackTrace() }
            }
            2 -> {
                // Full filter: show currentMessages, store future to aiChatViewModel.messages
                val currentMessages = mutableListOf<ChatMessage>()
                // With null pendingMessages the queue keeps its old contents and the screen gets
                // an empty list.
                val cutoff = System.currentTimeMillis() + Constants.lastSyncTime
                val pendingIter = activity.pendingMessages
                if (pendingIter != null) {
                    val toStore = mutableListOf<ChatMessage>()
                    for (msg in pendingIter) {
                        var ts = msg.timestamp
                        if (ts > cutoff) {
                            toStore.add(msg)
                        }
                    }
                    activity.aiChatViewModel.messages.let {
                        it.clear()
                        it.addAll(toStore)
                    }
                }
                val pendingIter2 = activity.pendingMessages
                if (pendingIter2 != null) {
                    val toShow = mutableListOf<ChatMessage>()
                    for (msg in pendingIter2) {
                        var ts = msg.timestamp
                        if (ts <= cutoff) {
                            toShow.add(msg)
                        }
                    }
                    currentMessages.addAll(toShow)
                }
                val screen = activity.chatScreen!!
                val adapter = screen.messagesAdapter
                // The adapter takes its read timestamp from EXP_LAST_DELIVERY_TIME, the same
                // preference action 8 compares against to mark lastSeen.
                adapter.readTimestamp = AppPref.getLongPref(activity.mContext, "EXP_LAST_DELIVERY_TIME")
                adapter.setCurrentUserId(activity.userId.toString())
                // A copy is passed, so the adapter does not share currentMessages.
                screen.setMessages(ArrayList(currentMessages))
                // Nothing queued for later delivery
                if (activity.aiChatViewModel.messages.size < 1) {
                    activity.triggerGptRequest()
                }
            }
            3 -> {
                // Write last-read time, store to CUS_* prefs
                val lastReadTime = System.currentTimeMillis() + Constants.lastSyncTime
                AppController.getInstance().logger.writeLog(ChatAiActivity.LOG_TAG,
                    "Write last read time :  $lastReadTime")
                activity.aiChatViewModel.chatReference().child("lrt").child("lcrt").setValue(lastReadTime)
                // CUS_DELIVERY_TIME is written only while it reads 0, so it keeps the first read
                // time; later writes go to CUS_LAST_DELIVERY_TIME.
                if (AppPref.getLongPref(activity.mContext, "CUS_DELIVERY_TIME") == 0L) {
                    AppPref.putLongPref(activity.mContext, "CUS_DELIVERY_TIME", lastReadTime)
                } else {
                    AppPref.putLongPref(activity.mContext, "CUS_LAST_DELIVERY_TIME", lastReadTime)
                }
            }
            4 -> {
                try {
                    val db = DatabaseClient.getInstance(activity).database
                    val dao = db.chatMessageDao()
                    // Only non-promotional messages are loaded and nothing is shown; on a DB error
                    // the exception is printed and pendingMessages keeps its old value.
                    activity.pendingMessages = dao.getNonPromotionalMessages()
                } catch (e: Exception) { e.printStackTrace() }
            }
            5 -> {
                AppController.getInstance().logger.writeLog(ChatAiActivity.LOG_TAG, "clearInviteNode: clearRoomInfoFromUser")
                if (activity.roomCreation == null) activity.roomCreation = RoomCreation(activity, activity.userInfo)
                val roomId = AppPref.getStringPref(activity, "room_id")
                // A missing user_id reads as 0, in which case the rooms node under /users/0 is
                // removed.
                val userId = activity.getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).getInt("user_id", 0)
                FirebaseDatabase.getInstance().getReference("/users/").child("" + userId).child("rooms").removeValue()
                // Room metadata is removed only when a room id is stored; the user's rooms node is
                // removed either way.
                if (!TextUtils.isEmpty(roomId)) {
                    AppController.getInstance().logger.writeLog(ChatAiActivity.LOG_TAG,
                        "PraCheckChatCancelledByUser: clearRoomInfo() viewModel.chatId not empty: end-reason: ${ChatAiActivity.chatSessionFlag}")
                    FirebaseDatabase.getInstance().getReference("/room-metadata/").child(roomId!!).removeValue()
                }
                AppController.getInstance().logger.writeLog(ChatAiActivity.LOG_TAG, "start removing all room preference values")
                // The preference resets run after the remote removals are requested; they record a
                // crash timestamp and type and blank the room, invite and AI chat state.
                AppPref.putLongPref(activity, "begin_crash_timestamp", System.currentTimeMillis())
                AppPref.putIntPref(activity, 1, "crash_type")
                AppPref.putLongPref(activity, "increased_free_time", 0L)
                AppPref.putStringPref(activity, "room_id", "")
                SharedPrefUtil(activity).saveGenericBoolean("TRIGGERED_GPT_REQUEST", false)
                SharedPrefUtil(activity).saveGenericInt(0, "WIZARD_AI_EXPERT_ID")
                AppPref.putBooleanPref(activity, "is_ai_chat", false)
                AppPref.putStringPref(activity, "invite_key", "")
                AppPref.putLongPref(activity, "chat_start_time", 0L)
            }
            6 -> {
                try {
                    val db = DatabaseClient.getInstance(activity).database
                    val dao = db.chatMessageDao()
                    dao.deleteAll()
                } catch (e: Exception) { e.printStackTrace() }
            }
            7 -> activity.cancelSessionSubscription()
            8 -> {
                // Save messages and finish the chat
                try {
                    // An empty chatId ends the task at once, before anything is saved or the
                    // session is finished.
                    if (TextUtils.isEmpty(activity.aiChatViewModel.chatId)) return
                    val comparator: Comparator<Any?> = KeyedComparator(11)
                    val screen = activity.chatScreen!!
                    val adapter = screen.messagesAdapter
                    // When the adapter holds nothing, it is filled with due messages from
                    // pendingMessages so the sort below has them to order.
                    if (adapter.messages.isEmpty()) {
                        AppController.getInstance().logger.writeLog(ChatAiActivity.LOG_TAG, "Adapter message list is empty so filling from local DB")
                        adapter.setCurrentUserId(activity.userId.toString())
                        val currentMsgs = mutableListOf<ChatMessage>()
                        activity.pendingMessages?.let { list ->
                            val filtered = mutableListOf<ChatMessage>()
                            for (msg in list) {
                                var ts = msg.timestamp
                                // Here the cutoff is recomputed for each message, so a slow loop
                                // can admit messages a little later than it would at the start.
                                if (ts <= System.currentTimeMillis() + Constants.lastSyncTime) filtered.add(msg)
                            }
                            currentMsgs.addAll(filtered)
                        }
                        screen.setMessages(ArrayList(currentMsgs))
                    }
                    if (!activity.isCashBackOfferFree) {
                        Collections.sort(screen.messagesAdapter.messages, comparator)
                    }
                    // Each pending message is marked seen when EXP_LAST_DELIVERY_TIME is at or
                    // after its timestamp: with that value at 500, a message at 400 gets lastSeen
                    // 1 and one at 600 gets 0.
                    for (msg in activity.pendingMessages!!) {
                        val lastSeen = AppPref.getLongPref(activity.mContext, "EXP_LAST_DELIVERY_TIME")
                        msg.lastSeen = if (lastSeen >= msg.timestamp) 1 else 0
                        // Saves are queued on the disk executor, so they may still be running
                        // after finishChatSession below.
                        AppExecutors.getInstance().diskIO.execute(AiMessageSaveTask(activity, msg, 0))
                    }
                    val messageMap = hashMapOf<String, Any?>()
                    // Serializes a one-entry map from chatId to the pendingMessages list and
                    // stores the JSON with chatId as the preference key.
                    messageMap[activity.aiChatViewModel.chatId!!] = activity.pendingMessages
                    val jsonStr = Gson().toJson(messageMap)
                    AppPref.putStringPref(activity, activity.aiChatViewModel.chatId!!, jsonStr)
                    AppController.getInstance().logger.writeLog(ChatAiActivity.LOG_TAG,
                        "serialized msg string=======${activity.aiChatViewModel.chatId}:::::$jsonStr")
                    // Remote room messages are deleted only when the remove_user_messages
                    // preference is set; the local copies saved above are kept.
                    if (activity.prefUtil.getGenericBoolean("remove_user_messages")) {
                        FirebaseDatabase.getInstance().getReference("/room-messages/").child(activity.aiChatViewModel.chatId!!).removeValue()
                        AppController.getInstance().logger.writeLog(ChatAiActivity.LOG_TAG,
                            "remove_user_messages is true so we are removing room-messages: ${activity.aiChatViewModel.chatId}")
                    }
                    Utils.cancelChatNotifications(activity.activityContext)
                    // finishChatSession runs after notifications are cancelled; an exception
                    // anywhere in this block is printed and skips the remaining steps.
                    activity.finishChatSession()
                } catch (e: Exception) { e.printStackTrace() }
            }
            else -> {
                // Load messages from the local DB, then show them
                try {
                    val db = DatabaseClient.getInstance(activity).database
                    val dao = db.chatMessageDao()
                    // pendingMessages is assigned before action 2 is posted because action 2 reads
                    // it, and action 2 goes to the UI thread because it updates views.
                    activity.pendingMessages = dao.getAllMessages()
                    activity.runOnUiThread(ChatAiTask(activity, 2))
                } catch (e: Exception) { e.printStackTrace() }
            }
        }
    }
}
