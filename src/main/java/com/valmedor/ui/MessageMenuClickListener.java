/*
 * Opens the overflow menu for a message row. On each click it builds a PopupMenu anchored to the
 * row's menu icon and inflates the messages menu into it. It then routes item selection to a
 * PsyMessageMenuListener bound to the adapter and to the position stored when this listener was
 * created.
 */
package com.valmedor.ui;

import android.view.MenuInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.PopupMenu;

import app.dispatch.PsyMessageMenuListener;

import com.valmedor.tarot.card.reading.numerology.R;

public final class MessageMenuClickListener implements View.OnClickListener {
    public final PsyMessagesAdapter adapter;
    public final PsyMessagesAdapter.MessageViewHolder messageViewHolder;
    /**
     * Captured at construction and never re-read from the holder, so it reflects the row's
     * position at the time the listener was made.
     */
    public final int position;

    public MessageMenuClickListener(PsyMessagesAdapter adapter, PsyMessagesAdapter.MessageViewHolder holder, int position) {
        this.adapter = adapter;
        this.messageViewHolder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        PsyMessagesAdapter adapterExtension = this.adapter;
        PsyMessagesAdapter.MessageViewHolder holderExtension = this.messageViewHolder;

        int position = this.position;

        AppCompatImageView menuIcon = holderExtension.menuIcon;

        // A new menu is built on every click, so no menu state carries over between clicks.
        PopupMenu popupMenu = new PopupMenu(adapterExtension.context, menuIcon);

        MenuInflater menuInflater = popupMenu.getMenuInflater();
        menuInflater.inflate(R.menu.pop_up_menu_messages, popupMenu.getMenu());

        popupMenu.setOnMenuItemClickListener(new PsyMessageMenuListener(adapterExtension, position));

        popupMenu.show();
    }
}
