package com.valmedor.valmedor.freereadings.resolution;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.valmedor.valmedor.tarotutil.TarotUtils;

/**
 * Copies the purchase data into the activity once, then schedules PurchaseRefreshRunnable on the
 * main thread.
 */
class AcknowledgePurchaseListener implements ConsumeResponseListener {
    public final ResolutionPlanPurchesh activity;
    public final Purchase purchase;

    public AcknowledgePurchaseListener(ResolutionPlanPurchesh activity, Purchase purchase) {
        this.activity = activity;
        this.purchase = purchase;
    }

    @Override
    public final void a() {
        // Handle the acknowledged purchase only once.
        if (!activity.acknowledged) {
            activity.acknowledged = true;
            Purchase purchase = this.purchase;
            // These fields are filled before the runnable is posted, so it sees them when it runs.
            activity.purchaseTime = purchase.getPurchaseTime();
            activity.transactionId = purchase.a();
            activity.transCodeName = (String) purchase.f().get(0);
            activity.purchaseToken = purchase.getPurchaseToken();

            PurchaseRefreshRunnable runnable = new PurchaseRefreshRunnable(this);
            // Posted to the main looper with a 200 ms delay, so it runs on the main thread
            // whichever thread calls this.
            new Handler(Looper.getMainLooper()).postDelayed(runnable, 200L);
        }
        // Logged on every call, including calls after the first.
        TarotUtils.Companion.logDebug("ACKNOWLEDGE Status For Consume", "TarotGuide Success : ");
    }
}
