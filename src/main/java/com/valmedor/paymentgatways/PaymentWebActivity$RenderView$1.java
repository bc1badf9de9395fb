/*
 * WebViewClient for the payment page. It keeps navigation inside the WebView and shows the shared
 * loading dialog while each page loads. On reaching the response handler page, it reads the page
 * HTML for status parsing.
 */
package com.valmedor.paymentgatways;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PaymentWebActivity$RenderView$1 extends WebViewClient {
    public final PaymentWebActivity.RenderView renderView;
    public final WebView webView;

    public PaymentWebActivity$RenderView$1(PaymentWebActivity.RenderView renderView, WebView webView) {
        this.renderView = renderView;
        this.webView = webView;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The request-based overload loads the URL in this same view itself and returns true to
        // cancel the original load.
        view.loadUrl(request.getUrl().toString());
        return true;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        this.renderView.activity.loadingDialog.show();
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(this.webView, url);
        this.renderView.activity.loadingDialog.dismiss();
        if (url.indexOf("/ccavResponseHandler.php") != -1) {
            // evaluateJavascript delivers the expression's value as a JSON-encoded string, so the
            // HTML reaches processHTML quoted and escaped, and the callback runs on the UI thread.
            this.webView.evaluateJavascript("'<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>'",
                    html -> new PaymentWebActivity$RenderView$1MyJavaScriptInterface(this.renderView).processHTML(html));
        }

    }
}
