package com.valmedor.puja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valmedor.AppRun;
import com.valmedor.activities.CheckoutAllPayments;
import com.valmedor.activities.CheckoutStripeActivityNew;
import com.valmedor.activities.JoinGroupPujaActivity;
import com.valmedor.activities.MainActivity;
import com.valmedor.activities.PujaDetailActivity;
import com.valmedor.activities.PujaDetailBsFrag;
import com.valmedor.databinding.ActivityPujaFormBinding;
import com.valmedor.fragments.MySessionFrag;
import com.valmedor.fragments.PujaHistoryFragment;
import com.valmedor.tarot.card.reading.numerology.R;

import backend.BackendServer;
import backend.Orders;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Booking a VIP puja from its page: "book" opens the puja sheet, whose book bar puts the puja in a new cart and opens
 * the checkout with the puja's price and the details the sankalp form is filled from once the payment is made; the
 * sankalp form opened with those details sends the filled form for the puja's cart.
 */
@RunWith(RobolectricTestRunner.class)
public class PujaBookingTest {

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
    public void bookOpensTheCheckoutWithThePujasCart() {
        page = (PujaDetailActivity) AppRun.open(new Intent(app, PujaDetailActivity.class)
                .putExtra("pujaItemId", 503).putExtra("pujaMasterId", 13).putExtra("isFromVipPuja", true));
        AppRun.settle(4);
        // Opened as from the VIP list (no variant id), the page shows its price bar: the price and Book now.
        assertTrue(page.findViewById(R.id.cl_vip_bottom).isShown());
        assertEquals("$86", ((TextView) page.findViewById(R.id.tv_vip_puja_price)).getText().toString());
        assertEquals(app.getString(R.string.str_book_now), ((TextView) page.findViewById(R.id.tv_join)).getText().toString());
        page.findViewById(R.id.tv_join).performClick();
        AppRun.settle(4);
        PujaDetailBsFrag sheet = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof PujaDetailBsFrag) sheet = (PujaDetailBsFrag) f;
        }
        // The sheet opens at full height, its price and Book now row on the screen, the price in the user's dollars.
        View bottom = sheet.requireView().findViewById(R.id.cl_vip_bottom);
        int[] at = new int[2];
        bottom.getLocationOnScreen(at);
        assertTrue(bottom.getHeight() > 0 && at[1] + bottom.getHeight() <= app.getResources().getDisplayMetrics().heightPixels);
        assertEquals("$86", ((TextView) sheet.requireView().findViewById(R.id.tv_vip_puja_price)).getText().toString());
        bottom.performClick();
        AppRun.settle(4);

        Intent checkout = shadowOf(app).getNextStartedActivity();
        assertEquals(CheckoutStripeActivityNew.class.getName(), checkout.getComponent().getClassName());
        JsonObject line = JsonParser.parseString(checkout.getStringExtra("puja_payment_detail")).getAsJsonObject();
        assertEquals(86.0, line.get("amount").getAsDouble(), 0.001);
        JsonObject sankalp = JsonParser.parseString(checkout.getStringExtra("detail_for_sankalp")).getAsJsonObject();
        assertEquals("Kaal Sarp Dosh Nivaran Puja", sankalp.get("pujaName").getAsString());
        assertEquals(line.get("cartItemId").getAsInt(), sankalp.get("cartId").getAsInt());
        CheckoutStripeActivityNew pay = (CheckoutStripeActivityNew) AppRun.open(checkout);
        // Booked from the puja's page, not over a chat: the checkout stays open (no chat grace timer closes it), its
        // tax row shows the cart's 18% and the total the price with it.
        AppRun.settle(3);
        assertFalse(pay.isFinishing());
        assertEquals("$15.48", pay.getBinding().offerDescription.getText().toString());
        assertEquals("$101.48", pay.getBinding().termsText.getText().toString());

        // Once paid, the sankalp form opens with those details; the filled form is sent for the puja's cart.
        PujaFormActivity form = (PujaFormActivity) AppRun.open(new Intent(app, PujaFormActivity.class)
                .putExtra("isFromVipPuja", true).putExtra("detail_for_sankalp", sankalp.toString()));
        ActivityPujaFormBinding f = form.getBinding();
        // Sent empty, the form names the first missing field (from its hint) and stays open.
        assertTrue(f.submitButton.getHeight() > 0 && f.participantInput.getHeight() > 0);
        f.submitButton.performClick();
        AppRun.settle(1);
        assertFalse(form.isFinishing());
        assertTrue(f.participantInput.hasFocus());
        sendFilled(form);

        // The booked puja is listed in the session history's Pujas tab.
        MainActivity main = (MainActivity) AppRun.open(new Intent(app, MainActivity.class).putExtra("set_tab_selected", -1));
        AppRun.settle(3);
        MySessionFrag history = (MySessionFrag) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        TabLayout tabs = history.requireView().findViewById(R.id.tabs);
        assertEquals("Pujas", tabs.getTabAt(4).getText().toString());
        tabs.getTabAt(4).select();
        AppRun.settle(3);
        Fragment tab = history.getChildFragmentManager().findFragmentById(R.id.fcv);
        assertTrue(String.valueOf(tab), tab instanceof PujaHistoryFragment);
        RecyclerView rows = tab.requireView().findViewById(R.id.history_recycler);
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void bookingAScheduledGroupPujaPutsItsScheduleInACartAndOpensTheCheckout() {
        // The group list's card opens the page with the puja's item id and the schedule id (pujaMasterId).
        page = (PujaDetailActivity) AppRun.open(new Intent(app, PujaDetailActivity.class)
                .putExtra("pujaItemId", 501).putExtra("pujaMasterId", 9000));
        AppRun.settle(4);
        page.findViewById(R.id.tv_join).performClick();
        AppRun.settle(4);
        PujaDetailBsFrag sheet = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof PujaDetailBsFrag) sheet = (PujaDetailBsFrag) f;
        }
        assertEquals("Navagraha Shanti Puja", ((TextView) sheet.requireView().findViewById(R.id.tv_grp_puja_name)).getText().toString());
        sheet.requireView().findViewById(R.id.tv_join).performClick();
        AppRun.settle(4);

        Intent checkout = shadowOf(app).getNextStartedActivity();
        assertEquals(CheckoutStripeActivityNew.class.getName(), checkout.getComponent().getClassName());
        // The schedule's price (the group price), not the VIP page's.
        JsonObject line = JsonParser.parseString(checkout.getStringExtra("puja_payment_detail")).getAsJsonObject();
        assertEquals(6.0, line.get("amount").getAsDouble(), 0.001);
    }

    /**
     * A puja's gateway order asks the total its checkout shows, the price with the cart's 18% tax: in India (₹11000, the
     * all-payments checkout) and in the US ($86, the card checkout); both stay unpaid.
     */
    @Test
    public void aPujasGatewayOrderAsksTheTotalItsCheckoutShows() throws Exception {
        server.store().userWithId(7).countryCode = "IN";
        app.getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).edit().putInt("CURRENCY_ID", 1).apply();
        CheckoutAllPayments india = (CheckoutAllPayments) AppRun.open(bookVipPuja(502, 12));
        AppRun.settle(2);
        assertEquals("\u20b912980.00", india.getBinding().tvTotalPrice.getText().toString());
        india.findViewById(R.id.payButton).performClick();
        AppRun.settle(2);
        assertEquals(12980.0, Orders.get(india.getOrderId()).payable, 0.001);
        assertFalse(Orders.get(india.getOrderId()).paid);

        server.store().userWithId(7).countryCode = "US";
        app.getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).edit().putInt("CURRENCY_ID", 2).apply();
        CheckoutStripeActivityNew us = (CheckoutStripeActivityNew) AppRun.open(bookVipPuja(503, 13));
        AppRun.settle(3);
        assertEquals("$101.48", us.getBinding().termsText.getText().toString());
        us.findViewById(R.id.payButton).performClick();
        AppRun.settle(3);
        Orders.Order order = Orders.get(us.getPaymentIntentViewModel().getIntentId());
        assertEquals(101.48, order.payable, 0.001);
        assertFalse(order.paid);
    }

    /** A US user's $25 Rudrabhishek paid from the wallet in the card checkout: its sankalp form reads the booking's order. */
    @Test
    public void aUsPujaPaidFromTheWalletOpensItsFormWithItsOrderId() {
        server.store().credit(7, 500, "recharge");
        com.valmedor.util.AppPref.putFloatPref(app, "wallet_balance", 500f);
        CheckoutStripeActivityNew us = (CheckoutStripeActivityNew) AppRun.open(bookVipPuja(506, 16));
        AppRun.settle(3);
        us.getBinding().checkBox.performClick();
        us.findViewById(R.id.payButton).performClick();
        AppRun.settle(3);
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, shadowOf(us).getResultCode(), shadowOf(us).getResultIntent());
        PujaFormActivity form = (PujaFormActivity) AppRun.open(shadowOf(app).getNextStartedActivity());
        String text = form.getBinding().pujaNameText.getText().toString();
        assertTrue(text, text.matches("Order PJ9\\d+: Rudrabhishek\\..*"));
    }

    /**
     * An Indian user with ₹5000 books the ₹2100 Rudrabhishek twice, paying from the wallet: the checkout's wallet box
     * brings the total to ₹0.00 and "Book now" books it; each booking takes the price from the wallet, closes the checkout
     * as booked, opens the sankalp form for that booking, which is sent, and is listed with the user's pujas.
     */
    @Test
    public void aPujaPaidFromTheWalletIsBookedAndListed() {
        server.store().userWithId(7).countryCode = "IN";
        AppRun.signIn(app, 7);
        server.store().credit(7, 5000, "recharge");
        app.getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).edit().putInt("CURRENCY_ID", 1).apply();
        for (int i = 1; i <= 2; i++) {
            com.valmedor.util.AppPref.putFloatPref(app, "wallet_balance", (float) server.store().userWithId(7).balance);
            CheckoutAllPayments india = (CheckoutAllPayments) AppRun.open(bookVipPuja(506, 16));
            AppRun.settle(2);
            india.getBinding().check.performClick();
            assertEquals("\u20b90.00", india.getBinding().tvTotalPrice.getText().toString());
            assertEquals(app.getString(R.string.str_book_now), india.getBinding().payButton.getText().toString());
            india.getBinding().payButton.performClick();
            AppRun.settle(3);
            assertEquals(5000 - 2100 * i, server.store().userWithId(7).balance, 0.001);
            assertTrue(india.isFinishing());
            // The checkout's result reaches the puja page, which reads Booked.
            org.robolectric.shadows.ShadowActivity.IntentForResult booking = shadowOf(page).getNextStartedActivityForResult();
            assertEquals(2024, booking.requestCode);
            shadowOf(page).receiveResult(booking.intent, shadowOf(india).getResultCode(), shadowOf(india).getResultIntent());
            assertEquals(app.getString(R.string.str_booked), ((TextView) page.findViewById(R.id.tv_join)).getText().toString());
            // The sankalp form the page opens carries that booking; empty, it is refused; filled, it is sent for its cart.
            PujaFormActivity form = (PujaFormActivity) AppRun.open(shadowOf(app).getNextStartedActivity());
            ActivityPujaFormBinding f = form.getBinding();
            assertTrue(f.pujaNameText.getText().toString().contains("Rudrabhishek"));
            assertEquals("Submit sankalp details (\u20b92100)", f.submitButton.getText().toString());
            f.submitButton.performClick();
            AppRun.settle(1);
            assertFalse(form.isFinishing());
            // (The second form is filled from the first one sent, but for its purpose.)
            assertEquals(i == 1 ? "Please enter Participant name" : "Please enter Purpose of the puja", ((TextView) form.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
            assertEquals(i == 1 ? "" : "06:30 AM", f.tobInput.getText().toString());
            sendFilled(form);
        }
        MainActivity main = (MainActivity) AppRun.open(new Intent(app, MainActivity.class).putExtra("set_tab_selected", -1));
        AppRun.settle(3);
        MySessionFrag history = (MySessionFrag) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        ((TabLayout) history.requireView().findViewById(R.id.tabs)).getTabAt(4).select();
        AppRun.settle(3);
        RecyclerView rows = history.getChildFragmentManager().findFragmentById(R.id.fcv).requireView().findViewById(R.id.history_recycler);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Both sent: neither row asks for the puja's details (the rows laid out as lastRow does).
        AppRun.lastRow(rows);
        for (int r = 0; r < 2; r++) {
            assertEquals(app.getString(R.string.need_help), ((TextView) rows.getChildAt(r).findViewById(R.id.tv_see_details)).getText().toString());
        }
    }

    /** The puja page bookVipPuja opened last. */
    private PujaDetailActivity page;

    /** Books the VIP puja from its page through its sheet's book bar; the checkout it starts. */
    /** Fills each field of the sankalp form and sends it; the form closes once the stand-in has it. */
    private static void sendFilled(PujaFormActivity form) {
        ActivityPujaFormBinding f = form.getBinding();
        f.participantInput.setText("Asha Rao");
        f.sNameInput.setText("Asha Rao");
        f.purposeInput.setText("Peace at home");
        f.gotraInput.setText("Kashyap");
        f.emailInput.setText("user@example.com");
        f.addressInput.setText("12 Ghat Road, Varanasi");
        f.pobInput.setText("Varanasi");
        f.dobInput.setText("14/08/1992");
        f.tobInput.setText("06:30 AM");
        f.submitButton.performClick();
        AppRun.settle(3);
        assertTrue(form.isFinishing());
    }

    private Intent bookVipPuja(int itemId, int masterId) {
        page = (PujaDetailActivity) AppRun.open(new Intent(app, PujaDetailActivity.class)
                .putExtra("pujaItemId", itemId).putExtra("pujaMasterId", masterId).putExtra("isFromVipPuja", true));
        AppRun.settle(4);
        page.findViewById(R.id.tv_join).performClick();
        AppRun.settle(4);
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof PujaDetailBsFrag) f.requireView().findViewById(R.id.cl_vip_bottom).performClick();
        }
        AppRun.settle(4);
        return shadowOf(app).getNextStartedActivity();
    }

    /** The group puja running now (schedule 9005): its sheet's Join now joins it at the backend and opens its room. */
    @Test
    public void joiningALiveGroupPujaFromItsPageOpensItsRoom() {
        page = (PujaDetailActivity) AppRun.open(new Intent(app, PujaDetailActivity.class)
                .putExtra("pujaItemId", 506).putExtra("pujaMasterId", 9005));
        AppRun.settle(4);
        page.findViewById(R.id.tv_join).performClick();
        AppRun.settle(4);
        PujaDetailBsFrag sheet = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof PujaDetailBsFrag) sheet = (PujaDetailBsFrag) f;
        }
        TextView join = sheet.requireView().findViewById(R.id.tv_join);
        assertEquals(app.getString(R.string.join_now), join.getText().toString());
        join.performClick();
        AppRun.settle(4);
        Intent room = shadowOf(app).getNextStartedActivity();
        assertEquals(JoinGroupPujaActivity.class.getName(), room.getComponent().getClassName());
        assertTrue(room.getStringExtra("getScheduledPujaDetail").contains("Rudrabhishek"));
    }

    /**
     * A one-to-one puja booked from the wallet, its form left unsent, reads as one to one in the puja orders; its row's
     * "Add puja details" opens the form for that booking, whose send reaches the stand-in for that cart: the reloaded
     * row offers help instead.
     */
    @Test
    public void theOrdersRowsAddPujaDetailsSendsTheFormForThatBooking() {
        server.store().userWithId(7).countryCode = "IN";
        server.store().credit(7, 5000, "recharge");
        app.getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).edit().putInt("CURRENCY_ID", 1).apply();
        com.valmedor.util.AppPref.putFloatPref(app, "wallet_balance", 5000f);
        CheckoutAllPayments india = (CheckoutAllPayments) AppRun.open(bookVipPuja(506, 16));
        AppRun.settle(2);
        india.getBinding().check.performClick();
        india.getBinding().payButton.performClick();
        AppRun.settle(3);
        MainActivity main = (MainActivity) AppRun.open(new Intent(app, MainActivity.class).putExtra("set_tab_selected", -1));
        AppRun.settle(3);
        MySessionFrag history = (MySessionFrag) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        ((TabLayout) history.requireView().findViewById(R.id.tabs)).getTabAt(4).select();
        AppRun.settle(3);
        RecyclerView rows = history.getChildFragmentManager().findFragmentById(R.id.fcv).requireView().findViewById(R.id.history_recycler);
        assertEquals("Type: VIP e-puja", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_type)).getText().toString());
        TextView link = rows.getChildAt(0).findViewById(R.id.tv_see_details);
        assertEquals(app.getString(R.string.add_puja_details), link.getText().toString());
        link.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        PujaFormActivity form = (PujaFormActivity) AppRun.open(opened.intent);
        ActivityPujaFormBinding f = form.getBinding();
        assertEquals("Order PJ900: Rudrabhishek. Enter the details for your sankalp.", f.pujaNameText.getText().toString());
        assertTrue(f.submitButton.getText().toString(), f.submitButton.getText().toString().contains("2100"));
        sendFilled(form);
        shadowOf(main).receiveResult(opened.intent, shadowOf(form).getResultCode(), null);
        AppRun.settle(3);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals(app.getString(R.string.need_help), ((TextView) rows.getChildAt(0).findViewById(R.id.tv_see_details)).getText().toString());
    }
}
