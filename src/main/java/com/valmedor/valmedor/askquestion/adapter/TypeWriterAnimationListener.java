/*
 * Ties a ChatMsgAdapter and one of its row holders to a TypeWriterView animation-change listener,
 * storing both in final fields set once by the constructor.
 */
package com.valmedor.valmedor.askquestion.adapter;

import com.nitish.typewriterview.TypeWriterView;

public final class TypeWriterAnimationListener implements TypeWriterView.OnAnimationChangeListener {

    public final ChatMsgAdapter adapter;
    public final ChatMsgAdapter.ChatMsgViewHolder holder;

    public TypeWriterAnimationListener(ChatMsgAdapter adapter, ChatMsgAdapter.ChatMsgViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

}
