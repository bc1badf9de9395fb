/*
 * Tests how MyFirebaseMessagingService routes pushes, with user 7 signed in against a local
 * backend and the app started from its splash. A silent sn=3 push starts FetchWalletPlansList,
 * which this test then runs by hand and checks for the stored balance and synced wallet JSON.
 * Visible pushes are checked by taking the intent saved in each posted notification, checking
 * which screen it names, then opening it and checking the activity that results. Pushes that carry
 * a sid, pushes with extra puja fields, and older pushes that carry only a type in their "data"
 * JSON are covered.
 */
package com.valmedor.rest.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.valmedor.AppRun;
import com.valmedor.services.FetchWalletPlansList;
import com.valmedor.tracking.SharedPrefUtil;
import com.valmedor.util.AppPref;

import backend.BackendServer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.valmedor.activities.MessageListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Push messages as the push service routes them: a silent "update wallet plans" push (sn=3) starts the wallet-plan
 * service, which fetches and stores the wallet; a visible push names its screen by sid (SIDNavigationUtil) and its
 * notification opens that screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    private BackendServer server;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        server = AppRun.startBackend();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void walletPlansPushStoresTheWallet() {
        AppRun.signIn(app, 7);
        AppRun.startFromSplash();
        // Crediting after the splash has run means the 35 checked later has to come from the fetch
        // the push starts.
        server.store().credit(7, 35, "recharge");

        MyFirebaseMessagingService push = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // A silent push: only the data pair sn=3 and no notification payload.
        push.onMessageReceived(new RemoteMessage("fcm", Collections.singletonMap("sn", "3"), null));
        // The service is only recorded as started, not run; its intent is then used to build it
        // and run startCommand with flags 0 and start id 1.
        Intent started = AppRun.nextStartedService(app);
        assertEquals(FetchWalletPlansList.class.getName(), started.getComponent().getClassName());

        Robolectric.buildService(FetchWalletPlansList.class, started).create().startCommand(0, 1);
        AppRun.settle(4);
        // The stored balance is compared with a tolerance of 0.001.
        assertEquals(35f, AppPref.getFloatPref(app, "wallet_balance"), 0.001f);
        // The last-synced string holds the fetched wallet JSON, which includes its recharge plans.
        assertTrue(new SharedPrefUtil(app).getGenericString("wallet_data_last_synced").contains("rechargePlans"));
    }

    @Test
    public void visiblePushOpensTheScreenItsSidNames() {
        AppRun.signIn(app, 7);
        AppRun.startFromSplash();

        Map<String, String> data = new HashMap<>();
        data.put("sid", "11");
        MyFirebaseMessagingService push = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        push.onMessageReceived(new RemoteMessage("fcm", data,
                new RemoteMessage.Notification("New message", "Your expert replied", null)));
        AppRun.settle(1);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Index 0 is the single notification this push posted.
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MessageListActivity.class.getName(), opens.getComponent().getClassName());
        Activity screen = AppRun.open(opens);
        AppRun.settle(2);
        assertEquals(MessageListActivity.class, screen.getClass());
    }
    /** A puja push (sid 28) naming a puja, its variant and the VIP action opens that variant's page, filled. */
    @Test
    public void pujaVariantPushOpensItsFilledPage() {
        AppRun.signIn(app, 7);
        AppRun.startFromSplash();
        Map<String, String> data = new HashMap<>();
        data.put("sid", "28");
        // pid and vid name item 506, and action 1 is the VIP action, so the page shown is that
        // item's VIP detail.
        data.put("pid", "506");
        data.put("vid", "506");
        data.put("action", "1");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(
                new RemoteMessage("fcm", data, new RemoteMessage.Notification("Rudrabhishek", "Book your puja", null)));
        AppRun.settle(1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Activity page = AppRun.open(shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent());
        AppRun.settle(3);
        assertEquals(com.valmedor.activities.PujaDetailActivity.class, page.getClass());
        assertEquals("Rudrabhishek", ((android.widget.TextView) page.findViewById(
                com.valmedor.tarot.card.reading.numerology.R.id.tv_vip_puja_name)).getText().toString());
        // isShown also checks that every parent is visible, not only the name view itself.
        assertTrue(page.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.tv_vip_puja_name).isShown());
    }

    /**
     * Every other sid goes the same way (SIDNavigationUtil.buildIntentWithLoginState, then the notification): each
     * opens the screen its case names.
     */
    @Test
    public void eachSidOpensItsScreen() {
        AppRun.signIn(app, 7);
        AppRun.startFromSplash();
        // Each row pairs a sid with the class its notification must open; sid 28 sent without pid,
        // vid and action opens AstroRemedyFrag, not the detail page of the test above.
        Object[][] table = {
                {"3", "com.valmedor.activities.WalletActivityNewUI"},
                {"8", "com.valmedor.activities.newdesign.AccountSettingsNew"},
                {"13", "com.valmedor.horoscope.activity.HoroscopeLayoutActivity"},
                {"14", "com.valmedor.calrolix.kundliactivities.FreeJanamKundaliActivity"},
                {"15", "com.valmedor.calrolix.kundliactivities.FreeMatchingKundaliActivity"},
                {"23", "com.valmedor.referandearn.activity.ReferAndEarnActivity"},
                {"24", "com.valmedor.tormedor.activity.TormeDorActivity"},
                {"25", "com.valmedor.subhmuhurat.activity.SubhMuhuratActivity"},
                {"26", "com.valmedor.vratandupwaas.activity.VratAndUpwaasActivity"},
                {"28", "com.valmedor.puja.AstroRemedyFrag"},
                {"30", "com.valmedor.gemsservice.GemsFrag"},
                {"32", "com.valmedor.activities.newdesign.RecommendRemediesActivity"},
                {"35", "com.valmedor.valmedor.tarot_single.TarotCardDescMainPage"},
                {"36", "com.valmedor.valmedor.freereadings.CardoftheDayActivity"},
                {"12", "com.valmedor.activities.MainActivity"},
        };
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        MyFirebaseMessagingService push = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        for (Object[] row : table) {
            // Clearing all notifications before each push makes index 0 always the notification
            // for this row.
            manager.cancelAll();
            push.onMessageReceived(new RemoteMessage("fcm", Collections.singletonMap("sid", (String) row[0]),
                    new RemoteMessage.Notification("Title", "Body", null)));
            AppRun.settle(1);
            Intent opens = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
            // The "sid" message names the failing row when an assertion fails.
            assertEquals("sid " + row[0], row[1], opens.getComponent().getClassName());
            Activity screen = AppRun.open(opens);
            AppRun.settle(1);
            // Opening the intent and checking the resulting class catches a screen that sends the
            // user on to a different activity.
            assertEquals("sid " + row[0], row[1], screen.getClass().getName());
        }
        // Without a sid, the older pushes carry their type in the "data" JSON (a signed-in user's branch).
        Object[][] types = {
                {"16", "com.valmedor.activities.MainActivity"},
                {"9", "com.valmedor.activities.SplashActivityKtNew"},
        };
        // Without a sid, only the data JSON's type chooses the screen: type 16 leads to
        // MainActivity and type 9 to the splash.
        for (Object[] row : types) {
            manager.cancelAll();
            push.onMessageReceived(new RemoteMessage("fcm", Collections.singletonMap("data", "{\"type\":" + row[0] + "}"),
                    new RemoteMessage.Notification("Title", "Body", null)));
            AppRun.settle(1);
            Intent opens = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
            assertEquals("type " + row[0], row[1], opens.getComponent().getClassName());
            assertEquals("type " + row[0], row[1], AppRun.open(opens).getClass().getName());
        }
    }
}
