package com.valmedor.calrolix.kundliactivities;

import com.valmedor.activities.BaseActivity;

/**
 * Base for JanamCalrolixResultActivity that injects it when the activity's context becomes
 * available.
 */
public abstract class Hilt_JanamCalrolixResultActivity extends BaseActivity {

    public boolean injected = false;

    public Hilt_JanamCalrolixResultActivity() {
        _internalAddOnContextAvailableListener();
    }



    private void _internalAddOnContextAvailableListener() {
        // Registered in the constructor, so injection runs during onCreate before the subclass
        // uses its dependencies.
        addOnContextAvailableListener(new Hilt_JanamCalrolixResultActivity$1(this));
    }

    @Override
    public final void inject() {
        // The flag keeps injection to one run per instance.
        if (!this.injected) {
            this.injected = true;
            ((JanamCalrolixResultActivity_GeneratedInjector) generatedComponent()).injectJanamCalrolixResultActivity((JanamCalrolixResultActivity) this);
        }
    }
}
