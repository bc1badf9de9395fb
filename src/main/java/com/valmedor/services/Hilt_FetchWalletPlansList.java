/*
 * Base IntentService that injects dependencies into FetchWalletPlansList through a
 * ServiceComponentManager built on first use. onCreate performs the injection once, before
 * super.onCreate, using the component returned by generatedComponent.
 */
package com.valmedor.services;

import android.app.IntentService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class Hilt_FetchWalletPlansList extends IntentService implements GeneratedComponentManager<Object> {
    public volatile ServiceComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_FetchWalletPlansList() {
        super("FetchWalletPlansList");
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field means racing threads build only one
        // manager.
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
        // The flag keeps a repeated onCreate from injecting a second time.
        if (!injected) {
            injected = true;
            ((FetchWalletPlansList_GeneratedInjector) generatedComponent()).injectFetchWalletPlansList((FetchWalletPlansList) this);
        }
        super.onCreate();
    }
}
