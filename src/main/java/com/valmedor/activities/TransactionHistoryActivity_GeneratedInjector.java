/*
 * Declares one method that receives a TransactionHistoryActivity and returns nothing.
 */
package com.valmedor.activities;

public interface TransactionHistoryActivity_GeneratedInjector {
  void injectTransactionHistoryActivity(TransactionHistoryActivity transactionHistoryActivity);
}
