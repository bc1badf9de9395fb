/*
 * Provides the application-wide Dagger singleton component and injects the AppController subclass
 * with it. componentManager wraps a supplier that builds the component with this application as
 * its context module. generatedComponent hands that component out, and hiltInternalInject casts it
 * to the injector interface to fill AppController's fields.
 */
package com.valmedor;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of AppController. It builds the singleton component on first use and injects the
 * application once, in onCreate, before AppController's own setup.
 */
public abstract class Hilt_AppController extends Application implements GeneratedComponentManagerHolder {
  /**
   * Guards against a second injection; the flag is set before injecting, so any repeat call
   * returns at once.
   */
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // Called by ApplicationComponentManager when the component is first requested; passing this
      // application to ApplicationContextModule makes it the context the graph binds.
      return DaggerAppController_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_AppController.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((AppController_GeneratedInjector) generatedComponent()).injectAppController(UnsafeCasts.<AppController>unsafeCast(this));
    }
  }
}
