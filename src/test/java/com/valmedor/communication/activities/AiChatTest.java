package com.valmedor.communication.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.JsonObject;
import com.valmedor.AppRun;
import com.valmedor.communication.model.FirebaseChatMessage;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.util.AppPref;

import backend.BackendServer;
import backend.Experts;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The AI chat, opened as the program opens it for an AI-enabled expert (util.ArchiveAddToQueueBlockListener: the card in
 * psy_model, a new task): the backend opens the chat, the question goes to the chat's realtime-database node, and the
 * AI's answer written there is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class AiChatTest {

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

    /**
     * Signs user 7 in with 20 in the wallet, starts the app and opens the AI chat with an online paid expert; with inr,
     * as an Indian user at 10 a minute.
     */
    private ChatAiActivity openChat(boolean inr) {
        AppRun.signIn(app, 7);
        server.store().credit(7, 20, "recharge");
        AppPref.putFloatPref(app, "wallet_balance", 20f);
        AppRun.startFromSplash();
        if (inr) {
            new com.valmedor.tracking.SharedPrefUtil(app).saveGenericString("COUNTRY_CODE", "IN");
            app.getSharedPreferences("Dashaspeaks", android.content.Context.MODE_PRIVATE).edit().putInt("CURRENCY_ID", 1).apply();
        }
        Experts.Expert expert = null;
        for (Experts.Expert e : server.experts().experts) if (expert == null && e.onlineStatus == 1 && e.freeMinutes == 0) expert = e;
        JsonObject card = Experts.cardJson(expert, 1, false);
        card.addProperty("iaie", true);
        if (inr) card.addProperty("tmpOfferPrice", 10);
        ChatAiActivity chat = (ChatAiActivity) AppRun.open(new Intent(app, ChatAiActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("psy_model", card.toString()));
        AppRun.settle(4);
        return chat;
    }

    private static Object read(DatabaseReference ref) {
        AtomicReference<Object> value = new AtomicReference<>();
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value.set(snapshot.getValue());
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        AppRun.settle(1);
        return value.get();
    }

    @Test
    public void questionReachesTheChatAndTheAnswerIsShown() {
        ChatAiActivity chat = openChat(false);
        assertTrue("the backend opened the chat", chat.getAiChatViewModel().getChatId().startsWith("chat-"));

        ((EditText) chat.findViewById(R.id.message_input)).setText("What does this month hold for my career?");
        chat.findViewById(R.id.send_btn).performClick();
        AppRun.settle(2);
        DatabaseReference room = chat.getAiChatViewModel().chatReference();
        assertTrue(String.valueOf(read(room.child("msg").child("cust"))).contains("What does this month hold for my career?"));

        RecyclerView messages = chat.findViewById(R.id.messages);
        int shown = messages.getAdapter().getItemCount();
        FirebaseChatMessage answer = new FirebaseChatMessage();
        answer.m = "A steady month: finish what you started before taking on more.";
        answer.ts = System.currentTimeMillis();
        room.child("msg").child("exp").child("a1").setValue(answer);
        for (int i = 0; i < 10 && messages.getAdapter().getItemCount() <= shown; i++) AppRun.settle(1);
        assertTrue("the answer is shown", messages.getAdapter().getItemCount() > shown);
    }

    /** An answer holding "[SC-" with no "]" after it: its row binds and shows the text as written. */
    @Test
    public void anAnswerWithAnUnclosedScoreCodeIsShown() {
        ChatAiActivity chat = openChat(false);
        RecyclerView messages = chat.findViewById(R.id.messages);
        int shown = messages.getAdapter().getItemCount();
        FirebaseChatMessage answer = new FirebaseChatMessage();
        answer.m = "Shuffle and pick your cards [SC-3 when ready.";
        answer.ts = System.currentTimeMillis();
        chat.getAiChatViewModel().chatReference().child("msg").child("exp").child("sc1").setValue(answer);
        for (int i = 0; i < 10 && messages.getAdapter().getItemCount() <= shown; i++) AppRun.settle(1);
        AppRun.lastRow(messages);
        boolean found = false;
        for (int i = 0; i < messages.getChildCount(); i++) {
            TextView text = messages.getChildAt(i).findViewById(R.id.message);
            found |= text != null && answer.m.equals(text.getText().toString());
        }
        assertTrue("the answer's row shows it as written", found);
    }

    /** Opens the AI chat as the program does with the backend's AI expert's card (as the expert list gives it), 20 in the wallet. */
    private ChatAiActivity openAiExpertChat() {
        AppRun.signIn(app, 7);
        server.store().credit(7, 20, "recharge");
        AppPref.putFloatPref(app, "wallet_balance", 20f);
        AppRun.startFromSplash();
        Experts.Expert expert = null;
        for (Experts.Expert e : server.experts().experts) if (e.ai) expert = e;
        JsonObject card = Experts.cardJson(expert, 2, false);
        assertTrue("the backend offers it as an AI expert", card.get("iaie").getAsBoolean());
        card.addProperty("tmpOfferPrice", expert.chatUsd);
        ChatAiActivity chat = (ChatAiActivity) AppRun.open(new Intent(app, ChatAiActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("psy_model", card.toString()));
        AppRun.settle(4);
        return chat;
    }

    /** Sends text from the chat's field and waits for the AI's answer; returns the answer shown. */
    private static String ask(ChatAiActivity chat, String text) {
        int answers = chat.getMessagesList().size();
        ((EditText) chat.findViewById(R.id.message_input)).setText(text);
        chat.findViewById(R.id.send_btn).performClick();
        for (int i = 0; i < 10 && chat.getMessagesList().size() <= answers; i++) AppRun.settle(1);
        assertTrue("an answer came", chat.getMessagesList().size() > answers);
        return chat.getMessagesList().get(chat.getMessagesList().size() - 1).getMessage();
    }

    /** The AI expert's chat: the backend answers each message from what it says, while the session timer counts down. */
    @Test
    public void theAiExpertAnswersEachMessageWhileTheTimerCountsDown() {
        ChatAiActivity chat = openAiExpertChat();
        assertTrue(ask(chat, "Will my career grow this year?").contains("Will my career grow this year?"));
        String second = ask(chat, "And what about love?");
        assertTrue(second, second.contains("And what about love?") && second.contains("love"));

        TextView timer = chat.findViewById(R.id.freeTimer);
        String before = timer.getText().toString();
        assertTrue(before, before.matches("Time left: \\d+:\\d\\d"));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        String after = timer.getText().toString();
        assertTrue(after, after.matches("Time left: \\d+:\\d\\d") && seconds(after) < seconds(before));
    }

    private static int seconds(String timer) {
        String[] p = timer.substring("Time left: ".length()).split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    /**
     * Two pictures picked from the gallery in the chat (attachment button, the storage and camera grants the manifest
     * asks for, "Pick file"): each is cropped, compressed and uploaded as picked, shown as the user's message, and opened
     * in the image viewer by a tap.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void picturesPickedInTheChatAreSentAndOpenInTheViewer() throws Exception {
        org.robolectric.Shadows.shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        ChatAiActivity chat = openAiExpertChat();
        // The device's type table knows pictures (Robolectric's starts empty).
        org.robolectric.Shadows.shadowOf(android.webkit.MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        RecyclerView messages = chat.findViewById(R.id.messages);
        for (int colour : new int[]{android.graphics.Color.RED, android.graphics.Color.BLUE}) {
            java.io.File picture = new java.io.File(app.getCacheDir(), "palm" + colour + ".png");
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
                android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(colour);
                bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
            chat.findViewById(R.id.attachment).performClick();
            ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView()
                    .performItemClick(null, 1, 1);
            org.robolectric.shadows.ShadowActivity.IntentForResult pick = org.robolectric.Shadows.shadowOf(chat).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
            org.robolectric.Shadows.shadowOf(chat).receiveResult(pick.intent, android.app.Activity.RESULT_OK,
                    new Intent().setData(android.net.Uri.fromFile(picture)));
            org.robolectric.shadows.ShadowActivity.IntentForResult crop = org.robolectric.Shadows.shadowOf(chat).getNextStartedActivityForResult();
            android.app.Activity cropper = AppRun.open(crop.intent);
            org.robolectric.Shadows.shadowOf(chat).receiveResult(crop.intent, org.robolectric.Shadows.shadowOf(cropper).getResultCode(),
                    org.robolectric.Shadows.shadowOf(cropper).getResultIntent());
            AppRun.settle(3);
        }

        // Each picture's row shows it; a tap opens it in the viewer, which loads the upload: the picture as picked.
        AppRun.lastRow(messages);
        java.util.Set<Integer> colours = new java.util.HashSet<>();
        for (int i = 0; i < messages.getChildCount(); i++) {
            android.view.View thumbnail = messages.getChildAt(i).findViewById(R.id.thubmanil);
            if (thumbnail == null || thumbnail.getVisibility() != android.view.View.VISIBLE) continue;
            while (org.robolectric.Shadows.shadowOf(app).getNextStartedActivity() != null) { }
            thumbnail.performClick();
            Intent viewer = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
            assertEquals(com.valmedor.activities.ActivityImageViewer.class.getName(), viewer.getComponent().getClassName());
            android.graphics.Bitmap sent = android.graphics.BitmapFactory.decodeStream(new java.io.FileInputStream(
                    android.net.Uri.parse(viewer.getStringExtra("img_url")).getPath()));
            int shown = sent.getPixel(sent.getWidth() / 2, sent.getHeight() / 2);
            colours.add(android.graphics.Color.red(shown) > 200 && android.graphics.Color.blue(shown) < 50 ? android.graphics.Color.RED
                    : android.graphics.Color.blue(shown) > 200 && android.graphics.Color.red(shown) < 50 ? android.graphics.Color.BLUE : shown);
            AppRun.open(viewer);
            AppRun.settle(1);
        }
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList(android.graphics.Color.RED, android.graphics.Color.BLUE)), colours);
    }

    /**
     * Ending the AI chat from its menu (end-chat item, "End session"): the backend ends and charges the chat, and the
     * end-of-session offer step (ChatEndCallback) stores the wallet left and shows the review prompt.
     */
    @Test
    public void endingTheChatStoresTheWalletAndShowsTheReviewPrompt() {
        ChatAiActivity chat = openChat(false);

        org.robolectric.Shadows.shadowOf(chat).clickMenuItem(R.id.end_chat);
        AppRun.settle(1);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        AppRun.settle(5);
        double left = server.store().userWithId(7).balance;
        assertTrue("the chat was charged", left < 20);
        assertEquals(left, AppPref.getFloatPref(app, "wallet_balance"), 0.01);
        assertEquals(android.view.View.VISIBLE, chat.findViewById(R.id.ll_review).getVisibility());
    }

    /**
     * The session timer (ChatAiCountDownTimer, started with the chat): near the end of the paid time an INR user whose
     * wallet covers no more minutes gets the recharge prompt under the chat (wallet 20 at 10 a minute: 2 minutes).
     */
    @Test
    public void nearTheEndOfThePaidTimeTheRechargePromptShows() {
        ChatAiActivity chat = openChat(true);
        android.view.View prompt = chat.findViewById(R.id.rl_offer_continue_chat);
        assertEquals("2 paid minutes: no prompt yet", android.view.View.GONE, prompt.getVisibility());

        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(75));
        AppRun.settle(1);
        assertTrue(((android.widget.TextView) chat.findViewById(R.id.freeTimer)).getText().toString().contains("0:"));
        assertEquals(android.view.View.VISIBLE, prompt.getVisibility());
        assertEquals(chat.getString(R.string.recharge), ((android.widget.TextView) chat.findViewById(R.id.tv_yes)).getText().toString());
    }
}
