/*
 * Inserts one chat message into the local message table through the DAO of the DatabaseClient
 * singleton. ChatActivityTask submits it to the disk-IO executor during the end-of-chat sequence,
 * so the write runs off the UI thread and may finish after the activity has left.
 */
package com.valmedor.communication.activities;

import com.valmedor.communication.model.ChatMessage;
import com.valmedor.data.local.roomdb.DatabaseClient;
import com.valmedor.data.local.roomdb.dao.ChatMessageDao_Impl;

public final class MessageSaveTask implements Runnable {

    public final int action;

    public final ChatActivity activity;

    public final ChatMessage message;

    public MessageSaveTask(ChatActivity chatActivity, ChatMessage chatMessage, int i) {
        this.action = i;
        this.activity = chatActivity;
        this.message = chatMessage;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ChatActivity chatActivity = this.activity;
        ChatMessage chatMessage = this.message;
        // Both action values run the same insert. Errors are printed and dropped, so a failed
        // write leaves no trace except the stack trace.
        switch (this.action) {
            case 0: {
                int index = ChatActivity.messageIndex;
                chatActivity.getClass();
                try {
                    ((ChatMessageDao_Impl) DatabaseClient.getInstance(chatActivity).appDatabase.chatMessageDao()).insert(chatMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                int index = ChatActivity.messageIndex;
                chatActivity.getClass();
                try {
                    ((ChatMessageDao_Impl) DatabaseClient.getInstance(chatActivity).appDatabase.chatMessageDao()).insert(chatMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
