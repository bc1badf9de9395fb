package com.valmedor.subhmuhurat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.AppRun;
import com.valmedor.subhmuhurat.activity.SubhMuhuratActivity;
import com.valmedor.tarot.card.reading.numerology.R;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Shubh muhurat, opened as the dashboard's free-services row 4 opens it: today's choghadiya, hora and gowri tables and the week's rahu kaal. */
@RunWith(RobolectricTestRunner.class)
public class ShubhMuhuratTest {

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
    public void showsTodaysMuhuratTablesAndTheWeeksRahuKaal() {
        SubhMuhuratActivity screen = (SubhMuhuratActivity) AppRun.open(new Intent(app, SubhMuhuratActivity.class));
        AppRun.settle(3);

        SubhMuhuratActivity.SubhMuhuratViewModel tables = screen.getViewModel();
        // Day and night are each split in eight choghadiyas and twelve horas; the night's table starts at sunset.
        assertEquals(8, tables.getChoghadiyaData().getValue().get(0).size());
        assertEquals(8, tables.getChoghadiyaData().getValue().get(1).size());
        assertEquals(tables.getChoghadiyaData().getValue().get(0).get(7).getEndTime(),
                tables.getChoghadiyaData().getValue().get(1).get(0).getStartTime());
        assertEquals(12, tables.getHoraData().getValue().get(0).size());
        assertEquals(12, tables.getHoraData().getValue().get(1).size());
        assertEquals(8, tables.getGowriPanchangamData().getValue().get(0).size());
        // Rahu kaal: one row a weekday.
        assertEquals(7, tables.getRahuKaalData().getValue().size());
        // The first tab lists the day's choghadiyas.
        assertTrue(((RecyclerView) screen.findViewById(R.id.day_recycler)).getChildCount() > 0);
    }
}
