/*
 * Handles a click on an offer-style chat message and is exposed as a Kotlin Function1, so it can
 * be passed where a function taking a View is expected. It resolves the message's content type.
 * Only for offer/puja or gemsStone does it hand the message and that type to the adapter's
 * openOfferAction.
 */
package com.valmedor.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.model.response.ChatMessage;
import com.valmedor.util.Utils;

import kotlin.jvm.functions.Function1;

public final class ChatOfferClickHandler implements Function1 {
    public final ChatViewAdapter adapter;
    public final ChatViewAdapter.ChatMessageViewHolder holder;

    public ChatOfferClickHandler(ChatViewAdapter chatViewAdapter, ChatViewAdapter.ChatMessageViewHolder holder) {
        this.adapter = chatViewAdapter;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object onClick) {
        // The argument is cast to View, so callers must pass the clicked view; any other type
        // throws ClassCastException here.
        onClick((View) onClick);
        return null;
    }

    private void onClick(View view) {
        ChatViewAdapter chatAdapter = adapter;
        ChatViewAdapter.ChatMessageViewHolder holder = this.holder;

        int position = holder.getAbsoluteAdapterPosition();
        // NO_POSITION means the holder is not bound to an item, so there is no message to read.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        ChatMessage chatModel = (ChatMessage) chatAdapter.messages.get(position);

        String type;

        // An explicit type wins; otherwise the code in t is mapped to a name by
        // Utils.getContentTypeName; with neither, the click is ignored.
        if (chatModel.getType() != null) {
            type = chatModel.getType();
        } else if (chatModel.getT() != null) {
            type = Utils.getContentTypeName(chatModel.getT());
        } else {
            type = null;
        }

        if (type != null) {
            // The comparison ignores case, so OFFER/PUJA matches too, and both accepted types lead
            // to the same call.
            if (type.equalsIgnoreCase("offer/puja")) {
                chatAdapter.openOfferAction(chatModel, type);
            } else if (type.equalsIgnoreCase("gemsStone")) {
                chatAdapter.openOfferAction(chatModel, type);
            }
        }
    }
}
