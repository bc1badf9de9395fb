package com.valmedor.evreNor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.valmedor.AppRun;
import com.valmedor.activities.MainActivity;
import com.valmedor.askaquestion.activity.PriveRaActivity;
import com.valmedor.evreNor.activity.EvreNorActivity;
import com.valmedor.evreNor.activity.EvreNorHistoryActivity;
import com.valmedor.evreNor.fragment.EvreNorHistoryFrag;
import com.valmedor.fragments.MySessionFrag;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tracking.SharedPrefUtil;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The paid guru question's history: the ask-a-question screen's history button opens the main screen's session
 * history on its "Guruji" tab, which lists the user's guru sessions (none yet); its ask-a-question button, shown
 * under the guru offer, starts the guru question screen, where the user picks a category and a question, gives the
 * question's detail and their own details, pays from the wallet and waits for the guru's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class GuruQuestionTest {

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
    public void historyButtonOpensGurujiTabWhoseAskButtonStartsTheGuruQuestion() throws Exception {
        AppRun.signIn(app, 7);
        server.store().addTxn(7, 1, 25, "recharge", 0);
        // The offer screen type the config node sltbi sets (2 = PriveRa), stored as LastTabIndexListener stores it.
        new SharedPrefUtil(app).putLong(2L, "waf_tab_index");
        // The screen's typing indicator animates for as long as it is shown: frames run only as the clock moves.
        ShadowChoreographer.setPaused(true);
        // As the push sid 21 opens it (SIDNavigationUtil); it loads its per-question plans (wallet/plansbytype).
        PriveRaActivity ask = (PriveRaActivity) AppRun.open(new Intent(app, PriveRaActivity.class));
        AppRun.settle(2);
        ask.binding.ivHistory.performClick();
        Intent history = shadowOf(ask).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), history.getComponent().getClassName());

        MainActivity main = (MainActivity) AppRun.open(history);
        AppRun.settle(3);
        MySessionFrag sessions = AppRun.fragmentOf(main, MySessionFrag.class);
        Fragment tab = sessions.getChildFragmentManager().findFragmentById(R.id.fcv);
        assertTrue(String.valueOf(tab), tab instanceof EvreNorHistoryFrag);
        EvreNorHistoryFrag guruji = (EvreNorHistoryFrag) tab;
        assertEquals(0, guruji.getSessionList().size());
        View askButton = guruji.requireView().findViewById(R.id.fav_add_psy);
        assertEquals(View.VISIBLE, askButton.getVisibility());

        askButton.performClick();
        Intent question = shadowOf(main).getNextStartedActivity();
        assertEquals(EvreNorActivity.class.getName(), question.getComponent().getClassName());
        assertTrue(main.isFinishing());

        // The screen reads its stored questions (none): the welcome row with the category picker; the wallet's
        // per-question plans load (wallet/plansbytype).
        EvreNorActivity guru = (EvreNorActivity) AppRun.open(question);
        AppRun.settle(2);
        assertEquals(1, guru.getMessageItems().size());
        com.valmedor.evreNor.model.MessageItems welcome = guru.getMessageItems().get(0);
        assertTrue(welcome.getCategoryItems().isShow());
        assertTrue(guru.getWalletViewModel() != null && guru.getPlanViewModel() != null);
        // The user taps the third category chip, then the first of its questions.
        androidx.recyclerview.widget.RecyclerView chat = guru.findViewById(R.id.rv_chat);
        String category = ((com.valmedor.evreNor.model.EvreNorCategoryItemModel) welcome.getCategoryItems().getCategoryList().get(2)).getCategoryName();
        AppRun.clickItem(AppRun.lastRowItems(chat), 2);
        AppRun.settle(3);
        com.valmedor.evreNor.model.MessageItems questions = guru.getMessageItems().get(guru.getMessageItems().size() - 1);
        assertTrue(questions.getCategoryItemQuestions().isShow());
        // The picked category is the user's row, on the right; the guru's question chips stand on the left.
        assertEquals(0, com.valmedor.askaquestion.AskQuestionPushTest.leftIn(AppRun.lastRowItems(chat)));
        assertTrue(com.valmedor.askaquestion.AskQuestionPushTest.leftIn(
                chat.getLayoutManager().findViewByPosition(1).findViewById(R.id.tvAskAQuestionMsg)) > 0);
        String asked = ((com.valmedor.evreNor.model.EvreNorCategoryItemModel) questions.getCategoryItemQuestions().getCategoryQuestionList().get(0)).getCategoryName();
        AppRun.clickItem(AppRun.lastRowItems(chat), 0);
        AppRun.settle(1);
        // The row asking for the question in detail; no details are stored yet, so its submit asks for them.
        com.valmedor.evreNor.model.MessageItems detail = guru.getMessageItems().get(guru.getMessageItems().size() - 1);
        assertTrue(detail.getQuestionDetail().isShow());
        guru.onAction("When will I find a job?");
        AppRun.settle(1);
        assertTrue(guru.getMessageItems().get(guru.getMessageItems().size() - 1).getUserDetail().isShow());
        guru.onAction("");
        AppRun.settle(1);
        Intent intakeIntent = shadowOf(guru).getNextStartedActivity();
        assertEquals(com.valmedor.evreNor.activity.UserPersonalInfoActivity.class.getName(), intakeIntent.getComponent().getClassName());
        assertEquals(category, intakeIntent.getStringExtra("category"));
        android.app.Activity intake = AppRun.open(intakeIntent);
        AppRun.settle(1);
        ((android.widget.EditText) intake.findViewById(R.id.et_first_name)).setText("Asha");
        ((android.widget.EditText) intake.findViewById(R.id.et_mobile_no)).setText("98765432");
        assertEquals("Select gender", ((android.widget.Spinner) intake.findViewById(R.id.gender_spinner)).getSelectedItem().toString());
        // The gender is asked once, by the spinner (no radio buttons beside it); left unpicked, Continue refuses it.
        assertFalse(intake.findViewById(R.id.gender_radio_group).isShown());
        intake.findViewById(R.id.start_chat_text).performClick();
        AppRun.settle(1);
        assertEquals("Please select your gender.", ((android.widget.TextView) intake.findViewById(
                com.google.android.material.R.id.snackbar_text)).getText().toString());
        ((android.widget.Spinner) intake.findViewById(R.id.gender_spinner)).setSelection(2, false);
        ((android.widget.Spinner) intake.findViewById(R.id.marital_spinner)).setSelection(1, false);
        // Born 9 March 1988 at 07:45 AM, picked as the user picks them.
        com.valmedor.askaquestion.QuestionIntakeFormTest.pick(intake, R.id.ll_date, 1988, 2, 9);
        com.valmedor.askaquestion.QuestionIntakeFormTest.pick(intake, R.id.ll_time, 7, 45, -1);
        ((android.widget.TextView) intake.findViewById(R.id.city_address_text)).setText("Pune");
        AppRun.settle(1);
        intake.findViewById(R.id.start_chat_text).performClick();
        AppRun.settle(2);
        assertTrue(intake.isFinishing());
        shadowOf(guru).receiveResult(intakeIntent, shadowOf(intake).getResultCode(), shadowOf(intake).getResultIntent());
        AppRun.settle(3);
        // The details row is dropped; the submitted details and the pay row follow (EvreNorTask 5).
        com.valmedor.evreNor.model.MessageItems pay = guru.getMessageItems().get(guru.getMessageItems().size() - 1);
        assertTrue(pay.getPaymentNow().isShow());
        // Its button reads the plan's price.
        assertEquals("$ 5.0", ((android.widget.TextView) AppRun.lastRow(chat).findViewById(R.id.btnTypeReading)).getText().toString());
        // The submitted details read with their labels.
        String details = guru.getMessageItems().get(guru.getMessageItems().size() - 2).getMsg().getText();
        assertTrue(details.contains("Name: Asha"));
        assertTrue(details, details.contains("Date of birth: 09-03-1988") && details.contains("Time of birth: 07:45 AM"));

        // The wallet covers the plan: paying sends the question (Question/Create), which debits it.
        double before = server.store().user(7).balance;
        guru.onAction("");
        AppRun.settle(3);
        int questionId = guru.getQuestionId();
        com.google.gson.JsonObject sent = server.store().guruQuestions.get(questionId);
        assertEquals("When will I find a job?", sent.get("questionDetail").getAsString());
        assertEquals(asked, sent.get("question").getAsString());
        assertTrue(server.store().user(7).balance < before);
        assertTrue(guru.getMessageItems().get(guru.getMessageItems().size() - 1).getMsg().getShowLoader());
        // The payment row names the transaction id by its label.
        assertTrue(guru.getMessageItems().stream().anyMatch(m -> String.valueOf(m.getMsg().getText()).contains("Transaction ID - ")));

        // The guru answers: the answer is stored and the question's answer flag set; the screen's listener hears it,
        // the fetch-answer work fetches it and the screen shows it.
        sent.addProperty("answer", "A new role comes your way in spring.");
        com.valmedor.AppController.getInstance().agqReference.child("7").child("" + questionId).setValue(1L);
        AppRun.settle(2);
        assertEquals(Integer.valueOf(questionId), guru.getCallbackQuestionId());
        // After the answer, the follow-up row offers the next (paid) question.
        for (int i = 0; i < 20 && !lastRow(guru).equals(app.getString(R.string.payment_content)); i++) {
            AppRun.settle(1);
            Thread.sleep(200);
        }
        assertEquals(app.getString(R.string.payment_content), lastRow(guru));
        assertEquals("A new role comes your way in spring.",
                guru.getMessageItems().get(guru.getMessageItems().size() - 2).getMsg().getText());
    }

    /**
     * With details saved (by an earlier question's form), the guru chat's details row offers "Change details", which
     * reopens the form with the saved details; a change is saved.
     */
    @Test(timeout = 120000)
    public void changeDetailsReopensTheFormWithTheSavedDetails() throws Exception {
        AppRun.signIn(app, 7);
        java.util.concurrent.ExecutorService io = java.util.concurrent.Executors.newSingleThreadExecutor();
        io.submit(() -> com.valmedor.data.local.roomdb.DatabaseClient.getInstance(app).appDatabase.clearAllTables()).get();
        android.app.Activity form = AppRun.open(new Intent(app, com.valmedor.evreNor.activity.UserPersonalInfoActivity.class)
                .putExtra("category", "Career"));
        AppRun.settle(1);
        ((android.widget.EditText) form.findViewById(R.id.et_first_name)).setText("Asha");
        ((android.widget.EditText) form.findViewById(R.id.et_mobile_no)).setText("98765432");
        ((android.widget.Spinner) form.findViewById(R.id.gender_spinner)).setSelection(2, false);
        ((android.widget.Spinner) form.findViewById(R.id.marital_spinner)).setSelection(1, false);
        ((android.widget.TextView) form.findViewById(R.id.dob_text)).setText("1990/05/17");
        ((android.widget.TextView) form.findViewById(R.id.time_text)).setText("01:30 PM");
        ((android.widget.TextView) form.findViewById(R.id.city_address_text)).setText("Pune");
        AppRun.settle(1);
        form.findViewById(R.id.start_chat_text).performClick();
        AppRun.settle(2);

        ShadowChoreographer.setPaused(true);
        EvreNorActivity guru = (EvreNorActivity) AppRun.open(new Intent(app, EvreNorActivity.class));
        AppRun.settle(2);
        androidx.recyclerview.widget.RecyclerView chat = guru.findViewById(R.id.rv_chat);
        AppRun.clickItem(AppRun.lastRowItems(chat), 2);
        AppRun.settle(3);
        AppRun.clickItem(AppRun.lastRowItems(chat), 0);
        AppRun.settle(1);
        guru.onAction("When will I find a job?");
        AppRun.settle(3);
        android.widget.TextView change = AppRun.lastRow(chat).findViewById(R.id.btn);
        assertEquals("Change details", change.getText().toString());
        change.performClick();
        android.app.Activity again = AppRun.open(shadowOf(guru).getNextStartedActivity());
        AppRun.settle(1);
        assertEquals("Asha", ((android.widget.EditText) again.findViewById(R.id.et_first_name)).getText().toString());
        assertEquals("Female", ((android.widget.Spinner) again.findViewById(R.id.gender_spinner)).getSelectedItem().toString());
        ((android.widget.EditText) again.findViewById(R.id.et_first_name)).setText("Meera");
        again.findViewById(R.id.start_chat_text).performClick();
        AppRun.settle(2);
        assertTrue(again.isFinishing());
        assertEquals("Meera", io.submit(() -> com.valmedor.data.local.roomdb.DatabaseClient.getInstance(app).appDatabase
                .customerPreferenceDao().findByLoggedInUserId(7).getFirstName()).get());
        // The other tests start with no stored details.
        io.submit(() -> com.valmedor.data.local.roomdb.DatabaseClient.getInstance(app).appDatabase.clearAllTables()).get();
        io.shutdown();
    }

    private static String lastRow(EvreNorActivity guru) {
        return guru.getMessageItems().get(guru.getMessageItems().size() - 1).getMsg().getText();
    }

    @Test(timeout = 120000)
    public void guruSessionRowOpensItsHistoryAndRatesIt() {
        AppRun.signIn(app, 7);
        // One paid guru question session of the user (category 2), unrated.
        com.google.gson.JsonObject session = new com.google.gson.JsonObject();
        session.addProperty("id", 501);
        session.addProperty("categoryId", 2);
        session.addProperty("CreateStamp", System.currentTimeMillis());
        session.addProperty("questionCount", 1);
        session.addProperty("totalCharge", 5.0);
        session.addProperty("rating", 0);
        server.store().guruSessions.computeIfAbsent(7, k -> new java.util.ArrayList<>()).add(session);
        com.google.gson.JsonObject asked = new com.google.gson.JsonObject();
        asked.addProperty("id", 9);
        asked.addProperty("sessionId", 501);
        asked.addProperty("userId", 7);
        asked.addProperty("categoryId", 2);
        asked.addProperty("question", "Will we marry this year?");
        server.store().guruQuestions.put(9, asked);

        // As PriveRaActivity's iv_history builds it.
        MainActivity main = (MainActivity) AppRun.open(new Intent(app, MainActivity.class)
                .putExtra(app.getString(R.string.fromPriveRa), true));
        AppRun.settle(3);
        EvreNorHistoryFrag guruji = (EvreNorHistoryFrag) AppRun.fragmentOf(main, MySessionFrag.class)
                .getChildFragmentManager().findFragmentById(R.id.fcv);
        androidx.recyclerview.widget.RecyclerView list = guruji.requireView().findViewById(R.id.rv_session_history);
        assertEquals(1, list.getChildCount());
        assertEquals(app.getString(R.string.str_session_id, "501"),
                ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.tv_session_id)).getText().toString());
        assertEquals("Charged: 5.0 for 1 question(s)",
                ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.tv_charged)).getText().toString());

        // The row's lines stand one below another, not drawn over each other.
        int[] idAt = new int[2], categoryAt = new int[2];
        list.getChildAt(0).findViewById(R.id.tv_session_id).getLocationInWindow(idAt);
        list.getChildAt(0).findViewById(R.id.tv_category).getLocationInWindow(categoryAt);
        assertTrue(categoryAt[1] >= idAt[1] + list.getChildAt(0).findViewById(R.id.tv_session_id).getHeight());

        list.getChildAt(0).findViewById(R.id.tv_view_detail).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(EvreNorHistoryActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(501, detail.getIntExtra("sessionId", 0));
        // A tap on the row's stars goes to its rate row (the nearest clickable view), which opens the rating dialog;
        // its submit rates the session at the backend and on the row.
        View tapped = list.getChildAt(0).findViewById(R.id.rating);
        while (tapped != null && !tapped.isClickable()) tapped = tapped.getParent() instanceof View ? (View) tapped.getParent() : null;
        assertEquals(R.id.rate, tapped == null ? 0 : tapped.getId());
        tapped.performClick();
        android.app.Dialog rating = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.RatingBar) rating.findViewById(R.id.rating)).setRating(4f);
        rating.findViewById(R.id.submit).performClick();
        AppRun.settle(2);
        assertEquals(4, session.get("rating").getAsInt());
        assertEquals("Thank you for your review!", ((android.widget.TextView) org.robolectric.shadows.ShadowDialog
                .getLatestDialog().findViewById(R.id.messageTv)).getText().toString());
        assertEquals(Float.valueOf(4f), guruji.getSessionList().get(0).getRating());
        // The session screen shows that session's question (Question/GetAnswer/{sessionId}).
        android.app.Activity history = AppRun.open(detail);
        AppRun.settle(2);
        // Its back icon shows, so it can be tapped.
        assertTrue(history.findViewById(R.id.iv_back).getHeight() > 0);
        // The empty state (with its button) shows only when the session has no questions.
        assertFalse(history.findViewById(R.id.noRecordView).isShown());
        androidx.recyclerview.widget.RecyclerView rows = history.findViewById(R.id.rv_chat);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(((android.widget.TextView) rows.getChildAt(0).findViewById(R.id.tv_question_description)).getText().toString().contains("marry"));
    }
}
