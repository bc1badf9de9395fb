package com.valmedor.valmedor.askquestion;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_NewChatActivity$1 implements OnContextAvailableListener {
    public final Hilt_NewChatActivity activity;

    public Hilt_NewChatActivity$1(Hilt_NewChatActivity hilt_NewChatActivity) {
        this.activity = hilt_NewChatActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
