/*
 * Handles two buttons of the notification-settings screen, chosen by `kind`. Kind 0 opens the
 * system notification settings for this app, with extras matched to the API level. Any other kind
 * leaves the screen: it simply finishes when the activity's closeOnly flag is set, and otherwise
 * it first starts MainActivity and then finishes.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.valmedor.activities.MainActivity;
import com.valmedor.activities.newdesign.NotificationSettingsActivity;

/**
 * {@code kind} selects the click action:
 *   0       - open the app's notification settings
 *   other   - finish, first starting MainActivity unless {@code closeOnly} is set
 */
public final class NotificationSettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final NotificationSettingsActivity activity;

    public NotificationSettingsClickListener(NotificationSettingsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NotificationSettingsActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                int ignored = NotificationSettingsActivity.DEFAULT_INDEX;
                activity.getClass();
                Intent intent = new Intent();
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // NO_HISTORY drops the settings screen from the back stack once the user leaves
                // it, and EXCLUDE_FROM_RECENTS keeps it out of the recent-apps list.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                // From API 26 the settings screen reads the platform APP_PACKAGE extra. Older
                // versions get the "app_package" and "app_uid" pair instead.
                if (Build.VERSION.SDK_INT >= 26) {
                    intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
                } else {
                    intent.putExtra("app_package", activity.getPackageName());
                    intent.putExtra("app_uid", activity.getApplicationInfo().uid);
                }
                activity.startActivity(intent);
                break;
            default:
                if (activity.closeOnly) {
                    activity.finish();
                } else {
                    // MainActivity is started before finish(), so that leaving this screen lands
                    // on the main screen rather than on whatever was beneath it.
                    activity.startActivity(new Intent(activity, (Class<?>) MainActivity.class));
                    activity.finish();
                }
                break;
        }
    }
}
