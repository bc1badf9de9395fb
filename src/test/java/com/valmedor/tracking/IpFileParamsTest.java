package com.valmedor.tracking;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.valmedor.AppRun;
import com.valmedor.activities.MainActivity;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Install tracking: the first start reads the install referrer (none here) and the campaign the per-IP file names for
 * the device's address, saves those params and marks tracking done; the push for a logged-out user (readipfile) opens
 * the main screen, which starts ParamsThruIPFileService, and the file's new campaign replaces the saved one.
 */
@RunWith(RobolectricTestRunner.class)
public class IpFileParamsTest {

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
    public void campaignFromThePerIpFileIsSavedAtStartAndOnReadIpFile() {
        server.store().ipCampaigns.put("127_0_0_1", "utm_source=partner_x\nutm_campaign=spring");
        AppRun.startFromSplash();
        AppRun.settle(3);
        SharedPrefUtil prefs = new SharedPrefUtil(app);
        String saved = prefs.getString("REFER_INFO");
        assertTrue(saved, saved.contains("\"utm_source\":\"partner_x\"") && saved.contains("\"utm_campaign\":\"spring\""));
        assertTrue(prefs.getBoolean("IS_TRACKING_DONE"));

        server.store().ipCampaigns.put("127_0_0_1", "utm_source=partner_y");
        AppRun.open(new Intent(app, MainActivity.class).putExtra("readipfile", true));
        Intent started;
        do started = shadowOf(app).getNextStartedService();
        while (!ParamsThruIPFileService.class.getName().equals(started.getComponent().getClassName()));
        Robolectric.buildService(ParamsThruIPFileService.class, started).create().get().onHandleIntent(started);
        saved = prefs.getString("REFER_INFO");
        assertTrue(saved, saved.contains("\"utm_source\":\"partner_y\""));
    }
}
