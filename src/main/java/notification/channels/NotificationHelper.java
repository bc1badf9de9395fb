/*
 * Gathers static wrappers around Android framework calls, mostly for notification channels. It
 * creates channels with fixed ids, names and importance levels, looks existing ones up by id, and
 * sets their badge and description. It also wraps JobScheduler work items, broadcast receiver
 * registration with flag 4, and Canvas.clipOutPath. Apart from the empty noOp, each wrapper makes
 * one framework call, so callers must run on API 26 or higher, where NotificationChannel,
 * JobWorkItem and clipOutPath exist.
 */
package notification.channels;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Path;

public abstract class NotificationHelper {

    public static NotificationChannel createAvailabilityChannel(String name) {
        // Importance 4 is NotificationManager.IMPORTANCE_HIGH.
        return new NotificationChannel("com.google.android.gms.availability", name, 4);
    }

    public static void showBadge(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(true);
    }

    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        // Returns null when no channel with this id has been created.
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static void hideBadge(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(false);
    }

    public static NotificationChannel createClevertapChannel(int importance) {
        return new NotificationChannel("com.valmedor.tarot.card.reading.numerology", "clevertap", importance);
    }

    public static NotificationChannel getFcmFallbackChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static NotificationChannel createFcmFallbackChannel(String name) {
        // Importance 3 is IMPORTANCE_DEFAULT, one step below the availability channel.
        return new NotificationChannel("fcm_fallback_notification_channel", name, 3);
    }

    public static JobWorkItem createJobWorkItem(Intent intent) {
        return new JobWorkItem(intent);
    }

    public static Intent registerStickyReceiver(Context context, IntentFilter intentFilter) {
        // With a null receiver nothing is registered; the call only returns the current sticky
        // intent matching the filter, or null if there is none. Flag 4 is
        // Context.RECEIVER_NOT_EXPORTED.
        return context.registerReceiver(null, intentFilter, 4);
    }

    public static void noOp() {
    }

    public static void setPushDescription(NotificationChannel notificationChannel) {
        notificationChannel.setDescription("push");
    }

    public static void enqueueJobItem(JobScheduler jobScheduler, JobInfo jobInfo, JobWorkItem jobWorkItem) {
        // The result code of enqueue is not passed back to the caller.
        jobScheduler.enqueue(jobInfo, jobWorkItem);
    }

    public static void registerPrivateReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        context.registerReceiver(broadcastReceiver, intentFilter, 4);
    }

    public static void clipOutPath(Canvas canvas, Path path) {
        canvas.clipOutPath(path);
    }

    public static NotificationChannel createOfflineChannel(int importance) {
        return new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", importance);
    }

    public static NotificationChannel getOfflineChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("offline_notification_channel");
    }
}
