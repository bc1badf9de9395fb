/*
 * Declares a single constant, KEY, fixed at zero, and nothing else.
 */
package com.valmedor.gemsservice;

public abstract class GemProductDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY = 0;
}
