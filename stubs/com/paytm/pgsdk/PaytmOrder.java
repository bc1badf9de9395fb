// Stand-in for the Paytm All-in-One SDK's PaytmOrder (the SDK is not served by the registries here):
// the order a TransactionManager would pay (order id, merchant id, transaction token, amount, callback URL).
package com.paytm.pgsdk;

public class PaytmOrder {

    private final String orderId;
    private final String mid;
    private final String txnToken;
    private final String amount;
    private final String callbackUrl;

    public PaytmOrder(String orderId, String mid, String txnToken, String amount, String callbackUrl) {
        this.orderId = orderId;
        this.mid = mid;
        this.txnToken = txnToken;
        this.amount = amount;
        this.callbackUrl = callbackUrl;
    }
}
