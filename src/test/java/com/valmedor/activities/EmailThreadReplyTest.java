/*
 * Runs the e-mail thread screen under Robolectric against an in-process backend and checks three
 * things. The screen is opened with a notification-style "data" payload and lists the seeded
 * mails. A reply carrying one attached file is appended to that chain on the backend. Back then
 * leads to a readings list showing the thread. The test seeds the backend's store directly, then
 * drives the screens and calls AppRun.settle before each check of list or store state. attachAFile
 * runs on the reply screen before sending, so the sent reply carries the attachment.
 */
package com.valmedor.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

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
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * An e-mail reading thread, opened as its notification opens it (the thread id in the "data" payload): the thread's
 * mails are listed, and a reply written on the reply screen is added to the thread on the backend; Back lists the
 * user's threads.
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
    public void threadIsListedAndReplyIsAdded() throws Exception {
        // The id 7 is both the signed-in user and the "7" author of the first seeded mail, so the
        // reply's from field must equal it too.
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
            // Ids follow the list size, giving 1 and 2 for the seeded mails, so the reply lands at
            // index 2.
            mail.id = chain.mails.size() + 1;
            mail.from = Integer.parseInt(m[0]);
            mail.body = m[1];
            mail.timestamp = System.currentTimeMillis();
            chain.mails.add(mail);
        }
        // The key 5 must match emailChainId in the intent's payload, or the screen would load no
        // chain.
        server.store().emailChains.put(chain.id, chain);

        // MyFirebaseMessagingService's e-mail notification carries the thread in "data".
        Activity thread = AppRun.open(new Intent(app, EmailConversation.class).putExtra("data", "{\"emailChainId\":5}"));
        // Settling lets the screen's backend fetch finish before the adapter is read for the two
        // seeded mails.
        AppRun.settle(3);
        RecyclerView list = thread.findViewById(R.id.email_conversation_list);
        assertEquals(2, list.getAdapter().getItemCount());

        thread.findViewById(R.id.replyEmailBtn).performClick();
        // Under Robolectric the click only records the started intent; AppRun.open is what
        // launches it.
        Intent next = shadowOf(thread).getNextStartedActivity();
        assertEquals(ReplyActivity.class.getName(), next.getComponent().getClassName());
        ReplyActivity reply = (ReplyActivity) AppRun.open(next);
        attachAFile(reply);
        ((EditText) reply.findViewById(R.id.reply_edit)).setText("Thank you, that helps.");
        AppRun.settle(1);
        // The send button's android:onClick.
        reply.onReplyMsg(null);
        AppRun.settle(3);

        // These assertions read the same chain object that was put in the store, so the backend's
        // append shows here directly.
        assertEquals(3, chain.mails.size());
        assertEquals("Thank you, that helps.", chain.mails.get(2).body);
        assertEquals(userId, chain.mails.get(2).from);
        assertEquals(1, chain.mails.get(2).attachmentUrls.size());

        // Back from the notification's thread opens the e-mail readings list, which lists the thread.
        thread.onBackPressed();
        Intent readings = shadowOf(thread).getNextStartedActivity();
        assertEquals(EmailReadingActivity.class.getName(), readings.getComponent().getClassName());
        Activity list2 = AppRun.open(readings);
        AppRun.settle(3);
        // Only one chain was seeded for user 7, so the list holds one row.
        assertEquals(1, ((RecyclerView) list2.findViewById(R.id.rv_messages)).getAdapter().getItemCount());
    }

    /** The attach button (android:onClick): "pick file", a file picked, cropped and uploaded to the reply's list. */
    private void attachAFile(ReplyActivity reply) throws Exception {
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        ((android.view.ViewGroup) reply.findViewById(R.id.reply_linear)).getChildAt(0).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Checks the picker's second item and confirms it; the chooser it starts is then answered
        // by hand.
        picker.getListView().setItemChecked(1, true);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the posted work, so the chooser's start is recorded before
        // it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult chooser = shadowOf(reply).getNextStartedActivityForResult();
        java.io.File photo = new java.io.File(app.getCacheDir(), "chart.jpg");
        // A few bytes make the picked file exist in the cache directory for the crop step.
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(reply).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShadowActivity.IntentForResult crop = shadowOf(reply).getNextStartedActivityForResult();
        // The crop activity is actually created from the crop intent, and its result code and
        // intent are fed back as the system would return them.
        Activity cropper = Robolectric.buildActivity(com.theartofdev.edmodo.cropper.CropImageActivity.class, crop.intent).create().get();
        shadowOf(reply).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        AppRun.settle(2);
        // One file was picked, so the reply's attachment list shows one row.
        assertEquals(1, ((RecyclerView) reply.findViewById(R.id.attachment_list)).getAdapter().getItemCount());
    }
}
