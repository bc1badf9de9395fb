package com.valmedor.horoscope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.AppRun;
import com.valmedor.horoscope.activity.HoroscopeDetailActivity;
import com.valmedor.horoscope.activity.HoroscopeLayoutActivity;
import com.valmedor.tarot.card.reading.numerology.R;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The horoscope, opened as the dashboard's free-services row 3 opens it for a user with no birth date: pick a sign,
 * read today's horoscope, then the weekly, monthly and yearly ones; a second visit reads today's from the database.
 */
@RunWith(RobolectricTestRunner.class)
public class HoroscopeBySignTest {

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

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A horoscope push for a user whose birth date is known opens their own sign, on a Hindi device too (15 August: Leo). */
    @Test
    public void pushOpensTheSignOfTheStoredBirthDateOnAHindiDevice() {
        java.util.Locale device = java.util.Locale.getDefault();
        java.util.Locale.setDefault(new java.util.Locale("hi", "IN"));
        try {
            com.valmedor.util.AppPref.putLongPref(app, "DOB", new java.util.GregorianCalendar(1990, java.util.Calendar.AUGUST, 15, 12, 0).getTimeInMillis());
            Activity detail = AppRun.open(new com.valmedor.util.SIDNavigationUtil(app).buildIntentWithLoginState(13, null, null,
                    null, null, null, null, null, null, null, null, null, null));
            AppRun.settle(2);
            assertEquals("Leo daily horoscope", text(detail, R.id.tv_title));
        } finally {
            java.util.Locale.setDefault(device);
        }
    }

    @Test
    public void showsEachPeriodsHoroscopeForThePickedSignAndCachesTheDay() {
        Activity signs = AppRun.open(new Intent(app, HoroscopeLayoutActivity.class).putExtra("go_sub", 0));
        RecyclerView grid = signs.findViewById(R.id.rv_horoscope);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        assertEquals("Leo", ((TextView) grid.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.tv_horoscope_name)).getText().toString());
        grid.findViewHolderForAdapterPosition(4).itemView.performClick();
        Activity detail = AppRun.follow(signs, 3);
        assertEquals(HoroscopeDetailActivity.class, detail.getClass());
        String daily = text(detail, R.id.tv_horoscope);
        assertEquals("Leo daily horoscope", text(detail, R.id.tv_title));
        assertTrue(daily, daily.length() > 0);
        assertEquals("Lucky number and colour for Leo today", text(detail, R.id.tv_lucky_number_heading));

        for (int tab : new int[]{R.id.tv_tab_weekly, R.id.tv_tab_monthly, R.id.tv_tab_yearly}) {
            detail.findViewById(tab).performClick();
            AppRun.settle(2);
            String shown = text(detail, R.id.tv_horoscope);
            assertTrue(shown.length() > 0 && !shown.equals(daily));
            if (tab == R.id.tv_tab_monthly) assertEquals("Leo monthly horoscope", text(detail, R.id.tv_title));
        }

        // The day's horoscopes were stored: a second visit shows the same text from the database.
        Activity again = AppRun.open(new Intent(app, HoroscopeDetailActivity.class));
        AppRun.settle(2);
        assertEquals(daily, text(again, R.id.tv_horoscope));
    }
}
