/*
 * Turns the gateway's response page HTML into a status message and shows it through the activity's
 * dialog.
 */
package com.valmedor.paymentgatways;

import android.webkit.JavascriptInterface;

class PaymentWebActivity$RenderView$1MyJavaScriptInterface {
    public final PaymentWebActivity.RenderView renderView;

    public PaymentWebActivity$RenderView$1MyJavaScriptInterface(PaymentWebActivity.RenderView renderView) {
        this.renderView = renderView;
    }

    @JavascriptInterface
    public void processHTML(String html) {
        String message;
        // The checks run in order, so a page containing both Failure and Success yields
        // Transaction Declined!. Text matching none of them gives Status Not Known!.
        if (html.indexOf("Failure") != -1) {
            message = "Transaction Declined!";
        } else if (html.indexOf("Success") != -1) {
            message = "Transaction Successful!";
        } else if (html.indexOf("Aborted") != -1) {
            message = "Transaction Cancelled!";
        } else {
            message = "Status Not Known!";
        }

        this.renderView.activity.showError(message);
    }
}
