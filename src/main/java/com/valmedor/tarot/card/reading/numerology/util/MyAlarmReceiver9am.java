/*
 * Posts the morning wheel-spin notification. Boot, package-added, package-removed and battery-low
 * broadcasts instead re-arm the 9:00 alarm through AlarmScheduler. onReceive picks between
 * rescheduling and posting, and showNotification builds a fixed message on the "spinwheel"
 * channel. A tap opens SplashActivity marked as a spin notification.
 */
package com.valmedor.tarot.card.reading.numerology.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.facebook.FacebookSdk;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.screen.SplashActivity;

public class MyAlarmReceiver9am extends BroadcastReceiver {

    private static final String TAG = MyAlarmReceiver9am.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Each reschedule action returns early without posting. A missing action or any other
        // action falls through to the check below.
        if(intent.getAction()!=null && context!=null){

            if(intent.getAction().equalsIgnoreCase("android.intent.action.BOOT_COMPLETED")){
                // The arguments are hour 9, minute 0 and second 0.
                AlarmScheduler.setNineAmAlarm(context,MyAlarmReceiver9am.class,9,0,0);
                return;
            }else if(intent.getAction().equalsIgnoreCase("android.intent.action.PACKAGE_REMOVED")
                    || intent.getAction().equalsIgnoreCase("android.intent.action.PACKAGE_ADDED")
                    || intent.getAction().equalsIgnoreCase("android.intent.action.BATTERY_LOW")){
                AlarmScheduler.setNineAmAlarm(context,MyAlarmReceiver9am.class,9,0,0);
                return;
            }
        }

        // This notification is gated by the spin setting rather than the daily one, and it also
        // needs a nonzero stored timestamp.
        if(PreferenceHelper.getInstance(context).getBoolean("NOTI_SETTINGS_SPIN") && (Long.valueOf(PreferenceHelper.getInstance(context).getLong(PreferenceHelper.KEY_TIMESTAMP))!=0L))
            showNotification();
    }

    private void showNotification(){

        Context context = FacebookSdk.getApplicationContext();
        NotificationManager  notifManager= (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);


        // The channel is only needed on API 26 and above. Creating it again with the same values
        // is a no-op.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel("spinwheel", "spinwheel", importance);
            if (notifManager != null) {
                notifManager.createNotificationChannel(notificationChannel);
            }
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(FacebookSdk.getApplicationContext(),"spinwheel");
        builder.setAutoCancel(true);
        builder.setContentTitle(FacebookSdk.getApplicationContext().getResources().getString(R.string.str_noti_title_nine_am));
        builder.setContentText(FacebookSdk.getApplicationContext().getResources().getString(R.string.str_noti_desc_nine_am));
        builder.setSmallIcon(R.drawable.ic_stat_onesignal_default);
        builder.setColor(ContextCompat.getColor(FacebookSdk.getApplicationContext(), R.color.noti_color));

        // Unlike the 6:00 intent, this one sets no task flags and no data-file or array extras.
        Intent resultIntent = new Intent(FacebookSdk.getApplicationContext(), SplashActivity.class);
        resultIntent.putExtra("backstack", true);
        resultIntent.putExtra("typeOfLocalNotification","spin");
        resultIntent.putExtra("NOTI_CLICKED_SCREEN_NAME", "LOCAL_NOTIFICATION_WHEEL_SPIN");
        // Request code 1 is used by this receiver alone.
        final PendingIntent resultPendingIntent =
                PendingIntent.getActivity(FacebookSdk.getApplicationContext(), 1, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(resultPendingIntent);
        if (notifManager != null) {
            // Id 1 is this receiver's own slot. Cancelling first replaces any spin notification
            // that is still showing.
            notifManager.cancel(1);
            notifManager.notify(1, builder.build());
        }


    }

}
