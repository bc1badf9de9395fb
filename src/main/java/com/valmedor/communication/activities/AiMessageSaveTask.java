/*
 * Writes one chat message from the AI chat screen into the local message table, using the DAO from
 * the DatabaseClient singleton. run does the insert on whatever thread runs the task, so the
 * caller decides whether it happens off the UI thread.
 */
package com.valmedor.communication.activities;

import com.valmedor.communication.model.ChatMessage;
import com.valmedor.data.local.roomdb.DatabaseClient;
import com.valmedor.data.local.roomdb.dao.ChatMessageDao_Impl;

public final class AiMessageSaveTask implements Runnable {

    public final int action;

    public final ChatAiActivity activity;

    public final ChatMessage message;

    public AiMessageSaveTask(ChatAiActivity chatAiActivity, ChatMessage chatMessage, int action) {
        this.action = action;
        this.activity = chatAiActivity;
        this.message = chatMessage;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ChatMessage chatMessage = this.message;
        ChatAiActivity chatAiActivity = this.activity;
        // Both branches do the same insert, so the action value never changes the outcome.
        switch (this.action) {
            case 0: {
                ChatAiActivity.Companion companion = ChatAiActivity.Companion;
                // A failed insert is printed and swallowed: the message is not stored and the
                // caller gets no signal.
                try {
                    ((ChatMessageDao_Impl) DatabaseClient.getInstance(chatAiActivity).appDatabase.chatMessageDao()).insert(chatMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                ChatAiActivity.Companion companion = ChatAiActivity.Companion;
                try {
                    ((ChatMessageDao_Impl) DatabaseClient.getInstance(chatAiActivity).appDatabase.chatMessageDao()).insert(chatMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
