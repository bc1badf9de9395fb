package com.valmedor.askaquestion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.valmedor.AppRun;
import com.valmedor.askaquestion.activity.PriveRaActivity;
import com.valmedor.rest.services.MyFirebaseMessagingService;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.Collections;

/**
 * The ask-a-question flow, opened from its push (sid 21): the screen loads its question categories from the
 * category_questions.json asset.
 */
@RunWith(RobolectricTestRunner.class)
public class AskQuestionPushTest {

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

    @Test(timeout = 120000)
    public void questionPushOpensTheFlowWithItsCategories() {
        AppRun.signIn(app, 7);
        MyFirebaseMessagingService push = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        push.onMessageReceived(new RemoteMessage("fcm", Collections.singletonMap("sid", "21"),
                new RemoteMessage.Notification("Ask", "Ask a question", null)));
        AppRun.settle(1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent opens = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(PriveRaActivity.class.getName(), opens.getComponent().getClassName());
        // The screen's typing indicator animates for as long as it is shown: frames run only as the clock moves.
        ShadowChoreographer.setPaused(true);
        PriveRaActivity screen = (PriveRaActivity) AppRun.open(opens);
        AppRun.settle(2);
        assertEquals(6, screen.getCategoryQuestionsList().size());
        assertEquals("Career", screen.getCategoryQuestionsList().get(2).getName());
    }
}
