/*
 * Declares one method that receives a WalletActivityNewUI and returns nothing.
 */
package com.valmedor.activities;

public interface WalletActivityNewUI_GeneratedInjector {
  void injectWalletActivityNewUI(WalletActivityNewUI walletActivityNewUI);
}
