package com.valmedor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.valmedor.util.AppPref;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The program's start: the splash routes a fresh install to the login screen and a signed-in user to the main screen,
 * whose tabs switch; logging out returns to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRouteTest {

    private BackendServer server;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start();
        System.setProperty("backend.url", server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        com.valmedor.StartApp.installProviders(app);
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void freshInstallGoesFromSplashToLogin() {
        Activity screen = startFromSplash();
        assertEquals(LoginActivityNew.class, screen.getClass());
    }

    @Test
    public void signedInUserReachesMainScreenSwitchesTabsAndLogsOut() {
        AppPref.putStringPref(app, "login_info", "{\"user\":{\"userId\":7,\"email\":\"user@example.com\","
                + "\"displayName\":\"Asha\",\"currencyId\":1},\"deviceId\":1,\"token\":{\"accessToken\":\"a\","
                + "\"refreshToken\":\"r\"}}");
        AppPref.putBooleanPref(app, "is_logged_in", true);
        app.getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).edit().putInt("user_id", 7).apply();
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");

        Activity screen = startFromSplash();
        assertEquals(MainActivity.class, screen.getClass());

        // The main screen opens on its home tab; the tabs switch the fragment in its container.
        MainActivity main = (MainActivity) screen;
        assertTrue(main.getSupportFragmentManager().findFragmentById(
                com.valmedor.tarot.card.reading.numerology.R.id.frame_container) instanceof com.valmedor.fragments.Dashboard);
        com.google.android.material.bottomnavigation.BottomNavigationView tabs =
                main.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.bottom_navigation);
        tabs.setSelectedItemId(com.valmedor.tarot.card.reading.numerology.R.id.nav_bottom_live);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(
                com.valmedor.tarot.card.reading.numerology.R.id.frame_container) instanceof com.valmedor.fragments.LiveAstrologersFrag);

        MainActivity.Companion.logOut(7, screen);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivityNew.class.getName(), next.getComponent().getClassName());
        assertTrue(AppPref.getStringPref(app, "login_info").isEmpty());
    }

    /** Launches the splash and follows the screens it starts, letting real time pass for the app's network calls. */
    private Activity startFromSplash() {
        Activity activity = Robolectric.buildActivity(SplashActivityKtNew.class).setup().get();
        for (int hops = 0; hops < 5; hops++) {
            for (int i = 0; i < 60; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) return activity;
            try {
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return activity;
    }
}
