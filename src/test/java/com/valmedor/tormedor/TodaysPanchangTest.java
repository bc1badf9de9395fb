/*
 * Starts the backend, signs in user 7 and opens TormeDorActivity, then checks the first page's
 * texts against today's weekday and plausible sunrise and sunset times. It then switches the
 * ViewPager2 to pages 1 and 2 and finds their fragments by type to check the sunrise chart's
 * houses and the planets list. The server and app fields are set up in the before-method and the
 * server is stopped after each test.
 */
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
import com.valmedor.tormedor.fragment.SunriseChartFrag;
import com.valmedor.tormedor.fragment.TodayPlanetaryPositionFrag;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Locale;

/** Today's panchang, opened as the dashboard's free-services row 0 opens it: weekday, tithi, sunrise and sunset, then the sunrise chart and planets' positions pages. */
@RunWith(RobolectricTestRunner.class)
public class TodaysPanchangTest {

    /**
     * Started by startBackend and stopped by stopBackend, once per test.
     */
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

        // The expected weekday comes from the JVM's clock and default locale, so the screen must
        // name the current day in that same locale.
        String weekday = Calendar.getInstance().getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault());
        assertEquals(weekday, ((TextView) screen.findViewById(R.id.tv_weekday)).getText().toString());
        String sunrise = ((TextView) screen.findViewById(R.id.tv_sunrise)).getText().toString();
        String sunset = ((TextView) screen.findViewById(R.id.tv_sunset)).getText().toString();
        // The pattern accepts "06:12 AM" but not "6:12 AM" or "08:00 AM", so sunrise must be a
        // zero-padded 12-hour time from 05:00 to 07:59; the first argument prints the actual text
        // on failure.
        assertTrue(sunrise, sunrise.matches("0[5-7]:\\d\\d AM"));
        assertTrue(sunset, sunset.matches("0[5-7]:\\d\\d PM"));
        assertTrue(((TextView) screen.findViewById(R.id.tv_tithi)).getText().toString().length() > 0);
        // The nakshatra, yoga, karanas, samvat and months read the names the panchang sends; the last row has its place.
        for (int id : new int[]{R.id.tv_nakshatra, R.id.tv_yoga, R.id.tv_first_karan, R.id.tv_second_karan,
                R.id.tv_shaka_samvat, R.id.tv_amanta_month, R.id.tv_purnimanta_month, R.id.tv_moon_sign}) {
            String shown = ((TextView) screen.findViewById(id)).getText().toString();
            // An empty text, or one containing the word null, fails, and the shown text becomes
            // the failure message.
            assertTrue(shown, shown.length() > 0 && !shown.contains("null"));
        }
        // A positive height means the amrit kalam row was laid out with a size rather than
        // collapsed.
        assertTrue(screen.findViewById(R.id.tv_amrit_kalam).getHeight() > 0);

        // The second page draws the chart at sunrise, its houses numbered; the third lists the planets' positions.
        ViewPager2 pages = screen.findViewById(R.id.vp_view_pager);
        // Passing false switches pages without the scroll animation; settle runs before the
        // fragments are searched.
        pages.setCurrentItem(1, false);
        AppRun.settle(3);
        // The page's fragment is looked up by type; if no SunriseChartFrag is present, this loop
        // asserts nothing.
        for (Fragment f : ((TormeDorActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f instanceof SunriseChartFrag) {
                assertTrue(((TextView) f.requireView().findViewById(R.id.first_house_num_tv)).getText().length() > 0);
                com.valmedor.calrolix.FreeKundliTest.assertHousesPlaced(f.requireView());
            }
        }
        pages.setCurrentItem(2, false);
        AppRun.settle(3);
        // Stays null if no TodayPlanetaryPositionFrag is found, in which case the assertion below
        // fails with a NullPointerException rather than an assertion message.
        RecyclerView planets = null;
        for (Fragment f : ((TormeDorActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f instanceof TodayPlanetaryPositionFrag) planets = f.requireView().findViewById(R.id.rv_row_planets);
        }
        // The adapter must hold at least nine items, and the child count confirms that some were
        // bound into views.
        assertTrue(planets.getAdapter().getItemCount() >= 9);
        assertTrue(planets.getChildCount() > 0);
    }
}
