package com.valmedor.askaquestion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.valmedor.AppController;
import com.valmedor.AppRun;
import com.valmedor.askaquestion.activity.PriveRaActivity;
import com.valmedor.askaquestion.activity.UserPersonalInfoActivity;
import com.valmedor.rest.services.MyFirebaseMessagingService;
import com.valmedor.tarot.card.reading.numerology.R;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.Collections;

/**
 * The ask-a-question flow, opened from its push (sid 21): the screen loads its question categories from the
 * category_questions.json asset and its per-question plans, and offers the categories; the user picks a category and
 * a question, pays from the wallet and the answer is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class AskQuestionPushTest {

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

    @Test(timeout = 120000)
    public void questionPushOpensTheFlowWithItsCategories() {
        AppRun.signIn(app, 7);
        server.store().addTxn(7, 1, 25, "recharge", 0);
        MyFirebaseMessagingService push = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        push.onMessageReceived(new RemoteMessage("fcm", Collections.singletonMap("sid", "21"),
                new RemoteMessage.Notification("Ask", "Ask a question", null)));
        AppRun.settle(1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent opens = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(PriveRaActivity.class.getName(), opens.getComponent().getClassName());
        // The screen's typing indicator animates for as long as it is shown: frames run only as the clock moves.
        ShadowChoreographer.setPaused(true);
        PriveRaActivity screen = (PriveRaActivity) AppRun.open(opens);
        AppRun.settle(2);
        assertEquals(6, screen.getCategoryQuestionsList().size());
        assertEquals("Career", screen.getCategoryQuestionsList().get(2).getName());
        // The plans load (wallet/plansbytype) and no question is stored yet: the intro row with the category picker.
        RecyclerView chat = screen.findViewById(R.id.rv_chat);
        assertEquals(1, chat.getAdapter().getItemCount());
        assertEquals(app.getString(R.string.str_msg_two), lastRowText(chat, R.id.tvHeading));
        // Every category chip is laid out (a chip row is as tall as its own content).
        assertEquals(6, AppRun.lastRowItems(chat).getChildCount());

        // The user picks a category and a question; continuing shows the wallet payment row, whose confirm button
        // sends the question (Question/Create).
        pickQuestionAndContinue(screen, chat);
        // The user's rows (the picked category) stand on the right, the guru's on the left; the answer countdown
        // (tv_timer) hides with its row's timer.
        View payRow = AppRun.lastRow(chat);
        assertTrue(leftIn(chat.getLayoutManager().findViewByPosition(1).findViewById(R.id.tvAskAQuestionMsg)) > 0);
        assertEquals(0, leftIn(payRow.findViewById(R.id.tvAskAQuestionMsg)));
        assertFalse(payRow.findViewById(R.id.tv_timer).isShown());
        payRow.findViewById(R.id.btnTypeReading).performClick();
        AppRun.settle(3);
        JsonObject sent = server.store().guruQuestions.get(screen.getQuestionId());
        assertEquals(screen.getCategoryQuestionsList().get(2).getQuestions().get(0), sent.get("question").getAsString());

        // The answer is written: the screen's listener hears it, the fetch-answer work fetches it and the screen shows it.
        sent.addProperty("answer", "A new role comes your way in spring.");
        AppController.getInstance().agqReference.child("7").child("" + screen.getQuestionId()).setValue(1L);
        // After its last line the welcome row's category picker offers the next question.
        for (int i = 0; i < 25 && !lastRowText(chat, R.id.tvHeading).equals(app.getString(R.string.str_msg_six)); i++) {
            AppRun.settle(1);
        }
        assertEquals(app.getString(R.string.str_msg_six), lastRowText(chat, R.id.tvHeading));
        assertEquals(6, AppRun.lastRowItems(chat).getAdapter().getItemCount());
        TextView answer = chat.getLayoutManager().findViewByPosition(chat.getAdapter().getItemCount() - 2)
                .findViewById(R.id.tvAskAQuestionMsg);
        assertEquals("A new role comes your way in spring.", answer.getText().toString());
    }

    /**
     * Taps the third category chip and the first of its questions; the next row's "About yourself" opens the details
     * form, whose saved result goes on to the payment row.
     */
    static void pickQuestionAndContinue(PriveRaActivity screen, RecyclerView chat) {
        AppRun.clickItem(AppRun.lastRowItems(chat), 2);
        AppRun.settle(3);
        assertEquals("Choose your question.", lastRowText(chat, R.id.tvHeading));
        AppRun.clickItem(AppRun.lastRowItems(chat), 0);
        AppRun.settle(3);
        assertEquals(screen.getString(R.string.str_about_yourself), lastRowText(chat, R.id.btnTypeReading));
        AppRun.lastRow(chat).findViewById(R.id.btnTypeReading).performClick();
        Intent form = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(UserPersonalInfoActivity.class.getName(), form.getComponent().getClassName());
        shadowOf(screen).receiveResult(form, Activity.RESULT_OK, new Intent());
        AppRun.settle(2);
    }

    /** The view's left edge within its chat row. */
    public static int leftIn(View view) {
        int left = 0;
        for (View v = view; !(v.getParent() instanceof RecyclerView); v = (View) v.getParent()) left += v.getLeft();
        return left;
    }

    private static String lastRowText(RecyclerView chat, int id) {
        return ((TextView) AppRun.lastRow(chat).findViewById(id)).getText().toString();
    }
}
