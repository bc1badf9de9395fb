/*
 * Handles the two buttons of the notification-permission screen, and the `kind` value given at
 * construction picks which one a click acts as. Kind 0 closes the activity or calls its proceed(),
 * depending on the activity's closeOnly flag. Any other kind works only while POST_NOTIFICATIONS
 * is not yet granted. On API 33 and above it asks for that permission at run time. Below API 33,
 * when no rationale is due, it opens this app's notification settings screen instead.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.valmedor.activities.newdesign.NotificationPermissionActivity;
import com.valmedor.util.Constants;

/**
 * {@code kind} selects the click action:
 *   0       - finish when {@code closeOnly} is set, else {@code proceed()}
 *   other   - request POST_NOTIFICATIONS, or open the app's notification settings below API 33
 */
public final class NotificationPermissionClickListener implements View.OnClickListener {
    /**
     * Fixed at construction: 0 is the close-or-continue action, and every other value is the
     * permission action.
     */
    public final int kind;
    public final NotificationPermissionActivity activity;

    public NotificationPermissionClickListener(NotificationPermissionActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NotificationPermissionActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                // closeOnly decides whether the button only closes this screen or hands control on
                // through proceed().
                if (activity.closeOnly) {
                    activity.finish();
                } else {
                    activity.proceed();
                }
                break;
            default:
                int ignored = NotificationPermissionActivity.DEFAULT_INDEX;
                // checkSelfPermission returns 0 (PERMISSION_GRANTED) once the permission is held,
                // so a click with the permission already granted does nothing.
                if (ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != 0
                        && ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != 0) {
                    // When the system reports that a rationale is due, a request is made only on
                    // API 33 and above, and below 33 this branch leaves the click without effect.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.POST_NOTIFICATIONS")) {
                        if (Build.VERSION.SDK_INT >= 33) {
                            // 1001 is the request code that the activity's
                            // onRequestPermissionsResult receives together with the user's answer.
                            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 1001);
                        }
                    } else if (Build.VERSION.SDK_INT >= 33) {
                        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 1001);
                    } else {
                        // Below API 33, POST_NOTIFICATIONS is not a run-time permission, so the
                        // user is sent to the app's notification settings screen instead.
                        Intent intent = new Intent();
                        intent.setAction(Constants.appNotificationSettingsAction);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra(Constants.appPackageExtra, activity.getPackageName());
                        intent.putExtra(Constants.appUidExtra, activity.getApplicationInfo().uid);
                        // The package name goes out under both the Constants key and the platform
                        // APP_PACKAGE extra, alongside the uid.
                        intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
                        activity.startActivity(intent);
                    }
                }
                break;
        }
    }
}
