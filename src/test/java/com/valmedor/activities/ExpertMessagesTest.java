package com.valmedor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.AppRun;
import com.valmedor.tarot.card.reading.numerology.R;

import com.google.firebase.messaging.RemoteMessage;
import com.valmedor.rest.services.MyFirebaseMessagingService;

import backend.BackendServer;
import backend.Experts;
import backend.Store;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The message thread with an expert, opened as the recommended experts' card opens it (RecommendedPsychicAdapter.openChat:
 * the card in "psy_model"): the backend's earlier messages are listed, and a message typed and sent is stored by the
 * backend and listed below them, and the expert's reply pushed while the thread is on screen is fetched and listed.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpertMessagesTest {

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

    /** A message the expert wrote to the user, as the backend stores it. */
    private static Store.Message fromExpert(int id, int userId, Experts.Expert expert, String content, long timestamp) {
        Store.Message message = new Store.Message();
        message.id = id;
        message.customerId = userId;
        message.expertId = expert.id;
        message.from = expert.id;
        message.content = content;
        message.timestamp = timestamp;
        return message;
    }

    @Test
    public void sentMessageIsStoredAndListed() {
        int userId = 7;
        AppRun.signIn(app, userId);
        Experts.Expert expert = server.experts().byId(101);
        server.store().messages.add(fromExpert(1, userId, expert, "Thank you for writing, ask me anything.",
                System.currentTimeMillis() - 60_000));

        PsyMessagesActivity thread = (PsyMessagesActivity) AppRun.open(new Intent(app, PsyMessagesActivity.class)
                .putExtra("psy_model", Experts.cardJson(expert, 1, false).toString()));
        AppRun.settle(3);
        RecyclerView list = thread.findViewById(R.id.rv_messages);
        assertEquals(1, list.getAdapter().getItemCount());

        ((EditText) thread.findViewById(R.id.et_message)).setText("Will my exam results be good?");
        thread.findViewById(R.id.tv_send).performClick();
        AppRun.settle(3);

        assertEquals(2, server.store().messages.size());
        Store.Message sent = server.store().messages.get(1);
        assertEquals(userId, sent.from);
        assertEquals(expert.id, sent.expertId);
        assertEquals("Will my exam results be good?", sent.content);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("", ((EditText) thread.findViewById(R.id.et_message)).getText().toString());

        // The expert's reply arrives as a push (type 1 with the message id) while the thread is on screen.
        Store.Message reply = fromExpert(3, userId, expert, "Yes, the signs are good.", System.currentTimeMillis());
        server.store().messages.add(reply);
        MyFirebaseMessagingService push = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        push.onMessageReceived(new RemoteMessage("fcm", Collections.singletonMap("data", "{\"type\":1,\"id\":3}"),
                new RemoteMessage.Notification("New message", reply.content, null)));
        AppRun.settle(3);
        assertEquals(3, list.getAdapter().getItemCount());

        // The messages screen lists the thread with the expert (messages/customer).
        android.app.Activity inbox = AppRun.open(new Intent(app, MessageListActivity.class));
        AppRun.settle(3);
        assertEquals(1, ((RecyclerView) inbox.findViewById(R.id.rv_messages)).getAdapter().getItemCount());
    }

    /** A message that comes without its time (tm) shows no time, not the time of the message bound before it. */
    @Test
    public void messageWithoutTimeShowsNoTime() {
        int userId = 7;
        AppRun.signIn(app, userId);
        Experts.Expert expert = server.experts().byId(101);
        server.store().messages.add(fromExpert(1, userId, expert, "Thank you for writing, ask me anything.",
                System.currentTimeMillis() - 60_000));
        PsyMessagesActivity thread = (PsyMessagesActivity) AppRun.open(new Intent(app, PsyMessagesActivity.class)
                .putExtra("psy_model", Experts.cardJson(expert, 1, false).toString()));
        AppRun.settle(3);
        RecyclerView list = thread.findViewById(R.id.rv_messages);

        thread.messagesAdapter.messages.add(new com.google.gson.Gson().fromJson("{\"from\":" + expert.id + ",\"id\":2,\"cntnt\":\"Are you there?\"}",
                com.valmedor.model.response.MessageViewModel.class));
        list.getAdapter().notifyItemInserted(1);
        AppRun.settle(1);
        assertEquals("", ((android.widget.TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.timestamp)).getText().toString());
    }

    /** On the call tab, an expert who is not online is offered a message instead of a call: the button opens the thread. */
    @Test
    public void callTabOpensTheThreadOfAnExpertNotOnline() {
        AppRun.signIn(app, 7);
        MainActivity main = (MainActivity) AppRun.startFromSplash();
        ((com.google.android.material.bottomnavigation.BottomNavigationView) main.findViewById(R.id.bottom_navigation))
                .setSelectedItemId(R.id.nav_bottom_call);
        AppRun.settle(4);
        com.valmedor.fragments.PsychicFragment tab = AppRun.fragmentOf(main, com.valmedor.fragments.PsychicFragment.class);
        int position = 0;
        while (tab.getDisplayItems().get(position).getOst() == 1 || tab.getDisplayItems().get(position).getIfree() != 0) {
            position++;
        }
        RecyclerView cards = tab.requireView().findViewById(R.id.psy_list);
        cards.scrollToPosition(position);
        AppRun.settle(1);
        cards.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_chat_btn).performClick();
        Intent thread = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(PsyMessagesActivity.class.getName(), thread.getComponent().getClassName());
        assertTrue(thread.getStringExtra("psy_model").contains("\"eid\":" + tab.getDisplayItems().get(position).getEid() + ","));
    }
}
