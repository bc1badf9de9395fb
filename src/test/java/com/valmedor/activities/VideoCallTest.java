package com.valmedor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valmedor.AppRun;

import backend.BackendServer;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A video call with an online expert, placed from the video experts list through the intake form.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {

    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = AppRun.startBackend();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /**
     * The video experts, opened as a push's action opens them (SIDNavigationUtil, NOTIFICATION_ACTION 1 with feature 4):
     * an online expert card's button opens the intake form for a video call, whose submit opens the video call screen.
     * The backend starts the call, the screen joins the room through the RTC stand-in and the paid-time countdown runs;
     * ending it charges the wallet and opens the summary.
     */
    @Test
    public void videoCallWithAnExpert() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        AppRun.signIn(app, 7);
        server.store().credit(7, 50, "recharge");
        com.valmedor.util.AppPref.putFloatPref(app, "wallet_balance", 50f);
        AppRun.startFromSplash();
        MainActivity main = (MainActivity) AppRun.open(new Intent(app, MainActivity.class)
                .putExtra("NOTIFICATION_ACTION", 1).putExtra("from_navigation_extra_expert_feature_type", 4));
        AppRun.settle(4);
        // No tab names this list, so the toolbar reads its title.
        assertEquals("Video", ((android.widget.TextView) main.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.title)).getText().toString());
        com.valmedor.fragments.PsychicFragment list = AppRun.fragmentOf(main, com.valmedor.fragments.PsychicFragment.class);
        int position = 0;
        while (list.getDisplayItems().get(position).getIfree() != 0 || list.getDisplayItems().get(position).getOst() != 1) position++;
        androidx.recyclerview.widget.RecyclerView cards = list.requireView().findViewById(
                com.valmedor.tarot.card.reading.numerology.R.id.psy_list);
        cards.scrollToPosition(position);
        AppRun.settle(1);
        cards.findViewHolderForAdapterPosition(position).itemView.findViewById(
                com.valmedor.tarot.card.reading.numerology.R.id.ll_chat_btn).performClick();
        EvneVikActivity form = (EvneVikActivity) AppRun.follow(main, 2);
        assertEquals(com.valmedor.model.enums.OperationType.VIDEOCALL.getValue(), form.getOperationType());
        AppRun.submitIntake(form);
        PsyVideoCallActivity call = (PsyVideoCallActivity) AppRun.follow(form, 4);
        assertNotNull("the backend started the call", call.getSessionId());
        assertNotNull("the room is joined", call.getZegoEngine());
        // The invite written under the expert holds the call length in seconds: the paid minutes the countdown runs.
        Object length = com.valmedor.AppController.getInstance().usersReference.child(String.valueOf(call.getExpertId()))
                .child("videoInvite").child(call.roomKey).child("ct").get().getResult().getValue();
        assertEquals(call.getAvailableMinutes() * 60, ((Number) length).longValue());
        assertTrue("the countdown shows the paid time left", call.binding.timerText.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
        // The end-call button shows on the screen.
        android.view.View end = call.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.iv_end_call);
        assertTrue(end.getHeight() > 0 && end.getBottom() <= ((android.view.View) end.getParent()).getHeight());
        // It is worded, under the expert's video, which fills the screen, with the user's own preview in its corner.
        java.util.ArrayList<android.view.View> worded = new java.util.ArrayList<>();
        call.getWindow().getDecorView().findViewsWithText(worded, "End call", android.view.View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, worded.size());
        assertEquals(call.binding.getRoot().getHeight(), call.binding.psyTextureView.getHeight());
        assertTrue(call.binding.localTextureView.isShown() && call.binding.localTextureView.getWidth() > 0);

        AppRun.endCall(call);
        assertTrue("ending charged the started minute", server.store().user(7).balance < 50);
        Intent summary = shadowOf(call).getNextStartedActivity();
        assertEquals(ChatSummaryActivity.class.getName(), summary.getComponent().getClassName());
        // The summary asks the backend for the call by its session and shows it under its title.
        android.app.Activity shown = AppRun.open(summary);
        AppRun.settle(2);
        assertEquals("Video summary", text(shown, com.valmedor.tarot.card.reading.numerology.R.id.title));
        assertEquals("1", text(shown, com.valmedor.tarot.card.reading.numerology.R.id.paid_min_val));
        assertTrue(text(shown, com.valmedor.tarot.card.reading.numerology.R.id.total_charge_val).endsWith("2.49"));
    }

    private static String text(android.app.Activity screen, int id) {
        return ((android.widget.TextView) screen.findViewById(id)).getText().toString();
    }
}
