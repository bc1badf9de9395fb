package com.valmedor.communication.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valmedor.AppRun;
import com.valmedor.activities.EvneVikActivity;
import com.valmedor.activities.MainActivity;
import com.valmedor.communication.model.ChatOnlinePoojaOfferModel;
import com.valmedor.communication.model.FirebaseChatMessage;
import com.valmedor.fragments.PsychicFragment;
import com.valmedor.gemsservice.GemsDetailBottomSheetFrag;
import com.valmedor.gemsservice.ProductDetailsActivity;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.data.local.roomdb.DatabaseClient;
import com.valmedor.util.AppPref;

import backend.BackendServer;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A paid chat with an expert of the chat tab: the card's Chat button opens the intake form, whose saved details open the
 * chat (EvneVikActivity.handleApiSuccess: ChatActivity with the card in psy_model); the backend opens the chat, the expert's
 * message arrives through the realtime database, a gem offered or linked in the chat opens on that gem, the user's reply
 * is written there, and ending the chat charges the wallet and loads the summary.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpertChatTest {

    private BackendServer server;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        server = AppRun.startBackend();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackend() {
        server.stop();
        // The database stays open across tests: the next test's intake form would start filled from this test's profile.
        if (DatabaseClient.instance != null) DatabaseClient.instance.appDatabase.close();
        DatabaseClient.instance = null;
    }

    /** Taps the Chat button of the chat tab's first online paid expert; returns the screen it opens. */
    private static android.app.Activity chatFromTheChatTab(MainActivity main) {
        return chatFromTheChatTab(main, 0);
    }

    /** Taps the Chat button of the chat tab's first online paid expert other than expert notThis. */
    private static android.app.Activity chatFromTheChatTab(MainActivity main, int notThis) {
        return chatFromTheChatTab(main, notThis, 1);
    }

    /**
     * Taps the Chat button of the chat tab's first paid expert of the online status other than expert notThis; an AI
     * expert (whose chat the backend answers itself) is passed over.
     */
    private static android.app.Activity chatFromTheChatTab(MainActivity main, int notThis, int status) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_bottom_chat);
        AppRun.settle(4);
        PsychicFragment tab = AppRun.fragmentOf(main, PsychicFragment.class);
        int position = 0;
        while (tab.getDisplayItems().get(position).getIfree() != 0 || tab.getDisplayItems().get(position).getOst() != status
                || tab.getDisplayItems().get(position).getEid() == notThis || tab.getDisplayItems().get(position).isAiEnabled()) {
            position++;
        }
        RecyclerView cards = tab.requireView().findViewById(R.id.psy_list);
        cards.scrollToPosition(position);
        AppRun.settle(1);
        cards.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_chat_btn).performClick();
        return AppRun.follow(main, 2);
    }

    /** With too little in the wallet, Chat opens the wallet, which says why. */
    @Test
    public void shortWalletOpensTheWalletWithTheReason() {
        AppRun.signIn(app, 7);
        android.app.Activity wallet = chatFromTheChatTab((MainActivity) AppRun.startFromSplash());
        assertEquals(com.valmedor.activities.WalletActivityNewUI.class, wallet.getClass());
        java.util.ArrayList<View> reason = new java.util.ArrayList<>();
        wallet.getWindow().getDecorView().findViewsWithText(reason, "You need at least ", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(((TextView) reason.get(0)).getText().toString().startsWith("Insufficient balance\nYou need at least "));
    }

    /** An Indian user short of the wallet: the reason asks for five minutes at the expert's rupee rate (Rs 20 a minute: 100, not 8300). */
    @Test
    public void anIndianUsersMinimumIsFiveMinutesAtTheRupeeRate() {
        System.setProperty("backend.country", "IN");
        try {
            server.store().userWithId(7).countryCode = "IN";
            AppRun.signIn(app, 7);
            android.app.Activity wallet = chatFromTheChatTab((MainActivity) AppRun.startFromSplash());
            java.util.ArrayList<View> reason = new java.util.ArrayList<>();
            wallet.getWindow().getDecorView().findViewsWithText(reason, "You need at least ", View.FIND_VIEWS_WITH_TEXT);
            String text = ((TextView) reason.get(0)).getText().toString();
            backend.Experts.Expert expert = null;
            for (backend.Experts.Expert e : server.experts().experts) if (text.endsWith("chat with " + e.name + ".")) expert = e;
            assertTrue(text, text.contains("You need at least \u20b9" + Math.round(5 * expert.chatInr) + " in your wallet for a 5-minute chat"));
        } finally {
            System.clearProperty("backend.country");
        }
    }

    /** A chat with an expert who is not online: the intake's submit opens the chat, whose start the backend refuses so. */
    @Test
    public void aChatWithAnOfflineExpertSaysSo() {
        AppRun.signIn(app, 7);
        server.store().credit(7, 50, "recharge");
        AppPref.putFloatPref(app, "wallet_balance", 50f);
        android.app.Activity form = chatFromTheChatTab((MainActivity) AppRun.startFromSplash(), 0, 3);
        AppRun.submitIntake(form);
        AppRun.follow(form, 4);
        android.app.Dialog said = ShadowDialog.getLatestDialog();
        assertTrue(said.isShowing());
        assertEquals("The expert is not online right now.", ((TextView) said.findViewById(R.id.messageTv)).getText().toString());
    }

    private static Object read(DatabaseReference ref) {
        AtomicReference<Object> value = new AtomicReference<>();
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value.set(snapshot.getValue());
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        AppRun.settle(1);
        return value.get();
    }

    /** The chat's countdown in whole minutes ("Time left: 12:55" gives 12). */
    private static int minutesLeft(ChatActivity chat) {
        String left = ((TextView) chat.findViewById(R.id.freeTimer)).getText().toString();
        assertTrue(left, left.matches("Time left: \\d+:\\d\\d"));
        return Integer.parseInt(left.substring("Time left: ".length(), left.indexOf(':', "Time left: ".length())));
    }

    /** How many of the chat's rows show the words. */
    private static int rowsShowing(ChatActivity chat, String words) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        chat.findViewById(R.id.messages).findViewsWithText(found, words, View.FIND_VIEWS_WITH_TEXT);
        return found.size();
    }

    /** Ends the chat as the user does (End chat, then the dialog's end button). */
    private static void endChat(ChatActivity chat) {
        chat.findViewById(R.id.hangUp).performClick();
        AppRun.settle(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        AppRun.settle(4);
    }

    @Test
    public void chatWithAnExpert() throws Exception {
        AppRun.signIn(app, 7);
        server.store().credit(7, 20, "recharge");
        AppPref.putFloatPref(app, "wallet_balance", 20f);
        MainActivity main = (MainActivity) AppRun.startFromSplash();

        // The chat tab: an online paid expert's Chat button opens the intake form.
        EvneVikActivity form = (EvneVikActivity) chatFromTheChatTab(main);
        // The form's fields and its start button are on screen, with words or hints.
        assertTrue(form.findViewById(R.id.tv_start_chat).getHeight() > 0);
        assertEquals("First name", ((TextView) form.findViewById(R.id.et_first_name)).getHint().toString());
        // Submitted without a gender, it names what is missing.
        ((EditText) form.findViewById(R.id.et_first_name)).setText("Asha");
        form.findViewById(R.id.tv_start_chat).performClick();
        AppRun.settle(1);
        assertEquals("Please select your gender.", ((TextView) form.findViewById(
                com.google.android.material.R.id.snackbar_text)).getText().toString());
        View female = form.findViewById(R.id.female_rb);
        female.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        female.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals("Female", form.getGender());
        form.findViewById(R.id.ll_date).performClick();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(1990, 4, 17);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle(1);
        assertEquals("17/05/1990", ((TextView) form.findViewById(R.id.tv_dob)).getText().toString());
        form.findViewById(R.id.tv_start_chat).performClick();
        ChatActivity chat = (ChatActivity) AppRun.follow(form, 4);
        String chatId = chat.getAiChatViewModel().getChatId();
        assertTrue("the backend opened the chat", chatId.startsWith("chat-"));
        // The countdown runs from the minutes the wallet pays for at the expert's rate (a few seconds have gone).
        assertEquals((int) (20 / chat.getItems().getCrt()) - 1, minutesLeft(chat));

        DatabaseReference room = chat.getAiChatViewModel().chatReference();
        FirebaseChatMessage fromExpert = new FirebaseChatMessage();
        fromExpert.m = "Hello, what is your question?";
        fromExpert.ts = System.currentTimeMillis() - 1000;
        room.child("msg").child("exp").child("e1").setValue(fromExpert);
        AppRun.settle(2);
        RecyclerView messages = chat.findViewById(R.id.messages);
        int shown = messages.getAdapter().getItemCount();
        assertTrue("the expert's message is shown", shown > 0);
        // The expert's card request opens the card picker, whose close reads Close; the word closes it, and the icon
        // closes it after a second request.
        FirebaseChatMessage cards = new FirebaseChatMessage();
        cards.m = "CardShow";
        cards.ts = System.currentTimeMillis() - 900;
        room.child("msg").child("exp").child("c1").setValue(cards);
        AppRun.settle(2);
        View cardSheet = chat.findViewById(R.id.include_card_bottom_sheet);
        java.util.ArrayList<View> close = new java.util.ArrayList<>();
        cardSheet.findViewsWithText(close, "Close", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(cardSheet.isShown() && close.get(0).isShown());
        close.get(0).performClick();
        AppRun.settle(1);
        assertFalse(cardSheet.isShown());
        room.child("msg").child("exp").child("c2").setValue(cards);
        AppRun.settle(2);
        assertTrue(cardSheet.isShown());
        chat.findViewById(R.id.iv_card_close).performClick();
        AppRun.settle(1);
        assertFalse(cardSheet.isShown());

        // A gemstone offered in the chat (type 12) opens the product sheet on that gem.
        FirebaseChatMessage gemOffer = new FirebaseChatMessage();
        gemOffer.m = "";
        gemOffer.t = 12L;
        gemOffer.ts = System.currentTimeMillis() - 500;
        gemOffer.s = new ChatOnlinePoojaOfferModel();
        gemOffer.s.setId(101);
        gemOffer.s.setTid(5);
        gemOffer.s.setBt("Buy");
        room.child("msg").child("cust").child("g1").setValue(gemOffer);
        AppRun.settle(2);
        // The list shows the newest message first (ChatMessage sorts by time, descending): the offer is row 0.
        AppRun.lastRow(messages);
        messages.getLayoutManager().findViewByPosition(0).findViewById(R.id.ll_container).performClick();
        AppRun.settle(3);
        GemsDetailBottomSheetFrag sheet = AppRun.fragmentOf(chat, GemsDetailBottomSheetFrag.class);
        assertEquals(View.VISIBLE, sheet.getBinding().scrollContainer.getVisibility());
        assertEquals(101, sheet.getViewModel().getProductDetailLiveData().getValue().getGemsProductDetailsModel().getItemMasterId());
        sheet.dismiss();
        AppRun.settle(1);

        // A gem linked in the expert's message opens its product page on that gem.
        FirebaseChatMessage gemLink = new FirebaseChatMessage();
        gemLink.m = "[Ruby](https://www.example/gems?gid=101)";
        gemLink.ts = System.currentTimeMillis();
        room.child("msg").child("exp").child("e2").setValue(gemLink);
        AppRun.settle(2);
        AppRun.lastRow(messages);
        TextView link = messages.getLayoutManager().findViewByPosition(0).findViewById(R.id.message);
        link.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, link.getTotalPaddingLeft() + 1, link.getTotalPaddingTop() + 1, 0));
        ProductDetailsActivity page = (ProductDetailsActivity) AppRun.open(shadowOf(chat).getNextStartedActivity());
        AppRun.settle(3);
        assertEquals(View.VISIBLE, page.getBinding().scrollContainer.getVisibility());
        page.finish();
        AppRun.settle(1);
        shown = messages.getAdapter().getItemCount();

        ((EditText) chat.findViewById(R.id.message_input)).setText("Will I change jobs this year?");
        chat.findViewById(R.id.send_btn).performClick();
        AppRun.settle(2);
        assertTrue(String.valueOf(read(room.child("msg").child("cust"))).contains("Will I change jobs this year?"));
        assertEquals("the reply is shown once", shown + 1, messages.getAdapter().getItemCount());
        // The reply's row (the newest) shows it without the expert's name, and is short enough for several on screen;
        // the expert's rows carry the name.
        AppRun.lastRow(messages);
        View own = messages.getLayoutManager().findViewByPosition(0);
        assertEquals("Will I change jobs this year?", ((TextView) own.findViewById(R.id.message)).getText().toString());
        assertFalse(own.findViewById(R.id.tv_rt).isShown());
        assertTrue(own.getHeight() * 4 < chat.getWindow().getDecorView().getHeight());
        assertTrue(rowsShowing(chat, chat.getItems().getEdn()) > 0);

        endChat(chat);
        assertTrue("ending charged the started minute", server.store().user(7).balance < 20);
        // The chat's summary closes it: how long it ran (seconds of this test, not none), by the backend's account of it.
        AppRun.lastRow(messages);
        assertEquals(1, rowsShowing(chat, "You chatted for "));
        assertEquals(0, rowsShowing(chat, "You chatted for 0:00."));
        assertFalse(server.unknownRequests().toString(), server.unknownRequests().toString().contains("chat"));
    }

    /**
     * A paid chat of an Indian user started with five minutes in the wallet: as the last minute starts the chat shows its
     * recharge plans; a plan shows the gateways, and Razorpay's makes the top-up's order at the backend (unpaid) and
     * opens Razorpay's checkout, whose cancel ends unpaid back in the running chat.
     */
    @Test
    public void aLowBalanceShowsThePlansAndATopUpEndsUnpaidInTheChat() throws Exception {
        System.setProperty("backend.country", "IN");
        try {
            ChatActivity chat = chatAtItsLastMinute(true);
            ChatScreen screen = chat.getChatScreen();
            double balance = server.store().user(7).balance;
            RecyclerView plans = chat.findViewById(R.id.rv_recharge_plans);
            plans.getChildAt(0).performClick();
            AppRun.settle(1);
            assertFalse(screen.planLayout.isShown());
            assertTrue(screen.paymentMethodsLayout.isShown());
            RecyclerView gateways = chat.findViewById(R.id.rv_payment_methods);
            int rzp = 0;
            while (((com.valmedor.model.response.GatewayPreferencesData) screen.getPaymentGateways().get(rzp)).getGatewayId() != 5) rzp++;
            gateways.getChildAt(rzp).performClick();
            com.valmedor.util.ChatExtensionPaymentHelper topUp = (com.valmedor.util.ChatExtensionPaymentHelper) AppRun.open(shadowOf(chat).getNextStartedActivity());
            AppRun.settle(6);
            android.content.Intent checkout = shadowOf(topUp).getNextStartedActivity();
            assertEquals("com.razorpay.CheckoutActivity", checkout.getComponent().getClassName());
            backend.Orders.Order order = backend.Orders.get(new org.json.JSONObject(checkout.getStringExtra("OPTIONS")).getString("order_id"));
            assertFalse(order.paid);
            // The order asks what the panel shows: the plan with its tax.
            String shown = screen.planValueText.getText().toString();
            assertEquals(shown, Double.parseDouble(shown.replaceAll("[^0-9.]", "")), order.payable, 0.01);
            assertEquals(balance, server.store().user(7).balance, 0.001);

            topUp.onPaymentError(com.razorpay.Checkout.PAYMENT_CANCELED,
                    "{\"error\":{\"code\":\"BAD_REQUEST_ERROR\",\"description\":\"Payment processing cancelled by user\"}}");
            AppRun.settle(1);
            assertTrue(topUp.isFinishing());
            assertFalse(chat.isFinishing());
            assertFalse(order.paid);

            // The chat runs out: two of the pop-up's plans each make their order for their price with GST, unpaid; back
            // after the pop-up's time ran out, the chat has ended with its summary and nothing over it.
            chatThatRanOut(chat, true);
            assertTrue(payPopUpPlan(chat, true, 0, 0) != payPopUpPlan(chat, true, 1, 40));
            AppRun.lastRow(chat.findViewById(R.id.messages));
            assertEquals(1, rowsShowing(chat, "You chatted for "));
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d.isShowing());
        } finally {
            System.clearProperty("backend.country");
        }
    }

    /**
     * A paid chat of a US user at its last minute: its top-up plan opens the card checkout, whose Pay makes the order
     * (unpaid: the card gateway fails); back from the checkout ends in the running chat.
     */
    @Test
    public void aUsTopUpReachesTheCardCheckoutAndEndsUnpaidInTheChat() {
        ChatActivity chat = chatAtItsLastMinute(false);
        double balance = server.store().user(7).balance;
        // Two plans, one after the other: each checkout stays open through its Pay (unpaid), and back ends in the chat.
        double[] asked = new double[2];
        for (int plan = 0; plan < 2; plan++) {
            ((RecyclerView) chat.findViewById(R.id.rv_recharge_plans)).getChildAt(plan).performClick();
            com.valmedor.activities.CheckoutStripeActivityNew checkout =
                    (com.valmedor.activities.CheckoutStripeActivityNew) AppRun.open(shadowOf(chat).getNextStartedActivity());
            AppRun.settle(2);
            assertFalse("the checkout is still open", checkout.isFinishing());
            checkout.findViewById(R.id.payButton).performClick();
            AppRun.settle(3);
            assertFalse("the checkout is still open", checkout.isFinishing());
            backend.Orders.Order order = backend.Orders.get(checkout.getPaymentIntentViewModel().getIntentId());
            assertFalse(order.paid);
            asked[plan] = order.payable;
            android.app.Dialog failed = ShadowDialog.getLatestDialog();
            assertEquals("Payment failed", ((TextView) failed.findViewById(R.id.titleTv)).getText().toString());
            failed.findViewById(R.id.ok).performClick();
            checkout.findViewById(R.id.ll_menu).performClick();
            AppRun.settle(1);
            assertTrue(checkout.isFinishing());
            assertFalse(chat.isFinishing());
            assertFalse(order.paid);
            assertEquals(balance, server.store().user(7).balance, 0.001);
        }
        assertTrue("two different plans", asked[0] != asked[1]);
    }

    /**
     * A US user's paid chat runs out while a top-up's card checkout is open: back in the chat, the low-balance pop-up
     * counts down and shows the plans and End session; a plan reaches the card checkout (unpaid), and back in the chat
     * End session ends it with its summary and nothing over it.
     */
    @Test
    public void aChatThatRanOutShowsTheLowBalancePopUpWhosePlanReachesTheCheckoutAndEndSessionEndsIt() throws Exception {
        ChatActivity chat = chatThatRanOut(chatAtItsLastMinute(false), false);
        android.app.Dialog popUp = chat.getExtendDialog().getAlertDialog();
        assertTrue(popUp.isShowing());
        TextView timer = popUp.findViewById(R.id.tv_timer);
        int first = Integer.parseInt(timer.getText().toString());
        AppRun.settle(2);
        assertTrue(timer.isShown() && Integer.parseInt(timer.getText().toString()) < first);
        View plan = ((RecyclerView) popUp.findViewById(R.id.rv_recharge_plans)).getChildAt(0);
        assertTrue(plan.getHeight() > 0 && ((TextView) plan.findViewById(R.id.tv_new_offer_price)).getText().toString().matches("\\$ \\d+(\\.\\d{1,2})?"));
        TextView end = popUp.findViewById(R.id.btn_end_session);
        assertEquals("End session", end.getText().toString());
        assertTrue(end.isShown() && end.getHeight() > 0);
        payPopUpPlan(chat, false, 1, 0);
        end.performClick();
        AppRun.settle(4);
        assertFalse(popUp.isShowing());
        AppRun.lastRow(chat.findViewById(R.id.messages));
        assertEquals(1, rowsShowing(chat, "You chatted for "));
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d.isShowing());
    }

    /** A paid chat at its last minute runs out while a top-up plan's checkout is open; then the user is back in the chat. */
    private ChatActivity chatThatRanOut(ChatActivity chat, boolean india) {
        String left = ((TextView) chat.findViewById(R.id.freeTimer)).getText().toString();
        AppRun.settle(Integer.parseInt(left.substring(left.length() - 2)) - 3);
        ((RecyclerView) chat.findViewById(R.id.rv_recharge_plans)).getChildAt(0).performClick();
        AppRun.settle(1);
        if (india) ((RecyclerView) chat.findViewById(R.id.rv_payment_methods)).getChildAt(0).performClick();
        // The system pauses the chat under the checkout and resumes it when the user comes back.
        android.app.Instrumentation system = org.robolectric.shadows.ShadowInstrumentation.getInstrumentation();
        system.callActivityOnPause(chat);
        android.app.Activity checkout = AppRun.open(shadowOf(chat).getNextStartedActivity());
        AppRun.settle(5);
        checkout.finish();
        system.callActivityOnResume(chat);
        AppRun.settle(2);
        return chat;
    }

    /**
     * Pays plan n of the low-balance pop-up as the user does and is back in the chat after `away` seconds: a US plan's card
     * checkout, whose Pay fails, or an Indian plan's price with GST and its Razorpay row, whose checkout is cancelled; each
     * makes the backend's order (unpaid) for what the plan shows, and says it failed. Returns what the order asks.
     */
    private double payPopUpPlan(ChatActivity chat, boolean india, int n, int away) throws Exception {
        android.app.Dialog popUp = chat.getExtendDialog().getAlertDialog();
        assertTrue(popUp.isShowing());
        double balance = server.store().user(7).balance;
        View row = ((RecyclerView) popUp.findViewById(R.id.rv_recharge_plans)).getChildAt(n);
        String shown = ((TextView) row.findViewById(R.id.tv_new_offer_price)).getText().toString();
        row.performClick();
        AppRun.settle(1);
        android.app.Instrumentation system = org.robolectric.shadows.ShadowInstrumentation.getInstrumentation();
        backend.Orders.Order order;
        if (india) {
            shown = ((TextView) popUp.findViewById(R.id.tv_total_price)).getText().toString();
            int rzp = 0;
            while (chat.getExtendDialog().getPaymentGateways().get(rzp).getGatewayId() != 5) rzp++;
            ((RecyclerView) popUp.findViewById(R.id.rv_payment_methods)).getChildAt(rzp).performClick();
            system.callActivityOnPause(chat);
            com.valmedor.util.ChatExtensionPaymentHelper topUp = (com.valmedor.util.ChatExtensionPaymentHelper) AppRun.open(shadowOf(chat).getNextStartedActivity());
            AppRun.settle(3);
            android.content.Intent checkout = shadowOf(topUp).getNextStartedActivity();
            assertEquals("com.razorpay.CheckoutActivity", checkout.getComponent().getClassName());
            order = backend.Orders.get(new org.json.JSONObject(checkout.getStringExtra("OPTIONS")).getString("order_id"));
            topUp.onPaymentError(com.razorpay.Checkout.PAYMENT_CANCELED,
                    "{\"error\":{\"code\":\"BAD_REQUEST_ERROR\",\"description\":\"Payment processing cancelled by user\"}}");
            AppRun.settle(1);
            assertEquals("Payment processing cancelled by user", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        } else {
            system.callActivityOnPause(chat);
            com.valmedor.activities.CheckoutStripeActivityNew checkout =
                    (com.valmedor.activities.CheckoutStripeActivityNew) AppRun.open(shadowOf(chat).getNextStartedActivity());
            AppRun.settle(2);
            checkout.findViewById(R.id.payButton).performClick();
            AppRun.settle(3);
            order = backend.Orders.get(checkout.getPaymentIntentViewModel().getIntentId());
            android.app.Dialog failed = ShadowDialog.getLatestDialog();
            assertEquals("Payment failed", ((TextView) failed.findViewById(R.id.titleTv)).getText().toString());
            failed.findViewById(R.id.ok).performClick();
            checkout.findViewById(R.id.ll_menu).performClick();
        }
        assertFalse(order.paid);
        assertEquals(shown, Double.parseDouble(shown.replaceAll("[^0-9.]", "")), order.payable, 0.01);
        assertEquals(balance, server.store().user(7).balance, 0.001);
        AppRun.settle(away);
        system.callActivityOnResume(chat);
        AppRun.settle(2);
        return order.payable;
    }

    /**
     * Signs a user of India or the US in, stored as the start stores one (country, currency, gateway), with five minutes
     * at the highest rate of the experts the chat tab may offer; chats until the last minute, when the plans show.
     */
    private ChatActivity chatAtItsLastMinute(boolean india) {
        server.store().userWithId(7).countryCode = india ? "IN" : "US";
        AppRun.signIn(app, 7);
        // What the start stores (else the splash takes the country from the device's US locale).
        new com.valmedor.tracking.SharedPrefUtil(app).saveGenericString("COUNTRY_CODE", india ? "IN" : "US");
        app.getSharedPreferences("Dashaspeaks", android.content.Context.MODE_PRIVATE).edit()
                .putInt("CURRENCY_ID", india ? 1 : 2).putInt("PAYMENT_GATEWAY", india ? 777 : 1).apply();
        MainActivity main = (MainActivity) AppRun.startFromSplash();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_bottom_chat);
        AppRun.settle(4);
        double rate = 0;
        for (com.valmedor.model.response.Items e : AppRun.fragmentOf(main, PsychicFragment.class).getDisplayItems()) {
            // The highest rate of the experts the tab may offer (its order changes as it reloads).
            if (e.getIfree() != 0 || e.getOst() != 1 || e.isAiEnabled()) continue;
            for (backend.Experts.Expert x : server.experts().experts) if (x.id == e.getEid()) rate = Math.max(rate, india ? x.chatInr : x.chatUsd);
        }
        AppPref.putFloatPref(app, "wallet_balance", (float) (rate * 5 + 1));
        android.app.Activity form = chatFromTheChatTab(main);
        // The chat itself gets five minutes at the rate of the expert picked (at a cheaper one's rate, the highest one's
        // five minutes ran over twenty, and the test waited them all out).
        rate = ((EvneVikActivity) form).getExpertItems().getCrt();
        server.store().credit(7, rate * 5 + 1, "recharge");
        AppPref.putFloatPref(app, "wallet_balance", (float) (rate * 5 + 1));
        AppRun.submitIntake(form);
        ChatActivity chat = (ChatActivity) AppRun.follow(form, 4);
        assertFalse(chat.getChatScreen().planLayout.isShown());
        while (minutesLeft(chat) > 0) AppRun.settle(30);
        assertTrue("the plans show", chat.getChatScreen().planLayout.isShown());
        assertTrue(((RecyclerView) chat.findViewById(R.id.rv_recharge_plans)).getChildCount() > 0);
        return chat;
    }

    /**
     * Two paid chats in a row: ending the first clears its room, so the chat with the next expert opens a chat of its own
     * that keeps running, counting down from what the wallet has left at that expert's rate.
     */
    @Test
    public void aSecondChatWithAnotherExpertRunsOnItsOwn() {
        AppRun.signIn(app, 7);
        server.store().credit(7, 20, "recharge");
        AppPref.putFloatPref(app, "wallet_balance", 20f);
        MainActivity main = (MainActivity) AppRun.startFromSplash();
        android.app.Activity form = chatFromTheChatTab(main);
        AppRun.submitIntake(form);
        ChatActivity first = (ChatActivity) AppRun.follow(form, 4);
        endChat(first);

        form = chatFromTheChatTab(main, first.getExpertId());
        AppRun.submitIntake(form);
        ChatActivity second = (ChatActivity) AppRun.follow(form, 4);
        AppRun.settle(4);
        assertTrue(second.getExpertId() != first.getExpertId());
        assertFalse("a chat of its own", second.getAiChatViewModel().getChatId().equals(first.getAiChatViewModel().getChatId()));
        assertFalse("the second chat runs", second.isFinishing());
        double left = server.store().user(7).balance;
        assertEquals((int) (left / second.getItems().getCrt()) - 1, minutesLeft(second));
    }
}
