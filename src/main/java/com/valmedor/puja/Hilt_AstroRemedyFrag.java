/*
 * Makes AstroRemedyFrag inject itself once its context is ready: the constructor registers a
 * ContextAvailableInjector, whose callback calls inject(), which casts generatedComponent() to
 * AstroRemedyFrag_GeneratedInjector and passes this in.
 */
package com.valmedor.puja;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valmedor.activities.BaseActivity;

public abstract class Hilt_AstroRemedyFrag extends BaseActivity {
    public boolean injected = false;

    public Hilt_AstroRemedyFrag() {
        addOnContextAvailableListener(new ContextAvailableInjector(this));
    }

    @Override
    public final void inject() {
        // The flag is set before the injector runs, so repeated context callbacks or direct
        // inject() calls do nothing after the first.
        if (!injected) {
            injected = true;
            ((AstroRemedyFrag_GeneratedInjector) generatedComponent()).injectAstroRemedyFrag(
                    (AstroRemedyFrag) this);
        }
    }

    static class ContextAvailableInjector implements OnContextAvailableListener {
        public final Hilt_AstroRemedyFrag activity;

        public ContextAvailableInjector(Hilt_AstroRemedyFrag activity) {
            this.activity = activity;
        }

        @Override
        public final void onContextAvailable(Context context) {
            activity.inject();
        }
    }
}
