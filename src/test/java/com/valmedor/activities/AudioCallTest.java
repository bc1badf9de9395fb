package com.valmedor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.util.AppPref;

import com.valmedor.AppRun;
import com.valmedor.services.PsyAudioCallService;

import backend.BackendServer;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An audio call with an online expert of the call tab: the card's Call button opens the intake form, whose saved details
 * open the call screen (EvneVikActivity.handleApiSuccess: PsyAudioCallActivity with the card in psy_model); it starts and
 * binds its service, which starts the call at the backend, writes the room and invite, joins the room through the
 * RTC stand-in and counts down the paid minutes on the screen; ending it from the screen charges the wallet and opens
 * the summary, whose back leads to the next call.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioCallTest {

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
    public void audioCallsWithTwoExpertsOneAfterTheOther() throws Exception {
        AppRun.signIn(app, 7);
        server.store().credit(7, 50, "recharge");
        AppPref.putFloatPref(app, "wallet_balance", 50f);
        Activity screen = AppRun.startFromSplash();
        // Two experts one after the other, then the first again (its invite of the first call is gone by then).
        for (String expert : new String[] {"Expert Two", "Expert One", "Expert Two"}) {
            float wallet = AppPref.getFloatPref(app, "wallet_balance");
            PsyAudioCallActivity call = callFromTheCallTab((MainActivity) screen, expert);
            // The call screen starts and binds its service, which the system (AppRun.follow) runs.
            PsyAudioCallService service = call.getAudioCallService();
            assertNotNull("the screen is bound to its service", service);
            assertTrue("the backend started the call", service.getSessionId() != null);
            assertNotNull("the room is joined", service.getZegoEngine());
            // The invite written under the expert holds the call length in seconds: the whole minutes the wallet pays for.
            Object length = com.valmedor.AppController.getInstance().usersReference.child(String.valueOf(service.getPsychicId()))
                    .child("audioInvite").child(service.getRoomKey()).child("ct").get().getResult().getValue();
            assertEquals((long) (wallet / service.getPsychicSummary().getCharge()) * 60, ((Number) length).longValue());
            assertEquals(expert, ((TextView) call.findViewById(R.id.tv_expert_name)).getText().toString());
            // The countdown of the paid minutes the wallet covers at the expert's rate (50 at 1.99 or 2.49 a minute).
            String timer = ((TextView) call.findViewById(R.id.tv_timer_co_host)).getText().toString();
            assertTrue(timer, timer.matches("00:[12]\\d:\\d\\d"));
            View speaker = call.findViewById(R.id.iv_speaker), mute = call.findViewById(R.id.iv_audio);
            assertTrue("speaker and mute are on screen", speaker.getHeight() > 0 && mute.getHeight() > 0);
            boolean speakerOn = service.isSpeakerOn();
            speaker.performClick();
            assertEquals(!speakerOn, service.isSpeakerOn());
            mute.performClick();
            assertTrue("the microphone is muted", service.getZegoEngine().isMicrophoneMuted());

            AppRun.endCall(call);
            assertTrue("ending charged the started minute", server.store().user(7).balance < 50);
            Intent summary = shadowOf(call).getNextStartedActivity();
            assertEquals(ChatSummaryActivity.class.getName(), summary.getComponent().getClassName());
            // Back from the summary opens the main screen again.
            Activity shown = AppRun.open(summary);
            shown.onBackPressed();
            screen = AppRun.follow(shown, 3);
        }
    }

    /** Calls the expert from the call tab: the card's Call button, then the intake form's saved details; returns the call screen. */
    private static PsyAudioCallActivity callFromTheCallTab(MainActivity main, String expert) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_bottom_call);
        AppRun.settle(4);
        com.valmedor.fragments.PsychicFragment tab = AppRun.fragmentOf(main, com.valmedor.fragments.PsychicFragment.class);
        int position = 0;
        while (!expert.equals(tab.getDisplayItems().get(position).getEdn())) position++;
        RecyclerView cards = tab.requireView().findViewById(R.id.psy_list);
        cards.scrollToPosition(position);
        AppRun.settle(1);
        cards.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_chat_btn).performClick();
        EvneVikActivity form = (EvneVikActivity) AppRun.follow(main, 2);
        ((EditText) form.findViewById(R.id.et_first_name)).setText("Asha");
        View male = form.findViewById(R.id.male_rb);
        male.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        male.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
        ((TextView) form.findViewById(R.id.tv_dob)).setText("17/05/1990");
        form.findViewById(R.id.tv_start_chat).performClick();
        return (PsyAudioCallActivity) AppRun.follow(form, 4);
    }
}
