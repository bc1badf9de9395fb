package com.valmedor.valmedor.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.valmedor.AppRun;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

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

    /** A run of the worker ends only when its tasks have ended: success, with the culture they chose stored. */
    @Test
    public void workFinishesBeforeItsResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppRun.installProviders(app);
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null);
        ListenableWorker.Result result = new CallMultipleAPIsAndSaveLocalService(app, params).doWork();
        assertEquals(ListenableWorker.Result.success(), result);
        assertEquals("en-US", app.getSharedPreferences("generic_data", 0).getString("GET_SELECTED_CULTURE_CODE", null));
    }
}
