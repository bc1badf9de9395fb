package com.valmedor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.valmedor.AppRun;
import com.valmedor.services.PsyAudioCallService;

import backend.BackendServer;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * An audio call with an online expert, opened as the intake screen opens it once the user's details are saved
 * (EvneVikActivity.handleApiSuccess: PsyAudioCallActivity with the expert card in psy_model): the screen starts and
 * binds its service, which starts the call at the backend, writes the room and invite and joins the room through the
 * RTC stand-in; ending it from the screen charges the wallet and opens the summary.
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
    public void audioCallWithAnExpert() throws Exception {
        Intent intent = AppRun.callWithOnlineExpert(server, PsyAudioCallActivity.class);

        ServiceController<PsyAudioCallService> service = Robolectric.buildService(PsyAudioCallService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PsyAudioCallService.class),
                service.get().onBind(null));
        PsyAudioCallActivity call = (PsyAudioCallActivity) AppRun.open(intent);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PsyAudioCallService.class.getName(), started.getComponent().getClassName());
        service.withIntent(started).startCommand(0, 1);
        AppRun.settle(4);
        assertEquals(service.get(), call.getAudioCallService());
        assertTrue("the backend started the call", service.get().getSessionId() != null);
        assertNotNull("the room is joined", service.get().getZegoEngine());

        AppRun.endCall(call);
        assertTrue("ending charged the started minute", server.store().user(7).balance < 50);
        Intent summary = shadowOf(call).getNextStartedActivity();
        assertEquals(ChatSummaryActivity.class.getName(), summary.getComponent().getClassName());
    }
}
