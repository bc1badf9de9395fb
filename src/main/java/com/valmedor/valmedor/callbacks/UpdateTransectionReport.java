/*
 * Callback pair reporting whether a transaction report update succeeded or failed.
 */
package com.valmedor.valmedor.callbacks;

public interface UpdateTransectionReport {

    void onTransactionUpdated();
    void onTransactionFailed();
}
