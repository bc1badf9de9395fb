/*
 * Posts a local notification from a title, body and optional date string, and the notification
 * opens the given intent when tapped. showNotification does nothing for an empty body. Otherwise
 * the intent's action picks one of two layouts. The chat_background action gets an ongoing
 * big-text notification posted under id 101, so each one replaces the last, while any other action
 * gets an inbox-style notification whose id comes from a counter in shared preferences, so these
 * pile up. Both paths turn the date into the shown timestamp and register a channel on Android O
 * and later before posting.
 */
package com.valmedor.inappnotifs;

import app.compat3.PlatformApiHelper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.valmedor.model.enums.DateFormatterEnum;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tracking.SharedPrefUtil;
import com.valmedor.util.ConstantKt;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

public class InAppNotificationUtils {
    public final Context context;

    public InAppNotificationUtils(Context context) {
        this.context = context;
    }

    public final void showNotification(Intent intent, String title, String body, String date) {
        if (!TextUtils.isEmpty(body)) {
            // With CLEAR_TOP and SINGLE_TOP, a running target activity is brought forward with the
            // activities above it cleared, and if it is already on top it gets the intent through
            // onNewIntent instead of being recreated.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            int requestId = 0;
            long time = 0;

            int flag;
            // Every call uses request code 0, so below Android 12 FLAG_CANCEL_CURRENT cancels an
            // earlier pending intent for an equal intent; from Android 12 a pending intent must
            // state its mutability, which FLAG_IMMUTABLE does.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                flag = PendingIntent.FLAG_IMMUTABLE;
            else
                flag = PendingIntent.FLAG_CANCEL_CURRENT;

            //clickable intent for sending data with notification
            PendingIntent pendingIntent = PendingIntent.getActivity(context, requestId, intent, flag);

            //defining channel id
            String CHANNEL_ID = "com.valmedor.tarot.card.reading.numerology";

            Uri defaultSoundUri = Uri.parse("android.resource://" +
                                                    context.getPackageName() + "/raw/notification");


            // The builder is bound to CHANNEL_ID; on O and later a notification appears only if a
            // channel with that id exists when it is posted.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID);

            // TextUtils.isEmpty(null) is always true
            if (TextUtils.isEmpty(null)) {
                //creating big style
                if (intent.getAction() != null && intent.getAction().equalsIgnoreCase("chat_background")) {
                    // The summary shows the body with its HTML tags parsed out, while
                    // setContentText further down keeps the raw body.
                    NotificationCompat.Style style = new NotificationCompat.BigTextStyle()
                            .setBigContentTitle(title)
                            .setSummaryText(Html.fromHtml(body).toString());

                    //big notification , click intent, icon, content title, auto cancel, ongoing
                    notificationBuilder.setSmallIcon(R.drawable.ic_stat_ic_notification)
                            .setTicker(title)
                            .setAutoCancel(true)
                            .setOngoing(true)
                            .setContentTitle(title)
                            .setContentIntent(pendingIntent)
                            .setStyle(style);

                    time = 0;
                    //setting the given date as the time the notification arrived
                    Notification notification;
                    if (!TextUtils.isEmpty(date)) {

                        DateFormat formatter = ConstantKt.createDateFormatter(DateFormatterEnum.DATE_TIME);

                        //converting date to milliseconds for setting in setWhen()
                        try {
                            // The string must match the DATE_TIME formatter's pattern; a null
                            // result also leaves time at 0.
                            Date parsedDate = formatter.parse(date);
                            if (parsedDate != null) {
                                time = parsedDate.getTime();
                            }
                        } catch (ParseException e) {
                            // an unparsable date keeps the time at 0
                            time = 0;
                        }
                    }

                    //setting notification when value
                    notificationBuilder.setWhen(time).setSmallIcon(R.drawable.ic_stat_ic_notification);

                    //big icon
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                            R.drawable.ic_stat_ic_notification);
                    // The large icon is decoded from the same drawable as the small icon, once per
                    // call.
                    notificationBuilder.setLargeIcon(bitmap).setContentText(body);

                    notification = notificationBuilder.build();

                    NotificationManager notificationManager =
                            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                    // Channels exist only from API 26, and registering the same id again does not
                    // create a duplicate, so this can run on every call.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel notificationChannel =
                                PlatformApiHelper.createDefaultNotificationChannel();

                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                    //generate notification
                    notificationManager.notify(101, notification);
                } else {
                    // Only the body is added as a line, so the expanded inbox view shows that
                    // single line.
                    NotificationCompat.Style style = new NotificationCompat.InboxStyle()
                            .addLine(body);

                    //big notification , click intent, icon, content title, auto cancel
                    notificationBuilder.setSmallIcon(R.drawable.ic_stat_ic_notification)
                            .setTicker(title)
                            .setAutoCancel(true)
                            .setContentTitle(title)
                            .setContentIntent(pendingIntent)
                            .setStyle(style);

                    //resetting time value
                    time = 0;
                    //setting the given date as the time the notification arrived
                    Notification notification;
                    if (!TextUtils.isEmpty(date)) {

                        DateFormat formatter = ConstantKt.createDateFormatter(DateFormatterEnum.DATE_TIME);

                        //converting date to milliseconds for setting in setWhen()
                        try {
                            Date parsedDate = formatter.parse(date);
                            if (parsedDate != null) {
                                time = parsedDate.getTime();
                            }
                        } catch (ParseException e) {
                            // an unparsable date keeps the time at 0
                            time = 0;
                        }
                    }

                    //setting notification when value
                    notificationBuilder.setWhen(time).setSmallIcon(R.drawable.ic_stat_ic_notification);

                    //big icon
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                            R.drawable.ic_stat_ic_notification);
                    notificationBuilder.setLargeIcon(bitmap).setContentText(body);
                    // Only this branch sets a priority, which is what governs importance below
                    // Android O, where channels do not apply.
                    notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);

                    notification = notificationBuilder.build();

                    NotificationManager notificationManager =
                            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // This path registers its channel through createPackageNotificationChannel
                        // rather than the default-channel helper used by the chat path.
                        NotificationChannel notificationChannel =
                                PlatformApiHelper.createPackageNotificationChannel();
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                    //unique id is must
                    SharedPrefUtil sharedPrefUtil = new SharedPrefUtil(context);
                    // The stored counter is read, incremented and used as the id; for example a
                    // stored 4 posts under id 5 and saves 5, so each inbox notification gets a new
                    // id and stays beside earlier ones.
                    int uniqueNotificationId = sharedPrefUtil.getGenericInt("in_app_notification_id");
                    uniqueNotificationId = uniqueNotificationId + 1;
                    //generate notification
                    notificationManager.notify(uniqueNotificationId, notification);
                    // The counter is saved only after notify returns, so if notify throws the
                    // stored value stays the same.
                    sharedPrefUtil.saveGenericInt(uniqueNotificationId, "in_app_notification_id");
                }
            }
        }
    }
}
