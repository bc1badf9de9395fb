/*
 * Tests the reports screen against a local backend. The first test builds the navigation intent
 * for action 39 and checks that it targets MyReportsActivity with three pager tabs. With no
 * orders, it checks that the All tab shows its laid-out empty state and hides the list. The second
 * test posts one birth tarot order and six typed reports, then scrolls the list from the last row
 * to the first, checking each row's name and kind label. It also checks the first row's date and
 * share button, and that sharing starts a chooser. The post helper sends a JSON body and returns
 * only the HTTP status code.
 */
package com.valmedor.valmedor.yeartarot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.valmedor.AppRun;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.util.SIDNavigationUtil;

import backend.BackendServer;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * My reports: the push action opens the list of the user's reports, loaded from the backend, in three tabs; a tab with
 * no reports says so.
 */
@RunWith(RobolectricTestRunner.class)
public class MyReportsTest {

    @Test
    public void pushActionOpensMyReportsWithItsTabs() throws Exception {
        BackendServer server = AppRun.startBackend();
        try {
            Application app = RuntimeEnvironment.getApplication();
            AppRun.signIn(app, 7);
            Activity main = AppRun.startFromSplash();
            // Action 39 is passed with every optional argument null except the one boolean. The
            // next assertion checks which activity the intent resolves to.
            Intent in = new SIDNavigationUtil(main).buildIntent(39, null, null, null, null, null, null, null, true,
                    null, null, null, null, null);
            assertEquals(MyReportsActivity.class.getName(), in.getComponent().getClassName());
            Activity reports = AppRun.open(in);
            AppRun.settle(3);
            ViewPager2 pager = reports.findViewById(R.id.view_pager);
            assertNotNull(pager.getAdapter());
            assertEquals(3, pager.getAdapter().getItemCount());
            assertEquals("Yearly report", ((TextView) reports.findViewById(R.id.title)).getText().toString());
            // The user has no reports: the All tab shows its empty state in words, with the button back to ordering.
            View empty = reports.findViewById(R.id.showlays);
            assertEquals(View.VISIBLE, empty.getVisibility());
            // A positive height shows that the empty state was actually laid out, not just marked
            // visible.
            assertTrue(empty.getHeight() > 0);
            assertEquals(View.GONE, reports.findViewById(R.id.rv_report).getVisibility());
            assertEquals("Nothing found here", ((TextView) empty.findViewById(R.id.tv_no_report_title)).getText().toString());
            assertEquals("You have not ordered any reports yet.", ((TextView) empty.findViewById(R.id.tarot_result_short_desc)).getText().toString());
            TextView add = empty.findViewById(R.id.btn_addreport);
            assertEquals("Get report", add.getText().toString());
            assertTrue(add.getHeight() > 0);
        } finally {
            server.stop();
        }
    }

    /**
     * Each ordered report's row names its kind and gives its order date as a date, not the epoch milliseconds; in a
     * list of seven orders scrolled through, no recycled row reads as another kind (the free birthday tarot report, of
     * a kind the list names none for, is not listed), and a sent report's "Share report" opens the share chooser.
     */
    @Test
    public void orderedReportsShowTheirKindAndDateAndASentOneShares() throws Exception {
        BackendServer server = AppRun.startBackend();
        try {
            Application app = RuntimeEnvironment.getApplication();
            AppRun.signIn(app, 7);
            // The birth tarot order is posted before the typed reports, but the item count below
            // equals only the six typed ones, so this order must not be listed.
            assertEquals(200, post(server, "/api/Resolution/InsertBirthTarot", "{\"UserId\":7,\"Email\":\"ravi@example.com\"}"));
            // The two arrays run in parallel: named[i] is the label expected for the report made
            // with kinds[i]. Kind 1 appears twice, so two rows share the love compatibility label.
            int[] kinds = {1, 0, 15, 12, 1, 10};
            int[] named = {R.string.str_love_compatibility, R.string.str_astro_talk, R.string.predictions_timeline_12,
                    R.string.str_life_report, R.string.str_love_compatibility, R.string.str_astro_timeline};
            for (int i = 0; i < kinds.length; i++) {
                // Report i is named "Ravi" + i with type kinds[i]. Only i == 5, the kind 10
                // report, is marked sent.
                assertEquals(200, post(server, "/_backend/report?userId=7&name=Ravi" + i + "&type=" + kinds[i] + (i == 5 ? "&sent=true" : ""), ""));
            }
            // The timestamp of user 7's first stored transaction becomes the expected order date
            // for row 0.
            long ordered = server.store().userWithId(7).txns.get(0).timestamp;
            Activity main = AppRun.startFromSplash();
            Activity reports = AppRun.open(new SIDNavigationUtil(main).buildIntent(39, null, null, null, null, null, null,
                    null, true, null, null, null, null, null));
            AppRun.settle(3);
            RecyclerView list = reports.findViewById(R.id.rv_report);
            assertEquals(kinds.length, list.getAdapter().getItemCount());
            // Scrolling from the last position back to the first makes the list recycle rows. A
            // fresh 1080 by 900 layout at each step ensures the holder for p exists before it is
            // read.
            for (int p = kinds.length - 1; p >= 0; p--) {
                list.scrollToPosition(p);
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 900);
                View row = list.findViewHolderForAdapterPosition(p).itemView;
                // Rows run newest first, so position p holds report i = 5 - p. For example, p = 0
                // is Ravi5, of kind 10 (astro timeline), and p = 5 is Ravi0, of kind 1.
                int i = kinds.length - 1 - p;
                assertEquals(" Ravi" + i, ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
                assertEquals(reports.getString(named[i]), ((TextView) row.findViewById(R.id.t_type)).getText().toString());
            }
            View row = list.findViewHolderForAdapterPosition(0).itemView;
            assertEquals("Astro timeline", ((TextView) row.findViewById(R.id.t_type)).getText().toString());
            // The expected date uses the pattern yyyy-MM-dd'T'HH:mm:ss in Locale.ROOT with the
            // default time zone, prefixed by a space like the name.
            assertEquals(" " + new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(new Date(ordered)),
                    ((TextView) row.findViewById(R.id.tv_orderedDate)).getText().toString());
            // Row 1 is Ravi4, which was not sent, so its share area must be gone.
            assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.llShare).getVisibility());
            TextView share = row.findViewById(R.id.txtReportShare);
            assertEquals("Share report", share.getText().toString());
            assertTrue(share.isShown() && share.getHeight() > 0);
            share.performClick();
            Intent chooser = shadowOf(reports).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            // The chooser wraps a send intent, and its text must carry a view link with an orderId
            // parameter.
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://www.example/reports/view?orderId="));
        } finally {
            server.stop();
        }
    }

    /**
     * Sends the body even when it is empty, as the typed report posts do, and returns the status
     * code without reading the response body.
     */
    private static int post(BackendServer server, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        // getResponseCode completes the request and blocks until the status line arrives, so it
        // must come after the body has been written.
        int code = c.getResponseCode();
        c.disconnect();
        return code;
    }
}
