/*
 * Function0 factory for ManageSubscriptionActivity. Kind 0 builds the subscription list adapter,
 * whose click callback is a function reference to the activity's onSubscriptionClick; any other
 * kind builds a LoadingDialog bound to the activity. Each invoke creates a new object, so a caller
 * that needs one shared instance must keep the result.
 */
package com.valmedor.activities;

import com.valmedor.adapter.ManageSubscriptionAdapter;
import com.valmedor.ui.LoadingDialog;

import kotlin.jvm.functions.Function0;

public final class ManageSubscriptionFactory implements Function0 {
    public final int kind;
    public final ManageSubscriptionActivity activity;

    public ManageSubscriptionFactory(ManageSubscriptionActivity manageSubscriptionActivity, int kind) {
        this.kind = kind;
        this.activity = manageSubscriptionActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                int classInit = ManageSubscriptionActivity.CLASS_INIT;
                ManageSubscriptionActivity manageSubscriptionActivity = this.activity;
                // The reference carries arity 2, the owner class, the method name and its JVM
                // signature, which takes a SubscriptionViewModel and a boolean and returns void.
                // Clicks from the adapter are forwarded to that method.
                return new ManageSubscriptionAdapter(new ManageSubscriptionActivity$subscriptionAdapter$2$1(2, manageSubscriptionActivity, ManageSubscriptionActivity.class, "onSubscriptionClick", "onSubscriptionClick(Lcom/valmedor/model/response/SubscriptionViewModel;Z)V", 0));
            }
            default: {
                int classInit = ManageSubscriptionActivity.CLASS_INIT;
                return new LoadingDialog(this.activity);
            }
        }
    }
}
