/*
 * Scrolls the chat to the message that a clicked reply quotes. The clicked message's rtid is
 * matched, ignoring case, against the message IDs in the secondary chat screen's list. The list
 * then scrolls to that index. Two ChatMessageTask runs are queued for that message: one with
 * argument 1 right away and one with argument 2 after 1000 ms. A null rtid leaves the click
 * without effect.
 */
package com.valmedor.communication.ui;

import android.os.Handler;
import android.view.View;

import com.valmedor.communication.activities.ChatMessageTask;
import com.valmedor.communication.activities.ChatScreen;
import com.valmedor.communication.model.ChatMessage;

public final class ReplyClickListener implements View.OnClickListener {

    public final MessagesAdapter adapter;
    public final MessagesAdapter.VH holder;

    public ReplyClickListener(MessagesAdapter adapter, MessagesAdapter.VH holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        MessagesAdapter adapter = this.adapter;
        String stringID = adapter.getMessages().get(holder.getAbsoluteAdapterPosition()).getRtid();
        if (stringID != null) {
            ChatScreen chatScreen = adapter.getSecondaryChatScreen();
            // Find the message being replied to; falls back to the first message
            int position = 0;
            // The first matching ID wins, so duplicate IDs resolve to the earliest index.
            for (int index = 0; index < chatScreen.messages.size(); index++) {
                if (chatScreen.messages.get(index).getMessageID().equalsIgnoreCase(stringID)) {
                    position = index;
                    break;
                }
            }
            chatScreen.getMessagesList().scrollToPosition(position);
            ChatMessage message = chatScreen.messages.get(position);
            new Handler().post(new ChatMessageTask(chatScreen, message, 1));
            new Handler().postDelayed(new ChatMessageTask(chatScreen, message, 2), 1000L);
            return;
        }
    }
}
