package com.valmedor.valmedor.yeartarot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.valmedor.AppRun;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.util.SIDNavigationUtil;

import backend.BackendServer;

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
}
