/*
 * Handles an activity result in one of two ways, chosen by an integer fixed at construction. Mode
 * 0 casts the result to Facebook's CallbackManager.ActivityResultParameters and returns without
 * doing anything more. Any other mode reads the result as a Boolean, stores 1 or 2 under the
 * SHOW_NOTIFICATION_PERMISSION preference key, and dismisses the progress indicator.
 */
package app.notification;

import androidx.activity.result.ActivityResultCallback;

import com.facebook.CallbackManager;
import com.facebook.login.widget.LoginButton;
import com.valmedor.valmedor.ParentAdActivity;
import com.valmedor.valmedor.tarotutil.TarotUtils;
import com.valmedor.tracking.SharedPrefUtil;

public final class NotificationPermissionCallback implements ActivityResultCallback {

    // 0: Facebook login result, otherwise the notification permission result
    public final int action;

    public NotificationPermissionCallback(int action) {
        this.action = action;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        switch (this.action) {
            case 0: {
                CallbackManager.ActivityResultParameters parameters = (CallbackManager.ActivityResultParameters) obj;
                int ignored = LoginButton.j0;
                return;
            }
            default:
                break;
        }
        // Every mode except 0 expects a Boolean here: any other type throws ClassCastException,
        // and a null throws NullPointerException on unboxing.
        boolean granted = ((Boolean) obj).booleanValue();
        String str = ParentAdActivity.TAG;
        // Both branches dismiss the progress the same way; only the stored number differs, 1 when
        // granted and 2 when refused.
        if (granted) {
            SharedPrefUtil.INSTANCE.saveGenericInt(1, "SHOW_NOTIFICATION_PERMISSION");
            TarotUtils.Companion.dismissProgress();
        } else {
            SharedPrefUtil.INSTANCE.saveGenericInt(2, "SHOW_NOTIFICATION_PERMISSION");
            TarotUtils.Companion.dismissProgress();
        }
    }
}
