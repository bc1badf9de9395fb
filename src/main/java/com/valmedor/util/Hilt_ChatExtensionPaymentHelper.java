/*
 * Activity base that connects Hilt injection to its ChatExtensionPaymentHelper subclass. An
 * ActivityComponentManager is created lazily, at most once, and supplies the generated component.
 * When the activity's context becomes available, that component injects the subclass's members a
 * single time. The default ViewModel factory is wrapped by Hilt's DefaultViewModelFactories.
 */
package com.valmedor.util;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ChatExtensionPaymentHelper extends AppCompatActivity
        implements GeneratedComponentManager {
    /**
     * Volatile, so a manager published by one thread is seen fully built by others in the
     * double-checked lock below.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /** Returns the {@link ActivityComponentManager} used in this Activity. */
    public final ActivityComponentManager componentManager() {
        // The unlocked check is the fast path, and the second check inside the lock stops two
        // threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to the lazily created manager, so the first call also creates it.
        return componentManager().generatedComponent();
    }


    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }



    // Ensures that members are injected only once.
    public boolean injected = false;
    public Hilt_ChatExtensionPaymentHelper() {
        // Injection is tied to the context becoming available rather than to the constructor,
        // where the component cannot yet be built.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(@NonNull Context context) {
                // The flag stops a repeated context notification from injecting twice, and the
                // cast requires this object to be a ChatExtensionPaymentHelper.
                if (!injected) {
                    injected = true;
                    ((ChatExtensionPaymentHelper_GeneratedInjector) generatedComponent())
                            .injectChatExtensionPaymentHelper((ChatExtensionPaymentHelper) Hilt_ChatExtensionPaymentHelper.this);
                }
            }
        });
    }
}
