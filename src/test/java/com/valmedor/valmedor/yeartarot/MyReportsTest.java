package com.valmedor.valmedor.yeartarot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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

    /** An ordered report's row gives its order date as a date, not the epoch milliseconds. */
    @Test
    public void anOrderedReportShowsItsOrderDate() throws Exception {
        BackendServer server = AppRun.startBackend();
        try {
            Application app = RuntimeEnvironment.getApplication();
            AppRun.signIn(app, 7);
            long ordered = server.store().addTxn(7, 0, 0, "Report: Ravi", 0).timestamp;
            Activity main = AppRun.startFromSplash();
            Activity reports = AppRun.open(new SIDNavigationUtil(main).buildIntent(39, null, null, null, null, null, null,
                    null, true, null, null, null, null, null));
            AppRun.settle(3);
            RecyclerView list = reports.findViewById(R.id.rv_report);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            View row = list.findViewHolderForAdapterPosition(0).itemView;
            assertEquals(" Ravi", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
            assertEquals(" " + new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(new Date(ordered)),
                    ((TextView) row.findViewById(R.id.tv_orderedDate)).getText().toString());
        } finally {
            server.stop();
        }
    }
}
