// Stand-in for the Paytm All-in-One SDK's PaytmPaymentTransactionCallback (the SDK is not served by the
// registries here): the outcomes of a transaction. The app implements the six abstract ones; the two it never
// handles have empty defaults here.
package com.paytm.pgsdk;

import android.os.Bundle;

public interface PaytmPaymentTransactionCallback {

    void onTransactionResponse(Bundle response);

    void networkNotAvailable();

    void onErrorProceed(String errorMessage);

    void someUIErrorOccurred(String errorMessage);

    void onErrorLoadingWebPage(int errorCode, String errorMessage, String failingUrl);

    void onTransactionCancel(String errorMessage, Bundle response);

    default void clientAuthenticationFailed(String errorMessage) {
    }

    default void onBackPressedCancelTransaction() {
    }
}
