/*
 * Declares one constant, mapKeyValue, fixed at zero, and nothing else.
 */
package com.valmedor.valmedor.viewmodel;

public abstract class OnLoggedInViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKeyValue = 0;
}
