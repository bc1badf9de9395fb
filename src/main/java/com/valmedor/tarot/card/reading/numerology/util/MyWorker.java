/*
 * A background Worker that reads the ALARM_SCHEDULED_TIME input value and, on API 26 and above,
 * registers a notification channel. It then builds two Notification objects, one titled Daily
 * Tarot and one Card of the Day, setting their timestamp, flags and icon. For each it prepares the
 * texts, a colour lookup and a PendingIntent that opens TarotActivity or CardoftheDayActivity. It
 * returns a result built from empty output data.
 */
package com.valmedor.tarot.card.reading.numerology.util;

import notification.NotificationBuilder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.valmedor.tarot.card.reading.numerology.mtarot.TarotActivity;
import com.valmedor.tarot.card.reading.numerology.screen.CardoftheDayActivity;

import java.util.ArrayList;

import compat.ContextUtils;

public class MyWorker extends Worker {

    public MyWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public final ListenableWorker.Result doWork() {
        // The value is read from the raw key-value map, so a missing key gives null and simply
        // fails the instanceof check.
        Object scheduledTime = getInputData().getKeyValueMap().get("ALARM_SCHEDULED_TIME");

        if (scheduledTime instanceof Integer) {

        }
        // "notification" is the standard notification service name; the manager is null-checked
        // below before use.
        Object systemService = getApplicationContext().getSystemService("notification");

        NotificationManager notificationManager = (NotificationManager) systemService;
        // Notification channels exist only from API 26, so older versions skip this step.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = com.stripe.android.view.c_2.b();

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
        Context dailyContext = getApplicationContext();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        Notification notification = new Notification();
        notification.when = System.currentTimeMillis();
        notification.audioStreamType = -1;
        new ArrayList<>();
        // OR sets this flag bit and keeps any bits that are already set.
        notification.flags = 16 | notification.flags;

        NotificationBuilder.prepareText("Daily Tarot");
        NotificationBuilder.prepareText("Click on Daily Tarot to get your daily tarot");
        notification.icon = 2131231741;

        ContextUtils.getColor(dailyContext, 2131100532);
        Intent intent = new Intent(dailyContext, TarotActivity.class);
        intent.setFlags(268468224);
        // Only the TarotActivity intent carries the DATA_KEY and ARRAY_KEY extras; the
        // card-of-the-day intent below gets just backstack.
        intent.putExtra("DATA_KEY", "daily.json");
        intent.putExtra("ARRAY_KEY", dailyContext.getString(2131953390));
        intent.putExtra("backstack", true);
        PendingIntent.getActivity(dailyContext, 0, intent, 134217728);
        Context cardContext = getApplicationContext();

        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        Notification cardNotification = new Notification();
        cardNotification.when = System.currentTimeMillis();
        cardNotification.audioStreamType = -1;
        new ArrayList<>();
        cardNotification.flags = 16 | cardNotification.flags;
        NotificationBuilder.prepareText("Card of the Day");
        NotificationBuilder.prepareText("Click on Card of the Day to get your card");
        cardNotification.icon = 2131231741;

        ContextUtils.getColor(cardContext, 2131100532);
        Intent intent2 = new Intent(cardContext, CardoftheDayActivity.class);
        intent2.setFlags(268468224);
        intent2.putExtra("backstack", true);
        PendingIntent.getActivity(cardContext, 0, intent2, 134217728);

        // The returned result wraps Data.EMPTY, so the work hands back no output values.
        return new androidx.work.s_2(Data.EMPTY);

    }
}
