package com.valmedor.activities;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.AppRun;
import com.valmedor.model.enums.OperationType;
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
 * After a chat session: its summary opens from the chat history, the customer rates and reviews the expert there, and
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
    public void reviewPostedFromSummaryIsListedOnTheExpertsReviews() {
        int userId = 7;
        AppRun.signIn(app, userId);
        // A chat session the customer held with expert 101.
        server.store().sessionExperts.put("room-41", 101);
        long end = System.currentTimeMillis();
        String chat = "{\"id\":\"room-41\",\"eid\":101,\"edn\":\"Expert One\",\"slg\":\"expert-one\",\"ep\":\"expert-one.jpg\","
                + "\"its\":" + (end - 660_000) + ",\"bts\":" + (end - 600_000) + ",\"ets\":" + end + ",\"fm\":3,\"pm\":7,"
                + "\"cchr\":210.0,\"echr\":30.0,\"ira\":true,\"rt\":0,\"rv\":\"\",\"si\":0,\"iact\":false,\"pf\":0,\"ef\":0,"
                + "\"cpmc\":30.0}";

        // The intent app.chat.ChatHistoryClickListener builds for a tap on a chat history row.
        Activity summary = AppRun.open(new Intent(app, ChatSummaryActivity.class)
                .putExtra("from_history", true)
                .putExtra("isFromChatActivity", true)
                .putExtra("extra_operation_type", OperationType.CHAT.getValue())
                .putExtra("chat_msg_model", chat));
        AppRun.settle(2);
        summary.findViewById(R.id.review).performClick();
        Dialog rating = ShadowDialog.getLatestDialog();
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
    }
}
