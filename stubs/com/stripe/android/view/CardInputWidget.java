// Stand-in for Stripe Android's CardInputWidget (stripe-android is not served by the registries here):
// a plain LinearLayout with no card fields; no card is ever entered, so getPaymentMethodCreateParams() is null.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.stripe.android.model.PaymentMethodCreateParams;

public class CardInputWidget extends LinearLayout {

    public CardInputWidget(Context context) {
        super(context);
    }

    public CardInputWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardInputWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PaymentMethodCreateParams getPaymentMethodCreateParams() {
        return null;
    }

    /** Clears the entered card; there is none to clear here. */
    public void clear() {
    }
}
