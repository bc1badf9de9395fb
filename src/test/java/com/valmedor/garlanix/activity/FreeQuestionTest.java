package com.valmedor.garlanix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.valmedor.garlanix.model.MessageItems;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valmedor.AppRun;
import com.valmedor.activities.MainActivity;
import com.valmedor.fragments.PsychicFragment;
import com.valmedor.tarot.card.reading.numerology.R;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The free AI question: with a free chat-and-consultation offer running, the chat tab's list starts with the AI tile;
 * the tile opens the free consultation, where the user picks a category and a question, writes its details and fills
 * the intake form, whose details the chat then shows as submitted; the question is sent, the backend answers it and
 * flags the answer, which the answer worker fetches and the chat shows.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeQuestionTest {

    private BackendServer server;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        System.setProperty("backend.otp", "4321");
        server = AppRun.startBackend();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackend() {
        server.stop();
        System.clearProperty("backend.otp");
        com.valmedor.data.local.roomdb.DatabaseClient.getInstance(app).appDatabase.close();
        com.valmedor.data.local.roomdb.DatabaseClient.instance = null;
    }

    @Test
    public void aiTileOpensTheFreeQuestionThroughCategoryQuestionAndIntake() throws Exception {
        // A free chat-and-consultation offer runs (OfferType 9); a new user logs in, which loads it.
        server.store().offerType = 9;
        RuntimeEnvironment.setQualifiers("+h1200dp");
        Activity otp = AppRun.requestOtp(AppRun.startFromSplash(), "2025550177");
        Activity signUp = AppRun.enterOtp(otp, "4321");
        signUp.findViewById(R.id.tv_skip).performClick();
        MainActivity main = (MainActivity) AppRun.follow(signUp, 3);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_bottom_chat);
        AppRun.settle(4);

        PsychicFragment tab = (PsychicFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        RecyclerView list = tab.requireView().findViewById(R.id.psy_list);
        View tile = null;
        for (int i = 0; i < list.getChildCount() && tile == null; i++) {
            View t = list.getChildAt(i).findViewById(R.id.container_first_garla_nix);
            if (t != null && t.getVisibility() == View.VISIBLE) tile = t;
        }
        assertNotNull("AI tile", tile);
        // The card reads as the free consultation, with its call to action under the title.
        android.widget.TextView cardTitle = tile.findViewById(R.id.tv_title);
        View callToAction = tile.findViewById(R.id.tv_start_free_chat);
        assertEquals("Free consultation", cardTitle.getText().toString());
        assertEquals("Get free consultation now", ((android.widget.TextView) callToAction).getText().toString());
        int[] titleOn = new int[2], actionOn = new int[2];
        cardTitle.getLocationOnScreen(titleOn);
        callToAction.getLocationOnScreen(actionOn);
        assertTrue(callToAction.isShown() && actionOn[1] >= titleOn[1] + cardTitle.getHeight());
        while (shadowOf(main).getNextStartedActivity() != null) { }
        tile.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GarlaNixActivity.class.getName(), next.getComponent().getClassName());
        // Opening returns: the typing indicator, which animates for as long as it is shown, starts hidden.
        GarlaNixActivity ask = (GarlaNixActivity) AppRun.open(next);
        assertEquals(View.GONE, ask.findViewById(R.id.ll_typing).getVisibility());
        AppRun.settle(1);

        // The bot offers the categories; the user picks the third (career), then the first of its questions.
        RecyclerView chat = ask.findViewById(R.id.rv_chat);
        // The header (back icon, title) stands above the chat list, not drawn over it.
        View title = ask.findViewById(R.id.name);
        int[] titleAt = new int[2], chatAt = new int[2];
        title.getLocationInWindow(titleAt);
        chat.getLocationInWindow(chatAt);
        assertTrue(chatAt[1] >= titleAt[1] + title.getHeight());
        assertTrue(ask.findViewById(R.id.iv_back).getHeight() > 0);
        // The bot's opening prompt reads as a sentence.
        assertEquals("What would you like to ask about? Choose a topic.",
                ((android.widget.TextView) AppRun.lastRow(chat).findViewById(R.id.tvHeading)).getText().toString());
        // The category list lays out all six categories, one row each.
        assertEquals(6, AppRun.lastRowItems(chat).getChildCount());
        AppRun.clickItem(AppRun.lastRowItems(chat), 2);
        AppRun.settle(3);
        String category = ask.getSelectedCategory();
        // The picked category is the user's bubble, on the right; the bot's prompt stands on the left.
        assertTrue(com.valmedor.askaquestion.AskQuestionPushTest.leftIn(
                chat.getLayoutManager().findViewByPosition(1).findViewById(R.id.tvAskAQuestionMsg)) > 0);
        assertEquals(0, com.valmedor.askaquestion.AskQuestionPushTest.leftIn(AppRun.lastRow(chat).findViewById(R.id.tvHeading)));
        AppRun.clickItem(AppRun.lastRowItems(chat), 0);
        AppRun.settle(3);
        String question = ask.getQuestionText();
        assertEquals(ask.getQuestionItemsForCategory(ask.getSelectedCategoryIndex()).get(0).getCategoryName(), question);

        // The question's details, then the intake form the submit opens.
        View row = AppRun.lastRow(chat);
        ((android.widget.EditText) row.findViewById(R.id.et_question)).setText("Will my new job in Pune work out well?");
        row.findViewById(R.id.btnTypeReading).performClick();
        AppRun.settle(2);
        Intent intake = shadowOf(ask).getNextStartedActivity();
        assertEquals(UserPersonalInfoActivity.class.getName(), intake.getComponent().getClassName());
        assertEquals(category, intake.getStringExtra("category"));
        UserPersonalInfoActivity form = (UserPersonalInfoActivity) AppRun.open(intake);
        AppRun.settle(1);
        CustomerPreferenceStoreTest.fillAndStart(form);
        assertTrue(form.isFinishing());
        shadowOf(ask).receiveResult(intake, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());

        // The question then goes out in the background (FreeQuestion/Create).
        com.google.gson.JsonObject sent = null;
        int userId = 0;
        for (int i = 0; i < 40 && sent == null; i++) {
            AppRun.settle(1);
            synchronized (server.store()) {
                for (java.util.Map.Entry<Integer, java.util.List<com.google.gson.JsonObject>> e : server.store().freeSessions.entrySet()) {
                    sent = e.getValue().get(0).getAsJsonObject("firstQuestion");
                    userId = e.getKey();
                }
            }
        }
        assertNotNull("question sent", sent);
        assertEquals(question, sent.get("question").getAsString());
        AppRun.settle(2);
        assertEquals(Integer.valueOf(sent.get("id").getAsInt()), ask.getCallbackQuestionId());

        // The chat shows the question with its details, the submitted intake details, and waits for the answer.
        int size = ask.getMessages().size();
        assertEquals(ask.getString(R.string.answer_is_being_prepared), ask.getMessages().get(size - 1).getMsg().getComputerMsg());
        String summary = ask.getMessages().get(size - 2).getMsg().getComputerMsg();
        assertTrue(summary, summary.contains("Asha") && summary.contains("Pune"));
        String asked = ask.getMessages().get(size - 3).getMsg().getComputerMsg();
        assertTrue(asked, asked.contains(question));

        // The backend's AI answers a few seconds later, from the question and the intake (name, the Sun's sign of the
        // birth date, birthplace), and sets the answer flag: the listener hears it, the worker fetches the answer and
        // the chat shows it in place of the waiting line.
        String answer = null;
        int shownAt = -1;
        for (int i = 0; i < 30 && shownAt < 0; i++) {
            AppRun.settle(1);
            synchronized (server.store()) {
                if (sent.has("answer")) answer = sent.get("answer").getAsString();
            }
            for (int j = 0; answer != null && j < ask.getMessages().size(); j++) {
                if (answer.equals(ask.getMessages().get(j).getMsg().getComputerMsg())) shownAt = j;
            }
        }
        assertNotNull("answered", answer);
        assertTrue(answer, answer.contains(question) && answer.contains("Asha") && answer.contains("Taurus") && answer.contains("Pune"));
        assertEquals("answer after the details", size - 1, shownAt);
    }

    /**
     * The history: the screen's history button starts the main screen with from_free_consultation, which opens the
     * session history on its free consultation tab; it lists the user's free question sessions and a row's details
     * open that session.
     */
    @Test
    public void historyListsTheFreeQuestionSessionsAndOpensOne() throws Exception {
        AppRun.signIn(app, 7);
        int sessionId = askFreeQuestion();

        // As GarlaNixActivity's iv_history builds it.
        MainActivity main = (MainActivity) AppRun.open(new Intent(app, MainActivity.class)
                .putExtra(app.getString(R.string.from_free_consultation), true));
        AppRun.settle(4);
        com.valmedor.fragments.MySessionFrag history = AppRun.fragmentOf(main, com.valmedor.fragments.MySessionFrag.class);
        androidx.fragment.app.Fragment tab = history.getChildFragmentManager().findFragmentById(R.id.fcv);
        assertTrue(String.valueOf(tab), tab instanceof com.valmedor.garlanix.fragment.GarlaNixHistoryFrag);
        RecyclerView list = tab.requireView().findViewById(R.id.rv_session_history);
        assertEquals(1, list.getAdapter().getItemCount());

        while (shadowOf(main).getNextStartedActivity() != null) { }
        RecyclerView.Adapter a = list.getAdapter();
        RecyclerView.ViewHolder vh = a.createViewHolder(list, a.getItemViewType(0));
        a.bindViewHolder(vh, 0);
        assertEquals("View chat", ((android.widget.TextView) vh.itemView.findViewById(R.id.tv_view_detail)).getText().toString());
        vh.itemView.findViewById(R.id.tv_view_detail).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(GarlaNixHistoryActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(sessionId, opened.getIntExtra("sessionId", 0));

        // The session screen shows its category, the question and, with no answer yet, that one is being prepared.
        GarlaNixHistoryActivity session = (GarlaNixHistoryActivity) AppRun.open(opened);
        AppRun.settle(2);
        RecyclerView rows = session.findViewById(R.id.rv_chat);
        assertEquals(3, rows.getAdapter().getItemCount());
    }

    /**
     * Rating from the history: an unrated session's rate opens the rating dialog; its submit rates the session, whose
     * row keeps the stars given.
     */
    @Test
    public void historyRowRatesTheFreeQuestionSession() throws Exception {
        AppRun.signIn(app, 7);
        askFreeQuestion();

        MainActivity main = (MainActivity) AppRun.open(new Intent(app, MainActivity.class)
                .putExtra(app.getString(R.string.from_free_consultation), true));
        AppRun.settle(4);
        com.valmedor.fragments.MySessionFrag history = AppRun.fragmentOf(main, com.valmedor.fragments.MySessionFrag.class);
        com.valmedor.garlanix.fragment.GarlaNixHistoryFrag tab = (com.valmedor.garlanix.fragment.GarlaNixHistoryFrag)
                history.getChildFragmentManager().findFragmentById(R.id.fcv);
        RecyclerView list = tab.requireView().findViewById(R.id.rv_session_history);
        View row = list.getLayoutManager().findViewByPosition(0);
        View rate = row.findViewById(R.id.rate);
        assertTrue(rate.isEnabled());
        // rate holds the row's stars, so it has an area to tap.
        assertTrue(rate.getHeight() > 0);
        rate.performClick();

        android.app.Dialog rating = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.RatingBar) rating.findViewById(R.id.rating)).setRating(4f);
        assertEquals("Not now", ((android.widget.TextView) rating.findViewById(R.id.tv_not_now)).getText().toString());
        assertEquals("Submit", ((android.widget.TextView) rating.findViewById(R.id.submit)).getText().toString());
        rating.findViewById(R.id.submit).performClick();
        AppRun.settle(2);
        synchronized (server.store()) {
            assertEquals(4.0, server.store().freeSessions.get(7).get(0).get("rating").getAsDouble(), 0.0);
        }
        assertEquals(Float.valueOf(4f), tab.getSessions().get(0).getRating());
    }

    /**
     * After the answer the screen offers the recommended experts (the listing rules' recommended list): each row's
     * control reads by the expert's state, and an online one's Chat opens the chat.
     */
    @Test
    public void answerOffersRecommendedExpertsWhoseChatOpensTheChat() throws Exception {
        AppRun.signIn(app, 7);
        server.store().credit(7, 500, "recharge");
        com.valmedor.util.AppPref.putFloatPref(app, "wallet_balance", 500f);
        // An answered session, as the answer worker stores it; the screen replays it and its answer.
        Thread store = new Thread(() -> com.valmedor.data.local.roomdb.DatabaseClient.getInstance(app).database.garlaNixDao()
                .insertGarlaNix(new com.valmedor.data.local.roomdb.entity.GarlaNixEntity(1, 1, 3, "Career",
                        "Will I get a new job soon?", "A new job comes this spring.", System.currentTimeMillis(), true,
                        "Will my new job in Pune work out?")));
        store.start();
        store.join();
        // The start loads the listing rules the backend serves.
        AppRun.startFromSplash();
        GarlaNixActivity ask = (GarlaNixActivity) AppRun.open(new Intent(app, GarlaNixActivity.class));
        AppRun.settle(3);

        RecyclerView panel = ask.findViewById(R.id.rv_recommended_psy_list);
        assertTrue(panel.isShown() && panel.getChildCount() > 0);
        View chat = null;
        for (int i = 0; i < panel.getChildCount(); i++) {
            View row = panel.getChildAt(i);
            String name = ((android.widget.TextView) row.findViewById(R.id.name)).getText().toString();
            int state = 3;
            for (backend.Experts.Expert e : server.experts().experts) if (e.name.equals(name)) state = e.onlineStatus;
            View control = row.findViewById(state == 1 ? R.id.enable_chat : state == 2 ? R.id.disable_chat : R.id.offline_status);
            assertTrue(name, control.isShown());
            assertEquals(state == 1 ? "Chat" : state == 2 ? "Busy" : "Offline", ((android.widget.TextView) control).getText().toString());
            if (state == 1 && chat == null) chat = control;
        }
        assertNotNull("an online expert", chat);
        while (shadowOf(ask).getNextStartedActivity() != null) { }
        chat.performClick();
        AppRun.settle(2);
        Intent opened = shadowOf(ask).getNextStartedActivity();
        assertNotNull("chat opened", opened);
        assertEquals(com.valmedor.activities.EvneVikActivity.class.getName(), opened.getComponent().getClassName());
    }

    /** Offline, scrolling to the end of the history neither skips the next page nor hides the loaded list. */
    @Test
    public void offlineScrollKeepsTheHistoryAndItsNextPage() throws Exception {
        AppRun.signIn(app, 7);
        askFreeQuestion();
        MainActivity main = (MainActivity) AppRun.open(new Intent(app, MainActivity.class)
                .putExtra(app.getString(R.string.from_free_consultation), true));
        AppRun.settle(4);
        com.valmedor.garlanix.fragment.GarlaNixHistoryFrag tab = (com.valmedor.garlanix.fragment.GarlaNixHistoryFrag)
                AppRun.fragmentOf(main, com.valmedor.fragments.MySessionFrag.class).getChildFragmentManager().findFragmentById(R.id.fcv);
        RecyclerView list = tab.requireView().findViewById(R.id.rv_session_history);
        tab.setTotalPages(2);
        android.net.ConnectivityManager net = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(net).setDefaultNetworkActive(false);
        shadowOf(net).setActiveNetworkInfo(null);
        new com.valmedor.garlanix.fragment.ScrollPaginationListener(tab).onScrolled(list, 0, 10);
        assertEquals(1, tab.getPage());
        assertTrue(!tab.isLoading() && list.isShown());
    }

    /** User 7 asks a free question at the backend (FreeQuestion/Create); the new session's id. */
    private int askFreeQuestion() throws Exception {
        String token = server.store().issueTokens(server.store().userWithId(7)).access.value;
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "/api/FreeQuestion/Create")
                .openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", "Bearer " + token);
        c.getOutputStream().write("{\"question\":\"Will I get a new job this year?\",\"categoryId\":3}".getBytes("UTF-8"));
        return com.google.gson.JsonParser.parseString(new String(c.getInputStream().readAllBytes()))
                .getAsJsonObject().getAsJsonObject("result").get("sessionId").getAsInt();
    }
}
