package com.valmedor.valmedor.adfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.valmedor.AppRun;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tracking.SharedPrefUtil;
import com.valmedor.util.SIDNavigationUtil;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Subscriptions: the ad-free action opens the purchase screen for a user without ad-free, where choosing a plan
 * leaves the user unpaid (the Play Store's billing stand-in cancels every purchase), and opens subscription management
 * for an ad-free user; a plan Play reports paid (only this test's own call does) makes the account ad-free; astro
 * unlimited shows its store price and stays unpaid too (it opens from a report order: AstrologyTabTest), and a plan
 * Play reports paid is kept and shown in subscription management.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionsTest {

    private BackendServer server;
    private Application app;
    private Activity main;

    @Before
    public void signIn() throws Exception {
        server = AppRun.startBackend();
        // A fresh process for each test: no preferences held over from the last test's application.
        SharedPrefUtil.instance = null;
        app = RuntimeEnvironment.getApplication();
        AppRun.signIn(app, 7);
        main = AppRun.startFromSplash();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    private Intent adFreeAction() {
        return new SIDNavigationUtil(main).buildIntent(40, "1", null, null, null, null, null, null, true,
                null, null, null, null, null);
    }

    @Test
    public void choosingAnAdFreePlanIsUnpaidUntilPlayReportsThePurchase() throws Exception {
        SharedPrefUtil prefs = SharedPrefUtil.getInstance(app);
        Intent in = adFreeAction();
        assertEquals(AdfreeActivity.class.getName(), in.getComponent().getClassName());
        AdfreeActivity adFree = (AdfreeActivity) AppRun.open(in);
        // The plans carry the prices the start read from the store.
        androidx.recyclerview.widget.RecyclerView plans = adFree.binding.priceRecyclerView;
        plans.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.EXACTLY));
        plans.layout(0, 0, 480, 2000);
        android.view.View monthly = plans.getLayoutManager().findViewByPosition(0);
        assertEquals("USD 4.99", ((TextView) monthly.findViewById(R.id.tvPrice)).getText().toString());
        monthly.performClick();
        AppRun.settle(2);
        assertEquals("ad_free_1_month_02062924", adFree.getSubscriptionId());
        // The store's purchase ends cancelled: the wait closes and the screen says so.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Payment cancelled.", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.getGenericBoolean("is_ad_free"));
        assertEquals(null, shadowOf(adFree).getNextStartedActivity());

        // Play reports the purchase paid: the ad-free thank-you opens with its order and plan, and its worded
        // button goes to the main screen.
        playReportsMonthlyPlanPaid(adFree, 1);
        Intent thanks = shadowOf(adFree).getNextStartedActivity();
        assertEquals(AdfreeThankYouActivity.class.getName(), thanks.getComponent().getClassName());
        Activity ty = AppRun.open(thanks);
        AppRun.settle(1);
        assertEquals("Order ID: GPA.3300-7", ((TextView) ty.findViewById(R.id.tv_order_id)).getText().toString());
        TextView plan = ty.findViewById(R.id.tv_order_status), button = ty.findViewById(R.id.btn_continue);
        assertEquals("Your Monthly ad-free plan is active.", plan.getText().toString());
        assertTrue(plan.getHeight() > 0 && button.getTop() >= plan.getBottom());
        assertEquals("Restart now", button.getText().toString());
        button.performClick();
        assertTrue(ty.isFinishing());
        assertEquals(com.valmedor.activities.MainActivity.class.getName(),
                shadowOf(ty).getNextStartedActivity().getComponent().getClassName());
    }

    /** Play's answer to the purchase of the monthly plan, reported paid by this test (the store stand-in never pays). */
    private static void playReportsMonthlyPlanPaid(AdfreeActivity adFree, long purchaseTime) throws Exception {
        java.lang.reflect.Field f = AdfreeActivity.class.getDeclaredField("purchasesUpdatedListener");
        f.setAccessible(true);
        ((com.android.billingclient.api.PurchasesUpdatedListener) f.get(adFree)).onPurchasesUpdated(
                com.android.billingclient.api.BillingResult.newBuilder().setResponseCode(0).build(),
                java.util.Collections.singletonList(new com.android.billingclient.api.Purchase("{\"orderId\":\"GPA.3300-7\","
                        + "\"purchaseToken\":\"tok7\",\"productId\":\"ad_free_1_month_02062924\",\"purchaseTime\":" + purchaseTime + "}", "sig")));
    }

    /**
     * After the test's own paid call, the ad-free thank-you's update has the backend keep the plan and stores the
     * expiry it answers: the account is ad-free, and the free readings get their result without an ad.
     */
    @Test
    public void paidAdFreePlanMakesTheAccountAdFree() throws Exception {
        AdfreeActivity adFree = (AdfreeActivity) AppRun.open(adFreeAction());
        androidx.recyclerview.widget.RecyclerView plans = adFree.binding.priceRecyclerView;
        plans.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.EXACTLY));
        plans.layout(0, 0, 480, 2000);
        plans.getLayoutManager().findViewByPosition(0).performClick();
        AppRun.settle(2);
        long bought = System.currentTimeMillis();
        playReportsMonthlyPlanPaid(adFree, bought);
        AppRun.open(shadowOf(adFree).getNextStartedActivity());
        AppRun.settle(1);
        SharedPrefUtil prefs = SharedPrefUtil.getInstance(app);
        assertTrue(prefs.getGenericBoolean("is_ad_free"));
        assertEquals(bought + java.util.concurrent.TimeUnit.DAYS.toMillis(30), prefs.getGenericLong("ADS_FREE_EXPIRY_TIME_SERVER"));

        ((com.google.android.material.bottomnavigation.BottomNavigationView) main.findViewById(R.id.bottom_navigation))
                .setSelectedItemId(R.id.nav_bottom_free_readings);
        AppRun.settle(1);
        main.findViewById(R.id.btn_love_tarot).performClick();
        Activity tarot = AppRun.open(shadowOf(main).getNextStartedActivity());
        AppRun.settle(1);
        assertEquals("Get result", ((TextView) tarot.findViewById(R.id.txtReading)).getText().toString());
    }

    @Test
    public void astroUnlimitedShowsTheStorePriceAndAPurchaseStaysUnpaid() {
        AstroUnlimitedActivity astro = (AstroUnlimitedActivity) AppRun.open(new Intent(app, AstroUnlimitedActivity.class));
        AppRun.settle(1);
        assertEquals("Get it now for USD 49.99/One month", astro.binding.titleText.getText().toString());
        astro.binding.titleText.performClick();
        AppRun.settle(2);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Payment cancelled.", ShadowToast.getTextOfLatestToast());
        assertFalse(SharedPrefUtil.getInstance(app).getGenericBoolean("IS_ASTRO_UNLIMITED_WEEKLY"));
        assertEquals(null, shadowOf(astro).getNextStartedActivity());
    }

    /**
     * After the test's own paid call, the astrology plan's thank-you sends its update (the price the store gave, without
     * its currency sign), the backend keeps the plan, and Manage subscriptions' astrology card shows it with its expiry.
     */
    @Test
    public void paidAstroUnlimitedPlanIsKeptAndShownInManageSubscriptions() throws Exception {
        AstroUnlimitedActivity astro = (AstroUnlimitedActivity) AppRun.open(new Intent(app, AstroUnlimitedActivity.class));
        AppRun.settle(1);
        astro.binding.titleText.performClick();
        AppRun.settle(2);
        long bought = System.currentTimeMillis(), expiry = bought + java.util.concurrent.TimeUnit.DAYS.toMillis(30);
        astro.purchasesUpdatedListener.onPurchasesUpdated(
                com.android.billingclient.api.BillingResult.newBuilder().setResponseCode(0).build(),
                java.util.Collections.singletonList(new com.android.billingclient.api.Purchase("{\"orderId\":\"GPA.3300-9\","
                        + "\"purchaseToken\":\"tok9\",\"productId\":\"astro_unlimited_monthly\",\"purchaseTime\":" + bought + "}", "sig")));
        Activity ty = AppRun.open(shadowOf(astro).getNextStartedActivity());
        AppRun.settle(1);
        assertEquals("Your Monthly astrology plan is active.", ((TextView) ty.findViewById(R.id.tv_order_status)).getText().toString());
        assertEquals(Long.valueOf(expiry), server.store().user(7).playSubscriptions.get("astro_unlimited_monthly"));

        Activity manage = AppRun.open(new Intent(app, SubManageActivity.class));
        AppRun.settle(1);
        assertTrue(manage.findViewById(R.id.cardAstroWeekly).isShown());
        assertEquals("Astro Unlimited: one month", ((TextView) manage.findViewById(R.id.txtSubONAstroWeekly)).getText().toString());
        assertEquals("Expires on - " + new java.text.SimpleDateFormat("dd-MMM-yyyy", java.util.Locale.getDefault()).format(expiry),
                ((TextView) manage.findViewById(R.id.txtSubExpireAstroWeekly)).getText().toString());
    }

    @Test
    public void adFreeUserIsSentToSubscriptionManagement() {
        SharedPrefUtil.getInstance(app).saveGenericBoolean("is_ad_free", true);
        Intent in = adFreeAction();
        assertEquals(SubManageActivity.class.getName(), in.getComponent().getClassName());
        Activity manage = AppRun.open(in);
        AppRun.settle(1);
        assertFalse(manage.isFinishing());
        // The plan line shows below the toolbar, not pushed off the screen by an empty view.
        android.view.View plan = manage.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.txtSubON);
        int[] at = new int[2];
        plan.getLocationInWindow(at);
        assertTrue(plan.getHeight() > 0 && at[1] < manage.getWindow().getDecorView().getHeight() / 2);
        // No astro-unlimited subscription: its card, with an expiry counted from no start time, stays hidden.
        assertFalse(manage.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.txtSubExpireAstroWeekly).isShown());
    }
}
