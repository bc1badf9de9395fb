/*
 * Posts a card-of-the-day notification with one of three fixed English titles and texts chosen at
 * random. Boot, package-added, package-removed and battery-low broadcasts instead re-arm the 7:00
 * alarm through AlarmScheduler. It is gated by the same daily setting as the 6:00 receiver, and
 * uses the same "simplifiedcoding" channel and notification id 3. Whichever of the two fires later
 * therefore replaces the other in the shade.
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

public class MyAlarmReceiverCOTD extends BroadcastReceiver {

    private static final String TAG = MyAlarmReceiverCOTD.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {

        // Each reschedule action returns early and posts nothing. A missing action or any other
        // action reaches the settings check.
        if(intent.getAction()!=null && context!=null){

            if(intent.getAction().equalsIgnoreCase("android.intent.action.BOOT_COMPLETED")){
                // The arguments are hour 7, minute 0 and second 0.
                AlarmScheduler.setCardOfTheDayAlarm(context,MyAlarmReceiverCOTD.class,7,0,0);
                return;
            }else if(intent.getAction().equalsIgnoreCase("android.intent.action.PACKAGE_REMOVED")
                    || intent.getAction().equalsIgnoreCase("android.intent.action.PACKAGE_ADDED")
                    || intent.getAction().equalsIgnoreCase("android.intent.action.BATTERY_LOW")){
                AlarmScheduler.setCardOfTheDayAlarm(context,MyAlarmReceiverCOTD.class,7,0,0);
                return;
            }
        }

        // A notification is posted only when the daily setting is on and the stored timestamp is
        // nonzero.
        if(PreferenceHelper.getInstance(context).getBoolean("NOTI_SETTINGS_DAILY") && (Long.valueOf(PreferenceHelper.getInstance(context).getLong(PreferenceHelper.KEY_TIMESTAMP))!=0L))
            showNotification();

    }
    private void showNotification(){
        Context context = FacebookSdk.getApplicationContext();
        NotificationManager  notifManager= (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
        // The empty defaults are kept only if the switch below falls to its default branch.
        String title = "";
        String description = "";



        // The call computes (int)(Math.random() * 3) + 1, which lies in the range 1 to 3. For
        // example, a draw of 0.7 gives 2.1, which truncates to 2 and becomes 3 after adding 1.
        switch ( randomInt(3,1)){
            case 1:
                title = "Have an important decision to\u00a0make?";
                description = "Flip your Card of the Day first!";
                break;
            case 2:
                title = "Tarot fortune for Today!";
                description = "Tap to unlock your predictions";
                break;
            case 3:
                title = "Message of Fortune- Don't miss!";
                description = "Read your special Tarot for today!";
                break;
            // This branch is never reached for values from 1 to 3.
            default:
                break;
        }
        // The channel is created on API 26 and above. This is the same channel id the 6:00
        // receiver uses.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel("simplifiedcoding", "simplifiedcoding", importance);
            if (notifManager != null) {
                notifManager.createNotificationChannel(notificationChannel);
            }
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(FacebookSdk.getApplicationContext(),"simplifiedcoding");
        builder.setAutoCancel(true);
        builder.setContentTitle(title);
        builder.setContentText(description);
        builder.setSmallIcon(R.drawable.ic_stat_onesignal_default);
        builder.setColor(ContextCompat.getColor(FacebookSdk.getApplicationContext(), R.color.noti_color));

        // NEW_TASK with CLEAR_TASK starts SplashActivity in a fresh task, marked with the COTD
        // notification type.
        Intent resultIntent = new Intent(FacebookSdk.getApplicationContext(), SplashActivity.class);
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        resultIntent.putExtra("backstack", true);
        resultIntent.putExtra("typeOfLocalNotification","COTD");
        resultIntent.putExtra("NOTI_CLICKED_SCREEN_NAME", "LOCAL_NOTIFICATION_CARD_OF_THE_DAY");
        // Request code 3 keeps this PendingIntent distinct from the 6:00 receiver's code 4, even
        // though both share a notification id.
        final PendingIntent resultPendingIntent =
                PendingIntent.getActivity(FacebookSdk.getApplicationContext(), 3, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(resultPendingIntent);
        if (notifManager != null) {
            // Cancelling id 3 first also removes a 6:00 notification if one is still showing.
            notifManager.cancel(3);
            notifManager.notify(3, builder.build());
        }

    }
    /**
     * The result equals the truncated value of a random number times the first argument, plus the
     * second argument. The arguments (3, 1) therefore give a value from 1 to 3.
     */
    public int randomInt(int min, int max){
        return (int)(Math.random() * min) + max;
    }
}
