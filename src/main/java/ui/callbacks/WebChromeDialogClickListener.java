/*
 * Click listener for the buttons of a JavaScript dialog shown by PaymentAuthWebChromeClient. Kind
 * 0 confirms the captured JsResult and any other kind cancels it, which resolves the page's
 * pending alert or confirm call.
 */
package ui.callbacks;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.stripe.android.view.PaymentAuthWebChromeClient;

public final class WebChromeDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final JsResult result;

    public WebChromeDialogClickListener(JsResult result, int kind) {
        this.kind = kind;
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                int ignored0 = PaymentAuthWebChromeClient.c;
                JsResult result0 = this.result;
                // A null result is skipped, so a click without a pending JavaScript dialog does
                // nothing.
                if (result0 != null) {
                    result0.confirm();
                }
                break;
            default:
                int ignored1 = PaymentAuthWebChromeClient.c;
                JsResult result1 = this.result;
                if (result1 != null) {
                    // cancel() makes a page's confirm() return false.
                    result1.cancel();
                }
                break;
        }
    }
}
