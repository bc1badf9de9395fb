/*
 * A Robolectric test signs in a paying user, adds one subscription to the backend and opens the
 * auto-recharge screen on it. It checks the toolbar title and the empty wallet amount, then lays
 * out the list so the row's cancel control can be clicked. The first dialog confirms the cancel
 * and the second, once dismissed, reloads the list, which then shows its empty state.
 */
package com.valmedor.activities;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.AppRun;
import com.valmedor.tarot.card.reading.numerology.R;

import backend.BackendServer;
import backend.Orders;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Manage auto-recharge: the active subscription is listed; cancelling it (and confirming) removes it. */
@RunWith(RobolectricTestRunner.class)
public class ManageSubscriptionTest {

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
    public void activeSubscriptionIsListedAndCancelled() {
        int userId = PaymentUser.signIn(server, app);
        // The returned record is kept so its status can be read after the cancel goes through.
        Orders.Subscription sub = Orders.addSubscription(userId, 5);

        // As the settings screen's "cancel renewal" opens it.
        ManageSubscriptionActivity screen = (ManageSubscriptionActivity) AppRun.open(new Intent(app, ManageSubscriptionActivity.class));
        AppRun.settle(2);
        // Its title stands in the toolbar's title, not in the wallet amount's place.
        assertEquals(screen.getString(R.string.manage_auto_recharge), ((android.widget.TextView) screen.findViewById(R.id.title)).getText().toString());
        assertEquals("", ((android.widget.TextView) screen.findViewById(R.id.tv_wallet_amount)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.rv_current_subs);
        assertEquals(1, list.getAdapter().getItemCount());

        // Exact width 1080 and a height of at most 1920, then a layout at the measured height, so
        // that row 0 exists for the click below.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.getChildAt(0).findViewById(R.id.tv_cancel_subscription).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();   // "Cancel subscription?" - yes
        AppRun.settle(2);
        // Expects the record's status to read 2 once the confirm has settled, before the second
        // dialog is dismissed.
        assertEquals(2, sub.status);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();   // "Subscription cancelled" - OK reloads
        AppRun.settle(2);
        // The reload after the second OK leaves no items, which brings up the empty-state texts
        // checked next.
        assertEquals(0, list.getAdapter().getItemCount());
        // The empty list says so.
        assertEquals("Nothing here yet", ((android.widget.TextView) screen.findViewById(R.id.no_records_title)).getText().toString());
        assertEquals("You have no active subscription.",
                ((android.widget.TextView) screen.findViewById(R.id.no_records_description)).getText().toString());
    }
}
