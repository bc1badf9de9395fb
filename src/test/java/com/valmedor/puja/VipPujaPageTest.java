package com.valmedor.puja;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.valmedor.AppRun;
import com.valmedor.activities.PujaDetailActivity;
import com.valmedor.tarot.card.reading.numerology.R;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A VIP puja's page, opened as a tap on the VIP list opens it: the puja's details are shown. */
@RunWith(RobolectricTestRunner.class)
public class VipPujaPageTest {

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
    public void showsTheTappedPuja() {
        Activity page = AppRun.open(new Intent(app, PujaDetailActivity.class).putExtra("pujaItemId", 503)
                .putExtra("pujaMasterId", 13).putExtra("isFromVipPuja", true));
        AppRun.settle(5);
        assertEquals("Kaal Sarp Dosh Nivaran Puja", ((TextView) page.findViewById(R.id.tv_vip_puja_name)).getText().toString());
    }
}
