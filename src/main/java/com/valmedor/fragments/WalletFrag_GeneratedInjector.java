/*
 * Declares the method that injects dependencies into a WalletFrag.
 */
package com.valmedor.fragments;

public interface WalletFrag_GeneratedInjector {
   void injectWalletFrag(WalletFrag fragment);
}
