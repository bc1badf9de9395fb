/*
 * Handles a click on a dialog button shown for an in-app notification by calling back into
 * InAppNotificationActivity with the stored button. Kind 0 and kind 1 both pass the button to F0
 * and differ only in the boolean, true or false. Any other kind asks E0 for an InAppListener and
 * hands C0 whatever that listener's L call returns.
 */
package inapp.ui;

import android.content.DialogInterface;

import com.clevertap.android.sdk.InAppNotificationActivity;
import com.clevertap.android.sdk.inapp.CTInAppNotificationButton;
import com.clevertap.android.sdk.inapp.InAppListener;

public final class InAppButtonClickListener implements DialogInterface.OnClickListener {

    // Selects which button action onClick performs.
    public final int kind;
    public final InAppNotificationActivity activity;
    public final CTInAppNotificationButton button;

    public InAppButtonClickListener(InAppNotificationActivity inAppNotificationActivity, CTInAppNotificationButton cTInAppNotificationButton, int i) {
        this.kind = i;
        this.activity = inAppNotificationActivity;
        this.button = cTInAppNotificationButton;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        InAppNotificationActivity inAppNotificationActivity = this.activity;
        CTInAppNotificationButton cTInAppNotificationButton = this.button;
        switch (this.kind) {
            case 0:
                boolean unusedFlag = InAppNotificationActivity.m;
                inAppNotificationActivity.F0(cTInAppNotificationButton, true);
                break;
            case 1:
                boolean unusedFlag2 = InAppNotificationActivity.m;
                inAppNotificationActivity.F0(cTInAppNotificationButton, false);
                break;
            default:
                boolean unusedFlag3 = InAppNotificationActivity.m;
                // When E0 returns null, C0 still runs and receives null together with true.
                InAppListener listener = inAppNotificationActivity.E0();
                inAppNotificationActivity.C0(listener != null ? listener.L(inAppNotificationActivity.c, cTInAppNotificationButton, inAppNotificationActivity) : null, true);
                break;
        }
    }
}
