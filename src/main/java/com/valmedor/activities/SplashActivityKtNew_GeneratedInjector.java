/*
 * Declares one method that receives a SplashActivityKtNew and returns nothing.
 */
package com.valmedor.activities;

public interface SplashActivityKtNew_GeneratedInjector {
  void injectSplashActivityKtNew(SplashActivityKtNew splashActivityKtNew);
}
