package com.valmedor.vratandupwaas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.AppRun;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.vratandupwaas.activity.VratAndUpwaasActivity;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The fasts and festivals calendar, opened as the dashboard's free-services row 5 opens it: the year's vrat dates by month. */
@RunWith(RobolectricTestRunner.class)
public class FastsCalendarTest {

    private BackendServer server;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        server = AppRun.startBackend();
        app = RuntimeEnvironment.getApplication();
        AppRun.signIn(app, 7);
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void showsTheYearsSatyanarayanDatesGroupedByMonth() {
        RuntimeEnvironment.setQualifiers("+h1200dp");
        Activity screen = AppRun.open(new Intent(app, VratAndUpwaasActivity.class));
        AppRun.settle(3);

        RecyclerView months = screen.findViewById(R.id.rv_vrat_upwaas);
        assertTrue(months.getAdapter() instanceof VratAndUpwaasAdapter);
        // One full moon a month: every month of the year has its group.
        assertEquals(12, months.getAdapter().getItemCount());
        // Each month lists its dates; the category chip reads in words.
        assertTrue(((RecyclerView) months.getChildAt(0).findViewById(R.id.rv_sub_vrat_upwaas)).getChildCount() > 0);
        String chip = ((TextView) screen.findViewById(R.id.title)).getText().toString();
        assertFalse(chip, chip.contains("%"));
        // A date opens that day's panchang, which reads Purnima (the first two months' first dates).
        for (int m = 0; m < 2; m++) {
            RecyclerView dates = months.getChildAt(m).findViewById(R.id.rv_sub_vrat_upwaas);
            dates.getChildAt(0).findViewById(R.id.tv_tithi_time).performClick();
            Activity day = AppRun.open(shadowOf(screen).getNextStartedActivity());
            AppRun.settle(3);
            String tithi = ((TextView) day.findViewById(R.id.tv_tithi)).getText().toString();
            assertTrue(tithi, tithi.startsWith("Purnima"));
        }
    }
}
