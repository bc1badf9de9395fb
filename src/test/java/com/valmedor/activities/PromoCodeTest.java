package com.valmedor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.valmedor.AppRun;
import com.valmedor.tarot.card.reading.numerology.R;

import backend.BackendServer;
import backend.Orders;
import backend.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A promo code on the recharge checkout: an unknown code is refused with a message; a known one lowers the price. */
@RunWith(RobolectricTestRunner.class)
public class PromoCodeTest {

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
    public void wrongCodeIsRefusedKnownCodeDiscountsThePlan() {
        PaymentUser.signIn(server, app);
        CheckoutAllPayments checkout = RechargePaymentTest.checkoutForFirstPlan(app);
        assertEquals(100.0, checkout.getPayableAmount(), 0.001);
        EditText promo = checkout.findViewById(R.id.et_promo_code);
        // The summary shows the total and Pay below the promo field, with words.
        assertEquals("Enter promo code", promo.getHint().toString());
        assertEquals("Apply", ((TextView) checkout.findViewById(R.id.bt_apply_promo)).getText().toString());
        assertEquals("₹100.00", ((TextView) checkout.findViewById(R.id.tv_total_price)).getText().toString());
        assertTrue(checkout.findViewById(R.id.tv_total_price).getHeight() > 0);
        assertTrue(checkout.findViewById(R.id.payButton).getHeight() > 0);
        assertFalse(checkout.findViewById(R.id.check).isShown());   // the wallet box is for pujas and gems
        // A plan without a coupon opens with the promo field, not an empty applied row.
        assertTrue(promo.isShown());
        assertFalse(checkout.findViewById(R.id.ll_coupon_applied).isShown());

        promo.setText("NOSUCHCODE");
        checkout.findViewById(R.id.bt_apply_promo).performClick();
        AppRun.settle(2);
        assertEquals(100.0, checkout.getPayableAmount(), 0.001);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        promo.setText("SAVE10");
        checkout.findViewById(R.id.bt_apply_promo).performClick();
        AppRun.settle(2);
        assertEquals("SAVE10", checkout.getCouponDetail().getCouponCode());
        assertEquals(90.0, checkout.getPayableAmount(), 0.001);
        // The applied label names the code; the field is cleared after.
        assertEquals("SAVE10 Applied", ((TextView) checkout.findViewById(R.id.tv_coupon_applied)).getText().toString());
        assertEquals("", promo.getText().toString());
        assertEquals("10% off with your coupon", ((TextView) checkout.findViewById(R.id.txt_coupon_code)).getText().toString());
    }

    /**
     * The card checkout (a plan bought outside India): its terms read under Pay; an unknown code is refused in words (the
     * loader closes, the field clears); a known one lowers the total; Pay makes the plan's order at the backend and hands
     * it to the card gateway, whose failure the checkout shows; the order stays unpaid and the wallet is not credited.
     */
    @Test
    public void cardCheckoutCouponsAndUnpaidPay() {
        Store.User u = server.store().userByEmail("card@example.com", "US");
        u.isNew = false;
        AppRun.signIn(app, u.id);
        app.getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).edit().putInt("CURRENCY_ID", 2).apply();
        CheckoutStripeActivityNew checkout = (CheckoutStripeActivityNew) AppRun.open(new Intent(app, CheckoutStripeActivityNew.class)
                .putExtra("extra_planviewmodel", "{\"id\":11,\"name\":\"$5\",\"amount\":5.0,\"planType\":1,\"currencyId\":2}"));
        AppRun.settle(2);
        assertEquals("By paying you agree to our Privacy Policy and Terms of Service.",
                ((TextView) checkout.findViewById(R.id.payment_terms)).getText().toString());

        checkout.binding.promoCodeEdit.setText("NOSUCHCODE");
        checkout.binding.applyPromoButton.performClick();
        AppRun.settle(2);
        assertFalse(checkout.getLoadingDialog().isShowing());
        assertEquals("", checkout.binding.promoCodeEdit.getText().toString());
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(refused.isShowing());
        assertEquals("This promo code cannot be used.", ((TextView) refused.findViewById(R.id.messageTv)).getText().toString());
        refused.dismiss();

        checkout.binding.promoCodeEdit.setText("SAVE10");
        checkout.binding.applyPromoButton.performClick();
        AppRun.settle(2);
        assertEquals("SAVE10", checkout.couponDetail.getCouponCode());
        String total = ((TextView) checkout.findViewById(R.id.tv_total_price)).getText().toString();
        assertTrue(total, total.startsWith("$4.5"));

        checkout.findViewById(R.id.payButton).performClick();
        AppRun.settle(3);
        Orders.Order order = Orders.get(checkout.getPaymentIntentViewModel().getIntentId());
        assertEquals(11, order.planId);
        assertEquals(4.5, order.payable, 0.001);   // the coupon the checkout showed, though Pay names none (offer type 1)
        assertFalse(order.paid);
        Dialog failed = ShadowDialog.getLatestDialog();
        assertTrue(failed.isShowing());
        assertEquals("Payment failed", ((TextView) failed.findViewById(R.id.titleTv)).getText().toString());
        assertFalse(order.credited);
        assertEquals(0.0, server.store().user(u.id).balance, 0.001);
    }
}
