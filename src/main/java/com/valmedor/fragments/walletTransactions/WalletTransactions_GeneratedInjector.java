/*
 * Injection contract for the wallet transactions fragment, implemented by its component.
 */
package com.valmedor.fragments.walletTransactions;

public interface WalletTransactions_GeneratedInjector {
  /**
   * Called from both onAttach overloads, but only the first attach reaches it.
   */
  void injectWalletTransactions(WalletTransactions walletTransactions);
}
