package com.valmedor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.AppRun;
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
 * A recharge: a wallet plan opens the checkout, Pay creates the order and opens the gateway (Razorpay); the gateway's
 * cancel leaves the order unpaid and the balance as it was; once the test itself records the payment, the success
 * postback credits the wallet.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargePaymentTest {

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

    /** The wallet as the main screen opens it; its first plan's click; the checkout it starts. */
    static CheckoutAllPayments checkoutForFirstPlan(Application app) {
        WalletActivityNewUI wallet = (WalletActivityNewUI) AppRun.open(new Intent(app, WalletActivityNewUI.class)
                .putExtra("from_navigation", 16));
        AppRun.settle(2);
        RecyclerView child = wallet.plansRecycler.getChildAt(0).findViewById(R.id.rv_recharge_plan_child);
        child.getChildAt(0).performClick();
        CheckoutAllPayments checkout = (CheckoutAllPayments) AppRun.open(shadowOf(wallet).getNextStartedActivity());
        AppRun.settle(2);
        return checkout;
    }

    @Test
    public void cancelledPaymentLeavesBalanceAndPaidOneCreditsIt() {
        int userId = PaymentUser.signIn(server, app);
        CheckoutAllPayments checkout = checkoutForFirstPlan(app);
        assertEquals(5, checkout.getPaymentMethodId());

        checkout.findViewById(R.id.payButton).performClick();
        AppRun.settle(2);
        // Pay created the order at the backend and handed it to the gateway (Razorpay's checkout).
        String orderId = checkout.getOrderId();
        assertNotNull(Orders.get(orderId));
        assertFalse(Orders.get(orderId).paid);

        // The user backs out of the gateway: it reports the cancel; nothing is credited.
        checkout.onPaymentError(0, "{\"error\":{\"code\":\"BAD_REQUEST_ERROR\",\"description\":\"Payment processing cancelled by user\"}}");
        AppRun.settle(1);
        assertEquals(0.0, server.store().user(userId).balance, 0.001);
        // The checkout says so, in a dialog its OK closes.
        android.app.Dialog failed = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("Payment failed", ((android.widget.TextView) failed.findViewById(R.id.titleTv)).getText().toString());
        assertEquals("Ok", ((android.widget.TextView) failed.findViewById(R.id.ok)).getText().toString());

        // The test records the gateway's payment; the gateway's success then confirms the order.
        assertTrue(Orders.markPaid(orderId));
        checkout.onPaymentSuccess("pay_test_1");
        AppRun.settle(3);
        assertEquals(100.0, server.store().user(userId).balance, 0.001);
        // The wallet shows the new balance.
        AppRun.open(new Intent(app, WalletActivityNewUI.class));
        AppRun.settle(2);
        assertEquals(100f, com.valmedor.util.AppPref.getFloatPref(app, "wallet_balance"), 0.001f);
    }
}
