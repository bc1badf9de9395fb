/*
 * Reacts to a tap on a chat message row by asking the summary screen to scroll to the message this
 * one replies to. It reads the message at the holder's current adapter position from the adapter's
 * list. It takes that message's rtid if it is non-blank, otherwise its r value, and passes the
 * chosen id to the ChatSummaryActivity the adapter holds. If both are blank, nothing happens.
 */
package com.valmedor.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.activities.ChatSummaryActivity;
import com.valmedor.model.response.ChatMessage;

public final class ChatMessageClickListener implements View.OnClickListener {
    public final ChatViewAdapter adapter;
    public final ChatViewAdapter.ChatMessageViewHolder holder;

    public ChatMessageClickListener(ChatViewAdapter chatViewAdapter, ChatViewAdapter.ChatMessageViewHolder holder) {
        this.adapter = chatViewAdapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ChatViewAdapter chatAdapter = this.adapter;
        ChatViewAdapter.ChatMessageViewHolder holder = this.holder;

        int position = holder.getAbsoluteAdapterPosition();
        // A holder that is no longer bound reports NO_POSITION (-1), which would be an invalid
        // index into messages.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }

        String rtid = ((ChatMessage) chatAdapter.messages.get(position)).getRtid();

        int position2 = holder.getAbsoluteAdapterPosition();

        String replyTo = ((ChatMessage) chatAdapter.messages.get(position2)).getR();

        ChatSummaryActivity summaryActivity = chatAdapter.summaryActivity;

        // Blank here means null, empty or made only of whitespace code points, so "  " is skipped
        // the same as null.
        if (rtid != null && !rtid.codePoints().allMatch(Character::isWhitespace)) {
            summaryActivity.scrollToReplyMessage(rtid);
        } else if (replyTo != null && !replyTo.codePoints().allMatch(Character::isWhitespace)) {
            summaryActivity.scrollToReplyMessage(replyTo);
        }
    }
}
