package com.valmedor.valmedor.astrology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.razorpay.Checkout;
import com.valmedor.AppRun;
import com.valmedor.activities.MainActivity;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.util.SIDNavigationUtil;
import com.valmedor.valmedor.adfree.AstroUnlimitedActivity;
import com.valmedor.valmedor.astrology.astrotalk.activity.AstroTalkReportActivity;
import com.valmedor.valmedor.astrology.astrotalk.activity.LifeReportActivity;
import com.valmedor.valmedor.astrology.astrotalk.activity.LoveCompatibilityReportActivity;
import com.valmedor.valmedor.astrology.astrotalk.activity.PredictionsTimelineActivity;
import com.valmedor.valmedor.astrology.astrotalk.activity.ThankYouScreen;
import com.valmedor.valmedor.paymentdata.StripePaymentGatwayActivity;

import backend.BackendServer;
import backend.Orders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;

/**
 * Ordering a love-compatibility report from the astrology grid: the order is made at the backend, the buyer picks
 * Google Play among the payment gateways and Play Billing takes the payment, which stays unpaid here (no report, no
 * thank-you); when Play reports the purchase paid, the payment is recorded, the report stands among the user's reports
 * and the thank-you screen opens. The birth chart order goes through Razorpay up to its unpaid answer.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportOrderTest {

    /** Starts the program, opens the astrology section from the drawer and taps its grid cell; returns the order screen. */
    private static Activity openFromGrid(int position) {
        MainActivity main = (MainActivity) AppRun.startFromSplash();
        AppRun.fromDrawer(main, R.id.nav_drawer_astrology);
        AppRun.settle(2);
        return tapGrid(main, position);
    }

    /** Taps the astrology grid's cell on the main screen; returns the order screen it opens. */
    private static Activity tapGrid(MainActivity main, int position) {
        RecyclerView grid = main.findViewById(R.id.rv_astrology);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rl_item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity order = AppRun.open(shadowOf(main).getNextStartedActivity());
        AppRun.settle(1);
        return order;
    }

    /**
     * The birth chart order's info icon opens its description, a declared screen that reads, whose sample report asks
     * for the sample and whose back closes it.
     */
    @Test
    public void infoIconOpensTheReportsDescription() throws Exception {
        BackendServer server = AppRun.startBackend();
        try {
            AppRun.signInAtBackend(RuntimeEnvironment.getApplication(), server, "9876543210");
            AstroTalkReportActivity order = (AstroTalkReportActivity) openFromGrid(3);
            order.findViewById(R.id.info_icon).performClick();
            Intent info = shadowOf(order).getNextStartedActivity();
            assertTrue(info.toString(), order.getPackageManager().queryIntentActivities(info, 0).size() == 1);
            Activity description = AppRun.open(info);
            AppRun.settle(1);
            assertEquals("Birth chart report", ((TextView) description.findViewById(R.id.title)).getText().toString());
            assertTrue(description.findViewById(R.id.ll_sample_report).isShown());
            description.findViewById(R.id.ll_sample_report).performClick();
            assertEquals(Intent.ACTION_VIEW, shadowOf(description).getNextStartedActivity().getAction());
            description.findViewById(R.id.iv_back).performClick();
            AppRun.settle(1);
            assertTrue(description.isFinishing());
        } finally {
            server.stop();
        }
    }

    /** Fills the birth chart order's form as a buyer types it. */
    private static void fillBirthChartForm(Activity order) {
        int[] ids = {R.id.name_input, R.id.birth_date_text, R.id.birth_time_text, R.id.birth_place_text, R.id.email_input};
        String[] values = {"Ravi", "15-08-1990", "07:45", "Pune", "ravi@example.com"};
        for (int i = 0; i < ids.length; i++) ((TextView) order.findViewById(ids[i])).setText(values[i]);
    }

    /**
     * The birth chart order through Razorpay: a tap on the gateway row's words submits it; the e-mail is verified, the
     * report made and a Razorpay order created at the backend, and Razorpay's checkout opens (its SDK first shows its
     * five-second integration check, as in any debuggable build). The buyer backs out: the order says the payment
     * failed, no thank-you screen opens and nothing is recorded as paid.
     */
    @Test
    public void birthChartOrderWithRazorpayStaysUnpaid() throws Exception {
        BackendServer server = AppRun.startBackend();
        try {
            Application app = RuntimeEnvironment.getApplication();
            int userId = AppRun.signInAtBackend(app, server, "9876543210");
            AstroTalkReportActivity order = (AstroTalkReportActivity) openFromGrid(3);
            fillBirthChartForm(order);
            View razorpay = ((RecyclerView) order.findViewById(R.id.gateway_recycler)).findViewHolderForAdapterPosition(0).itemView;
            AppRun.tap(razorpay, razorpay.findViewById(R.id.txtPGName));
            AppRun.settle(6);
            Intent checkout = shadowOf(order).getNextStartedActivity();
            assertEquals("com.razorpay.CheckoutActivity", checkout.getComponent().getClassName());
            String unknown = server.unknownRequests().toString();
            assertFalse(unknown, unknown.contains("Account/VerifyUserByEmail") || unknown.contains("CreateRazorPayIntentForReport"));

            order.onPaymentError(Checkout.PAYMENT_CANCELED,
                    "{\"error\":{\"code\":\"BAD_REQUEST_ERROR\",\"description\":\"Payment processing cancelled by user\"}}");
            AppRun.settle(1);
            assertEquals("Error Code : 0  Error : The payment failed. Please try again.", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(order).getNextStartedActivity());
            assertTrue(server.store().userWithId(userId).txns.isEmpty());
        } finally {
            server.stop();
        }
    }

    /**
     * After Razorpay's success on the birth chart order, the payment confirmation dialog shows across the screen: its
     * message reads on a few lines, not in a narrow column, and its loader has a size.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void razorpaySuccessShowsAConfirmationDialogThatReads() throws Exception {
        BackendServer server = AppRun.startBackend();
        try {
            AppRun.signInAtBackend(RuntimeEnvironment.getApplication(), server, "9876543210");
            AstroTalkReportActivity order = (AstroTalkReportActivity) openFromGrid(3);
            fillBirthChartForm(order);
            View razorpay = ((RecyclerView) order.findViewById(R.id.gateway_recycler)).findViewHolderForAdapterPosition(0).itemView;
            AppRun.tap(razorpay, razorpay.findViewById(R.id.txtPGName));
            AppRun.settle(6);
            assertEquals("com.razorpay.CheckoutActivity", shadowOf(order).getNextStartedActivity().getComponent().getClassName());

            order.onPaymentSuccess("pay_test1");
            shadowOf(Looper.getMainLooper()).idle();
            android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertTrue(confirm.isShowing());
            int screen = order.getWindow().getDecorView().getWidth();
            TextView message = confirm.findViewById(R.id.tvMessage);
            View loader = confirm.findViewById(R.id.ivLoader);
            assertTrue(confirm.getWindow().getDecorView().getWidth() + " of " + screen,
                    confirm.getWindow().getDecorView().getWidth() > screen * 3 / 4);
            assertTrue(message.getWidth() + " px, " + message.getLineCount() + " lines",
                    message.getWidth() > screen / 2 && message.getLineCount() <= 4);
            assertTrue(loader.getWidth() > 0 && loader.getHeight() > 0 && loader.isShown());
        } finally {
            server.stop();
        }
    }

    /**
     * The birth chart order by card: the card row (named for its gateway, Stripe, unlike the Razorpay row) opens the
     * card checkout, headed with the report's name, which loads the user's saved cards (none: payments stay unpaid, so
     * no card was ever kept) and closes its loader on the new-card form; Pay now refuses an empty card; with a card
     * typed it makes the order's card payment at the backend, which the card gateway fails: nothing is paid.
     */
    @Test
    public void birthChartOrderByCardReachesTheUnpaidAnswerWithTheLoaderClosed() throws Exception {
        BackendServer server = AppRun.startBackend();
        try {
            Application app = RuntimeEnvironment.getApplication();
            int userId = AppRun.signInAtBackend(app, server, "9876543210");
            AstroTalkReportActivity order = (AstroTalkReportActivity) openFromGrid(3);
            fillBirthChartForm(order);
            RecyclerView gateways = order.findViewById(R.id.gateway_recycler);
            assertEquals("Pay with Razorpay", ((TextView) gateways.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtPGName)).getText().toString());
            View card = gateways.findViewHolderForAdapterPosition(1).itemView;
            assertEquals("Pay with Stripe", ((TextView) card.findViewById(R.id.txtPGName)).getText().toString());
            card.findViewById(R.id.llPG).performClick();
            AppRun.settle(5);
            Intent next = shadowOf(order).getNextStartedActivity();
            assertEquals(StripePaymentGatwayActivity.class.getName(), next.getComponent().getClassName());
            StripePaymentGatwayActivity checkout = (StripePaymentGatwayActivity) AppRun.open(next);
            AppRun.settle(3);
            assertFalse(server.unknownRequests().toString(), server.unknownRequests().toString().contains("GetSavedCardList"));
            android.app.Dialog loader = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertFalse("loader closed", loader != null && loader.isShowing());
            assertEquals(View.VISIBLE, checkout.findViewById(R.id.layoutAddNewCard).getVisibility());
            assertTrue(StripePaymentGatwayActivity.radioLinkNewCard.isChecked());
            assertEquals("Pay now @ $19.99", ((TextView) checkout.findViewById(R.id.txtPayNow)).getText().toString());
            assertEquals("Report", ((TextView) checkout.findViewById(R.id.tvReportTag)).getText().toString());
            assertEquals("Birth chart report", ((TextView) checkout.findViewById(R.id.tvExpertName)).getText().toString());

            checkout.findViewById(R.id.txtPayNow).performClick();
            AppRun.settle(2);
            assertEquals(checkout.getString(R.string.please_enter_valid_details), ShadowToast.getTextOfLatestToast());
            int[] fields = {R.id.card_number_edit_text, R.id.expiry_date_edit_text, R.id.cvc_edit_text};
            String[] typed = {"4242 4242 4242 4242", "12/34", "123"};
            for (int i = 0; i < fields.length; i++) ((TextView) checkout.findViewById(fields[i])).setText(typed[i]);
            checkout.findViewById(R.id.txtPayNow).performClick();
            AppRun.settle(3);
            Orders.Order paid = Orders.get(checkout.intentId);
            assertEquals(19.99, paid.payable, 0.001);
            assertFalse(paid.paid);
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed"));
            assertNull(shadowOf(checkout).getNextStartedActivity());
            assertTrue(server.store().userWithId(userId).txns.isEmpty());
        } finally {
            server.stop();
        }
    }

    /**
     * The birth chart form's place comes from the city search, titled with the field's name; with the date left
     * empty, a tap on each pay row's words refuses the order as the price button does, and nothing is sent.
     */
    @Test
    public void birthChartPlaceComesFromTheSearchAndEveryPayRowAsksForTheDate() throws Exception {
        BackendServer server = AppRun.startBackend();
        try {
            AppRun.signInAtBackend(RuntimeEnvironment.getApplication(), server, "9876543210");
            AstroTalkReportActivity order = (AstroTalkReportActivity) openFromGrid(3);
            order.findViewById(R.id.birth_place_text).performClick();
            Intent search = shadowOf(order).getNextStartedActivity();
            Activity city = AppRun.open(search);
            assertEquals("Place of birth", ((TextView) city.findViewById(R.id.toolbar).findViewById(R.id.title)).getText().toString());
            ((TextView) city.findViewById(R.id.fetch_loc)).setText("Pun");
            AppRun.settle(2);
            ((RecyclerView) city.findViewById(R.id.rv)).findViewHolderForAdapterPosition(0).itemView.performClick();
            shadowOf(order).receiveResult(search, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
            assertEquals("Pune, Maharashtra, India", order.pobTextView.getText().toString());
            assertTrue(order.birthCityId != 0);

            int[] ids = {R.id.name_input, R.id.birth_time_text, R.id.email_input};
            String[] values = {"Ravi", "07:45", "ravi@example.com"};
            for (int i = 0; i < ids.length; i++) ((TextView) order.findViewById(ids[i])).setText(values[i]);
            RecyclerView gateways = order.findViewById(R.id.gateway_recycler);
            for (int row = 0; row < gateways.getAdapter().getItemCount(); row++) {
                ShadowToast.reset();
                View pay = gateways.findViewHolderForAdapterPosition(row).itemView;
                AppRun.tap(pay, pay.findViewById(R.id.txtPGName));
                assertEquals("Please choose your date of birth.", ShadowToast.getTextOfLatestToast());
            }
            assertNull(shadowOf(order).getNextStartedActivity());
            android.app.Dialog wait = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertFalse(wait != null && wait.isShowing());
        } finally {
            server.stop();
        }
    }

    @Test
    public void loveCompatibilityOrderIsUnpaidUntilPlayReportsThePurchase() throws Exception {
        BackendServer server = AppRun.startBackend();
        try {
            Application app = RuntimeEnvironment.getApplication();
            int userId = AppRun.signInAtBackend(app, server, "9876543210");
            LoveCompatibilityReportActivity order = (LoveCompatibilityReportActivity) openFromGrid(2);
            int[] ids = {R.id.et_boy_name, R.id.tv_boy_dob, R.id.tv_boy_tob, R.id.tv_boy_pob, R.id.et_girl_name,
                    R.id.tv_girl_dob, R.id.tv_girl_tob, R.id.tv_girl_pob, R.id.et_email};
            String[] values = {"Ravi", "15-08-1990", "07:45", "Pune", "Asha", "02-03-1992", "18:30", "Delhi", "asha@example.com"};
            for (int i = 0; i < ids.length; i++) ((TextView) order.findViewById(ids[i])).setText(values[i]);
            order.findViewById(R.id.btn_get_report).performClick();
            AppRun.settle(3);
            assertEquals(1, order.reportId);
            // The report plans are loaded, so the order offers the payment gateways; the buyer picks Google Play.
            RecyclerView gateways = order.findViewById(R.id.rvPaymentGateway);
            gateways.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            gateways.layout(0, 0, 1080, 4000);
            gateways.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.llPG).performClick();
            AppRun.settle(1);
            assertNull(shadowOf(order).getNextStartedActivity());
            assertTrue(server.store().userWithId(userId).txns.isEmpty());

            // Play reports the purchase paid, at the price its product answer gave.
            order.productPrice = "4.99";
            Field f = LoveCompatibilityReportActivity.class.getDeclaredField("purchasesUpdatedListener");
            f.setAccessible(true);
            ((PurchasesUpdatedListener) f.get(order)).onPurchasesUpdated(
                    BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                    Collections.singletonList(new Purchase("{\"orderId\":\"GPA.3300-1\",\"purchaseToken\":\"tok1\","
                            + "\"productId\":\"love_compatibility_report\",\"purchaseTime\":1}", "sig")));
            AppRun.settle(3);
            Intent thanks = shadowOf(order).getNextStartedActivity();
            assertEquals(ThankYouScreen.class.getName(), thanks.getComponent().getClassName());
            assertEquals(1, thanks.getIntExtra("report_id", 0));
            assertEquals("Report: Ravi", server.store().userWithId(userId).txns.get(0).note);
            // The thank-you screen: the title, the order, "on its way" and the e-mail line stand one below another,
            // and its worded button leaves it.
            Activity ty = AppRun.open(thanks);
            AppRun.settle(1);
            int[] lines = {R.id.title, R.id.tvOrderId, R.id.tvOrderStatus, R.id.tvMail, R.id.btn_continue};
            int[] at = new int[2];
            int below = -1;
            for (int id : lines) {
                TextView line = ty.findViewById(id);
                line.getLocationInWindow(at);
                assertTrue(line.getText().length() > 0 && line.getHeight() > 0 && at[1] >= below);
                below = at[1] + line.getHeight();
            }
            assertEquals("Continue", ((TextView) ty.findViewById(R.id.btn_continue)).getText().toString());
            ty.findViewById(R.id.btn_continue).performClick();
            assertTrue(ty.isFinishing());
        } finally {
            server.stop();
        }
    }

    /**
     * The 12-month timeline from the astrology grid: "Get report" makes the order at the backend and the payment gateways
     * slide up; Google Play's payment stays unpaid (no report). When Play reports the purchase paid, the thank-you
     * screen opens and My reports lists the report as a timeline.
     */
    @Test
    public void timelineOrderReachesTheGatewaysAndAPaidOneIsListedInMyReports() throws Exception {
        BackendServer server = AppRun.startBackend();
        try {
            int userId = AppRun.signInAtBackend(RuntimeEnvironment.getApplication(), server, "9876543210");
            PredictionsTimelineActivity order = (PredictionsTimelineActivity) openFromGrid(4);
            int[] ids = {R.id.et_name, R.id.tv_dob, R.id.tv_pob, R.id.et_email};
            String[] values = {"Meera Iyer", "09-07-1992", "Delhi", "meera@example.com"};
            for (int i = 0; i < ids.length; i++) ((TextView) order.findViewById(ids[i])).setText(values[i]);
            order.timeSwitch.setChecked(true);
            order.findViewById(R.id.btn_get_report).performClick();
            AppRun.settle(3);
            assertFalse(server.unknownRequests().toString(), server.unknownRequests().toString().contains("CreateTimelineTransaction"));
            assertTrue(order.reportId > 0);
            assertTrue(order.findViewById(R.id.selectCardLay).isShown());
            RecyclerView gateways = order.findViewById(R.id.rvPaymentGateway);
            gateways.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            gateways.layout(0, 0, 1080, 4000);
            gateways.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.llPG).performClick();
            AppRun.settle(1);
            assertNull(shadowOf(order).getNextStartedActivity());
            assertTrue(server.store().userWithId(userId).txns.isEmpty());

            order.productPrice = "24.99";
            order.purchasesListener.onPurchasesUpdated(
                    BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                    Collections.singletonList(new Purchase("{\"orderId\":\"GPA.3300-2\",\"purchaseToken\":\"tok2\","
                            + "\"productId\":\"prediction_full_year\",\"purchaseTime\":1}", "sig")));
            AppRun.settle(3);
            assertEquals(ThankYouScreen.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
            Activity reports = AppRun.open(new SIDNavigationUtil(order).buildIntent(39, null, null, null, null, null, null,
                    null, true, null, null, null, null, null));
            AppRun.settle(3);
            RecyclerView list = reports.findViewById(R.id.rv_report);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            View row = list.findViewHolderForAdapterPosition(0).itemView;
            assertEquals("Astro timeline", ((TextView) row.findViewById(R.id.t_type)).getText().toString());
            assertEquals(" Meera Iyer", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        } finally {
            server.stop();
        }
    }

    /**
     * The life report's place comes from the city search, titled with the field's name, with its geo id; Get report makes
     * the order and slides up the gateways, and the card row's gateway takes it: the card checkout opens for the life
     * report's order made at the backend, and nothing is paid.
     */
    @Test
    public void lifeReportPlaceComesFromTheSearchAndTheOrderReachesTheCardCheckoutUnpaid() throws Exception {
        BackendServer server = AppRun.startBackend();
        try {
            int userId = AppRun.signInAtBackend(RuntimeEnvironment.getApplication(), server, "9876543210");
            LifeReportActivity order = (LifeReportActivity) openFromGrid(5);
            order.findViewById(R.id.tv_pob).performClick();
            Intent search = shadowOf(order).getNextStartedActivity();
            Activity city = AppRun.open(search);
            assertEquals("Place of birth", ((TextView) city.findViewById(R.id.toolbar).findViewById(R.id.title)).getText().toString());
            ((TextView) city.findViewById(R.id.fetch_loc)).setText("Del");
            AppRun.settle(2);
            ((RecyclerView) city.findViewById(R.id.rv)).findViewHolderForAdapterPosition(0).itemView.performClick();
            shadowOf(order).receiveResult(search, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
            assertEquals("Delhi, Delhi, India", order.pobView.getText().toString());
            assertTrue(order.pobId != 0);

            int[] ids = {R.id.et_name, R.id.tv_dob, R.id.tv_tob, R.id.et_email};
            String[] values = {"Meera", "09-07-1992", "06:30", "meera@example.com"};
            for (int i = 0; i < ids.length; i++) ((TextView) order.findViewById(ids[i])).setText(values[i]);
            order.findViewById(R.id.btn_get_report).performClick();
            AppRun.settle(4);
            assertEquals(View.VISIBLE, order.binding.selectPaymentBinding.selectPaymentLay.getVisibility());
            RecyclerView gateways = order.findViewById(R.id.rvPaymentGateway);
            gateways.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            gateways.layout(0, 0, 1080, 4000);
            View card = gateways.findViewHolderForAdapterPosition(1).itemView;
            assertEquals("Pay with Stripe", ((TextView) card.findViewById(R.id.txtPGName)).getText().toString());
            card.findViewById(R.id.llPG).performClick();
            AppRun.settle(3);
            Intent checkout = shadowOf(order).getNextStartedActivity();
            assertEquals(StripePaymentGatwayActivity.class.getName(), checkout.getComponent().getClassName());
            assertEquals(order.reportId, checkout.getIntExtra("reportId", 0));
            assertTrue(order.reportId > 0);
            assertTrue(server.store().userWithId(userId).txns.isEmpty());
        } finally {
            server.stop();
        }
    }

    /** The life report is ordered for the birth date as the picker writes it, day first: 09-07-1992 is 9 July 1992. */
    @Test
    public void lifeReportIsOrderedForTheBirthDateAsThePickerWritesIt() throws Exception {
        BackendServer server = AppRun.startBackend();
        try {
            AppRun.signInAtBackend(RuntimeEnvironment.getApplication(), server, "9876543210");
            LifeReportActivity order = (LifeReportActivity) openFromGrid(5);
            int[] ids = {R.id.et_name, R.id.tv_dob, R.id.tv_tob, R.id.tv_pob, R.id.et_email};
            String[] values = {"Meera", "09-07-1992", "06:30", "Delhi", "meera@example.com"};
            for (int i = 0; i < ids.length; i++) ((TextView) order.findViewById(ids[i])).setText(values[i]);
            order.findViewById(R.id.btn_get_report).performClick();
            AppRun.settle(4);
            assertTrue(order.reportId > 0);
            assertEquals(9, order.birthDay);
            assertEquals(7, order.birthMonth);
            assertEquals(1992, order.birthYear);
        } finally {
            server.stop();
        }
    }

    /**
     * With the astrology plan paid (Play's answer reported paid by this test's own call), each report screen orders its
     * report free: no gateway is asked for, the thank-you opens with the order id the backend gave, and My reports lists
     * the four under their kinds, newest first.
     */
    @Test
    public void astrologyPlanOrdersEachReportFreeToItsThankYouAndMyReports() throws Exception {
        BackendServer server = AppRun.startBackend();
        try {
            Application app = RuntimeEnvironment.getApplication();
            AppRun.signInAtBackend(app, server, "9876543210");
            MainActivity main = (MainActivity) AppRun.startFromSplash();
            AstroUnlimitedActivity astro = (AstroUnlimitedActivity) AppRun.open(new Intent(app, AstroUnlimitedActivity.class));
            AppRun.settle(1);
            astro.binding.titleText.performClick();
            AppRun.settle(2);
            astro.purchasesUpdatedListener.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                    Collections.singletonList(new Purchase("{\"orderId\":\"GPA.3300-9\",\"purchaseToken\":\"tok9\","
                            + "\"productId\":\"astro_unlimited_monthly\",\"purchaseTime\":" + System.currentTimeMillis() + "}", "sig")));
            AppRun.open(shadowOf(astro).getNextStartedActivity());
            AppRun.settle(1);
            AppRun.fromDrawer(main, R.id.nav_drawer_astrology);
            AppRun.settle(2);

            // Grid cell, the button that orders, then the form's fields and what the buyer types in them.
            int[] person = {R.id.et_name, R.id.tv_dob, R.id.tv_tob, R.id.tv_pob, R.id.et_email};
            Object[][] forms = {
                    {3, R.id.price_text, new int[]{R.id.name_input, R.id.birth_date_text, R.id.birth_time_text, R.id.birth_place_text, R.id.email_input},
                            new String[]{"Ravi", "15-08-1990", "07:45", "Pune", "ravi@example.com"}},
                    {5, R.id.btn_get_report, person, new String[]{"Meera", "09-07-1992", "06:30", "Delhi", "meera@example.com"}},
                    {2, R.id.btn_get_report, new int[]{R.id.et_boy_name, R.id.tv_boy_dob, R.id.tv_boy_tob, R.id.tv_boy_pob, R.id.et_girl_name,
                            R.id.tv_girl_dob, R.id.tv_girl_tob, R.id.tv_girl_pob, R.id.et_email},
                            new String[]{"Arjun", "15-08-1990", "07:45", "Pune", "Asha", "02-03-1992", "18:30", "Delhi", "asha@example.com"}},
                    {4, R.id.btn_get_report, person, new String[]{"Kiran", "01-01-1985", "10:15", "Mumbai", "kiran@example.com"}}};
            String[] orderIds = new String[forms.length];
            for (int f = 0; f < forms.length; f++) {
                Activity order = tapGrid(main, (Integer) forms[f][0]);
                int[] ids = (int[]) forms[f][2];
                for (int i = 0; i < ids.length; i++) ((TextView) order.findViewById(ids[i])).setText(((String[]) forms[f][3])[i]);
                order.findViewById((Integer) forms[f][1]).performClick();
                AppRun.settle(3);
                Intent thanks = shadowOf(order).getNextStartedActivity();
                assertEquals(order.getClass().getSimpleName(), ThankYouScreen.class.getName(), thanks.getComponent().getClassName());
                orderIds[f] = thanks.getStringExtra("order_id");
                Activity ty = AppRun.open(thanks);
                AppRun.settle(1);
                assertTrue(((TextView) ty.findViewById(R.id.tvOrderId)).getText().toString().endsWith(" " + orderIds[f]));
                ty.finish();
            }

            Activity reports = AppRun.open(new Intent(app, com.valmedor.valmedor.yeartarot.MyReportsActivity.class));
            AppRun.settle(3);
            RecyclerView list = reports.findViewById(R.id.rv_report);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            String[] kinds = {"Astro timeline", "Love compatibility", "Life report", "Birth chart report"};
            for (int row = 0; row < kinds.length; row++) {
                View item = list.findViewHolderForAdapterPosition(row).itemView;
                assertEquals(kinds[row], ((TextView) item.findViewById(R.id.t_type)).getText().toString());
                assertTrue(((TextView) item.findViewById(R.id.tv_orderId)).getText().toString().endsWith(orderIds[forms.length - 1 - row]));
            }
        } finally {
            server.stop();
            // The next test's application starts without this one's plan (the preferences' holder is static).
            com.valmedor.tracking.SharedPrefUtil.instance = null;
        }
    }
}
