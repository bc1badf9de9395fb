/*
 * Declares the Hilt injection method for a LoginActivityNew.
 */
package com.valmedor.activities;

public interface LoginActivityNew_GeneratedInjector {
  void injectLoginActivityNew(LoginActivityNew loginActivityNew);
}
