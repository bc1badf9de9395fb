package com.valmedor.zegocloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;


import com.valmedor.AppController;
import com.valmedor.AppRun;
import com.valmedor.activities.JoinGroupPujaActivity;
import com.valmedor.activities.MainActivity;
import com.valmedor.fragments.LiveAstrologersFrag;
import com.valmedor.tarot.card.reading.numerology.R;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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

    /**
     * A live session push (sid 17) inviting the audience to expert 101's running session (channel 501): its notification
     * opens the session, which shows the expert's name and takes the expert's rates.
     */
    @Test
    public void liveSessionPushOpensTheSessionWithItsExpert() {
        AppRun.signIn(app, 7);
        AppRun.startFromSplash();
        java.util.Map<String, String> data = new java.util.HashMap<>();
        data.put("sid", "17");
        data.put("ExpertId", "101");
        data.put("ChannelId", "501");
        data.put("action", "2");   // LiveSessionNotificationAction.Audience
        org.robolectric.Robolectric.buildService(com.valmedor.rest.services.MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new com.google.firebase.messaging.RemoteMessage("fcm", data,
                        new com.google.firebase.messaging.RemoteMessage.Notification("Expert One is live", "Join now", null)));
        AppRun.settle(1);
        android.app.NotificationManager manager = (android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        Intent opens = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        Activity live = AppRun.follow(AppRun.open(opens), 5);
        assertEquals(JoinChannelActivity.class, live.getClass());
        assertEquals("Expert One", ((TextView) live.findViewById(R.id.tvHostName)).getText().toString());
        assertEquals(server.experts().byId(101).callRate(2), com.valmedor.agora.helper.LiveSessionConstants.EXPERT_PRICE_FOR_VIDEO_CALL, 0.001);
    }

    /**
     * An in-app message's button for expert 101's running session (sid 17, channel 501), tapped on a screen that routes
     * it itself (the e-mail preferences): the session opens with that expert and channel.
     */
    @Test
    public void inAppLiveSessionButtonOpensTheSessionWithItsExpert() {
        AppRun.signIn(app, 7);
        Activity prefs = AppRun.fromDrawer(AppRun.startFromSplash(), R.id.nav_drawer_email_preferences);
        java.util.HashMap<String, String> extras = new java.util.HashMap<>();
        extras.put("sid", "17");
        extras.put("ExpertId", "101");
        extras.put("ChannelId", "501");
        extras.put("action", "2");   // LiveSessionNotificationAction.Audience
        ((com.valmedor.activities.BaseActivity) prefs).onInAppButtonClick(extras);
        Intent opens = shadowOf(prefs).getNextStartedActivity();
        assertEquals(JoinChannelActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals(101, opens.getIntExtra(app.getString(R.string.expert_uid_agora), 0));
        assertEquals(501, opens.getIntExtra(app.getString(R.string.channel_id), 0));
        Activity live = AppRun.follow(AppRun.open(opens), 5);
        assertEquals("Expert One", ((TextView) live.findViewById(R.id.tvHostName)).getText().toString());
    }

    /**
     * A co-host push (action 1): expert 101 took the viewer's call while the app was closed, before any wait list was
     * stored. Its notification opens the splash, which finds the user in the expert's room and starts the session screen
     * to connect the call.
     */
    @Test
    public void coHostPushWithNothingStoredOpensTheSessionToConnect() {
        AppRun.signIn(app, 7);
        // A started process holds no wait list in memory (the static map lasts the JVM).
        com.valmedor.agora.helper.LiveSessionManager.hashMapEIDQueue.clear();
        com.google.firebase.database.DatabaseReference room = AppController.getInstance().liveChannelsReference.child("101").child("room");
        room.child("7").child("nm").setValue("Asha");
        java.util.Map<String, String> data = new java.util.HashMap<>();
        data.put("sid", "17");
        data.put("ExpertId", "101");
        data.put("ChannelId", "501");
        data.put("action", "1");   // LiveSessionNotificationAction.CoHost
        org.robolectric.Robolectric.buildService(com.valmedor.rest.services.MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new com.google.firebase.messaging.RemoteMessage("fcm", data,
                        new com.google.firebase.messaging.RemoteMessage.Notification("Expert One accepted your call", "Join now", null)));
        AppRun.settle(1);
        android.app.NotificationManager manager = (android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        Activity splash = AppRun.open(shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent());
        AppRun.settle(5);
        room.removeValue();
        Intent opens = shadowOf(splash).getNextStartedActivity();
        assertEquals(JoinChannelActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals(101, opens.getIntExtra(app.getString(R.string.expert_uid_agora), 0));
        assertTrue(opens.getBooleanExtra(app.getString(R.string.is_on_call_accept), false));
    }

    /**
     * Expert 101's session (channel 501) is running: the live tab joins it, the expert's video shows, and the viewer
     * sends the cheapest gift from the gift sheet; the backend charges its price to the wallet.
     */
    @Test
    public void sendAGift() {
        AppRun.signIn(app, 7);
        server.store().credit(7, 10, "recharge");
        com.valmedor.util.AppPref.putFloatPref(app, "wallet_balance", 10f);   // as the login stores it
        JoinChannelActivity live = joinFromTheLiveTab();
        assertTrue("the expert's video shows", live.binding.layoutWaiting.getRoot().getVisibility() != android.view.View.VISIBLE);

        // A comment: the add-comment sheet sends it to the room, and it joins the session's messages.
        live.findViewById(R.id.tv_add_comment).performClick();
        AppRun.settle(1);
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) sheet.findViewById(R.id.et_add_comment1)).setText("Hello from the audience");
        sheet.findViewById(R.id.iv_send1).performClick();
        AppRun.settle(2);
        assertEquals("Hello from the audience", live.getMessagingList().get(live.getMessagingList().size() - 1).getMsg());

        live.findViewById(R.id.ivSendGift).performClick();
        AppRun.settle(2);
        // With money in the wallet, the gift sheet opens alone: no low-balance sheet beside it.
        assertEquals(null, lowBalanceSheet());
        ((RecyclerView) live.findViewById(R.id.rv_gifts)).getChildAt(0).performClick();
        live.findViewById(R.id.tv_send).performClick();
        AppRun.settle(3);
        assertEquals(10 - 0.99, server.store().user(7).balance, 1e-9);
    }

    /** With an empty wallet, Send gift opens the low-balance sheet with the recharge plans beside the gift sheet. */
    @Test
    public void sendGiftWithAnEmptyWalletOffersThePlans() {
        AppRun.signIn(app, 7);
        JoinChannelActivity live = joinFromTheLiveTab();
        live.findViewById(R.id.ivSendGift).performClick();
        AppRun.settle(2);
        android.app.Dialog sheet = lowBalanceSheet();
        assertEquals(app.getString(R.string.balance_low_to_send_gift),
                ((android.widget.TextView) sheet.findViewById(R.id.minimum_balance_required)).getText().toString());
    }

    /** The showing wallet sheet that says the balance is too low, or null. */
    private static android.app.Dialog lowBalanceSheet() {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.minimum_balance_required) != null) return d;
        }
        return null;
    }

    /** With money in the wallet, Connect on the call sheet puts the viewer on expert 101's wait list. */
    @Test
    public void connectJoinsTheExpertsWaitList() {
        AppRun.signIn(app, 7);
        server.store().credit(7, 100, "recharge");
        com.valmedor.util.AppPref.putFloatPref(app, "wallet_balance", 100f);
        JoinChannelActivity live = joinFromTheLiveTab();
        live.findViewById(R.id.rl_call).performClick();
        AppRun.settle(1);
        live.binding.layoutConnectCall.btnConnect.performClick();
        AppRun.settle(3);
        boolean[] listed = {false};
        AppController.getInstance().liveChannelsReference.child("101").child("lst").child("7")
                .addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
                    @Override
                    public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                        listed[0] = snapshot.exists();
                    }

                    @Override
                    public void onCancelled(com.google.firebase.database.DatabaseError error) {
                    }
                });
        AppRun.settle(1);
        assertTrue("the expert's wait list holds the viewer", listed[0]);
    }

    /** Back in a live session, confirmed, leaves it for the live tab. */
    @Test
    public void leaveALiveSession() {
        AppRun.signIn(app, 7);
        JoinChannelActivity live = joinFromTheLiveTab();
        live.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertTrue(live.isFinishing());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof LiveAstrologersFrag);
    }

    /** Offline, the live tab shows its no-internet state, without a blank button under it. */
    @Test
    public void offlineLiveTabShowsNoBlankButton() {
        AppRun.signIn(app, 7);
        main = (MainActivity) AppRun.startFromSplash();
        android.net.ConnectivityManager net = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(net).setDefaultNetworkActive(false);
        shadowOf(net).setActiveNetworkInfo(null);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_bottom_live);
        AppRun.settle(2);
        assertTrue(main.findViewById(R.id.no_records_title).isShown());
        assertFalse(main.findViewById(R.id.fav_add_psy).isShown());
    }

    private MainActivity main;

    /**
     * Opens the live tab while expert 101 is live on channel 501 (the realtime database holds the channel the expert's
     * app keeps there) and taps the running session.
     */
    private JoinChannelActivity joinFromTheLiveTab() {
        // Row 0 is the group puja running now (live pujas are listed first); row 1 is expert 101's session.
        openTheLiveTab().getChildAt(1).performClick();
        return (JoinChannelActivity) AppRun.follow(main, 5);
    }

    /** The live tab's list, opened from the start with what the manifest asks for granted. */
    private RecyclerView openTheLiveTab() {
        // What the manifest asks for is granted, as a user taps Allow (the start command does the same).
        try {
            shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                    android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
        main = (MainActivity) AppRun.startFromSplash();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_bottom_live);
        AppRun.settle(4);
        return main.findViewById(R.id.rv_live_astro_list);
    }

    /** The group puja running now (Rudrabhishek) is listed first on the live tab, and a tap joins its room. */
    @Test
    public void joinALiveGroupPujaFromTheLiveTab() {
        AppRun.signIn(app, 7);
        RecyclerView list = openTheLiveTab();
        LiveAstrologersFrag tab = (LiveAstrologersFrag) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        assertTrue(tab.getLiveItems().get(0).isPujaSession());
        assertEquals("Rudrabhishek", tab.getLiveItems().get(0).getTname());
        // The row is laid out, not one column: its Live badge reads, and Join now stands beside the title.
        android.view.View title = list.getChildAt(0).findViewById(R.id.tv_category), join = list.getChildAt(0).findViewById(R.id.tv_join);
        assertEquals("Live", ((TextView) ((android.view.ViewGroup) list.getChildAt(0).findViewById(R.id.ll_live)).getChildAt(0)).getText().toString());
        assertTrue(join.getLeft() >= title.getRight() && join.getHeight() > 0);
        list.getChildAt(0).performClick();
        JoinGroupPujaActivity puja = (JoinGroupPujaActivity) AppRun.follow(main, 5);
        assertFalse(puja.isFinishing());
        assertEquals("Rudrabhishek", ((TextView) puja.findViewById(R.id.puja_title_text)).getText().toString());
    }
}
