package com.valmedor.valmedor.paymentdata;

public final class RefreshAdapterRunnable implements Runnable {
    public final StripePaymentGatwayActivity$4 owner;

    public RefreshAdapterRunnable(StripePaymentGatwayActivity$4 stripePaymentActivity$4) {
        this.owner = stripePaymentActivity$4;
    }

    @Override
    public final void run() {
        StripePaymentGatwayActivity stripePaymentActivity = this.owner.activity;
        stripePaymentActivity.itemAdapter.notifyItemRangeChanged(0, stripePaymentActivity.itemList.size());
    }
}
