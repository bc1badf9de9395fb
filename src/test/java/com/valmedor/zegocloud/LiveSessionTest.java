package com.valmedor.zegocloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;


import com.valmedor.AppController;
import com.valmedor.AppRun;
import com.valmedor.tarot.card.reading.numerology.R;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Joining an expert's live session as the live tab opens it (JoinChannelActivity with the audience, expert and channel
 * extras), while the expert's channel is live in the realtime database: the screen stays and loads the gifts to send.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveSessionTest {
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
    public void joinALiveSession() {
        AppRun.signIn(app, 7);
        AppRun.startFromSplash();
        AppController.getInstance().liveChannelsReference.child("102").child("cid").setValue(5);
        AppRun.settle(1);
        Activity live = AppRun.open(new Intent(app, JoinChannelActivity.class)
                .putExtra(app.getString(R.string.audience_uid_agora), 7)
                .putExtra(app.getString(R.string.expert_uid_agora), 102)
                .putExtra(app.getString(R.string.channelName), "live-102")
                .putExtra(app.getString(R.string.channel_id), 5)
                .putExtra(app.getString(R.string.expert_name_agora), "Expert Two"));
        AppRun.settle(5);
        assertFalse(live.isFinishing());

        assertEquals("the gifts to send are loaded", 3, AppController.getInstance().giftsList.getGiftItems().size());
    }
}
