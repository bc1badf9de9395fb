package com.valmedor.evreNor.activity;

import com.valmedor.activities.BaseActivity;

public abstract class Hilt_EvreNorActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_EvreNorActivity() {
        addOnContextAvailableListener(new Hilt_EvreNorActivity$1(this));
    }

    @Override
    public final void inject() {
        if (injected) {
            return;
        }
        injected = true;
        ((EvreNorActivity_GeneratedInjector) generatedComponent()).injectEvreNorActivity((EvreNorActivity) this);
    }
}
