package com.valmedor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.AppRun;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.util.AppPref;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** The wallet: the main screen's toolbar amount opens it; it shows the backend's balance and recharge plans. */
@RunWith(RobolectricTestRunner.class)
public class WalletPlansTest {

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
    public void toolbarWalletOpensWalletWithBalanceAndPlans() {
        // A phone in India. Here each screen's context (the language's own) has its own TelephonyManager, so each is told.
        shadowOf(app.getSystemService(TelephonyManager.class)).setNetworkCountryIso("in");
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityPreCreated(Activity a, Bundle state) {
                shadowOf(a.getSystemService(TelephonyManager.class)).setNetworkCountryIso("in");
            }
            @Override public void onActivityCreated(Activity a, Bundle state) { }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle state) { }
            @Override public void onActivityDestroyed(Activity a) { }
        });
        int userId = PaymentUser.signIn(server, app);
        server.store().credit(userId, 150, "test recharge");
        AppPref.putFloatPref(app, "wallet_balance", 150f);   // as the login stores it
        Activity main = AppRun.startFromSplash();
        assertEquals(MainActivity.class, main.getClass());

        // The toolbar shows the stored balance in the user's currency.
        assertTrue(main.findViewById(R.id.ll_wallet_amount).isShown());
        assertEquals("₹150", ((TextView) main.findViewById(R.id.tv_wallet_amount)).getText().toString());
        main.findViewById(R.id.ll_wallet_amount).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WalletActivityNewUI.class.getName(), next.getComponent().getClassName());
        WalletActivityNewUI wallet = (WalletActivityNewUI) AppRun.open(next);
        AppRun.settle(3);
        // The wallet has its title and back arrow.
        assertEquals(app.getString(R.string.my_wallet), ((TextView) wallet.findViewById(R.id.title)).getText().toString());
        assertTrue(((androidx.appcompat.widget.Toolbar) wallet.findViewById(R.id.toolbar)).getNavigationIcon() != null);

        assertEquals(150f, AppPref.getFloatPref(app, "wallet_balance"), 0.001f);
        // The balance line names the wallet (not a plan's "Get:" bonus label).
        assertEquals("My wallet: 150.00", ((TextView) ((android.view.ViewGroup) wallet.historyLink.getParent()).getChildAt(0)).getText().toString());
        RecyclerView.Adapter<?> parents = wallet.plansRecycler.getAdapter();
        assertEquals(1, parents.getItemCount());
        RecyclerView child = wallet.plansRecycler.getChildAt(0).findViewById(R.id.rv_recharge_plan_child);
        assertEquals(4, child.getAdapter().getItemCount());
        // The plans are priced in the user's currency (INR).
        TextView price = child.getChildAt(0).findViewById(R.id.plan_price);
        assertEquals("₹100", price.getText().toString());

        // A plan opens the recharge checkout for that plan.
        child.getChildAt(0).performClick();
        Intent checkout = shadowOf(wallet).getNextStartedActivity();
        assertEquals(CheckoutAllPayments.class.getName(), checkout.getComponent().getClassName());
        assertTrue(checkout.getStringExtra("extra_planviewmodel").contains("\"id\":1"));
    }
}
