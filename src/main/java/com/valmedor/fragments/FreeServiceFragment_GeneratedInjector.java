/*
 * Declares one method that takes a FreeServiceFragment for injection.
 */
package com.valmedor.fragments;

public interface FreeServiceFragment_GeneratedInjector {
  void injectFreeServiceFragment(FreeServiceFragment freeServiceFragment);
}
