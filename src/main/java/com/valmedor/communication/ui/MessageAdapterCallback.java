/*
 * Tells DiffUtil how two snapshots of chat messages differ, so a RecyclerView update touches only
 * the rows that changed. Both lists must be assigned before the diff runs, because the size and
 * compare methods read them directly. Item identity rests on message ID plus timestamp. Content
 * rests on equals, unless forceDifferent makes every pair report changed content.
 */
package com.valmedor.communication.ui;

import androidx.recyclerview.widget.DiffUtil;

import com.valmedor.communication.model.ChatMessage;

import java.util.ArrayList;

class MessageAdapterCallback extends DiffUtil.Callback {
    public ArrayList<ChatMessage> newList, oldList;
    // When set, items are never reported as the same
    public boolean forceDifferent;

    public MessageAdapterCallback() {
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        if (forceDifferent) {
            return false;
        }
        ChatMessage messageOld = oldList.get(oldItemPosition);
        ChatMessage messageNw = newList.get(newItemPosition);
        return messageOld.equals(messageNw);
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        ChatMessage messageOld = oldList.get(oldItemPosition);
        ChatMessage messageNw = newList.get(newItemPosition);
        // A message with the same ID but a new timestamp is treated as a removal plus an
        // insertion.
        return messageOld.getMessageID().equals(messageNw.getMessageID()) && messageOld.getTimestamp() == messageNw.getTimestamp();
    }
}
