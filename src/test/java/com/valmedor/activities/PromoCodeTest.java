package com.valmedor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;

import com.valmedor.AppRun;
import com.valmedor.tarot.card.reading.numerology.R;

import backend.BackendServer;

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
    }
}
