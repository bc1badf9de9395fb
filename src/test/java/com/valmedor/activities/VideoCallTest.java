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
 * A video call with an online expert, opened as the intake screen (or the queue's turn, UtilsKotlin) opens it
 * (EvneVikActivity.handleApiSuccess: PsyVideoCallActivity with the expert card in psy_model): the backend starts the
 * call, the room and the expert's video invite are written, the screen joins the room through the RTC stand-in and the
 * paid-time countdown runs; ending it charges the wallet and opens the summary.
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

    @Test
    public void videoCallWithAnExpert() throws Exception {
        PsyVideoCallActivity call = (PsyVideoCallActivity) AppRun.open(
                AppRun.callWithOnlineExpert(server, PsyVideoCallActivity.class));
        AppRun.settle(4);
        assertNotNull("the backend started the call", call.getSessionId());
        assertNotNull("the room is joined", call.getZegoEngine());
        assertTrue("the countdown shows the paid time left", call.binding.timerText.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));

        AppRun.endCall(call);
        assertTrue("ending charged the started minute", server.store().user(7).balance < 50);
        Intent summary = shadowOf(call).getNextStartedActivity();
        assertEquals(ChatSummaryActivity.class.getName(), summary.getComponent().getClassName());
    }
}
