package com.valmedor.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;

import com.valmedor.AppRun;
import com.valmedor.activities.LoginActivityNew;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Tracking: an event the login screen tracks is queued as work for CustomTrackingEventServiceNew; the service, run
 * with that work, posts the event to the tracking endpoint.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackingEventServiceTest {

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
    public void loginScreenEventIsQueuedAndTheServicePostsIt() {
        LoginActivityNew login = (LoginActivityNew) AppRun.startFromSplash();
        // What TaskCompleteHandler stores at start when the remote config's enable_dynamo_tracking is on.
        new SharedPrefUtil(app).saveGenericBoolean("IS_DYNAMO_DB_ENABLED", true);

        login.trackEvent("LoginActivityNew", "Login", "email_continue", "click", "");
        JobInfo job = app.getSystemService(JobScheduler.class).getPendingJob(1000);
        assertEquals(CustomTrackingEventServiceNew.class.getName(), job.getService().getClassName());

        // The system runs the queued work (Robolectric's job scheduler keeps the job, not its intent).
        CustomTrackingEventServiceNew service = Robolectric.buildService(CustomTrackingEventServiceNew.class).create().get();
        service.onHandleWork(new Intent(app, CustomTrackingEventServiceNew.class).putExtra("className", "LoginActivityNew")
                .putExtra("module", "Login").putExtra("target", "email_continue").putExtra("action", "click")
                .putExtra("user_id", 0).putExtra("user_agent", "test").putExtra("utm_content", ""));
        AppRun.settle(3);

        assertEquals(1, server.store().trackedEvents.size());
        String event = server.store().trackedEvents.get(0);
        assertTrue(event, event.contains("\"Login\"") && event.contains("\"email_continue\"") && event.contains("LoginActivityNew"));
    }
}
