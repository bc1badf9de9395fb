package com.valmedor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valmedor.AppRun;
import com.valmedor.activities.newdesign.MyDealsActivity;
import com.valmedor.fragments.ConsumedFragment;
import com.valmedor.fragments.PurchaseFragment;
import com.valmedor.tarot.card.reading.numerology.R;

import backend.BackendServer;
import backend.Orders;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * My deals: the purchased tab lists the unused deal packages; a consumed-deal link opens the consumed tab, which lists
 * ten used deals a page, the next page on scrolling down, and the first page again on a pull to refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class MyDealsTest {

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

    private static <T extends Fragment> T fragment(MyDealsActivity deals, Class<T> type) {
        for (Fragment f : deals.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void purchasedAndConsumedDealsAreListed() {
        int userId = PaymentUser.signIn(server, app);
        Orders.addDeal(userId, "10 minutes", 10, 99);
        Orders.addDeal(userId, "30 minutes", 30, 249);
        for (int i = 0; i < 12; i++) Orders.consume(Orders.addDeal(userId, "5 minutes", 5, 49));

        // As the checkout's "my deals" link opens it: the purchased tab.
        MyDealsActivity deals = (MyDealsActivity) AppRun.open(new Intent(app, MyDealsActivity.class));
        AppRun.settle(2);
        assertEquals(0, deals.binding.viewPager.getCurrentItem());
        assertEquals(2, fragment(deals, PurchaseFragment.class).getPurchasedDeals().size());
        // Each row's link to the expert's profile reads "Visit".
        RecyclerView purchased = fragment(deals, PurchaseFragment.class).requireView().findViewById(R.id.rv_deals_purchased);
        assertEquals("Visit", ((TextView) purchased.getChildAt(0).findViewById(R.id.tv_visit)).getText().toString());

        // As a transaction's consumed-deal link opens it: the consumed tab.
        deals = (MyDealsActivity) AppRun.open(new Intent(app, MyDealsActivity.class).putExtra("from_is_deal_consumed", true));
        AppRun.settle(2);
        assertEquals(1, deals.binding.viewPager.getCurrentItem());
        ConsumedFragment consumed = fragment(deals, ConsumedFragment.class);
        assertEquals(10, consumed.getDeals().size());
        RecyclerView list = consumed.requireView().findViewById(R.id.deals_recycler);
        list.scrollBy(0, 100000);
        AppRun.settle(2);
        assertEquals(12, consumed.getDeals().size());
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(consumed.requireView().findViewById(R.id.swipeRefresh), "mListener").onRefresh();
        AppRun.settle(2);
        assertEquals(10, consumed.getDeals().size());
    }

    @Test
    public void aFailedLoadLetsTheListPageAndRefreshAgain() {
        int userId = PaymentUser.signIn(server, app);
        for (int i = 0; i < 12; i++) Orders.consume(Orders.addDeal(userId, "5 minutes", 5, 49));
        MyDealsActivity deals = (MyDealsActivity) AppRun.open(new Intent(app, MyDealsActivity.class).putExtra("from_is_deal_consumed", true));
        AppRun.settle(2);
        ConsumedFragment consumed = fragment(deals, ConsumedFragment.class);
        assertEquals(10, consumed.getDeals().size());
        // The server goes away: the next page fails, and the list may ask for it again.
        server.stop();
        ((RecyclerView) consumed.requireView().findViewById(R.id.deals_recycler)).scrollBy(0, 100000);
        AppRun.settle(2);
        assertFalse(consumed.isLoading());
        assertEquals(1, consumed.getPage());
        // A failed pull to refresh stops its spinner.
        SwipeRefreshLayout swipe = consumed.requireView().findViewById(R.id.swipeRefresh);
        swipe.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        AppRun.settle(2);
        assertFalse(swipe.isRefreshing());
        assertFalse(consumed.isLoading());
    }

    @Test
    public void noPurchasedDealsSaysSo() {
        PaymentUser.signIn(server, app);
        MyDealsActivity deals = (MyDealsActivity) AppRun.open(new Intent(app, MyDealsActivity.class));
        AppRun.settle(2);
        assertEquals("My deals", ((TextView) deals.findViewById(R.id.title)).getText().toString());
        View tab = fragment(deals, PurchaseFragment.class).requireView();
        // The empty state stands in the tab with a height (the refresh layout sizes only its first child).
        assertTrue(tab.findViewById(R.id.no_records_title).isShown());
        assertTrue(tab.findViewById(R.id.no_records_title).getHeight() > 0);
        assertEquals("You have not bought any deals yet.", ((TextView) tab.findViewById(R.id.no_records_description)).getText().toString());
    }
}
