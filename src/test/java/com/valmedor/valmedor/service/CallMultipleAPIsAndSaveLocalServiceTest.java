package com.valmedor.valmedor.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.valmedor.AppRun;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The splash enqueues the worker that loads the referrer data, the location and the payment gateways; it waits for
 * a connected network. (Robolectric reports no validated network to WorkManager, so the run itself is not awaited.)
 */
@RunWith(RobolectricTestRunner.class)
public class CallMultipleAPIsAndSaveLocalServiceTest {

    @Test
    public void splashEnqueuesTheWorker() throws Exception {
        BackendServer server = AppRun.startBackend();
        try {
            Application app = RuntimeEnvironment.getApplication();
            AppRun.signIn(app, 7);
            AppRun.startFromSplash();
            List<WorkInfo> runs = WorkManager.getInstance(app)
                    .getWorkInfosByTag(CallMultipleAPIsAndSaveLocalService.class.getName()).get();
            assertEquals(1, runs.size());
            assertTrue(runs.get(0).getState() == WorkInfo.State.ENQUEUED || runs.get(0).getState().isFinished()
                    || runs.get(0).getState() == WorkInfo.State.RUNNING);
        } finally {
            server.stop();
        }
    }
}
