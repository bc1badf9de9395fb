/*
 * Injects TutorialActivity's dependencies once. The constructor registers a context listener, that
 * listener calls inject(), and inject() gives the activity to generatedComponent() cast to
 * TutorialActivity_GeneratedInjector.
 */
package com.valmedor.valmedor.logins;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valmedor.valmedor.ParentAdActivity;

public abstract class Hilt_TutorialActivity extends ParentAdActivity {
    public boolean injected = false;

    public Hilt_TutorialActivity() {
        addOnContextAvailableListener(new ContextAvailableInjector(this));
    }

    @Override
    public final void inject() {
        // Setting injected first means only the first call reaches the injector, whichever of the
        // listener or other code makes it.
        if (!injected) {
            injected = true;
            ((TutorialActivity_GeneratedInjector) generatedComponent()).injectTutorialActivity(
                    (TutorialActivity) this);
        }
    }

    static class ContextAvailableInjector implements OnContextAvailableListener {
        public final Hilt_TutorialActivity activity;

        public ContextAvailableInjector(Hilt_TutorialActivity hilt_TutorialActivity) {
            this.activity = hilt_TutorialActivity;
        }

        @Override // androidx.activity.contextaware.OnContextAvailableListener
        public final void onContextAvailable(Context context) {
            this.activity.inject();
        }
    }
}
