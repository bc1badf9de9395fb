/*
 * Click listener for the subscription-management screen that picks its action by kind: 0 opens
 * ManageSubscriptionActivity, 1 routes by the stored is_ad_free flag, and any other value acts
 * like the back button. The ManageAppSubscription activity is both the Context that the intents
 * are built with and the component that starts them.
 */
package com.valmedor.activities;

import android.content.Intent;
import android.view.View;

import com.valmedor.valmedor.adfree.AdfreeActivity;
import com.valmedor.valmedor.adfree.SubManageActivity;
import com.valmedor.tracking.SharedPrefUtil;

public final class ManageSubscriptionClickListener implements View.OnClickListener {
    public final int kind;
    public final ManageAppSubscription subscription;

    public ManageSubscriptionClickListener(ManageAppSubscription manageAppSubscription, int kind) {
        this.kind = kind;
        this.subscription = manageAppSubscription;
    }

    @Override
    public final void onClick(View view) {
        ManageAppSubscription manageAppSubscription = this.subscription;
        switch (this.kind) {
            case 0: {
                int classInit = ManageAppSubscription.CLASS_INIT;
                manageAppSubscription.startActivity(new Intent(manageAppSubscription, ManageSubscriptionActivity.class));
                return;
            }
            case 1: {
                int classInit = ManageAppSubscription.CLASS_INIT;
                // Ad-free users go to SubManageActivity with click_sub set to 0; all other users
                // go to AdfreeActivity.
                if (SharedPrefUtil.getInstance(manageAppSubscription).getGenericBoolean("is_ad_free")) {
                    manageAppSubscription.startActivity(new Intent(manageAppSubscription, SubManageActivity.class).putExtra("click_sub", 0));
                } else {
                    manageAppSubscription.startActivity(new Intent(manageAppSubscription, AdfreeActivity.class));
                }
                return;
            }
            default: {
                int classInit = ManageAppSubscription.CLASS_INIT;
                // Any kind other than 0 or 1 ends here.
                manageAppSubscription.onBackPressed();
                return;
            }
        }
    }
}
