/*
 * Runs when an offer in a chat row is clicked. It looks up the message bound to the clicked
 * holder. For types where Utils.isPoojaType or Utils.isGemsStone is true, it passes the message's
 * offer model and its type to the adapter's handlePujaOfferClick. A null message, a null type or
 * any other type does nothing, and the method always returns null.
 */
package com.valmedor.communication.ui;

import android.view.View;

import com.valmedor.communication.model.ChatMessage;
import com.valmedor.util.Utils;

import kotlin.jvm.functions.Function1;

public final class OfferClickHandler implements Function1 {

    public final MessagesAdapter adapter;
    public final MessagesAdapter.VH holder;

    public OfferClickHandler(MessagesAdapter adapter, MessagesAdapter.VH holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object p1) {
        View view = (View) p1;

        MessagesAdapter adapter = this.adapter;

        // The position is read at click time, not at bind time, so it follows the holder if rows
        // have moved since binding.
        int position = holder.getAbsoluteAdapterPosition();
        ChatMessage message = adapter.getMessages().get(position);

        if (message != null) {
            String serviceName = message.getType();
            if (serviceName != null) {
                if (Utils.isPoojaType(serviceName)) {
                    adapter.handlePujaOfferClick(message.getChatOnlinePoojaOfferModel(), serviceName);
                } else if (Utils.isGemsStone(serviceName)) {
                    adapter.handlePujaOfferClick(message.getChatOnlinePoojaOfferModel(), serviceName);
                }
            }
        }
        return null;
    }
}
