/*
 * Declares the method that injects dependencies into a PsychicFragment.
 */
package com.valmedor.fragments;

public interface PsychicFragment_GeneratedInjector {
   void injectPsychicFragment(PsychicFragment fragment);
}
