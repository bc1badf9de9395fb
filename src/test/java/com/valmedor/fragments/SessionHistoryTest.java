package com.valmedor.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valmedor.AppRun;
import com.valmedor.activities.ChatSummaryActivity;
import com.valmedor.activities.MainActivity;
import com.valmedor.activities.PsyDetailActivity;
import com.valmedor.activities.WebInformation;
import com.valmedor.activities.newdesign.ReviewPreviewActivity;
import com.valmedor.tarot.card.reading.numerology.R;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Session history: the free consultation screen's history button starts the main screen with
 * from_free_consultation; it opens the history, whose chat tab lists the user's ended chat; a rated row's rating
 * opens its review preview.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionHistoryTest {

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
    }

    @Test
    public void historyButtonOpensChatTabWhoseRatedChatOpensItsReviewPreview() throws Exception {
        AppRun.signIn(app, 7);
        // A free chat with expert 101 that the user has ended, rated 4 and answered two feedback questions for.
        String token = server.store().issueTokens(server.store().userWithId(7)).access.value;
        String chatId = post("/api/chats/startthread", token, "{\"psychicId\":101,\"isRequestedFree\":true}")
                .getAsJsonObject("result").get("chatId").getAsString();
        post("/api/chats/" + chatId + "/end", token, "{\"rsn\":1}");
        post("/api/chats/" + chatId + "/review", token, "{\"content\":\"Clear and kind reading\",\"rating\":4,"
                + "\"identityCheck\":1,\"operationType\":1,\"questArray\":{\"1\":8,\"2\":6}}");
        // And an audio call with expert 102 that has ended.
        server.store().credit(7, 50, "recharge");
        String callId = post("/api/audiocall/start", token, "{\"eid\":102,\"rid\":\"room-1\"}")
                .getAsJsonObject("result").get("id").getAsString();
        post("/api/audiocall/end", token, "{\"rid\":\"room-1\",\"er\":1}");
        post("/api/chats/" + callId + "/review", token, "{\"content\":\"Good call\",\"rating\":3,\"identityCheck\":1,\"operationType\":12}");

        // As GarlaNixActivity's iv_history builds it.
        MainActivity main = (MainActivity) AppRun.open(new Intent(app, MainActivity.class)
                .putExtra(app.getString(R.string.from_free_consultation), true));
        AppRun.settle(4);

        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        assertTrue(String.valueOf(shown), shown instanceof MySessionFrag);
        MySessionFrag history = (MySessionFrag) shown;
        // The toolbar names the session history, not the Home tab beneath it.
        assertEquals("My sessions", ((TextView) main.findViewById(R.id.title)).getText().toString());
        // The toolbar's help opens the support page.
        main.help.performClick();
        assertEquals(WebInformation.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // It lands on the free consultation tab; the user picks the chat tab.
        RecyclerView list = tabList(history, 0, ChatSessionFragment.class, R.id.chat_history);
        assertEquals(1, list.getChildCount());
        assertEquals(server.experts().byId(101).name,
                ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());

        // Its rate reads per minute after the amount, and its type names the free chat.
        View row = list.getChildAt(0);
        String rate = ((TextView) row.findViewById(R.id.astro_rate)).getText().toString();
        assertTrue(rate, rate.endsWith("1.99/min"));
        assertEquals("Chat type: Free", ((TextView) row.findViewById(R.id.chat_type)).getText().toString());

        // A tap on the row's stars opens the review preview (stars, text, answered questions).
        while (shadowOf(main).getNextStartedActivity() != null) { }
        AppRun.tap(row, row.findViewById(R.id.rating));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ReviewPreviewActivity.class.getName(), next.getComponent().getClassName());
        Activity preview = AppRun.open(next);
        AppRun.settle(1);
        assertEquals(4f, ((RatingBar) preview.findViewById(R.id.rating_bar)).getRating(), 0f);
        assertFiveStarsWide(preview.findViewById(R.id.rating_bar));
        assertEquals("Clear and kind reading", ((TextView) preview.findViewById(R.id.tv_review)).getText().toString());
        RecyclerView questions = preview.findViewById(R.id.rv_rating_preview);
        assertEquals(2, questions.getAdapter().getItemCount());
        questions.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        questions.layout(0, 0, 1080, 1600);
        TextView second = questions.getChildAt(1).findViewById(R.id.tv_question);
        assertEquals(app.getString(R.string.feedback_question_2, server.experts().byId(101).name), second.getText().toString());
        // Each answer shows its whole 1-10 scale.
        assertEquals(10, ((RecyclerView) questions.getChildAt(1).findViewById(R.id.rv_rate)).getChildCount());
        // The row's "View profile" opens the expert's profile.
        assertEquals("View profile", ((TextView) row.findViewById(R.id.tv_view_profile)).getText().toString());
        list.getChildAt(0).findViewById(R.id.tv_view_profile).performClick();
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(PsyDetailActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("101", profile.getStringExtra("psy_id"));
        // A long press deletes the chat from the history; the tab reloads without it.
        list.getChildAt(0).performLongClick();
        assertEquals("Do you want to delete this from your history?",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.messageTv)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        AppRun.settle(2);
        assertEquals(0, list.getAdapter().getItemCount());
        // With no chat left, the empty state says what the tab holds and its button reads Start chat.
        View empty = history.getChildFragmentManager().findFragmentById(R.id.fcv).requireView();
        assertEquals("Your chats with experts will appear here.",
                ((TextView) empty.findViewById(R.id.no_records_description)).getText().toString());
        assertEquals("Start chat", ((TextView) empty.findViewById(R.id.fav_add_psy)).getText().toString());

        // The call tab lists the ended call with its rating.
        RecyclerView calls = tabList(history, 1, CallSessionFragment.class, R.id.call_history);
        assertEquals(1, calls.getChildCount());
        assertEquals(server.experts().byId(102).name,
                ((TextView) calls.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals(3f, ((RatingBar) calls.getChildAt(0).findViewById(R.id.rating)).getRating(), 0f);
        // Beside a listed call the empty state (picture, texts, button) stays hidden.
        assertFalse(history.getChildFragmentManager().findFragmentById(R.id.fcv).requireView()
                .findViewById(R.id.fav_add_psy).isShown());
        // The audio call's "View audio" link opens its summary.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        AppRun.tap(calls.getChildAt(0), calls.getChildAt(0).findViewById(R.id.call_history));
        Intent summary = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatSummaryActivity.class.getName(), summary.getComponent().getClassName());
        assertTrue(summary.hasExtra("ac_history"));
        // The call's summary reads in words: why the call ended and what the summary is of.
        Activity callSummary = AppRun.open(summary);
        AppRun.settle(2);
        assertEquals("Why the call ended", ((TextView) callSummary.findViewById(R.id.tv_end_reason)).getText().toString());
        assertEquals("The call ended automatically.", ((TextView) callSummary.findViewById(R.id.chat_end_reason)).getText().toString());
        assertEquals("Here is a summary of your call with " + server.experts().byId(102).name + ".",
                ((TextView) callSummary.findViewById(R.id.chat_fund_end_desc)).getText().toString());
        // A long press deletes the call from the history (accounts/hidefeature); the tab reloads without it.
        calls.getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        AppRun.settle(2);
        assertEquals(0, calls.getAdapter().getItemCount());

        // Back on the chat tab, an unrated chat is rated from its row: the loader goes and the success alert shows.
        String unrated = post("/api/chats/startthread", token, "{\"psychicId\":101,\"isRequestedFree\":true}")
                .getAsJsonObject("result").get("chatId").getAsString();
        post("/api/chats/" + unrated + "/end", token, "{\"rsn\":1}");
        tabList(history, 0, ChatSessionFragment.class, R.id.chat_history).getChildAt(0).findViewById(R.id.ll_rating).performClick();
        android.app.Dialog rating = ShadowDialog.getLatestDialog();
        AppRun.settle(1);
        assertFiveStarsWide(rating.findViewById(R.id.rating_bar));
        // Its close icon shows.
        assertNotNull(((android.widget.ImageView) rating.findViewById(R.id.img_close)).getDrawable());
        assertEquals("Submit", ((TextView) rating.findViewById(R.id.btn_review)).getText().toString());
        ((RatingBar) rating.findViewById(R.id.rating_bar)).setRating(5);
        rating.findViewById(R.id.btn_review).performClick();
        AppRun.settle(2);
        assertFalse(main.dialog.isShowing());
        assertEquals(app.getString(R.string.review_success),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.messageTv)).getText().toString());
    }

    @Test
    public void callTabListsItsCallOnceAgainAfterAnotherTab() throws Exception {
        AppRun.signIn(app, 7);
        String token = server.store().issueTokens(server.store().userWithId(7)).access.value;
        server.store().credit(7, 50, "recharge");
        post("/api/audiocall/start", token, "{\"eid\":102,\"rid\":\"room-1\"}");
        post("/api/audiocall/end", token, "{\"rid\":\"room-1\",\"er\":1}");
        MainActivity main = (MainActivity) AppRun.open(new Intent(app, MainActivity.class)
                .putExtra(app.getString(R.string.from_free_consultation), true));
        AppRun.settle(4);
        MySessionFrag history = (MySessionFrag) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        assertEquals(1, tabList(history, 1, CallSessionFragment.class, R.id.call_history).getAdapter().getItemCount());
        tabList(history, 0, ChatSessionFragment.class, R.id.chat_history);
        // Back on the call tab, its new view lists the call again, once.
        assertEquals(1, tabList(history, 1, CallSessionFragment.class, R.id.call_history).getAdapter().getItemCount());
    }

    @Test
    public void callTabRetryAfterTheTokenCheckAsksForTheAudioHistoryPage() throws Exception {
        AppRun.signIn(app, 7);
        String token = server.store().issueTokens(server.store().userWithId(7)).access.value;
        server.store().credit(7, 50, "recharge");
        post("/api/audiocall/start", token, "{\"eid\":102,\"rid\":\"room-1\"}");
        post("/api/audiocall/end", token, "{\"rid\":\"room-1\",\"er\":1}");
        MainActivity main = (MainActivity) AppRun.open(new Intent(app, MainActivity.class)
                .putExtra(app.getString(R.string.from_free_consultation), true));
        AppRun.settle(4);
        MySessionFrag history = (MySessionFrag) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        tabList(history, 1, CallSessionFragment.class, R.id.call_history);
        CallSessionFragment calls = (CallSessionFragment) history.getChildFragmentManager().findFragmentById(R.id.fcv);
        Object firstPage = calls.apiViewModel.getAudioCallHistory().getValue();
        // The next audio history page was refused for its token; once the token is refreshed, that page is asked for.
        calls.setPage(calls.getPage() + 1);
        new AudioHistoryProceed(calls).onCall();
        AppRun.settle(2);
        assertNotSame(firstPage, calls.apiViewModel.getAudioCallHistory().getValue());
    }

    @Test
    public void chatTabThatCannotReachTheServerAsksOnce() throws Exception {
        AppRun.signIn(app, 7);
        MainActivity main = (MainActivity) AppRun.open(new Intent(app, MainActivity.class)
                .putExtra(app.getString(R.string.from_free_consultation), true));
        AppRun.settle(4);
        MySessionFrag history = (MySessionFrag) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        tabList(history, 0, ChatSessionFragment.class, R.id.chat_history);
        ChatSessionFragment chats = (ChatSessionFragment) history.getChildFragmentManager().findFragmentById(R.id.fcv);
        // The network is gone while the signed-in user's history loads: the request fails once, its loader goes.
        server.stop();
        chats.fetchChatReading();
        AppRun.settle(2);
        assertFalse(main.dialog.isShowing());
    }

    /** A star bar is as wide as its five stars (a wider one tiles more stars than the rating is out of). */
    private static void assertFiveStarsWide(RatingBar stars) {
        int shown = stars.getWidth();
        stars.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertEquals(stars.getMeasuredWidth(), shown);
    }

    /** Picks the history's tab at index, which shows a fragment of the given type; returns its list. */
    private static RecyclerView tabList(MySessionFrag history, int index, Class<? extends Fragment> type, int listId) {
        ((com.google.android.material.tabs.TabLayout) history.requireView().findViewById(R.id.tabs)).getTabAt(index).select();
        AppRun.settle(2);
        Fragment tab = history.getChildFragmentManager().findFragmentById(R.id.fcv);
        assertTrue(String.valueOf(tab), type.isInstance(tab));
        return tab.requireView().findViewById(listId);
    }

    private JsonObject post(String path, String token, String json) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", "Bearer " + token);
        c.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        try (java.io.InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes())).getAsJsonObject();
        }
    }
}
