/*
 * Lets the singleton component fill AppController's injected fields; SingletonC lists this
 * interface as a supertype, so its implementation must provide injectAppController.
 */
package com.valmedor;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Implemented by the singleton component to inject AppController's fields.
 */
@OriginatingElement(topLevelClass = AppController.class)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface AppController_GeneratedInjector {
  void injectAppController(AppController appController);
}
