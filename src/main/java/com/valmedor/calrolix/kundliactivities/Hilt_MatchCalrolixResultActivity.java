package com.valmedor.calrolix.kundliactivities;

import com.valmedor.activities.BaseActivity;

/**
 * Base for MatchCalrolixResultActivity that injects it when the activity's context becomes
 * available.
 */
public abstract class Hilt_MatchCalrolixResultActivity extends BaseActivity {

    public boolean injected = false;

    public Hilt_MatchCalrolixResultActivity() {
        _internalAddOnContextAvailableListener();
    }



    private void _internalAddOnContextAvailableListener() {
        // Registered in the constructor, so injection runs during onCreate before the subclass
        // uses its dependencies.
        addOnContextAvailableListener(new Hilt_MatchCalrolixResultActivity$1(this));
    }

    @Override
    public final void inject() {
        // The flag keeps injection to one run per instance.
        if (!this.injected) {
            this.injected = true;
            ((MatchCalrolixResultActivity_GeneratedInjector) generatedComponent()).injectMatchCalrolixResultActivity((MatchCalrolixResultActivity) this);
        }
    }
}
