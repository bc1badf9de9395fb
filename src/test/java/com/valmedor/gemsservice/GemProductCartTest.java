package com.valmedor.gemsservice;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.valmedor.AppRun;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.util.Constants;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** A gem's product page, opened as the catalogue's product tap opens it: "add to cart" creates the user's cart with that gem. */
@RunWith(RobolectricTestRunner.class)
public class GemProductCartTest {

    private BackendServer server;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        server = AppRun.startBackend();
        app = RuntimeEnvironment.getApplication();
        AppRun.signIn(app, 7);
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void addToCartCreatesTheUsersCartWithTheGem() throws Exception {
        ProductDetailsActivity page = (ProductDetailsActivity) AppRun.open(new Intent(app, ProductDetailsActivity.class)
                .putExtra(Constants.subTypeIdKey, 101).putExtra(Constants.categoryIdKey, 1));
        AppRun.settle(3);

        page.findViewById(R.id.tv_add_to_cart).performClick();
        AppRun.settle(3);

        try (InputStream in = new URL(server.baseUrl() + "/api/cart/mycart?uId=7").openStream()) {
            String cart = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(cart, cart.contains("\"itemMasterId\":101") && cart.contains("\"qty\":1"));
        }
    }
}
