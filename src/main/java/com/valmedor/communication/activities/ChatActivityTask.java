/*
 * Runnable that holds an action number and a target, and dispatches to one of several chat-screen
 * jobs: loading, filtering and showing stored messages, clearing the invite node, recording read
 * time, cancelling the subscription, wiping the local table, and the end-of-chat save-and-leave
 * sequence. Several actions chain: action 0 loads every message into the activity's pendingTasks
 * list and posts action 2 to the UI thread, which computes messageIndex and runs action 8 to show
 * the list. pendingTasks and messageMap are activity fields shared across these steps, so the load
 * must finish before the display steps read them.
 */
package com.valmedor.communication.activities;

import android.text.TextUtils;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.valmedor.AppController;
import com.valmedor.activities.BaseActivity;
import com.valmedor.activities.UiHelpers;
import com.valmedor.activities.newdesign.AppExecutors;
import com.valmedor.clevertaprelated.CleverTapTrackingEvent;
import com.valmedor.communication.model.ChatMessage;
import com.valmedor.communication.room.RoomCreation;
import com.valmedor.data.local.roomdb.DatabaseClient;
import com.valmedor.data.local.roomdb.dao.ChatMessageDao_Impl;
import com.valmedor.model.response.Items;
import com.valmedor.s3helper.S3UploadLogHelper;
import com.valmedor.util.AppPref;
import com.valmedor.util.Constants;
import com.valmedor.util.Logger;
import com.valmedor.util.Utils;
import com.valmedor.util.UtilsKotlin;

import app.comparators.KeyedComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

public final class ChatActivityTask implements Runnable {

    /**
     * Selects the branch in run. Values 0 to 9 expect a ChatActivity target; action 10, set by the
     * ChatScreen constructor, and any other value go to the default branch, which expects a
     * ChatScreen.
     */
    public final int action;

    /**
     * Either a ChatActivity or a ChatScreen, cast in run according to the action, so a mismatched
     * pair throws ClassCastException.
     */
    public final Object target;

    // The index argument is ignored: this task always runs the ChatScreen action.
    public ChatActivityTask(int i, ChatScreen chatScreen) {
        this.action = 10;
        this.target = chatScreen;
    }

