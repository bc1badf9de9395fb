/*
 * Tests the refer-and-earn screen against a local backend, reaching it two ways: from a
 * notification posted by a sid 23 push, and by opening the activity directly. The first test
 * checks that the user's code is shown, saved into the stored login info, that the wallet balance
 * is refreshed, and that code and link are shared. The second drives the redeem dialog through a
 * blank entry, the user's own code, a friend's code and a repeat of that code. The helpers always
 * act on ShadowDialog's latest dialog, so each step depends on which dialog opened last.
 */
package com.valmedor.referandearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.valmedor.AppRun;
import com.valmedor.referandearn.activity.ReferAndEarnActivity;
import com.valmedor.rest.services.MyFirebaseMessagingService;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.util.AppPref;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/**
 * Refer and earn, opened from its push (sid 23): through ReferAndEarnObserver the screen takes the referral config, fetches
 * the user's referral code and link (saved into the login info), refreshes the wallet balance, and shares code and link.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferAndEarnTest {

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
    public void referPushShowsTheUsersCodeAndSharesIt() {
        AppRun.signIn(app, 7);
        // The balance is set on the backend before startup, so the refresh this screen triggers
        // reads 250.
        server.store().userWithId(7).balance = 250;
        AppRun.startFromSplash();
        MyFirebaseMessagingService push = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // The service is created with Robolectric and its callback is called directly, with a data
        // payload of sid 23 and a visible notification.
        push.onMessageReceived(new RemoteMessage("fcm", Collections.singletonMap("sid", "23"),
                new RemoteMessage.Notification("Refer", "Invite a friend", null)));
        AppRun.settle(1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The only notification posted is read back through its PendingIntent's saved intent,
        // which is then opened as a tap would open it.
        Intent opens = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        Activity screen = AppRun.open(opens);
        AppRun.settle(3);
        assertEquals(ReferAndEarnActivity.class, screen.getClass());
        assertEquals("REF7", ((TextView) screen.findViewById(R.id.tv_referral_code)).getText().toString());
        assertTrue(AppPref.getStringPref(app, "login_info").contains("\"referralCode\":\"REF7\""));
        assertEquals(250f, AppPref.getFloatPref(app, "wallet_balance"), 0f);

        screen.findViewById(R.id.btn_refer_now).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        // The share runs through a chooser, and the actual send intent is nested in its
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the code, a newline, then the referral link.
        assertEquals("REF7\nhttps://www.example/r/REF7", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void redeemDialogAppliesAFriendsCodeOnce() {
        AppRun.signIn(app, 7);
        // Touches user 8 in the store so the code REF8 has an owner; REF7, the signed-in user's
        // own code, gets the "not valid" message below.
        server.store().userWithId(8);
        Activity screen = AppRun.open(new Intent(app, ReferAndEarnActivity.class));
        AppRun.settle(3);

        // A blank code is refused with a toast, the entry left open.
        screen.findViewById(R.id.tv_have_referral_code).performClick();
        // Redeem is tapped with the field still empty.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_redeem).performClick();
        assertEquals("Please enter a referral code", ShadowToast.getTextOfLatestToast());
        redeem(screen, "REF7");
        assertEquals("This referral code is not valid", messageShown(R.id.messageTv));
        // The message dialog's OK reads Ok and stands below the message, not over it.
        TextView ok = ShadowDialog.getLatestDialog().findViewById(R.id.ok);
        assertEquals(screen.getString(R.string.ok), ok.getText().toString());
        int[] okAt = new int[2], messageAt = new int[2];
        ok.getLocationOnScreen(okAt);
        ShadowDialog.getLatestDialog().findViewById(R.id.messageTv).getLocationOnScreen(messageAt);
        // The OK button's top y must be at or below the message's bottom edge, its top plus its
        // height.
        assertTrue(okAt[1] >= messageAt[1] + ShadowDialog.getLatestDialog().findViewById(R.id.messageTv).getHeight());
        // The message dialog is closed before the next redeem opens the entry dialog again.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        redeem(screen, "REF8");
        assertEquals("You earned a referral bonus", messageShown(R.id.titleTv));
        assertTrue(messageShown(R.id.tv_message).endsWith(" has been added to your wallet"));
        // Its close icon shows (the dialog's only way out besides OK).
        assertNotNull(((ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.ivClose)).getDrawable());
        // Its window is transparent: the dialog's own card carries the ground behind the texts.
        assertNotNull(((android.view.View) ShadowDialog.getLatestDialog().findViewById(R.id.titleTv).getParent()).getBackground());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // The bonus is credited on the backend only after the dialog's tv_ok is tapped; user 7's
        // balance is then 2.5.
        assertEquals(2.5, server.store().userWithId(7).balance, 0.0);
        // "Start chat" opens the chat experts.
        com.valmedor.activities.MainActivity chats = (com.valmedor.activities.MainActivity) AppRun.open(shadowOf(screen).getNextStartedActivity());
        assertEquals(R.id.nav_bottom_chat, chats.bottomNavigation.getSelectedItemId());
        redeem(screen, "REF8");
        assertEquals("A referral code has already been applied to your account", messageShown(R.id.messageTv));
        // A second use of REF8 is refused and the balance stays at 2.5, so the bonus is applied
        // once.
        assertEquals(2.5, server.store().userWithId(7).balance, 0.0);
    }

    /**
     * Opens the entry dialog, types the code, taps redeem, then lets the backend answer; the entry
     * dialog must be closed afterwards, unlike the blank case, where it stays open.
     */
    private static void redeem(Activity screen, String code) {
        screen.findViewById(R.id.tv_have_referral_code).performClick();
        Dialog entry = ShadowDialog.getLatestDialog();
        ((EditText) entry.findViewById(R.id.et_referral_code)).setText(code);
        entry.findViewById(R.id.tv_redeem).performClick();
        AppRun.settle(2);
        assertFalse(entry.isShowing());
    }

    private static String messageShown(int viewId) {
        // Reads whichever dialog opened last, so callers must call this right after the dialog
        // they mean is shown.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(viewId)).getText().toString();
    }
}
