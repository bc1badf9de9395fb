/*
 * Cast target for the filter sheet's component; it declares no injection methods.
 */
package com.valmedor.fragments.walletTransactions;

public interface BsTransactionFilter_GeneratedInjector {
}
