/*
 * Declares the method that injects dependencies into a LiveAstrologersFrag.
 */
package com.valmedor.fragments;

public interface LiveAstrologersFrag_GeneratedInjector {
   void injectLiveAstrologersFrag(LiveAstrologersFrag fragment);
}
