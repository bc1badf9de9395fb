/*
 * Performs one of two push-permission follow-up actions for a PushPermissionManager, picked by
 * kind. Kind 0 opens the system notification settings screen for the app from the manager's
 * context, then sets the manager's d flag to true. Any other kind acts only when that context is
 * an InAppNotificationActivity: it calls g on the callback the activity holds, then calls C0 with
 * null and true. Both paths return Unit.
 */
package inapp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.clevertap.android.sdk.InAppNotificationActivity;
import com.clevertap.android.sdk.PushPermissionManager;
import com.clevertap.android.sdk.Utils;
import com.clevertap.android.sdk.inapp.InAppController;

import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PushPermissionAction implements Function0 {

    // Selects which action invoke() performs.
    public final int kind;
    public final PushPermissionManager manager;

    public PushPermissionAction(PushPermissionManager pushPermissionManager, int i) {
        this.kind = i;
        this.manager = pushPermissionManager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PushPermissionManager pushPermissionManager = this.manager;
        switch (this.kind) {
            case 0:
                pushPermissionManager.getClass();
                Pattern pattern = Utils.a;
                Intent intent = new Intent();
                // API level 26 and above takes the package name under the platform extra
                // android.provider.extra.APP_PACKAGE. Older levels get it under app_package,
                // together with the app's uid under app_uid.
                int i = Build.VERSION.SDK_INT;
                Context context = pushPermissionManager.c;
                if (i >= 26) {
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is added only on the level
                    // 26 and above branch.
                    intent.addFlags(268435456);
                } else {
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("app_package", context.getPackageName());
                    intent.putExtra("app_uid", context.getApplicationInfo().uid);
                }
                // If no activity handles the intent, startActivity throws
                // ActivityNotFoundException and d stays unchanged.
                context.startActivity(intent);
                pushPermissionManager.d = true;
                return Unit.INSTANCE;
            default:
                FragmentActivity fragmentActivity = pushPermissionManager.c;
                if (fragmentActivity instanceof InAppNotificationActivity) {
                    InAppNotificationActivity inAppNotificationActivity = (InAppNotificationActivity) fragmentActivity;
                    ((InAppController) ((InAppNotificationActivity.PushPermissionResultCallback) inAppNotificationActivity.e.get())).g();
                    inAppNotificationActivity.C0(null, true);
                }
                return Unit.INSTANCE;
        }
    }
}
