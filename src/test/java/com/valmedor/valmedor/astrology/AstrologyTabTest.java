package com.valmedor.valmedor.astrology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.AppController;
import com.valmedor.AppRun;
import com.valmedor.activities.MainActivity;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tracking.SharedPrefUtil;
import com.valmedor.util.SIDNavigationUtil;
import com.valmedor.valmedor.adfree.AstroUnlimitedActivity;
import com.valmedor.valmedor.astrology.astrotalk.activity.AstroTalkReportActivity;
import com.valmedor.valmedor.astrology.astrotalk.activity.DPAuspiciousTimeActivity;
import com.valmedor.valmedor.astrology.astrotalk.activity.LifeReportActivity;
import com.valmedor.valmedor.astrology.astrotalk.activity.LoveCompatibilityReportActivity;
import com.valmedor.valmedor.astrology.astrotalk.activity.PersonalizedPredActivity;
import com.valmedor.valmedor.astrology.astrotalk.activity.PredictionsTimelineActivity;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The astrology section of the main screen: its grid opens the love-compatibility and 12-month prediction report
 * orders (the love-compatibility order's banner opens the astro-unlimited subscription); the daily-predictions
 * action opens the stored personalised predictions, whose last row opens the
 * auspicious times. The report plans the main screen's start loads price the orders.
 */
@RunWith(RobolectricTestRunner.class)
public class AstrologyTabTest {

    private BackendServer server;
    private Application app;
    private MainActivity main;

    @Before
    public void openMainScreen() throws Exception {
        server = AppRun.startBackend();
        app = RuntimeEnvironment.getApplication();
        AppRun.signInAtBackend(app, server, "9876543210");
        main = (MainActivity) AppRun.startFromSplash();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** Opens the astrology section and taps the grid cell at position, returning the screen it starts. */
    private Activity tapGrid(int position) {
        AppRun.fromDrawer(main, R.id.nav_drawer_astrology);
        AppRun.settle(2);
        RecyclerView grid = main.findViewById(R.id.rv_astrology);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rl_item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        Activity screen = AppRun.open(next);
        AppRun.settle(1);
        return screen;
    }

    @Test
    public void gridOpensTheLoveCompatibilityOrderWhoseBannerOpensAstroUnlimited() {
        LoveCompatibilityReportActivity order = (LoveCompatibilityReportActivity) tapGrid(2);
        // The form reads top to bottom: his name, his birth date (with its hint), then her name.
        View boyName = order.findViewById(R.id.et_boy_name), boyDob = order.findViewById(R.id.tv_boy_dob);
        int[] a = new int[2], b = new int[2], c = new int[2];
        boyName.getLocationInWindow(a);
        boyDob.getLocationInWindow(b);
        order.findViewById(R.id.et_girl_name).getLocationInWindow(c);
        assertTrue(a[1] + boyName.getHeight() <= b[1] && b[1] + boyDob.getHeight() <= c[1]);
        assertEquals("Date of birth", ((android.widget.TextView) boyDob).getHint().toString());
        order.binding.firstLayout.performClick();
        Intent next = shadowOf(order).getNextStartedActivity();
        assertEquals(AstroUnlimitedActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(AppRun.open(next).isFinishing());
        // The toolbar's info icon shows and opens the report's description.
        View info = order.findViewById(R.id.iv_what_to_ask);
        assertTrue(info.isShown() && info.getWidth() > 0 && info.getHeight() > 0);
        info.performClick();
        assertEquals(com.valmedor.valmedor.astrology.astrotalk.activity.LoveCompatibilityDescription.class.getName(),
                shadowOf(order).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gridOpensTheBirthChartAndLifeReportOrders() {
        assertEquals(AstroTalkReportActivity.class, tapGrid(3).getClass());
        assertEquals(LifeReportActivity.class, tapGrid(5).getClass());
    }

    @Test
    public void mainScreenStartLoadsTheReportPlansThatPriceTheBirthChartOrder() {
        assertEquals(19.99, AppController.getInstance().dataCache.get("0").get(0).getPlanValue(), 0);
        AstroTalkReportActivity order = (AstroTalkReportActivity) tapGrid(3);
        assertEquals(order.getString(R.string.report_price_label) + " USD 19.99", order.priceLabel.getText().toString());
        // The payment gateways list below the form and its price button, not over them.
        View price = order.priceLabel, gateways = order.findViewById(R.id.gateway_recycler);
        int[] p = new int[2], g = new int[2], n = new int[2];
        price.getLocationInWindow(p);
        gateways.getLocationInWindow(g);
        order.findViewById(R.id.name_input).getLocationInWindow(n);
        assertTrue(n[1] + order.findViewById(R.id.name_input).getHeight() <= p[1] && p[1] + price.getHeight() <= g[1]);
        assertEquals("Date of birth", ((android.widget.TextView) order.findViewById(R.id.birth_date_text)).getHint().toString());
    }

    /** The 12-month predictions order, whose info icon opens its description: the sample row and back stand on it. */
    @Test
    public void gridOpensTheTwelveMonthPredictionsOrder() {
        Activity order = tapGrid(4);
        assertEquals(PredictionsTimelineActivity.class, order.getClass());
        order.findViewById(R.id.iv_what_to_ask).performClick();
        Activity description = AppRun.open(shadowOf(order).getNextStartedActivity());
        AppRun.settle(1);
        View back = description.findViewById(R.id.iv_back), sample = description.findViewById(R.id.ll_sample_report);
        assertTrue(back.isShown() && back.getHeight() > 0 && sample.isShown() && sample.getHeight() > 0);
        back.performClick();
        assertTrue(description.isFinishing());
    }

    /**
     * The grid as the screen lays it out: all six tiles stand on the screen, each title beside its icon, taking most of
     * the tile's width, with its description below; the last row's tiles (12-month predictions, life report) open their forms,
     * which read top to bottom below the toolbar, with their order button in words.
     */
    @Test
    public void everyTileStandsOnTheScreenInWordsAndTheLastRowOpensItsForms() {
        AppRun.fromDrawer(main, R.id.nav_drawer_astrology);
        AppRun.settle(2);
        RecyclerView grid = main.findViewById(R.id.rv_astrology);
        assertEquals(6, grid.getChildCount());
        int[] nav = new int[2];
        main.findViewById(R.id.bottom_navigation).getLocationInWindow(nav);
        for (int i = 0; i < 6; i++) {
            View tile = grid.getChildAt(i).findViewById(R.id.rl_item);
            TextView title = tile.findViewById(R.id.tvTitle), des = tile.findViewById(R.id.tv_des);
            int[] t = new int[2];
            tile.getLocationInWindow(t);
            assertTrue(title.getText() + " on the screen", t[1] < nav[1]);
            assertTrue(title.getText().toString(), title.getLeft() >= tile.findViewById(R.id.img_icon).getRight()
                    && title.getWidth() >= tile.getWidth() / 2);
            assertTrue(des.getText().toString(), des.getTop() >= title.getBottom() && des.getWidth() > title.getWidth());
        }
        Class<?>[] forms = {PredictionsTimelineActivity.class, LifeReportActivity.class};
        for (int i = 0; i < 2; i++) {
            while (shadowOf(main).getNextStartedActivity() != null) { }
            AppRun.settle(1);
            grid.getChildAt(4 + i).findViewById(R.id.rl_item).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Activity form = AppRun.open(shadowOf(main).getNextStartedActivity());
            AppRun.settle(1);
            assertEquals(forms[i], form.getClass());
            int[] name = new int[2], dob = new int[2], pob = new int[2], toolbar = new int[2];
            form.findViewById(R.id.toolbar).getLocationInWindow(toolbar);
            form.findViewById(R.id.et_name).getLocationInWindow(name);
            form.findViewById(R.id.tv_dob).getLocationInWindow(dob);
            form.findViewById(R.id.tv_pob).getLocationInWindow(pob);
            assertTrue(toolbar[1] + form.findViewById(R.id.toolbar).getHeight() <= name[1]);
            assertTrue(name[1] + form.findViewById(R.id.et_name).getHeight() <= dob[1] && dob[1] < pob[1]);
            assertEquals("Date of birth", ((TextView) form.findViewById(R.id.tv_dob)).getHint().toString());
            TextView getReport = form.findViewById(R.id.btn_get_report);
            assertTrue(getReport.getText().toString(), getReport.getText().length() > 0 && getReport.getHeight() > 0);
        }
    }

    /**
     * The grid's Horoscope and Daily predictions open those sections of the astrology section as the app's navigation
     * does: the horoscope's sign picker (no birth date stored) and the personalised predictions (a complete profile).
     */
    @Test
    public void horoscopeAndDailyPredictionsTilesOpenTheirSections() {
        SharedPrefUtil.setProfileIn(app, true);
        AppRun.fromDrawer(main, R.id.nav_drawer_astrology);
        AppRun.settle(2);
        RecyclerView grid = main.findViewById(R.id.rv_astrology);
        String[] screens = {com.valmedor.horoscope.activity.HoroscopeLayoutActivity.class.getName(), PersonalizedPredActivity.class.getName()};
        for (int i = 0; i < 2; i++) {
            while (shadowOf(main).getNextStartedActivity() != null) { }
            AppRun.settle(2);
            grid.getChildAt(i).findViewById(R.id.rl_item).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i], shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void dailyPredictionsOpenAndLeadToAuspiciousTimes() {
        SharedPrefUtil.setProfileIn(app, true);
        // Predictions fetched earlier and still valid for an hour are shown from the cache.
        // A fresh SharedPrefUtil: the static instance may still hold an earlier test's preferences.
        new SharedPrefUtil(app).saveGenericString("PP_START_TIME", String.valueOf(System.currentTimeMillis() + 3_600_000L));
        StringBuilder rows = new StringBuilder("[");
        for (int i = 0; i < 7; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"title\":\"Day ").append(i).append("\",\"content\":\"FF8800\",\"timestamp\":7}");
        }
        SharedPrefUtil.setPersonalzData(app, rows.append("]").toString());
        SharedPrefUtil.setPersonalzAusData(app, "[{\"label\":\"" + app.getString(R.string.Luck_change)
                + "\",\"description\":\"10:00 - 11:30\"}]");
        Intent in = new SIDNavigationUtil(main).buildIntent(37, "5", null, null, null, null, null, null, true,
                null, null, null, null, null);
        assertEquals(PersonalizedPredActivity.class.getName(), in.getComponent().getClassName());
        PersonalizedPredActivity predictions = (PersonalizedPredActivity) AppRun.open(in);
        AppRun.settle(3);
        RecyclerView list = predictions.findViewById(R.id.rv_prediction);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        list.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.ll_main_view).performClick();
        Intent next = shadowOf(predictions).getNextStartedActivity();
        assertEquals(DPAuspiciousTimeActivity.class.getName(), next.getComponent().getClassName());
        DPAuspiciousTimeActivity times = (DPAuspiciousTimeActivity) AppRun.open(next);
        assertEquals("10:00 - 11:30", times.binding.llAddTimeSix.getText().toString());
        // The list's info icon opens the predictions' description, whose back control shows and closes it.
        predictions.findViewById(R.id.iv_what_to_ask).performClick();
        Activity about = AppRun.open(shadowOf(predictions).getNextStartedActivity());
        AppRun.settle(1);
        View back = about.findViewById(R.id.back_button);
        assertTrue(back.getWidth() > 0 && back.getHeight() > 0);
        assertTrue(about.findViewById(R.id.title_center_tv).getLeft() >= back.getRight());
        back.performClick();
        assertTrue(about.isFinishing());
    }

    /** Saves birth details at the backend as the profile screen's save sends them, and marks the profile edited as it does. */
    private void saveBirthDetails(String dob, String tob, int placeId) throws Exception {
        String token = com.google.gson.JsonParser.parseString(com.valmedor.util.AppPref.getStringPref(app, "login_info"))
                .getAsJsonObject().getAsJsonObject("token").get("accessToken").getAsString();
        java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "/api/accounts/me/updateprofile").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        post.setRequestProperty("Authorization", "Bearer " + token);
        post.getOutputStream().write(("{\"fn\":\"Asha\",\"dob\":" + java.time.LocalDate.parse(dob).toEpochDay() * 86_400_000L
                + ",\"tob\":\"" + tob + "\",\"pobgeoid\":" + placeId + "}").getBytes());
        assertEquals(200, post.getResponseCode());
        SharedPrefUtil.setProfileIn(app, true);
        // Through the shared instance, as the profile save writes it and the predictions screen reads it.
        SharedPrefUtil.getInstance(app).defaultEditor.putBoolean("IS_PROFILE_EDIT", true).commit();
    }

    /** Opens daily predictions (push sid 37), returning its first row's text after checking the row's dialog shows it and the last row's auspicious times. */
    private String predictionsFetched() {
        PersonalizedPredActivity predictions = (PersonalizedPredActivity) AppRun.open(new SIDNavigationUtil(main).buildIntent(37,
                "5", null, null, null, null, null, null, true, null, null, null, null, null));
        AppRun.settle(3);
        RecyclerView list = predictions.findViewById(R.id.rv_prediction);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        assertEquals(7, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_main_view).performClick();
        String text = ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString();
        assertTrue(text, text.startsWith("With your Moon in "));
        list.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.ll_main_view).performClick();
        DPAuspiciousTimeActivity times = (DPAuspiciousTimeActivity) AppRun.open(shadowOf(predictions).getNextStartedActivity());
        assertEquals(View.GONE, times.binding.txtNoAusTime.getVisibility());
        String window = times.binding.llAddTimeOne.getText().toString();
        assertTrue(window, window.matches("\\d\\d:\\d\\d:\\d\\d [AP]M - \\d\\d:\\d\\d:\\d\\d [AP]M"));
        return text;
    }

    /** Daily predictions are worked out at the backend from the saved birth details: another birth reads otherwise. */
    @Test
    public void dailyPredictionsComeFromTheSavedBirthDetails() throws Exception {
        saveBirthDetails("1990-05-17", "06:45:00.000", 1102);
        String first = predictionsFetched();
        saveBirthDetails("1975-11-02", "21:10:00.000", 2102);
        String second = predictionsFetched();
        assertFalse(first + " | " + second, first.equals(second));
    }
}
