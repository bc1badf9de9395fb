/*
 * Forwards a click on a payment method row to the adapter's selectItem, using the position
 * captured at construction.
 */
package app.chat;

import android.view.View;

import com.valmedor.ui.PaymentMethodsAdapter;

public final class PaymentMethodClickListener implements View.OnClickListener {
    public final int kind;
    public final PaymentMethodsAdapter adapter;
    public final int position;

    /**
     * Mind the argument order: the second parameter is the position and the third is the kind.
     */
    public PaymentMethodClickListener(PaymentMethodsAdapter paymentMethodsAdapter, int i, int i2) {
        this.kind = i2;
        this.adapter = paymentMethodsAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.adapter.selectItem(this.position);
                return;
            default:
                this.adapter.selectItem(this.position);
                return;
        }
    }
}
