package com.valmedor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.AppRun;
import com.valmedor.tarot.card.reading.numerology.R;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** E-mail preferences (the main screen's drawer entry): a row toggled by a tap on its switch is saved at the backend, which the screen confirms. */
@RunWith(RobolectricTestRunner.class)
public class EmailPreferencesTest {

    @Test
    public void toggledPreferenceIsSaved() throws Exception {
        BackendServer server = AppRun.startBackend();
        try {
            Application app = RuntimeEnvironment.getApplication();
            int userId = AppRun.signInAtBackend(app, server, "2025550177");
            EmailPreferencesActivity prefs = (EmailPreferencesActivity) AppRun.fromDrawer(AppRun.startFromSplash(),
                    R.id.nav_drawer_email_preferences);
            AppRun.settle(2);
            RecyclerView rows = prefs.findViewById(R.id.recyclerView);
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 2000);
            // The toolbar reads the screen's name, and a row takes a row's height, not the list's.
            assertEquals(prefs.getString(R.string.email_preferences), ((TextView) prefs.findViewById(R.id.title)).getText().toString());
            // The user taps the row's switch, a touch at its centre.
            View row = rows.findViewHolderForAdapterPosition(0).itemView;
            assertTrue(row.getHeight() < 400);
            AppRun.tap(row, row.findViewById(R.id.switchButton));
            prefs.findViewById(R.id.save).performClick();
            AppRun.settle(2);
            assertTrue(server.store().user(userId).emailPreferences.get("promotion").getAsBoolean());
            assertEquals(prefs.getString(R.string.changes_saved),
                    ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.messageTv)).getText().toString());
        } finally {
            server.stop();
        }
    }

    /** The backend unreachable while the screen loads, and back by Save: the toggled row is still saved, the screen confirms it. */
    @Test
    public void saveAfterAFailedLoadIsSaved() throws Exception {
        BackendServer server = AppRun.startBackend();
        try {
            Application app = RuntimeEnvironment.getApplication();
            int userId = AppRun.signInAtBackend(app, server, "2025550177");
            Activity main = AppRun.startFromSplash();
            // Nothing listens at the backend's address while the screen loads its preferences (connection refused).
            System.setProperty("backend.url", "http://127.0.0.1:1");
            EmailPreferencesActivity prefs = (EmailPreferencesActivity) AppRun.fromDrawer(main, R.id.nav_drawer_email_preferences);
            AppRun.settle(2);
            System.setProperty("backend.url", server.baseUrl());
            RecyclerView rows = prefs.findViewById(R.id.recyclerView);
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 2000);
            View row = rows.findViewHolderForAdapterPosition(0).itemView;
            AppRun.tap(row, row.findViewById(R.id.switchButton));
            prefs.findViewById(R.id.save).performClick();
            AppRun.settle(2);
            assertTrue(server.store().user(userId).emailPreferences.get("promotion").getAsBoolean());
            assertEquals(prefs.getString(R.string.changes_saved),
                    ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.messageTv)).getText().toString());
        } finally {
            server.stop();
        }
    }
}
