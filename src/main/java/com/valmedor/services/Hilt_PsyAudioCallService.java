/*
 * Base Service that injects PsyAudioCallService on creation, with a component manager built lazily
 * under a lock. Injection happens once, before super.onCreate runs.
 */
package com.valmedor.services;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_PsyAudioCallService extends Service implements GeneratedComponentManager<Object> {
    public volatile ServiceComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The volatile field plus the second null check inside the lock ensure a single manager
        // instance.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        // Set before injecting, so later calls skip injection.
        if (!injected) {
            injected = true;
            ((PsyAudioCallService_GeneratedInjector) generatedComponent()).injectPsyAudioCallService((PsyAudioCallService) this);
        }
        super.onCreate();
    }

}
