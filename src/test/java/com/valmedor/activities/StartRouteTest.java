package com.valmedor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.valmedor.AppRun;
import com.valmedor.util.AppPref;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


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
        server = AppRun.startBackend();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void freshInstallGoesFromSplashToLogin() {
        Activity screen = AppRun.startFromSplash();
        assertEquals(LoginActivityNew.class, screen.getClass());
    }

    @Test
    public void signedInUserReachesMainScreenSwitchesTabsAndLogsOut() {
        AppRun.signIn(app, 7);

        Activity screen = AppRun.startFromSplash();
        assertEquals(MainActivity.class, screen.getClass());

        // The main screen opens on its home tab; the tabs switch the fragment in its container.
        MainActivity main = (MainActivity) screen;
        assertTrue(main.getSupportFragmentManager().findFragmentById(
                com.valmedor.tarot.card.reading.numerology.R.id.frame_container) instanceof com.valmedor.fragments.Dashboard);
        com.google.android.material.bottomnavigation.BottomNavigationView tabs =
                main.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.bottom_navigation);
        tabs.setSelectedItemId(com.valmedor.tarot.card.reading.numerology.R.id.nav_bottom_chat);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(
                com.valmedor.tarot.card.reading.numerology.R.id.frame_container) instanceof com.valmedor.fragments.PsychicFragment);
        // The toolbar reads the tab's name and shows the drawer's menu icon and the expert filter, each with a width of its own.
        AppRun.settle(1);
        android.widget.TextView title = main.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.title);
        assertEquals("Chat", title.getText().toString());
        assertTrue(title.getWidth() > 0);
        assertTrue(main.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.filter).getWidth() > 0);
        assertTrue(main.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.menu).getWidth() > 0);
        tabs.setSelectedItemId(com.valmedor.tarot.card.reading.numerology.R.id.nav_bottom_live);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(
                com.valmedor.tarot.card.reading.numerology.R.id.frame_container) instanceof com.valmedor.fragments.LiveAstrologersFrag);

        // The drawer's entries shown in this screen take their own titles, with no expert filter over them.
        int[] entries = {com.valmedor.tarot.card.reading.numerology.R.id.nav_drawer_astrology,
                com.valmedor.tarot.card.reading.numerology.R.id.nav_drawer_favourites,
                com.valmedor.tarot.card.reading.numerology.R.id.nav_drawer_remedies};
        String[] titles = {"Astrology reports", "Favourites", "Remedies"};
        for (int i = 0; i < entries.length; i++) {
            assertEquals(main, AppRun.fromDrawer(main, entries[i]));
            AppRun.settle(1);
            assertEquals(titles[i], title.getText().toString());
            assertEquals(android.view.View.GONE, main.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.rl_filter).getVisibility());
        }
        // The expert search, which only this screen wires, is shown here.
        assertTrue(main.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.search).getWidth() > 0);

        MainActivity.Companion.logOut(7, screen);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivityNew.class.getName(), next.getComponent().getClassName());
        assertTrue(AppPref.getStringPref(app, "login_info").isEmpty());
    }

    /**
     * With the free AI wizard offer stored by the main screen, the next start opens the wizard's launch screen: worded
     * Skip and Next, whose tap opens the intake wizard.
     */
    @Test
    public void relaunchWithTheWizardOfferShowsTheLaunchScreenWhoseNextOpensTheIntake() {
        server.store().offerType = 13;
        AppRun.signIn(app, 7);
        assertEquals(MainActivity.class, AppRun.startFromSplash().getClass());
        Activity launch = AppRun.startFromSplash();
        assertEquals(WizardLaunchActivity.class, launch.getClass());
        android.widget.TextView skip = launch.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.tv_skip);
        android.view.View next = launch.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.tv_next);
        assertEquals("Skip", skip.getText().toString());
        assertTrue(skip.getHeight() > 0 && next.getHeight() > 0);
        next.performClick();
        assertEquals(EvneVikNewActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
    }

    /** In Russian the main screen's home tab is titled with the tab's word, shown in the toolbar. */
    @Test
    public void russianMainScreenShowsTheHomeTitle() {
        android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("Locale.Helper.Selected.Language", "ru").commit();
        AppRun.signIn(app, 7);
        MainActivity main = (MainActivity) AppRun.startFromSplash();
        android.widget.TextView title = main.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.title);
        assertEquals("Главная", title.getText().toString());
        assertTrue(title.isShown() && title.getWidth() > 0);
    }

    /**
     * The update screen the splash opens when Remote Config asks for an update: it names the version of the stored
     * update config (the defaults' running version), each text below the other.
     */
    @Test
    public void updateScreenShowsTheCurrentVersionBelowItsMessage() {
        AppRun.signIn(app, 7);
        AppRun.startFromSplash();
        Activity update = AppRun.open(new Intent(app, ActivityAppUpdate.class).putExtra("is_force_update", 1L));
        AppRun.settle(1);
        android.view.View message = update.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.tv_ota);
        android.widget.TextView version = update.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.tv_currentVersion);
        android.view.View notes = update.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.tv_whatsNew);
        android.view.View button = update.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.tv_updateBtn);
        assertEquals("Current version: 1.0", version.getText().toString());
        int[] m = new int[2], v = new int[2], n = new int[2], b = new int[2];
        message.getLocationOnScreen(m);
        version.getLocationOnScreen(v);
        notes.getLocationOnScreen(n);
        button.getLocationOnScreen(b);
        assertTrue(message.getHeight() > 0 && version.getHeight() > 0 && button.getHeight() > 0);
        assertTrue(m[1] + message.getHeight() <= v[1]);
        assertTrue(v[1] + version.getHeight() <= n[1]);
        assertTrue(n[1] + notes.getHeight() <= b[1]);
    }
}
