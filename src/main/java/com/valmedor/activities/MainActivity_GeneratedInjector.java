/*
 * Declares the Hilt injection method for a MainActivity.
 */
package com.valmedor.activities;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
