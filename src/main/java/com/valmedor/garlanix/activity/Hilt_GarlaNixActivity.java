/*
 * Injects GarlaNixActivity through Hilt once its context becomes available, guarded by the
 * injected flag.
 */
package com.valmedor.garlanix.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;

import com.valmedor.activities.BaseActivity;

public abstract class Hilt_GarlaNixActivity extends BaseActivity {
    public boolean injected = false;

    // Register using onContextAvailable
    public Hilt_GarlaNixActivity() {
        super();

        // Registered in the constructor so the listener is in place before onCreate dispatches
        // context availability; inject runs only once even if called again.
        addOnContextAvailableListener(new OnContextAvailableListener() {

            @Override
            public void onContextAvailable(@NonNull Context context) {
                inject();
            }

        });
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((GarlaNixActivity_GeneratedInjector) generatedComponent()).injectGarlaNixActivity(
                    (GarlaNixActivity) this);
        }
    }
}
