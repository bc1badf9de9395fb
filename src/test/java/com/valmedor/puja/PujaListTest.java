package com.valmedor.puja;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.valmedor.AppRun;
import com.valmedor.model.enums.PujaTypeEnum;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The puja list, opened as the main screen's gotoGroupPujaActivity opens it: the scheduled group pujas, then the VIP tab's pujas. */
@RunWith(RobolectricTestRunner.class)
public class PujaListTest {

    private BackendServer server;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        server = AppRun.startBackend();
        app = RuntimeEnvironment.getApplication();
        AppRun.signIn(app, 7);
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void listsTheScheduledGroupPujasAndTheVipPujas() {
        AstroRemedyFrag screen = (AstroRemedyFrag) AppRun.open(new Intent().setClassName(app, "com.valmedor.puja.AstroRemedyFrag")
                .putExtra("puja_action", PujaTypeEnum.Group.getValue()));
        AppRun.settle(5);
        assertEquals(6, screen.getGroupItems().size());

        screen.getBinding().titleText.performClick();
        AppRun.settle(5);
        assertEquals(6, screen.getVipItems().size());
    }
}
