package com.valmedor.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.google.firebase.messaging.RemoteMessage;
import com.valmedor.AppController;
import com.valmedor.AppRun;
import com.valmedor.rest.services.MyFirebaseMessagingService;
import com.valmedor.tracking.SharedPrefUtil;

import backend.BackendServer;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The config services as the program starts them: the splash's cfg listeners fetch the expert listing rules and,
 * on a newer cfg/mc version, the master config (FetchMasterConfig); a silent push sn=2 starts
 * CdnMasterConfigIntentService. Each stores what it fetched.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigServicesTest {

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
    public void configServicesFetchAndStore() throws Exception {
        // The master config lists one expert badge with two locales; each service stores one row per locale.
        com.google.gson.JsonObject badge = new com.google.gson.JsonObject();
        badge.addProperty("Id", 3);
        badge.addProperty("Badge", "Top");
        com.google.gson.JsonObject locale = new com.google.gson.JsonObject();
        locale.addProperty("1", "Top rated");
        locale.addProperty("2", "Mejor valorado");
        badge.add("locale", locale);
        server.store().badges.add(badge);
        AppRun.signIn(app, 7);
        // The device is on Wi-Fi (the rules task checks the transport before it downloads).
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        AppRun.startFromSplash();
        SharedPrefUtil prefs = new SharedPrefUtil(app);
        assertEquals(1, prefs.getGenericInt("expert_filter_list_file_version"));
        assertTrue(prefs.getGenericString("expert_rules_saved_json_data").contains("groups"));

        com.valmedor.data.local.roomdb.AppDatabase db = com.valmedor.data.local.roomdb.DatabaseClient.getInstance(app).appDatabase;
        java.util.concurrent.ExecutorService io = java.util.concurrent.Executors.newSingleThreadExecutor();
        io.submit(() -> db.expertBadgesDao().deleteAllBadges()).get();
        prefs.saveGenericString("CDN_PREFIX", "");
        AppController.getInstance().updatesReference.child("cfg").child("mc").setValue(5L);
        AppRun.settle(3);
        assertEquals("https://cdn.example/content", prefs.getGenericString("CDN_PREFIX"));
        assertEquals("Top rated,Mejor valorado", io.submit(() -> badgeTexts(db)).get());

        io.submit(() -> db.expertBadgesDao().deleteAllBadges()).get();
        prefs.saveGenericString("CDN_PREFIX", "");
        MyFirebaseMessagingService push = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        push.onMessageReceived(new RemoteMessage("fcm", Collections.singletonMap("sn", "2"), null));
        Intent started = AppRun.nextStartedService(app);
        assertEquals(CdnMasterConfigIntentService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(CdnMasterConfigIntentService.class, started).create().startCommand(0, 1);
        AppRun.settle(3);
        assertEquals("https://cdn.example/content", prefs.getGenericString("CDN_PREFIX"));
        assertEquals("Top rated,Mejor valorado", io.submit(() -> badgeTexts(db)).get());
        io.shutdown();
    }

    private static String badgeTexts(com.valmedor.data.local.roomdb.AppDatabase db) {
        StringBuilder texts = new StringBuilder();
        try (android.database.Cursor c = db.getOpenHelper().getReadableDatabase()
                .query("SELECT localeTxt FROM ExpertBadgesEntity WHERE id = 3 AND badge = 'Top' ORDER BY localeId")) {
            while (c.moveToNext()) texts.append(texts.length() > 0 ? "," : "").append(c.getString(0));
        }
        return texts.toString();
    }

    /**
     * The banned-IP list as the program fetches it: nothing starts GetBannedIPsIntentService; the splash's view model
     * (SplashViewModel.checkIpBanned, run again on the first launch once the IP lookup stored the address) downloads
     * the list, stores it and checks the device's address against it.
     */
    @Test
    public void splashFetchesAndStoresTheBannedIpList() {
        server.store().bannedIps.add("10.20.*.*");
        server.store().bannedIps.add("127.0.*.*");
        AppRun.startFromSplash();
        AppRun.settle(2);
        SharedPrefUtil prefs = new SharedPrefUtil(app);
        assertTrue(prefs.getGenericString("data_banned_ip").contains("10.20.*.*"));
        assertTrue(prefs.getGenericLong("BANNED_IP_FILE_DOWNLOAD_TIMESTAMP") > 0);
        assertTrue("the device's address is on the list", com.valmedor.util.Constants.isChatOpen);
        com.valmedor.util.Constants.isChatOpen = false;
    }
}
