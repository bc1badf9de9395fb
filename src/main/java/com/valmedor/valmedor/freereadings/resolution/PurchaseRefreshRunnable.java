/*
 * Re-sends the resolution request using the purchase time, transaction id, code name and purchase
 * token stored on the consume listener's activity, with false as the final flag.
 */
package com.valmedor.valmedor.freereadings.resolution;

public final class PurchaseRefreshRunnable implements Runnable {
    public final ResolutionPlanPurchesh.ConsumeListener owner;

    public PurchaseRefreshRunnable(ResolutionPlanPurchesh.ConsumeListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ResolutionPlanPurchesh activity = this.owner.activity;
        activity.submitResolutionRequest(activity.purchaseTime, this.owner.activity.transactionId, this.owner.activity.transCodeName, this.owner.activity.purchaseToken, false);
    }
}
