/*
 * A Robolectric test that signs user 7 in against a backend started before each test and stopped
 * after it, then opens the main screen from the splash. It clicks the home fragment's header
 * entry, expects the free services fragment to take over the same container, and clicks that
 * page's second service row to start the kundali activity.
 */
package com.valmedor.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.AppRun;
import com.valmedor.activities.MainActivity;
import com.valmedor.calrolix.kundliactivities.FreeJanamKundaliActivity;
import com.valmedor.tarot.card.reading.numerology.R;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home tab's free-services entry opens the free services page; a service row opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class FreeServiceTest {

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
    public void freeServicesPageListsTheServicesAndOpensOne() {
        AppRun.signIn(app, 7);
        MainActivity main = (MainActivity) AppRun.startFromSplash();
        AppRun.settle(2);
        Dashboard home = (Dashboard) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        RecyclerView headers = home.getBinding().headerList;
        RecyclerView.Adapter adapter = headers.getAdapter();
        // The holder is created and bound by hand rather than read from the laid-out list, so the
        // click works even when position 3 is off screen; its view type comes from the adapter so
        // the layout for that position is inflated.
        RecyclerView.ViewHolder entry = adapter.createViewHolder(headers, adapter.getItemViewType(3));
        adapter.bindViewHolder(entry, 3);
        entry.itemView.performClick();
        AppRun.settle(1);

        FreeServiceFragment page = (FreeServiceFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        RecyclerView services = page.requireView().findViewById(R.id.free_service_list);
        // A measure spec of 0 is UNSPECIFIED, and the fixed 1080x1920 layout gives the list
        // children to read, so getChildAt(1) below is the second row.
        services.measure(0, 0);
        services.layout(0, 0, 1080, 1920);
        assertEquals(6, services.getAdapter().getItemCount());
        assertEquals(app.getString(R.string.free_kundali),
                ((TextView) services.getChildAt(1).findViewById(R.id.tv_category)).getText().toString());
        services.getChildAt(1).performClick();
        // Robolectric records the intent the click started instead of launching it, so the test
        // reads its target class from that intent.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(FreeJanamKundaliActivity.class.getName(), opened.getComponent().getClassName());
    }
}
