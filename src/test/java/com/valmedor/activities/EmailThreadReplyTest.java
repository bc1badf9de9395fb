package com.valmedor.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.AppRun;
import com.valmedor.tarot.card.reading.numerology.R;

import backend.BackendServer;
import backend.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An e-mail reading thread, opened as its notification opens it (the thread id in the "data" payload): the thread's
 * mails are listed, and a reply written on the reply screen is added to the thread on the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailThreadReplyTest {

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
    public void threadIsListedAndReplyIsAdded() {
        int userId = 7;
        AppRun.signIn(app, userId);
        Store.EmailChain chain = new Store.EmailChain();
        chain.id = 5;
        chain.customerId = userId;
        chain.expertId = 101;
        chain.subject = "Career question";
        String[][] mails = {{"7", "Will I change jobs this year?"}, {"101", "The cards show a move in spring."}};
        for (String[] m : mails) {
            Store.Mail mail = new Store.Mail();
            mail.id = chain.mails.size() + 1;
            mail.from = Integer.parseInt(m[0]);
            mail.body = m[1];
            mail.timestamp = System.currentTimeMillis();
            chain.mails.add(mail);
        }
        server.store().emailChains.put(chain.id, chain);

        // MyFirebaseMessagingService's e-mail notification carries the thread in "data".
        Activity thread = AppRun.open(new Intent(app, EmailConversation.class).putExtra("data", "{\"emailChainId\":5}"));
        AppRun.settle(3);
        RecyclerView list = thread.findViewById(R.id.email_conversation_list);
        assertEquals(2, list.getAdapter().getItemCount());

        thread.findViewById(R.id.replyEmailBtn).performClick();
        Intent next = shadowOf(thread).getNextStartedActivity();
        assertEquals(ReplyActivity.class.getName(), next.getComponent().getClassName());
        ReplyActivity reply = (ReplyActivity) AppRun.open(next);
        ((EditText) reply.findViewById(R.id.reply_edit)).setText("Thank you, that helps.");
        AppRun.settle(1);
        // The send button's android:onClick.
        reply.onReplyMsg(null);
        AppRun.settle(3);

        assertEquals(3, chain.mails.size());
        assertEquals("Thank you, that helps.", chain.mails.get(2).body);
        assertEquals(userId, chain.mails.get(2).from);
    }
}
