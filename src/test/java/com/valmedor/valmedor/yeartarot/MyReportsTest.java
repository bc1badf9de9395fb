package com.valmedor.valmedor.yeartarot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.viewpager2.widget.ViewPager2;

import com.valmedor.AppRun;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.util.SIDNavigationUtil;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My reports: the push action opens the list of the user's reports, loaded from the backend, in three tabs. */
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
        } finally {
            server.stop();
        }
    }
}
