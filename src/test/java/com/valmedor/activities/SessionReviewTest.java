package com.valmedor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valmedor.AppRun;
import com.valmedor.fragments.MySessionFrag;
import com.valmedor.tarot.card.reading.numerology.R;

import backend.BackendServer;
import backend.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * After a chat session: its summary opens from the session history's chat row, the customer rates and reviews the expert there, and
 * the review is then listed on the expert's reviews screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionReviewTest {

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
    public void reviewPostedFromSummaryIsListedOnTheExpertsReviews() throws Exception {
        int userId = 7;
        AppRun.signIn(app, userId);
        // A chat the customer held with expert 101 and ended.
        String token = server.store().issueTokens(server.store().userWithId(userId)).access.value;
        String chatId = post("/api/chats/startthread", token, "{\"psychicId\":101,\"isRequestedFree\":true}")
                .getAsJsonObject("result").get("chatId").getAsString();
        post("/api/chats/" + chatId + "/end", token, "{\"rsn\":1}");

        // The session history (as GarlaNixActivity's iv_history opens it): the chat row's text opens its summary.
        MainActivity main = (MainActivity) AppRun.open(new Intent(app, MainActivity.class)
                .putExtra(app.getString(R.string.from_free_consultation), true));
        AppRun.settle(4);
        while (shadowOf(main).getNextStartedActivity() != null) { }
        MySessionFrag history = (MySessionFrag) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        // It lands on the free consultation tab; the user picks the chat tab.
        ((com.google.android.material.tabs.TabLayout) history.requireView().findViewById(R.id.tabs)).getTabAt(0).select();
        AppRun.settle(1);
        Fragment tab = history.getChildFragmentManager().findFragmentById(R.id.fcv);
        // The row's "View chat" link, tapped at its centre.
        android.view.View row = ((RecyclerView) tab.requireView().findViewById(R.id.chat_history)).getChildAt(0);
        AppRun.tap(row, row.findViewById(R.id.chat_history));
        Activity summary = AppRun.open(shadowOf(main).getNextStartedActivity());
        AppRun.settle(2);
        // Its end texts read as sentences: the label, why the chat ended (the user ended it) and the summary line.
        assertEquals("Why the chat ended", ((android.widget.TextView) summary.findViewById(R.id.tv_end_reason)).getText().toString());
        assertEquals("You ended the chat.", ((android.widget.TextView) summary.findViewById(R.id.chat_end_reason)).getText().toString());
        assertEquals("Here is a summary of your chat.",
                ((android.widget.TextView) summary.findViewById(R.id.chat_fund_end_desc)).getText().toString());
        // Each value stands under its label, in the summary's content, and the column scrolls to the total.
        android.widget.TextView total = summary.findViewById(R.id.total_charge_val);
        android.view.ViewGroup content = summary.findViewById(R.id.contentLayout);
        assertEquals(content, total.getParent());
        assertEquals("Total", ((android.widget.TextView) content.getChildAt(content.indexOfChild(total) - 1)).getText().toString());
        assertEquals("Free minutes", ((android.widget.TextView) summary.findViewById(R.id.free_min_label)).getText().toString());
        assertTrue(total.getHeight() > 0);
        // The unrated chat's review entry shows (its label), where the user taps it.
        assertTrue(summary.findViewById(R.id.review).getHeight() > 0);
        summary.findViewById(R.id.review).performClick();
        Dialog rating = ShadowDialog.getLatestDialog();
        AppRun.settle(1);
        // It reads in order, one control each: the stars, the review box, the switch that hides the name (reading what
        // it does), then Submit; the dialog's unread box and checkbox do not show.
        int[] order = {R.id.rating_bar, R.id.fl_write_review, R.id.switch_name_on_review, R.id.btn_review};
        for (int i = 1; i < order.length; i++) {
            assertTrue(rating.findViewById(order[i - 1]).getBottom() <= rating.findViewById(order[i]).getTop());
        }
        assertEquals("Hide my name on the review",
                ((android.widget.TextView) rating.findViewById(R.id.switch_name_on_review)).getText().toString());
        assertTrue(rating.findViewById(R.id.et_review).isShown());
        assertFalse(rating.findViewById(R.id.review_input).isShown() || rating.findViewById(R.id.anonymous_check).isShown());
        ((RatingBar) rating.findViewById(R.id.rating_bar)).setRating(5);
        ((EditText) rating.findViewById(R.id.et_review)).setText("Clear and kind reading");
        rating.findViewById(R.id.btn_review).performClick();
        AppRun.settle(3);

        assertEquals(1, server.store().reviews.size());
        Store.Review posted = server.store().reviews.get(0);
        assertEquals(101, posted.expertId);
        assertEquals(userId, posted.customerId);
        assertEquals(5, posted.rating);

        // The expert's reviews, opened as the profile's "load more" link opens them.
        Activity reviews = AppRun.open(new Intent(app, ReviewActivity.class)
                .putExtra("psy_id", 101).putExtra("psy_name", "Expert One").putExtra("review_count", 321));
        AppRun.settle(3);
        RecyclerView list = reviews.findViewById(R.id.reviews_list);
        assertEquals(1, list.getAdapter().getItemCount());
        // Left off, the switch lets the review name its writer; the row shows five stars, the review's filled.
        android.view.View listed = list.getChildAt(0);
        assertEquals(server.store().user(userId).displayName,
                ((android.widget.TextView) listed.findViewById(R.id.customer_name)).getText().toString());
        RatingBar stars = listed.findViewById(R.id.rating);
        assertEquals(5, stars.getNumStars());
        assertEquals(5f, stars.getRating(), 0f);
        assertTrue(stars.getWidth() < list.getWidth());

        // A second chat, reviewed with the switch on: its review is listed without the name.
        String second = post("/api/chats/startthread", token, "{\"psychicId\":101,\"isRequestedFree\":true}")
                .getAsJsonObject("result").get("chatId").getAsString();
        post("/api/chats/" + second + "/end", token, "{\"rsn\":1}");
        MainActivity again = (MainActivity) AppRun.open(new Intent(app, MainActivity.class)
                .putExtra(app.getString(R.string.from_free_consultation), true));
        AppRun.settle(4);
        while (shadowOf(again).getNextStartedActivity() != null) { }
        MySessionFrag sessions = (MySessionFrag) again.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        ((com.google.android.material.tabs.TabLayout) sessions.requireView().findViewById(R.id.tabs)).getTabAt(0).select();
        AppRun.settle(1);
        RecyclerView chats = sessions.getChildFragmentManager().findFragmentById(R.id.fcv).requireView().findViewById(R.id.chat_history);
        android.view.View newest = chats.getChildAt(0);
        AppRun.tap(newest, newest.findViewById(R.id.chat_history));
        Activity secondSummary = AppRun.open(shadowOf(again).getNextStartedActivity());
        AppRun.settle(2);
        secondSummary.findViewById(R.id.review).performClick();
        Dialog hiding = ShadowDialog.getLatestDialog();
        AppRun.settle(1);
        ((RatingBar) hiding.findViewById(R.id.rating_bar)).setRating(3);
        ((EditText) hiding.findViewById(R.id.et_review)).setText("Quiet but fair");
        ((android.widget.CompoundButton) hiding.findViewById(R.id.switch_name_on_review)).setChecked(true);
        hiding.findViewById(R.id.btn_review).performClick();
        AppRun.settle(3);
        assertEquals(2, server.store().reviews.size());
        Activity both = AppRun.open(new Intent(app, ReviewActivity.class)
                .putExtra("psy_id", 101).putExtra("psy_name", "Expert One").putExtra("review_count", 321));
        AppRun.settle(3);
        RecyclerView rows = both.findViewById(R.id.reviews_list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            android.view.View item = rows.getChildAt(i);
            boolean hidden = ((android.widget.TextView) item.findViewById(R.id.review_desc)).getText().toString().equals("Quiet but fair");
            assertEquals(hidden ? app.getString(R.string.anonymous_user) : server.store().user(userId).displayName,
                    ((android.widget.TextView) item.findViewById(R.id.customer_name)).getText().toString());
        }
        assertEquals(2, rows.getChildCount());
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
