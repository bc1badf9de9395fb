/*
 * Tests the suggested-remedies screen against a local backend that holds an expert's
 * recommendations for user 7. Setup posts two puja recommendations and one gem through the
 * backend's own endpoint, then each test opens the screen from the intent SIDNavigationUtil builds
 * for action 32. The static helpers find the RecyclerView of whichever tab fragment is currently
 * visible, so row counts follow tab switches. The tests cover the per-tab counts, each puja row's
 * status and target page, the toolbar's back control, and pull to refresh.
 */
package com.valmedor.recommendservicebyastro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valmedor.AppRun;
import com.valmedor.activities.PujaDetailActivity;
import com.valmedor.activities.newdesign.RecommendRemediesActivity;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.util.SIDNavigationUtil;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.net.HttpURLConnection;
import java.net.URL;

/** The remedies an expert recommended, opened as a push's action 32 routes: the puja tab, then the gems tab. */
@RunWith(RobolectricTestRunner.class)
public class RecommendedRemediesTest {

    private BackendServer server;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        server = AppRun.startBackend();
        app = RuntimeEnvironment.getApplication();
        AppRun.signIn(app, 7);
        // During a session an expert recommended two pujas (503 in its group schedule, from in three days; 506 one to
        // one) and a gem.
        recommend("puja", 503, 2);
        // The pujaType arguments differ: 2 for the group-scheduled puja, 1 for the one-to-one
        // puja, and 0 for the gem.
        recommend("puja", 506, 1);
        recommend("gem", 101, 0);
    }

    /**
     * The query string is built by plain concatenation, so the values must be URL-safe; asserting
     * a 200 response makes a failed setup stop the test before any screen is opened.
     */
    private void recommend(String kind, int itemId, int pujaType) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/_backend/recommend?userId=7&expertId=1&kind="
                + kind + "&itemId=" + itemId + "&pujaType=" + pujaType).openConnection();
        c.setRequestMethod("POST");
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /**
     * Only visible fragments with a view are searched, so after a tab switch the list of the tab
     * now shown is returned; null means no visible fragment holds the list.
     */
    private static RecyclerView list(RecommendRemediesActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getView() != null) {
                RecyclerView list = f.getView().findViewById(R.id.recommend_list_rv);
                if (list != null) return list;
            }
        }
        return null;
    }

    private static int rows(RecommendRemediesActivity screen) {
        RecyclerView list = list(screen);
        // Returns -1 when no list is found, so a missing list fails the count assertions
        // differently from an empty list, which gives 0.
        return list == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void listsTheRecommendedPujasAndGems() {
        // Only the action code 32, the empty string and the true flag are set; every other
        // argument is null.
        Intent push = new SIDNavigationUtil(app).buildIntent(32, "", null, null, null, null, null, null, true, null, null,
                null, null, null);
        RecommendRemediesActivity screen = (RecommendRemediesActivity) AppRun.open(push);
        AppRun.settle(3);
        // Two rows means the puja tab lists both pujas and leaves out the gem.
        assertEquals(2, rows(screen));
        // The list lays its rows out, each showing its puja's name.
        assertTrue(screen.findViewById(R.id.tv_name).isShown() && screen.findViewById(R.id.tv_name).getHeight() > 0);

        // The switches read Puja and Mall.
        assertEquals("Puja", ((android.widget.TextView) screen.findViewById(R.id.puja)).getText().toString());
        assertEquals("Mall", ((android.widget.TextView) screen.findViewById(R.id.mall)).getText().toString());
        screen.findViewById(R.id.mall).performClick();
        AppRun.settle(3);
        // After the tab switch the visible fragment's list holds one row, the single gem, item
        // 101.
        assertEquals(1, rows(screen));
    }

    @Test
    public void eachPujaReadsRecommendedAndOpensItsPageAndTheToolbarGoesBack() {
        Intent push = new SIDNavigationUtil(app).buildIntent(32, "", null, null, null, null, null, null, true, null, null,
                null, null, null);
        RecommendRemediesActivity screen = (RecommendRemediesActivity) AppRun.open(push);
        AppRun.settle(3);
        // The toolbar reads its title beside a back control.
        TextView title = screen.findViewById(R.id.title);
        View back = screen.findViewById(R.id.iv_back);
        assertEquals("Suggested remedies", title.getText().toString());
        assertTrue(title.isShown() && title.getWidth() > 0 && back.isShown() && back.getWidth() > 0);

        // Newest first: the one-to-one puja opens its VIP page, the group puja (before its start) its group page.
        RecyclerView list = list(screen);
        // Row 0 is the one-to-one puja recommended last, item 506, and row 1 the group puja, item
        // 503; the names are in that order.
        String[] names = {"Rudrabhishek", "Kaal Sarp Dosh Nivaran Puja"};
        for (int row = 0; row < 2; row++) {
            View item = list.findViewHolderForAdapterPosition(row).itemView;
            assertEquals("Status: Recommended", ((TextView) item.findViewById(R.id.status)).getText().toString());
            item.performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent its own row's click started.
            Intent page = shadowOf(screen).getNextStartedActivity();
            // Only the one-to-one row, row 0, carries isFromVipPuja true; a missing extra reads as
            // false.
            assertEquals(row == 0, page.getBooleanExtra("isFromVipPuja", false));
            PujaDetailActivity opened = (PujaDetailActivity) AppRun.open(page);
            AppRun.settle(2);
            assertEquals(names[row], ((TextView) opened.findViewById(R.id.tv_vip_puja_name)).getText().toString());
            // Each opened page is finished before the next row is clicked.
            opened.finish();
        }

        back.performClick();
        // The back control finishes the screen rather than starting another one.
        assertTrue(screen.isFinishing());
    }

    /** A pull to refresh of the puja tab (the spinner shows, then the listener runs) lists the pujas again; the spinner stops. */
    @Test
    public void pullToRefreshOnThePujaTabStopsTheSpinner() {
        Intent push = new SIDNavigationUtil(app).buildIntent(32, "", null, null, null, null, null, null, true, null, null,
                null, null, null);
        RecommendRemediesActivity screen = (RecommendRemediesActivity) AppRun.open(push);
        AppRun.settle(3);
        SwipeRefreshLayout swipe = screen.findViewById(R.id.refresh);
        swipe.setRefreshing(true);
        // Reads the layout's private mListener and calls it directly in place of a drag gesture;
        // setting refreshing to true first shows the spinner that a pull would show.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        AppRun.settle(3);
        assertEquals(2, rows(screen));
        // The spinner is off only if the screen stopped it once the reload finished.
        assertFalse(swipe.isRefreshing());
    }

    /** A pull to refresh that brings the same pujas back keeps their rows: none is removed and inserted again. */
    @Test
    public void pullToRefreshKeepsTheRowsOfTheSamePujas() {
        Intent push = new SIDNavigationUtil(app).buildIntent(32, "", null, null, null, null, null, null, true, null, null,
                null, null, null);
        RecommendRemediesActivity screen = (RecommendRemediesActivity) AppRun.open(push);
        AppRun.settle(3);
        // A one-element array, because the anonymous observer can only capture a final local but
        // still needs to add to the count.
        final int[] removed = {0};
        // The observer is registered after the first load, so only changes caused by the refresh
        // are counted.
        list(screen).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                removed[0] += itemCount;
            }
        });
        SwipeRefreshLayout swipe = screen.findViewById(R.id.refresh);
        swipe.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        AppRun.settle(3);
        assertEquals(2, rows(screen));
        // Removals add up each call's itemCount, so clearing both rows before inserting them again
        // would give 2 here.
        assertEquals(0, removed[0]);
    }
}
