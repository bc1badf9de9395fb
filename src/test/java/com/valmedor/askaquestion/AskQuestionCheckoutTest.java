package com.valmedor.askaquestion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.AppRun;
import com.valmedor.askaquestion.activity.PriveRaActivity;
import com.valmedor.tarot.card.reading.numerology.R;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The ask-a-question flow with an empty wallet: the payment row opens the checkout, whose result (100, paid) comes
 * back to the chat as the gateway payment row with its confirm button.
 */
@RunWith(RobolectricTestRunner.class)
public class AskQuestionCheckoutTest {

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

    @Test(timeout = 120000)
    public void checkoutResultShowsTheGatewayPaymentRow() {
        AppRun.signIn(app, 7);
        ShadowChoreographer.setPaused(true);
        PriveRaActivity screen = (PriveRaActivity) AppRun.open(new Intent(app, PriveRaActivity.class));
        AppRun.settle(2);
        RecyclerView chat = screen.findViewById(R.id.rv_chat);
        AskQuestionPushTest.pickQuestionAndContinue(screen, chat);
        // The wallet does not cover the plan: the row's button shows the price and opens the checkout.
        AppRun.lastRow(chat).findViewById(R.id.btnTypeReading).performClick();
        Intent checkout = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertNotNull(checkout);
        // The checkout lays out its price and pay button (no empty view takes the screen).
        android.app.Activity pay = AppRun.open(checkout);
        AppRun.settle(2);
        assertTrue(pay.findViewById(R.id.tv_final_price).getHeight() > 0);
        // The terms line reads as a sentence, under Pay (not in the total's place).
        assertEquals("By paying you agree to our Privacy Policy and Terms of Service.",
                ((TextView) pay.findViewById(R.id.payment_terms)).getText().toString());
        int paymentRow = chat.getAdapter().getItemCount() - 1;

        shadowOf(screen).receiveResult(checkout, 100,
                new Intent().putExtra("orderId", "ORD-77").putExtra("orderDate", 1700000000000L));
        AppRun.settle(1);
        assertEquals("ORD-77", screen.getOrderReference());
        assertFalse(screen.getMessageItems().get(paymentRow).getPaymentNow().isEnable());
        assertEquals(paymentRow + 2, chat.getAdapter().getItemCount());
        assertTrue(screen.getMessageItems().get(paymentRow + 1).getMsg().getComputerMsg().startsWith("You paid "));
        TextView confirm = AppRun.lastRow(chat).findViewById(R.id.btnTypeReading);
        assertEquals("Confirm", confirm.getText().toString());
        // The confirm sends the question; the typing indicator shows only while its row (ll_typing) does.
        confirm.performClick();
        AppRun.settle(2);
        assertEquals(screen.getBinding().llTyping.isShown(), screen.findViewById(R.id.indicatorView).isShown());
        // The bot's issue prompt reads as a sentence.
        assertEquals("Have an issue? Write to our support team.",
                screen.getMessageItems().get(screen.getMessageItems().size() - 1).getMsg().getComputerMsg());
    }
}
