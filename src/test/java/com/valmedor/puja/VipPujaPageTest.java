/*
 * Checks the VIP puja detail screen end to end against a local backend: setup starts the server
 * and signs in user 7, the test opens PujaDetailActivity with the extras a VIP list tap carries,
 * lets the page load, then checks the puja name, that the price sits below the name, and the Book
 * button's label and size.
 */
package com.valmedor.puja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
        // The three extras pick item 503 under master 13 and mark the VIP path; settling 5 rounds
        // gives the backend reply time to fill the page before any view is read.
        Activity page = AppRun.open(new Intent(app, PujaDetailActivity.class).putExtra("pujaItemId", 503)
                .putExtra("pujaMasterId", 13).putExtra("isFromVipPuja", true));
        AppRun.settle(5);
        TextView name = page.findViewById(R.id.tv_vip_puja_name);
        assertEquals("Kaal Sarp Dosh Nivaran Puja", name.getText().toString());
        // The price and Book stand in the bottom bar, below the name, not over it.
        int[] at = new int[2], priceAt = new int[2];
        name.getLocationInWindow(at);
        page.findViewById(R.id.tv_vip_puja_price).getLocationInWindow(priceAt);
        // The price's top must be at or below the name's bottom edge: a name at y 100 that is 40
        // high needs the price at y 140 or more.
        assertTrue(priceAt[1] >= at[1] + name.getHeight());
        TextView book = page.findViewById(R.id.tv_join);
        assertEquals("Book now", book.getText().toString());
        // A positive height shows the button was actually laid out, not only present with its
        // text.
        assertTrue(book.getHeight() > 0);
    }
}
