/*
 * Gives the GemsFrag activity Hilt injection: a listener registered in the constructor calls
 * inject when the context is ready, and inject casts the component to GemsFrag_GeneratedInjector.
 */
package com.valmedor.gemsservice;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;

import com.valmedor.activities.BaseActivity;

public abstract class Hilt_GemsFrag extends BaseActivity {
    public boolean injected = false;

    // Register using onContextAvailable
    public Hilt_GemsFrag() {
        super();

        addOnContextAvailableListener(new OnContextAvailableListener() {

            @Override
            public void onContextAvailable(@NonNull Context context) {
                inject();
            }

        });
    }

    @Override
    public final void inject() {
        // The flag turns repeat calls into no-ops, so only the first call injects.
        if (!injected) {
            injected = true;
            ((GemsFrag_GeneratedInjector) generatedComponent()).injectGemsFrag(
                    (GemsFrag) this);
        }
    }
}
