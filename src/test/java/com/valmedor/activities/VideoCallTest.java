package com.valmedor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.valmedor.AppRun;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.util.AppPref;

import backend.BackendServer;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A video call with an online expert, opened as the intake screen (or the queue's turn, UtilsKotlin) opens it
 * (EvneVikActivity.handleApiSuccess: PsyVideoCallActivity with the expert card in psy_model): the backend starts the
 * call, the room and the expert's video invite are written, the screen joins the room through the RTC stand-in and the
 * paid-time countdown runs; ending it charges the wallet and opens the summary.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {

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

    /** The first online expert's card of the expert list, as the backend lists it. */
    private String onlineCard() throws Exception {
        for (JsonElement card : AppRun.listedCards(server)) {
            if (card.getAsJsonObject().get("ost").getAsInt() == 1) return card.toString();
        }
        throw new AssertionError("no online expert listed");
    }

    @Test
    public void videoCallWithAnExpert() throws Exception {
        AppRun.signIn(app, 7);
        server.store().credit(7, 50, "recharge");
        AppPref.putFloatPref(app, "wallet_balance", 50f);
        AppRun.startFromSplash();

        PsyVideoCallActivity call = (PsyVideoCallActivity) AppRun.open(
                new Intent(app, PsyVideoCallActivity.class).putExtra("psy_model", onlineCard()));
        AppRun.settle(4);
        assertNotNull("the backend started the call", call.getSessionId());
        assertNotNull("the room is joined", call.getZegoEngine());
        assertTrue("the countdown shows the paid time left", call.binding.timerText.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));

        call.findViewById(R.id.iv_end_call).performClick();
        AppRun.settle(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        AppRun.settle(4);
        assertTrue("ending charged the started minute", server.store().user(7).balance < 50);
        Intent summary = shadowOf(call).getNextStartedActivity();
        assertEquals(ChatSummaryActivity.class.getName(), summary.getComponent().getClassName());
    }
}
