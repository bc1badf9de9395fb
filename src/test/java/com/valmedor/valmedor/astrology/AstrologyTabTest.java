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

    @Test
    public void birthChartOrderWithRazorpayReachesTheUnpaidCheckout() {
        AstroTalkReportActivity order = (AstroTalkReportActivity) tapGrid(3);
        int[] ids = {R.id.name_input, R.id.birth_date_text, R.id.birth_time_text, R.id.birth_place_text, R.id.email_input};
        String[] values = {"Ravi", "15-08-1990", "07:45", "Pune", "ravi@example.com"};
        for (int i = 0; i < ids.length; i++) ((TextView) order.findViewById(ids[i])).setText(values[i]);
        // The gateways list under the form: the buyer picks Razorpay, which submits the order.
        RecyclerView gateways = order.findViewById(R.id.gateway_recycler);
        gateways.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llPG).performClick();
        AppRun.settle(3);
        // The address is verified and a Razorpay order made; Razorpay's checkout opens, and nothing is paid.
        Intent checkout = shadowOf(order).getNextStartedActivity();
        assertTrue(String.valueOf(checkout), checkout != null && checkout.getComponent().getClassName().startsWith("com.razorpay"));
        assertFalse(server.unknownRequests().toString(), server.unknownRequests().toString().contains("Account/VerifyUserByEmail")
                || server.unknownRequests().toString().contains("CreateRazorPayIntentForReport"));
    }

    @Test
    public void gridOpensTheTwelveMonthPredictionsOrder() {
        assertEquals(PredictionsTimelineActivity.class, tapGrid(4).getClass());
    }

    @Test
    public void dailyPredictionsOpenAndLeadToAuspiciousTimes() {
        SharedPrefUtil.setProfileIn(app, true);
        // Predictions fetched earlier and still valid for an hour are shown from the cache.
        SharedPrefUtil.getInstance(app).saveGenericString("PP_START_TIME", String.valueOf(System.currentTimeMillis() + 3_600_000L));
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
    }
}
