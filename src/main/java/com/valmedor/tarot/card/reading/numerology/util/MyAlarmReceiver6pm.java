/*
 * Posts the 18:00 notification. It picks one of seven love, yes/no, career or finance readings at
 * random, each with its own title, text and SplashActivity extras. Boot, package-added,
 * package-removed and battery-low broadcasts only re-arm the alarm through AlarmScheduler.
 * onReceive stores the chosen screen name, title, description and intent in the instance fields,
 * then passes them into showNotification. That method posts them under id 2 on the "tarotapp"
 * channel.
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

import java.util.Random;

public class MyAlarmReceiver6pm extends BroadcastReceiver {

    private static final String TAG = MyAlarmReceiver6pm.class.getSimpleName();

    /**
     * These fields are set by the switch in onReceive and read only in that same call.
     */
    private String screenName;
    private String title;
    private String description;
    /**
     * This is the data file for both love variants, cases 1 and 2.
     */
    String dataFile = "love.json";
    private Intent intent = null;
    @Override
    public void onReceive(Context context, Intent intent) {

        // Each reschedule action returns early without posting. A missing action or any other
        // action goes on to the settings check.
        if(intent.getAction()!=null && context!=null){

            if(intent.getAction().equalsIgnoreCase("android.intent.action.BOOT_COMPLETED")){
                // The arguments are hour 18, minute 0 and second 0.
                AlarmScheduler.setSixPmAlarm(context,MyAlarmReceiver6pm.class,18,0,0);
                return;
            }else if(intent.getAction().equalsIgnoreCase("android.intent.action.PACKAGE_REMOVED")
                    || intent.getAction().equalsIgnoreCase("android.intent.action.PACKAGE_ADDED")
                    || intent.getAction().equalsIgnoreCase("android.intent.action.BATTERY_LOW")){
                AlarmScheduler.setSixPmAlarm(context,MyAlarmReceiver6pm.class,18,0,0);
                return;
            }
        }

        // Posting requires the tarot setting to be on and a nonzero stored timestamp.
        if(PreferenceHelper.getInstance(context).getBoolean("NOTI_SETTINGS_TAROT") && (Long.valueOf(PreferenceHelper.getInstance(context).getLong(PreferenceHelper.KEY_TIMESTAMP))!=0L)) {
            // randomInt(1, 7) calls nextInt(7) and adds 1. A draw of 0 gives case 1, and a draw of
            // 6 gives case 7.
            int pos = randomInt(1, 7);
            if(context!=null){
                // Every case builds a new SplashActivity intent with backstack,
                // typeOfLocalNotification and screen-name extras. All cases except case 3 also set
                // DATA_KEY and ARRAY_KEY. Unlike the morning receivers, no task flags are set.
                switch (pos){
                    case 1:
                        screenName =  "LOCAL_NOTIFICATION_TRUE_LOVE_SPREAD";
                        title = context.getResources().getString(R.string.str_noti_title_six_pm_love_spread);
                        description = context.getResources().getString(R.string.str_noti_desc_six_pm_love_spread);
                        intent = new Intent(context, SplashActivity.class);
                        intent.putExtra("DATA_KEY",dataFile);
                        intent.putExtra("ARRAY_KEY","Love");
                        intent.putExtra("backstack", true);
                        intent.putExtra("typeOfLocalNotification","Love_Spread");
                        intent.putExtra("NOTI_CLICKED_SCREEN_NAME",screenName);
                        break;
                    case 2:
                        screenName = "LOCAL_NOTIFICATION_LOVE_TAROT";
                        title = context.getResources().getString(R.string.str_noti_title_six_pm_love_tarot);
                        description = context.getResources().getString(R.string.str_noti_desc_six_pm_love_tarot);
                        intent = new Intent(context, SplashActivity.class);
                        intent.putExtra("DATA_KEY",dataFile);
                        intent.putExtra("ARRAY_KEY","Love");
                        intent.putExtra("backstack", true);
                        intent.putExtra("typeOfLocalNotification","Love_Tarot");
                        intent.putExtra("NOTI_CLICKED_SCREEN_NAME",screenName);
                        break;
                    case 3:
                        screenName = "LOCAL_NOTIFICATION_YES_NO";
                        title = context.getResources().getString(R.string.str_noti_title_six_pm_yesno_tarot);
                        description = context.getResources().getString(R.string.str_noti_desc_six_pm_yesno_tarot);
                        // The yes/no variant carries no DATA_KEY or ARRAY_KEY extras.
                        intent = new Intent(context, SplashActivity.class);
                        intent.putExtra("backstack", true);
                        intent.putExtra("typeOfLocalNotification","Yes_No_Tarot");
                        intent.putExtra("NOTI_CLICKED_SCREEN_NAME",screenName);
                        break;
                    case 4:
                        screenName = "LOCAL_NOTIFICATION_CAREER_TAROT";
                        title = context.getResources().getString(R.string.str_noti_title_six_pm_career_tarot);
                        description = context.getResources().getString(R.string.str_noti_desc_six_pm_career_tarot);
                        intent = new Intent(context, SplashActivity.class);
                        intent.putExtra("DATA_KEY","career.json");
                        intent.putExtra("ARRAY_KEY","Career");
                        intent.putExtra("backstack", true);
                        intent.putExtra("typeOfLocalNotification","Career_Tarot");
                        intent.putExtra("NOTI_CLICKED_SCREEN_NAME",screenName);
                        break;
                    case 5:
                        screenName = "LOCAL_NOTIFICATION_FINANCE_TAROT";
                        title = context.getResources().getString(R.string.str_noti_title_six_pm_finance_tarot);
                        description = context.getResources().getString(R.string.str_noti_desc_six_pm_finance_tarot);
                        intent = new Intent(context, SplashActivity.class);
                        intent.putExtra("DATA_KEY","finance.json");
                        intent.putExtra("ARRAY_KEY","Finance");
                        intent.putExtra("backstack", true);
                        intent.putExtra("typeOfLocalNotification","Finance_Tarot");
                        intent.putExtra("NOTI_CLICKED_SCREEN_NAME",screenName);
                        break;
                    case 6:
                        screenName = "LOCAL_NOTIFICATION_CAREER_SPREAD";
                        title = context.getResources().getString(R.string.str_noti_title_six_pm_career_spread);
                        description = context.getResources().getString(R.string.str_noti_desc_six_pm_career_spread);
                        intent = new Intent(context, SplashActivity.class);
                        intent.putExtra("DATA_KEY","career.json");
                        intent.putExtra("ARRAY_KEY","Career");
                        intent.putExtra("backstack", true);
                        intent.putExtra("typeOfLocalNotification","Career_Spread");
                        intent.putExtra("NOTI_CLICKED_SCREEN_NAME",screenName);
                        break;
                    case 7:
                        screenName = "LOCAL_NOTIFICATION_FINANCE_SPREAD";
                        title = context.getResources().getString(R.string.str_noti_title_six_pm_finance_spread);
                        description = context.getResources().getString(R.string.str_noti_desc_six_pm_finance_spread);
                        intent = new Intent(context, SplashActivity.class);
                        intent.putExtra("DATA_KEY","finance.json");
                        intent.putExtra("ARRAY_KEY","Finance");
                        intent.putExtra("backstack", true);
                        intent.putExtra("typeOfLocalNotification","Finance_Spread");
                        intent.putExtra("NOTI_CLICKED_SCREEN_NAME",screenName);
                        break;
                    // This branch is unreachable because pos is always in the range 1 to 7. If it
                    // were reached, it would return without posting.
                    default:
                        return;
                }
                // pos + 100 gives request codes 101 to 107. Each variant therefore gets its own
                // PendingIntent, separate from the codes 1, 3 and 4 used by the other receivers.
                showNotification(intent,title,description,context,pos+100);

            }
        }

    }

    /**
     * Returns a uniformly chosen value from min to max inclusive. A fresh Random is created on
     * each call.
     */
    private int randomInt(int min, int max) {

        Random rand = new Random();
        int randomNum = rand.nextInt((max - min) + 1) + min;
        return randomNum;
    }

    /**
     * The notification is built from the given title, description and intent, using the
     * application context from FacebookSdk.
     */
    private void showNotification(Intent resultIntent, String title, String description,Context ct,int pos) {

        Context context = FacebookSdk.getApplicationContext();
        NotificationManager  notifManager= (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);


        // Channel creation is limited to API 26 and above. Repeating it with identical values
        // changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel("tarotapp", "tarotapp", importance);
            if (notifManager != null) {
                notifManager.createNotificationChannel(notificationChannel);
            }
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(FacebookSdk.getApplicationContext(),"tarotapp");
        builder.setAutoCancel(true);
        builder.setContentTitle(title);
        builder.setContentText(description);
        builder.setSmallIcon(R.drawable.ic_stat_onesignal_default);
        builder.setColor(ContextCompat.getColor(FacebookSdk.getApplicationContext(), R.color.noti_color));


        // FLAG_UPDATE_CURRENT replaces the extras of a pending intent already held under the same
        // request code.
        final PendingIntent resultPendingIntent =
                PendingIntent.getActivity(FacebookSdk.getApplicationContext(), pos, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(resultPendingIntent);
        if (notifManager != null) {
            // Id 2 belongs to this receiver alone. Cancelling first leaves only the newest evening
            // variant showing.
            notifManager.cancel(2);
            notifManager.notify(2, builder.build());
        }


    }
}
