/*
 * Supplies a value for a DoDoPaymentActivity on each invoke, chosen by the type given at
 * construction. Type 0 returns the "DODO_PAYMENT_LINK" string extra of the activity's launching
 * intent, or null when that extra is absent. Any other type builds a new LoadingDialog for the
 * activity on every call.
 */
package com.valmedor.activities;

import android.app.Activity;

import com.valmedor.ui.LoadingDialog;

import kotlin.jvm.functions.Function0;

public final class DoDoPaymentSupplier implements Function0 {

    public final int type;

    public final DoDoPaymentActivity activity;

    public DoDoPaymentSupplier(DoDoPaymentActivity doDoPaymentActivity, int type) {
        this.type = type;
        this.activity = doDoPaymentActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Activity activity = this.activity;
        switch (this.type) {
            case 0:
                return activity.getIntent().getStringExtra("DODO_PAYMENT_LINK");
            default:
                return new LoadingDialog(activity);
        }
    }
}
