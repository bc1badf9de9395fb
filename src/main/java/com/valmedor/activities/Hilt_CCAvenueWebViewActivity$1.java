package com.valmedor.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the activity when its context becomes available; the injected flag keeps repeat
 * callbacks from injecting again.
 */
class Hilt_CCAvenueWebViewActivity$1 implements OnContextAvailableListener {
    public final Hilt_CCAvenueWebViewActivity activity;

    public Hilt_CCAvenueWebViewActivity$1(Hilt_CCAvenueWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_CCAvenueWebViewActivity hilt_CCAvenueWebViewActivity = this.activity;
        if (!hilt_CCAvenueWebViewActivity.injected) {
            hilt_CCAvenueWebViewActivity.injected = true;
            ((CCAvenueWebViewActivity_GeneratedInjector) hilt_CCAvenueWebViewActivity.generatedComponent()).injectCCAvenueWebViewActivity((CCAvenueWebViewActivity) hilt_CCAvenueWebViewActivity);
        }
    }
}
