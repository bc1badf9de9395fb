/*
 * Posts the morning daily-tarot notification. When the device finishes booting, a package is added
 * or removed, or the battery runs low, it instead re-arms its own 6:00 alarm through
 * AlarmScheduler. It posts under id 3 on the "simplifiedcoding" channel, both shared with the
 * card-of-the-day receiver, so the later of the two replaces the earlier.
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

public class MyAlarmReceiver6am extends BroadcastReceiver {

    private static final String TAG = MyAlarmReceiver6am.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {

        // Each reschedule action returns early and posts nothing. A missing action or any other
        // action falls through to the settings check below.
        if(intent.getAction()!=null && context!=null){

            if(intent.getAction().equalsIgnoreCase("android.intent.action.BOOT_COMPLETED")){
                // The arguments are hour 6, minute 0 and second 0.
                AlarmScheduler.setSixAmAlarm(context,MyAlarmReceiver6am.class,6,0,0);
                return;
            }else if(intent.getAction().equalsIgnoreCase("android.intent.action.PACKAGE_REMOVED")
                    || intent.getAction().equalsIgnoreCase("android.intent.action.PACKAGE_ADDED")
                    || intent.getAction().equalsIgnoreCase("android.intent.action.BATTERY_LOW")){
                AlarmScheduler.setSixAmAlarm(context,MyAlarmReceiver6am.class,6,0,0);
                return;
            }
        }

        // The notification is posted only when the daily setting is on and a nonzero timestamp is
        // stored. A zero timestamp suppresses it.
        if(PreferenceHelper.getInstance(context).getBoolean("NOTI_SETTINGS_DAILY") && (Long.valueOf(PreferenceHelper.getInstance(context).getLong(PreferenceHelper.KEY_TIMESTAMP))!=0L))
            showNotification();




    }


    private void showNotification() {

        // The application context comes from FacebookSdk rather than from onReceive's context.
        Context context = FacebookSdk.getApplicationContext();
        NotificationManager  notifManager= (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);


        // Channels exist only from API 26. Re-creating an existing channel with the same values
        // has no effect, so this can run on every alarm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel("simplifiedcoding", "simplifiedcoding", importance);
            if (notifManager != null) {
                notifManager.createNotificationChannel(notificationChannel);
            }
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(FacebookSdk.getApplicationContext(),"simplifiedcoding");
        builder.setAutoCancel(true);
        builder.setContentTitle(FacebookSdk.getApplicationContext().getResources().getString(R.string.str_noti_title_six_am));
        builder.setContentText(FacebookSdk.getApplicationContext().getResources().getString(R.string.str_noti_desc_six_am));
        builder.setSmallIcon(R.drawable.ic_stat_onesignal_default);
        builder.setColor(ContextCompat.getColor(FacebookSdk.getApplicationContext(), R.color.noti_color));

        // NEW_TASK with CLEAR_TASK opens SplashActivity in a fresh task. The extras name the data
        // file, the array and the source screen.
        Intent resultIntent = new Intent(FacebookSdk.getApplicationContext(), SplashActivity.class);
        resultIntent.putExtra("DATA_KEY","daily.json");
        resultIntent.putExtra("ARRAY_KEY","Daily");
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        resultIntent.putExtra("backstack", true);
        resultIntent.putExtra("typeOfLocalNotification","Daily_Tarot");
        resultIntent.putExtra("NOTI_CLICKED_SCREEN_NAME", "LOCAL_NOTIFICATION_DAILY_TAROT");
        // Request code 4 keeps this PendingIntent apart from the other receivers' intents.
        // FLAG_UPDATE_CURRENT puts these extras onto an existing one.
        final PendingIntent resultPendingIntent =
                PendingIntent.getActivity(FacebookSdk.getApplicationContext(), 4, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(resultPendingIntent);
        if (notifManager != null) {
            // Cancelling id 3 first clears whatever is shown under that id before the new
            // notification is posted.
            notifManager.cancel(3);
           notifManager.notify(3, builder.build());
        }

    }
}
