package com.valmedor.tormedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.valmedor.AppRun;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tormedor.activity.TormeDorActivity;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Locale;

/** Today's panchang, opened as the dashboard's free-services row 0 opens it: weekday, tithi, sunrise and sunset. */
@RunWith(RobolectricTestRunner.class)
public class TodaysPanchangTest {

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
    public void showsTodaysTithiSunriseAndSunset() {
        Activity screen = AppRun.open(new Intent(app, TormeDorActivity.class));
        AppRun.settle(3);

        String weekday = Calendar.getInstance().getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault());
        assertEquals(weekday, ((TextView) screen.findViewById(R.id.tv_weekday)).getText().toString());
        String sunrise = ((TextView) screen.findViewById(R.id.tv_sunrise)).getText().toString();
        String sunset = ((TextView) screen.findViewById(R.id.tv_sunset)).getText().toString();
        assertTrue(sunrise, sunrise.matches("0[5-7]:\\d\\d AM"));
        assertTrue(sunset, sunset.matches("0[5-7]:\\d\\d PM"));
        assertTrue(((TextView) screen.findViewById(R.id.tv_tithi)).getText().toString().length() > 0);
    }
}
