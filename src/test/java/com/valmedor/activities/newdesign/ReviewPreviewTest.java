package com.valmedor.activities.newdesign;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.valmedor.AppRun;
import com.valmedor.model.ReviewPreviewModel;
import com.valmedor.tarot.card.reading.numerology.R;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A rated session's review, opened as a history row's rating opens it: the stars, the text and the answered questions. */
@RunWith(RobolectricTestRunner.class)
public class ReviewPreviewTest {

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
    public void previewShowsTheRatingTextAndAnswers() {
        AppRun.signIn(app, 7);
        // The intent app.chat.ChatHistoryClickListener (kind 1) builds for a rated row with review JSON.
        String answers = "[{\"QuestId\":1,\"Id\":1,\"ReviewId\":4,\"QuestValue\":8},{\"QuestId\":2,\"Id\":2,\"ReviewId\":4,\"QuestValue\":6}]";
        Activity preview = AppRun.open(new Intent(app, ReviewPreviewActivity.class).putExtra("review_preview_model",
                new Gson().toJson(new ReviewPreviewModel("Expert One", 4f, "Clear and kind reading", answers))));
        AppRun.settle(1);
        assertEquals(4f, ((RatingBar) preview.findViewById(R.id.rating_bar)).getRating(), 0f);
        assertEquals("Clear and kind reading", ((TextView) preview.findViewById(R.id.tv_review)).getText().toString());
        RecyclerView questions = preview.findViewById(R.id.rv_rating_preview);
        assertEquals(2, questions.getAdapter().getItemCount());
        questions.measure(0, 0);
        questions.layout(0, 0, 480, 1600);
        TextView second = questions.getChildAt(1).findViewById(R.id.tv_question);
        assertEquals(app.getString(R.string.feedback_question_2, "Expert One"), second.getText().toString());
    }
}
