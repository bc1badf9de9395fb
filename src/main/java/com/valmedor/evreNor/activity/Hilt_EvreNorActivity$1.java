package com.valmedor.evreNor.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_EvreNorActivity$1 implements OnContextAvailableListener {
    public final Hilt_EvreNorActivity activity;

    public Hilt_EvreNorActivity$1(Hilt_EvreNorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
