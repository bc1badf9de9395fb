// Stand-in for the Paytm All-in-One SDK's TransactionManager (the SDK is not served by the registries here):
// no payment can be made; startTransaction posts onTransactionCancel to the callback and opens nothing.
package com.paytm.pgsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class TransactionManager {

    private final PaytmOrder order;
    private final PaytmPaymentTransactionCallback callback;

    public TransactionManager(PaytmOrder order, PaytmPaymentTransactionCallback callback) {
        this.order = order;
        this.callback = callback;
    }

    public void startTransaction(Activity activity, int requestCode) {
        new Handler(Looper.getMainLooper()).post(
                () -> callback.onTransactionCancel("payments unavailable", null));
    }
}
