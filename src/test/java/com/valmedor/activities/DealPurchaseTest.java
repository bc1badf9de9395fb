package com.valmedor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.valmedor.AppRun;
import com.valmedor.activities.newdesign.MyDealsActivity;
import com.valmedor.fragments.PurchaseFragment;
import com.valmedor.model.response.Deals;
import com.valmedor.tarot.card.reading.numerology.R;

import backend.BackendServer;
import backend.Orders;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Buying a package deal: the wallet's deal card opens the checkout with the deal's price; unpaid (the gateway's cancel)
 * nothing is recorded; once the test itself records the payment, the postback records the deal, which my deals lists.
 */
@RunWith(RobolectricTestRunner.class)
public class DealPurchaseTest {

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
    public void dealIsBoughtThroughCheckout() {
        int userId = PaymentUser.signIn(server, app);
        WalletActivityNewUI wallet = (WalletActivityNewUI) AppRun.open(new Intent(app, WalletActivityNewUI.class));
        AppRun.settle(2);
        // The wallet's deal card click (DealClickListener) opens the checkout with the deal.
        Deals deal = new com.google.gson.Gson().fromJson("{\"id\":201,\"dealName\":\"10 minutes\",\"ofrMinutes\":10,"
                + "\"chargeType\":1,\"totalChargableRate\":99,\"dealAmount\":99,\"taxAmount\":0,\"totalPayAmount\":99}", Deals.class);
        new DealClickListener(wallet, deal, 0).onClick(null);
        CheckoutAllPayments checkout = (CheckoutAllPayments) AppRun.open(shadowOf(wallet).getNextStartedActivity());
        AppRun.settle(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(checkout.findViewById(R.id.payButton).isLaidOut());
        assertEquals(99.0, checkout.getPayableAmount(), 0.001);

        checkout.findViewById(R.id.payButton).performClick();
        AppRun.settle(2);
        String orderId = checkout.getOrderId();
        assertEquals(99.0, Orders.get(orderId).payable, 0.001);
        // The gateway reports the cancel: nothing is recorded.
        checkout.onPaymentError(0, "{\"error\":{\"code\":\"BAD_REQUEST_ERROR\",\"description\":\"Payment processing cancelled by user\"}}");
        AppRun.settle(1);
        assertFalse(Orders.get(orderId).credited);

        // The test records the payment; the postback records the deal (the wallet balance stays).
        assertTrue(Orders.markPaid(orderId));
        checkout.onPaymentSuccess("pay_test_deal");
        AppRun.settle(3);
        assertEquals(0.0, server.store().user(userId).balance, 0.001);
        MyDealsActivity deals = (MyDealsActivity) AppRun.open(new Intent(app, MyDealsActivity.class));
        AppRun.settle(2);
        PurchaseFragment bought = null;
        for (Fragment f : deals.getSupportFragmentManager().getFragments()) if (f instanceof PurchaseFragment) bought = (PurchaseFragment) f;
        assertEquals(1, bought.getPurchasedDeals().size());
    }
}
