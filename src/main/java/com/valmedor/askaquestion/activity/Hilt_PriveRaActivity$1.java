package com.valmedor.askaquestion.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Forwards the context-available callback to inject(). Repeated callbacks are harmless because
 * inject acts only once.
 */
class Hilt_PriveRaActivity$1 implements OnContextAvailableListener {
    public final Hilt_PriveRaActivity activity;

    public Hilt_PriveRaActivity$1(Hilt_PriveRaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