    /**
     * Callers should pass 0 to 9 here; any other value sends a ChatActivity into the ChatScreen
     * cast in the default branch.
     */
    public ChatActivityTask(ChatActivity chatActivity, int i) {
        this.action = i;
        this.target = chatActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.target;
        switch (this.action) {
            // Reads every stored message into pendingTasks, then hands off to action 2 on the UI
            // thread. A database exception is printed and the follow-up step is never posted.
            case 0: {
                int index = ChatActivity.messageIndex;
                ChatActivity chatActivity = (ChatActivity) obj;
                chatActivity.getClass();
                try {
                    chatActivity.pendingTasks = ((ChatMessageDao_Impl) DatabaseClient.getInstance(chatActivity).appDatabase.chatMessageDao()).getAllMessages();
                    chatActivity.runOnUiThread(new ChatActivityTask(chatActivity, 2));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            // Shows the wallet plan container and the plan layout (0 is VISIBLE), hides the
            // payment methods (8 is GONE), then records a plan-viewed event.
            case 1: {
                ChatActivity chatActivity = (ChatActivity) obj;
                chatActivity.chatScreen.walletPlanContainer.setVisibility(0);
                chatActivity.chatScreen.planLayout.setVisibility(0);
                chatActivity.chatScreen.paymentMethodsLayout.setVisibility(8);
                CleverTapTrackingEvent cleverTapTrackingEvent = chatActivity.cleverTapTrackingEvent;
                UtilsKotlin.Companion companion = UtilsKotlin.Companion;
                Items items = chatActivity.psychicItems;
                companion.getClass();
                // Null psychicItems counts as "Human", so only a present item whose isAi is true
                // is tracked as "AI".
                String str = items != null && items.isAi() ? "AI" : "Human";
                cleverTapTrackingEvent.getClass();
                CleverTapTrackingEvent.Companion.trackPlanViewed(chatActivity, str);
                return;
            }
            case 2: {
                ChatActivity chatActivity = (ChatActivity) obj;
                ArrayList arrayList = chatActivity.pendingTasks;
                // A null or empty list returns before action 8 is posted, so the screen keeps
                // whatever messages it already shows.
                if (arrayList == null || arrayList.isEmpty()) {
                    return;
                }
                Iterator it = chatActivity.pendingTasks.iterator();
                while (it.hasNext()) {
                    ChatMessage chatMessage = (ChatMessage) it.next();
                    // User ids are compared as strings, ignoring case. Each match is keyed by its
                    // message ID, so repeated copies of one ID count once.
                    if (chatMessage.getUserId().equalsIgnoreCase(String.valueOf(chatActivity.userId))) {
                        chatActivity.messageMap.put(chatMessage.getMessageID(), "");
                    }
                }
                // messageMap is not cleared here, so its size also counts keys left from earlier
                // runs.
                int size = chatActivity.messageMap.size();
                if (size > 0) {
                    // messageIndex becomes the count of messages not attributed to this user. For
                    // example, 10 stored messages with 4 distinct own IDs give 6. With no own
                    // messages it keeps its previous value.
                    ChatActivity.messageIndex = chatActivity.pendingTasks.size() - size;
                }
                // This branch already runs on the UI thread, so runOnUiThread executes action 8 at
                // once instead of queueing it.
                chatActivity.runOnUiThread(new ChatActivityTask(chatActivity, 8));
                return;
            }
            // Replaces pendingTasks with the non-promotional messages only. Nothing is shown or
            // posted afterwards, and a failed query leaves the previous list in place.
            case 3: {
                int index = ChatActivity.messageIndex;
                ChatActivity chatActivity = (ChatActivity) obj;
                chatActivity.getClass();
                try {
                    chatActivity.pendingTasks = ((ChatMessageDao_Impl) DatabaseClient.getInstance(chatActivity).appDatabase.chatMessageDao()).getNonPromotionalMessages();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 4: {
                int index = ChatActivity.messageIndex;
                ChatActivity chatActivity = (ChatActivity) obj;
                chatActivity.getClass();
                AppController.getInstance().logger.getClass();
                Logger.writeLog("com.valmedor.communication.activities.ChatActivity", "clearInviteNode: clearRoomInfoFromUser");
                // RoomCreation is created on first use and reused on later calls.
                if (chatActivity.roomCreation == null) {
                    chatActivity.roomCreation = new RoomCreation(chatActivity, chatActivity.accountViewModel);
                }
                RoomCreation roomCreation = chatActivity.roomCreation;
                // The id used as the child key under users is taken from psychicSummary.
                int userId = chatActivity.psychicSummary.getId();
                String inviteKey = AppPref.getStringPref(chatActivity, "invite_key");
                roomCreation.getClass();
                Logger logger = AppController.getInstance().logger;
                String message = "clearInviteNode: inviteKey: " + inviteKey;
                String tag = roomCreation.tag;
                logger.getClass();
                Logger.writeLog(tag, message);
                // The entry users/<id>/invites/<inviteKey> is removed only when a key is stored;
                // onInviteNodeCleared runs either way.
                if (!TextUtils.isEmpty(inviteKey)) {
                    AppController.getInstance().usersReference.child(String.valueOf(userId)).child("invites").child(inviteKey).removeValue();
                }
                ChatActivity.onInviteNodeCleared(chatActivity);
                return;
            }
            case 5: {
                int index = ChatActivity.messageIndex;
                BaseActivity baseActivity = (ChatActivity) obj;
                if (AppController.getInstance().onlineNamesReference != null) {
                    // The read time is the current clock plus Constants.lastSyncTime. Nothing at
                    // all happens when onlineNamesReference is null.
                    long readTime = System.currentTimeMillis() + Constants.lastSyncTime;
                    Logger logger = AppController.getInstance().logger;
                    // logAndGetController logs the value and returns the controller whose
                    // onlineNamesReference receives it under lrt/lcrt.
                    UiHelpers.logAndGetController("Write last read time :  ", readTime, logger, "com.valmedor.communication.activities.ChatActivity").onlineNamesReference.child("lrt").child("lcrt").setValue(Long.valueOf(readTime));
                    // The first recorded time seeds CUS_DELIVERY_TIME while that key is still 0;
                    // every later time goes to CUS_LAST_DELIVERY_TIME instead.
                    if (AppPref.getLongPref(baseActivity.mContext, "CUS_DELIVERY_TIME").longValue() == 0) {
                        AppPref.putLongPref(baseActivity.mContext, "CUS_DELIVERY_TIME", readTime);
                        return;
                    } else {
                        AppPref.putLongPref(baseActivity.mContext, "CUS_LAST_DELIVERY_TIME", readTime);
                        return;
                    }
                }
                return;
            }
            case 6: {
                // ChatClickListener also schedules action 6 to run ten seconds after the
                // auto-renewal dialog appears.
                int index = ChatActivity.messageIndex;
                ((ChatActivity) obj).cancelSubscription();
                return;
            }
            // Deletes every stored chat message; a failure is printed and ignored.
            case 7: {
                int index = ChatActivity.messageIndex;
                ChatActivity chatActivity = (ChatActivity) obj;
                try {
                    ((ChatMessageDao_Impl) DatabaseClient.getInstance(chatActivity).appDatabase.chatMessageDao()).deleteAll();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 8: {
                int index = ChatActivity.messageIndex;
                ChatActivity chatActivity = (ChatActivity) obj;
                chatActivity.getClass();
                // Runs on the UI thread after action 2. The adapter receives the list, the
                // EXP_LAST_DELIVERY_TIME preference and the current user id. Any exception is
                // printed and the remaining assignments are skipped.
                try {
                    chatActivity.chatScreen.replaceMessages(chatActivity.pendingTasks);
                    chatActivity.chatScreen.messagesAdapter.lastDeliveryTime = AppPref.getLongPref(chatActivity.mContext, "EXP_LAST_DELIVERY_TIME");
                    chatActivity.chatScreen.messagesAdapter.setCurrentUserId(chatActivity.currentUserId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            // End-of-chat sequence. With an empty roomKey nothing happens. Otherwise the messages
            // are shown if needed, sorted, saved, archived and uploaded before the activity
            // navigates away.
            case 9: {
                int index = ChatActivity.messageIndex;
                ChatActivity chatActivity = (ChatActivity) obj;
                chatActivity.getClass();
                try {
                    if (!TextUtils.isEmpty(chatActivity.roomKey)) {
                        KeyedComparator keyedComparator = new KeyedComparator(10);
                        // An empty adapter is first filled from pendingTasks, so the sort below
                        // works on the stored messages.
                        if (chatActivity.chatScreen.messagesAdapter.messages.isEmpty()) {
                            AppController.getInstance().logger.getClass();
                            Logger.writeLog("com.valmedor.communication.activities.ChatActivity", "Adapter message list is empty so filling from local DB");
                            chatActivity.chatScreen.messagesAdapter.setCurrentUserId(chatActivity.currentUserId());
                            chatActivity.chatScreen.setMessages(chatActivity.pendingTasks);
                        }
                        // When skipSort is set the adapter order is left as is; otherwise its
                        // message list is sorted in place with the keyed comparator.
                        if (!chatActivity.skipSort) {
                            Collections.sort(chatActivity.chatScreen.messagesAdapter.messages, keyedComparator);
                        }
                        Iterator it = chatActivity.pendingTasks.iterator();
                        while (it.hasNext()) {
                            ChatMessage chatMessage = (ChatMessage) it.next();
                            // Each pending message is stamped with EXP_LAST_DELIVERY_TIME and
                            // inserted again through MessageSaveTask on the disk-IO executor, so
                            // these writes may finish after the activity has navigated away.
                            chatMessage.setLastSeen(AppPref.getLongPref(chatActivity.mContext, "EXP_LAST_DELIVERY_TIME"));
                            AppExecutors.getInstance().diskIO.execute(new MessageSaveTask(chatActivity, chatMessage, 1));
                        }
                        // The transcript is the JSON of a single-entry map from roomKey to the
                        // message list. It is stored in preferences under roomKey itself and also
                        // handed to S3UploadLogHelper.
                        HashMap map = new HashMap();
                        map.put(chatActivity.roomKey, chatActivity.pendingTasks);
                        String json = new Gson().toJson(map);
                        AppPref.putStringPref(chatActivity, chatActivity.roomKey, json);
                        AppController.getInstance().logger.getClass();
                        Logger.writeDebugLog("com.valmedor.communication.activities.ChatActivity", "serialized msg string=======" + chatActivity.roomKey + ":::::" + json);
                        new S3UploadLogHelper(chatActivity).uploadChatTranscript(chatActivity.roomKey, json);
                        // When the remove_user_messages flag is set, the whole
                        // room-messages/<roomKey> node is deleted from Firebase.
                        if (chatActivity.sharedPrefUtil.getBoolean("remove_user_messages")) {
                            FirebaseDatabase.getInstance().getReference("/room-messages/").child(chatActivity.roomKey).removeValue();
                            Logger logger = AppController.getInstance().logger;
                            logger.getClass();
                            Logger.writeLog("com.valmedor.communication.activities.ChatActivity", "remove_user_messages is true so we are removing room-messages: " + chatActivity.roomKey);
                        }
                        // An exception anywhere above skips to the handler below, which still
                        // cancels notifications and navigates.
                        Utils.cancelChatNotifications(chatActivity.chatActivityContext);
                        chatActivity.finishAndNavigate();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    // The catch repeats the roomKey check, so a failure partway through still
                    // leaves the screen whenever a key is present.
                    if (!TextUtils.isEmpty(chatActivity.roomKey)) {
                        Utils.cancelChatNotifications(chatActivity.chatActivityContext);
                        chatActivity.finishAndNavigate();
                    }
                    return;
                }
            }
            // Reached by action 10 from the ChatScreen constructor and by any unlisted value.
            default:
                ChatScreen.confirmCardSelection((ChatScreen) obj);
                return;
        }
    }
}
