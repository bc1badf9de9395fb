/*
 * Gives SummaryActivity Hilt injection. A listener registered in the constructor calls inject when
 * the context is ready, and inject injects through SummaryActivity_GeneratedInjector.
 */
package com.valmedor.gemsservice;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;

import com.valmedor.activities.BaseActivity;

public abstract class Hilt_SummaryActivity extends BaseActivity {
    public boolean injected = false;

    // Register using onContextAvailable
    public Hilt_SummaryActivity() {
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
        // Guarded by the flag, so later calls do nothing; only a SummaryActivity subclass passes
        // the cast.
        if (!injected) {
            injected = true;
            ((SummaryActivity_GeneratedInjector) generatedComponent()).injectSummaryActivity(
                    (SummaryActivity) this);
        }
    }
}
