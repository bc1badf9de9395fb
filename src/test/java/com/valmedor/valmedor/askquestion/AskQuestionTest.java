/*
 * Robolectric tests for the question chat, each against its own local backend, stopped in a
 * finally block. Each test signs in user 7, stores the name Asha and starts the app from the
 * splash screen. It then opens the chat through the navigation utility with 33 and "6" and drives
 * the chat's views. Checks read both the chat's fields and the backend store's askQuestions map,
 * whose key is the same user id 7. Tests that seed earlier questions put them in that map before
 * the app starts, so the chat loads them when it opens. The lastRow helper returns the holder of
 * the chat's newest row.
 */
package com.valmedor.valmedor.askquestion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valmedor.AppRun;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.askquestion.adapter.ChatMsgAdapter;
import com.valmedor.util.AppPref;
import com.valmedor.util.SIDNavigationUtil;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Ask a question: the free-reading action 6 opens the question chat for a signed-in user who has a name; there a
 * reading type, a question and a picked card send the question, and the free question's answer is typed out.
 */
@RunWith(RobolectricTestRunner.class)
public class AskQuestionTest {

    @Test
    public void askQuestionActionOpensTheChatForANamedUser() throws Exception {
        // Each test starts its own backend, so no store contents carry over from another test.
        BackendServer server = AppRun.startBackend();
        try {
            Application app = RuntimeEnvironment.getApplication();
            AppRun.signIn(app, 7);
            // The name is stored before the app starts, so the chat opens for a named user.
            AppPref.putStringPref(app, "USER_NAME_PREF", "Asha");
            Activity main = AppRun.startFromSplash();
            Intent in = new SIDNavigationUtil(main).buildIntent(33, "6", null, null, null, null, null, null, true,
                    null, null, null, null, null);
            // The intent is checked for its target class before it is opened, so a wrong route
            // fails here and not inside the chat.
            assertEquals(NewChatActivity.class.getName(), in.getComponent().getClassName());
            Activity chat = AppRun.open(in);
            // A chat that is finishing right after it opens would mean it refused the user, so
            // this is the check that it stayed open.
            assertFalse(chat.isFinishing());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aFreeQuestionIsSentAndItsAnswerTypedOut() throws Exception {
        BackendServer server = AppRun.startBackend();
        try {
            Application app = RuntimeEnvironment.getApplication();
            AppRun.signIn(app, 7);
            AppPref.putIntPref(app, 7, "user_id"); // as the app's login stores it (OtpVerifyCompleteListener)
            AppPref.putStringPref(app, "USER_NAME_PREF", "Asha");
            Activity main = AppRun.startFromSplash();
            NewChatActivity chat = (NewChatActivity) AppRun.open(new SIDNavigationUtil(main).buildIntent(33, "6", null,
                    null, null, null, null, null, true, null, null, null, null, null));
            // The chat loads the user's earlier questions from the backend, so the looper is run
            // before any of its state is read.
            AppRun.settle(2);
            // With no stored question for user 7 the index is 1; after the free question is
            // answered it is 0, as the end of this test checks.
            assertEquals(1, chat.selectedIndex);
            assertEquals("Choose your reading", lastRow(chat).btnTypeReading.getText().toString());
            lastRow(chat).btnTypeReading.performClick();
            // Picking the one-card reading here is what lets the Send button take the question.
            chat.oneCardPriceText.performClick();
            AppRun.settle(2);
            chat.messageEditText.setText("Will I find a new job this year?");
            assertEquals("Send", ((android.widget.TextView) chat.selectCardButton).getText().toString());
            chat.selectCardButton.performClick();
            AppRun.settle(2);
            // Only the steps reached show: the card pick with its button, not yet the payment.
            assertTrue(lastRow(chat).btnSelectCard.isShown());
            assertFalse(lastRow(chat).btnPayment.isShown());
            lastRow(chat).btnSelectCard.performClick();
            // The intent is kept so the same one can be handed back with the picker's result,
            // which ties the result to this request.
            Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
            assertEquals(SelectCardActivity.class.getName(), pick.getComponent().getClassName());
            // The card is picked on the card screen's deck, which hands it back on continue.
            SelectCardActivity picker = (SelectCardActivity) AppRun.open(pick);
            assertEquals("Pick your card", ((android.widget.TextView) picker.findViewById(R.id.title_center_tv)).getText().toString());
            // A deck with no height has no laid-out children, so this check guards the item click
            // below.
            assertTrue(picker.coverFlow.getHeight() > 0);
            // Clicks the deck's first child with position 10 and id 10; the picked id is read back
            // later through selectedCardId1.
            picker.coverFlow.performItemClick(picker.coverFlow.getChildAt(0), 10, 10);
            AppRun.settle(2);
            assertTrue(picker.findViewById(R.id.btnContinue).isShown());
            assertEquals("Continue", ((android.widget.TextView) picker.findViewById(R.id.btnContinue)).getText().toString());
            picker.findViewById(R.id.btnContinue).performClick();
            assertTrue(picker.isFinishing());
            // Robolectric does not pass results between activities by itself, so the picker's
            // result code and intent are handed to the chat here.
            shadowOf(chat).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            AppRun.settle(3);
            // The first question stored under user 7 is the one just sent, since the store held
            // none before.
            JsonObject asked = server.store().askQuestions.get(7).get(0);
            assertEquals("Will I find a new job this year?", asked.get("Question").getAsString());
            assertTrue(asked.get("IsFreeQuestion").getAsBoolean());
            String answer = asked.get("Answer").getAsString();
            // The answer has to name the picked card, looked up in the chat's cardNameArray by the
            // picker's selected id.
            assertTrue(answer, answer.contains(chat.cardNameArray[picker.selectedCardId1]));
            // Two rows: the question and its answer.
            assertEquals(2, chat.chatList.getAdapter().getItemCount());
            // The answer row is scrolled into view so it is bound and its typing runs.
            chat.chatList.scrollToPosition(1);
            AppRun.settle(19); // typed out at 140 ms a character
            // The row's text only has to begin with the full stored answer once typing has had
            // time to finish.
            assertTrue(lastRow(chat).tvLeftMsg.getText().toString().startsWith(answer));
            assertEquals(0, chat.selectedIndex);
        } finally {
            server.stop();
        }
    }

    @Test
    public void aQuestionWithNoFreeOneLeftGoesToBillingAndStaysUnpaid() throws Exception {
        BackendServer server = AppRun.startBackend();
        try {
            Application app = RuntimeEnvironment.getApplication();
            AppRun.signIn(app, 7);
            AppPref.putIntPref(app, 7, "user_id");
            AppPref.putStringPref(app, "USER_NAME_PREF", "Asha");
            // A replied free question already stored for user 7 means the free question is used
            // up, which is why the index below reads 0.
            JsonObject used = com.google.gson.JsonParser.parseString("{\"Id\":7001,\"UserId\":7,\"Question\":\"Earlier?\","
                    + "\"Answer\":\"Yes.\",\"CreatedDate\":\"2025-01-01T10:00:00\",\"IsFreeQuestion\":true,\"Price\":\"0\","
                    + "\"OrderId\":\"ASK7001\",\"QuestionStatus\":\"Replied\",\"CurrencySymbol\":\"$\"}").getAsJsonObject();
            server.store().askQuestions.put(7, new java.util.ArrayList<>(java.util.List.of(used)));
            Activity main = AppRun.startFromSplash();
            NewChatActivity chat = (NewChatActivity) AppRun.open(new SIDNavigationUtil(main).buildIntent(33, "6", null,
                    null, null, null, null, null, true, null, null, null, null, null));
            AppRun.settle(2);
            assertEquals(0, chat.selectedIndex);
            lastRow(chat).btnTypeReading.performClick();
            // The readings are priced as the store (the billing stand-in) listed them at the start.
            assertEquals("$ 2.99", chat.oneCardPriceText.getText().toString());
            assertEquals("$ 5.99", chat.threeCardPriceText.getText().toString());
            chat.oneCardPriceText.performClick();
            chat.messageEditText.setText("Is this the right house?");
            chat.selectCardButton.performClick();
            AppRun.settle(2);
            lastRow(chat).btnSelectCard.performClick();
            // The picker is not opened here; a RESULT_OK with card id 2 is handed straight back to
            // the chat.
            shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putExtra("selectedCardId1", 2));
            AppRun.settle(2);
            lastRow(chat).btnPayment.performClick();
            AppRun.settle(2);
            // Tapping payment created the billing client, yet the store still holds only the
            // seeded question, so the paid question was never recorded.
            assertTrue(chat.billingClient4 != null);
            assertEquals(1, server.store().askQuestions.get(7).size());
            assertFalse(chat.isLoginChecked);
        } finally {
            server.stop();
        }
    }

    @Test
    public void anEarlierQuestionWithAnEmptyPaymentStatusStandsInTheChat() throws Exception {
        BackendServer server = AppRun.startBackend();
        try {
            Application app = RuntimeEnvironment.getApplication();
            AppRun.signIn(app, 7);
            AppPref.putIntPref(app, 7, "user_id");
            AppPref.putStringPref(app, "USER_NAME_PREF", "Asha");
            // The earlier question has an empty PaymentStatus; the test checks that its question
            // text still shows in the chat.
            JsonObject earlier = com.google.gson.JsonParser.parseString("{\"Id\":7002,\"UserId\":7,\"Question\":\"Earlier?\","
                    + "\"Answer\":\"Yes.\",\"CreatedDate\":\"2025-01-01T10:00:00\",\"IsFreeQuestion\":true,\"Price\":\"0\","
                    + "\"OrderId\":\"ASK7002\",\"QuestionStatus\":\"Replied\",\"PaymentStatus\":\"\"}").getAsJsonObject();
            server.store().askQuestions.put(7, new java.util.ArrayList<>(java.util.List.of(earlier)));
            Activity main = AppRun.startFromSplash();
            NewChatActivity chat = (NewChatActivity) AppRun.open(new SIDNavigationUtil(main).buildIntent(33, "6", null,
                    null, null, null, null, null, true, null, null, null, null, null));
            AppRun.settle(2);
            // Questions show on the right side of their row.
            assertEquals("Earlier?", lastRow(chat).tvRightMsg.getText().toString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void anEarlierQuestionShowsItsOwnPaymentStatusAndAnUnreadableDateAsInvalid() throws Exception {
        BackendServer server = AppRun.startBackend();
        try {
            Application app = RuntimeEnvironment.getApplication();
            AppRun.signIn(app, 7);
            AppPref.putIntPref(app, 7, "user_id");
            AppPref.putStringPref(app, "USER_NAME_PREF", "Asha");
            // AnswerDate uses a space where CreatedDate uses a T; the row below shows that answer
            // date as "Invalid date".
            JsonObject earlier = com.google.gson.JsonParser.parseString("{\"Id\":7003,\"UserId\":7,\"Question\":\"Earlier?\","
                    + "\"Answer\":\"\",\"AnswerDate\":\"2025-01-02 09:30:00\",\"CreatedDate\":\"2025-01-01T10:00:00\",\"IsFreeQuestion\":false,\"Price\":\"2.99\","
                    + "\"OrderId\":\"ASK7003\",\"QuestionStatus\":\"Pending\",\"PaymentStatus\":\"pending\",\"CurrencySymbol\":\"$\"}").getAsJsonObject();
            server.store().askQuestions.put(7, new java.util.ArrayList<>(java.util.List.of(earlier)));
            Activity main = AppRun.startFromSplash();
            NewChatActivity chat = (NewChatActivity) AppRun.open(new SIDNavigationUtil(main).buildIntent(33, "6", null,
                    null, null, null, null, null, true, null, null, null, null, null));
            AppRun.settle(2);
            ChatMsgAdapter.ChatMsgViewHolder row = lastRow(chat);
            assertEquals("Earlier?", row.tvRightMsg.getText().toString());
            // The stored lower-case "pending" shows capitalised and with a leading space.
            assertEquals(" Pending", row.tvQuestionPaymentStatus.getText().toString());
            assertEquals("Invalid date", row.tvLeftMsgDate.getText().toString());
        } finally {
            server.stop();
        }
    }

    /**
     * Scrolls to the last adapter position and runs the looper once, so that row is laid out and
     * bound before its holder is looked up.
     */
    private static ChatMsgAdapter.ChatMsgViewHolder lastRow(NewChatActivity chat) {
        RecyclerView list = chat.chatList;
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppRun.settle(1);
        return (ChatMsgAdapter.ChatMsgViewHolder) list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
    }
}
