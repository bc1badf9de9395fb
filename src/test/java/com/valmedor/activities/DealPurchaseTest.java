package com.valmedor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.AppRun;
import com.valmedor.activities.newdesign.MyDealsActivity;
import com.valmedor.fragments.PurchaseFragment;
import com.valmedor.tarot.card.reading.numerology.R;

import backend.BackendServer;
import backend.Experts;
import backend.Orders;
import backend.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Buying a package deal: the expert profile's deal card opens the checkout with the deal's price; unpaid (the gateway's cancel)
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
        // The expert's profile, opened as the home tab's expert card opens it, lists the expert's package deals;
        // a tap on a deal card (ClickHandler's deal case) opens the checkout with the deal.
        Experts.Expert expert = server.experts().byId(101);
        Activity profile = AppRun.open(new Intent(app, PsyDetailActivity.class)
                .putExtra("psy_id", expert.id)
                .putExtra("cat_id", expert.category)
                .putExtra("psychic_model", Experts.cardJson(expert, 1, false).toString()));
        AppRun.settle(3);
        // Recharge opens the wallet.
        profile.findViewById(R.id.btn_recharge).performClick();
        assertEquals(WalletActivityNewUI.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        RecyclerView dealList = profile.findViewById(R.id.rv_deals);
        assertEquals(2, dealList.getAdapter().getItemCount());
        dealList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        dealList.layout(0, 0, 1080, dealList.getMeasuredHeight());
        // Deal 201 expires in two days: its row shows the countdown in place of the expert's rating.
        assertFalse(dealList.getChildAt(0).findViewById(R.id.astroRating).isShown());
        assertTrue(dealList.getChildAt(0).findViewById(R.id.tv_expiry).isShown());
        assertEquals("Expires in", ((TextView) dealList.getChildAt(0).findViewById(R.id.tv_expire_in)).getText().toString());
        // Its discount against the regular price, and its prices in the user's currency.
        assertEquals("50%\noff", ((TextView) dealList.getChildAt(0).findViewById(R.id.tv_offer)).getText().toString());
        assertEquals("₹99", ((TextView) dealList.getChildAt(0).findViewById(R.id.tv_new_offer_price)).getText().toString());
        dealList.getChildAt(0).performClick();   // deal 201: 10 minutes for 99
        CheckoutAllPayments checkout = (CheckoutAllPayments) AppRun.open(shadowOf(profile).getNextStartedActivity());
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

    @Test
    public void dollarDealOpensTheCardCheckoutWithTheDeal() {
        // A user outside India (USD): the deal card opens the card (Stripe) checkout, which shows the deal and its price.
        Store.User u = server.store().userByEmail("dollar@example.com", "US");
        u.isNew = false;
        AppRun.signIn(app, u.id);
        app.getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).edit().putInt("CURRENCY_ID", 2).apply();
        Activity profile = AppRun.openExpertProfile(app, server.experts().byId(101));
        AppRun.clickItem(profile.findViewById(R.id.rv_deals), 0);   // deal 201: 10 minutes for 99
        CheckoutStripeActivityNew checkout = (CheckoutStripeActivityNew) AppRun.open(shadowOf(profile).getNextStartedActivity());
        AppRun.settle(2);
        assertEquals(app.getString(R.string.deal_price), checkout.binding.planNameLabel.getText().toString());
        assertTrue(checkout.binding.totalLabel.getText().toString().endsWith("99"));
    }
}
