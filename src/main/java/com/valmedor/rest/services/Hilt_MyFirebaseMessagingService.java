/*
 * Creates the service's dependency component on first request and injects the service once in
 * onCreate, before the Firebase superclass starts.
 */
package com.valmedor.rest.services;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/** Generated base class for hilt. */
abstract class Hilt_MyFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManager {
  public volatile ServiceComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_MyFirebaseMessagingService() {}

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field with the lock lets concurrent first calls create
    // only one ServiceComponentManager, while later calls skip the lock.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate(), so injected fields are set before the superclass's
    // startup code runs.
    if (!injected) {
       injected = true;
      ((MyFirebaseMessagingService_GeneratedInjector) generatedComponent()).injectMyFirebaseMessagingService(((MyFirebaseMessagingService) this));
    }
    super.onCreate();
  }
}
