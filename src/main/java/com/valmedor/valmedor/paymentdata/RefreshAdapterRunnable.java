/*
 * Runnable that tells the activity's card-list adapter to rebind every current card, starting at
 * position 0 and covering cardItems.size() items. With three cards, positions 0 to 2 are redrawn.
 */
package com.valmedor.valmedor.paymentdata;

public final class RefreshAdapterRunnable implements Runnable {
    public final StripePaymentGatwayActivity owner;

    public RefreshAdapterRunnable(StripePaymentGatwayActivity stripePaymentActivity) {
        this.owner = stripePaymentActivity;
    }

    @Override
    public final void run() {
        StripePaymentGatwayActivity stripePaymentActivity = this.owner;
        stripePaymentActivity.StripePaymentCardListAdapter.notifyItemRangeChanged(0, stripePaymentActivity.cardItems.size());
    }
}
