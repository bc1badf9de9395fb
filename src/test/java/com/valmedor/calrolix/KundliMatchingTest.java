/*
 * Fills both partners' birth details in the matching form and taps create, then follows from the
 * form to MatchCalrolixResultActivity. It checks that eight guna entries come back and that the
 * points read as a number out of 36. It also checks that the first of the result screen's three
 * tabs shows those same points and a description. A backend is started before the test and stopped
 * after it, with the app signed in as user 7.
 */
package com.valmedor.calrolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;


import com.valmedor.AppRun;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.calrolix.kundliactivities.FreeMatchingKundaliActivity;
import com.valmedor.calrolix.kundliactivities.MatchCalrolixResultActivity;
import com.valmedor.calrolix.kundlifragments.NewMatchKundaliFrag;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Kundli matching, opened as the dashboard's free-services row 2 opens it: two people's details give the guna result out of 36. */
@RunWith(RobolectricTestRunner.class)
public class KundliMatchingTest {

    /**
     * Created fresh before each test and stopped after it.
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
    public void twoPeoplesDetailsGiveTheEightGunasAndTheirTotal() {
        FreeMatchingKundaliActivity form = (FreeMatchingKundaliActivity) AppRun.open(new Intent(app, FreeMatchingKundaliActivity.class));
        NewMatchKundaliFrag match = AppRun.fragmentOf(form, NewMatchKundaliFrag.class);
        // What the name fields and the date, time and city pickers leave behind.
        match.getBinding().etBoyName.setText("Ravi");
        // The setters hold the values the date, time and city pickers would store; the matching
        // text views are filled as the pickers would show them, without opening any picker.
        match.setBoyDay(3); match.setBoyMonth(2); match.setBoyYear(1990); match.setBoyHour(9); match.setBoyMinute(15);
        match.setBoyLatitude(28.61); match.setBoyLongitude(77.21); match.setBoyUtcOffset(1261481);
        match.getBinding().tvBoyDob.setText("03-02-1990");
        match.getBinding().tvBoyTob.setText("09:15 AM");
        match.getBinding().tvBoyPob.setText("New Delhi");
        match.getBinding().etGirlName.setText("Meera");
        // The hour is given on a 24-hour clock, so 18:40 shows as "06:40 PM".
        match.setGirlDay(21); match.setGirlMonth(11); match.setGirlYear(1992); match.setGirlHour(18); match.setGirlMinute(40);
        match.setGirlLatitude(19.08); match.setGirlLongitude(72.88); match.setGirlUtcOffset(1275339);
        match.getBinding().tvGirlDob.setText("21-11-1992");
        match.getBinding().tvGirlTob.setText("06:40 PM");
        match.getBinding().tvGirlPob.setText("Mumbai");
        match.getBinding().btnShowCalrolix.performClick();

        Activity result = AppRun.follow(form, 3);
        assertEquals(MatchCalrolixResultActivity.class, result.getClass());
        MatchCalrolixResultActivity guna = (MatchCalrolixResultActivity) result;
        // One entry per guna, eight in all.
        assertEquals(8, guna.getMatchData().getKundaliMilanDetails().size());
        // Entry 1 of the top list carries the points. The pattern accepts "24/36" or "24.5/36" but
        // rejects "/36" or "24/30".
        String points = guna.buildTopCalrolixList().get(1).getName();
        assertTrue(points, points.matches("\\d+(\\.\\d+)?/36"));
        // The result tab, first of the three titled tabs, shows the points and the verdict.
        AppRun.settle(2);
        assertEquals(3, guna.getBinding().tlTabView.getTabCount());
        assertEquals(app.getString(R.string.str_calrolix_result), guna.getBinding().tlTabView.getTabAt(0).getText().toString());
        // The points shown on the result tab must be the same string the top list carries.
        assertEquals(points, ((TextView) guna.findViewById(R.id.tv_match_points)).getText().toString());
        assertTrue(guna.findViewById(R.id.tv_description_top).isShown());
    }
}
