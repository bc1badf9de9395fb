package com.valmedor.gemsservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valmedor.AppRun;
import com.google.android.material.tabs.TabLayout;
import com.valmedor.activities.CheckoutAllPayments;
import com.valmedor.activities.MainActivity;
import com.valmedor.databinding.ActivityShoppingCartBinding;
import com.valmedor.fragments.AstroMallFragment;
import com.valmedor.fragments.MySessionFrag;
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

/**
 * A gem's product page, opened as the catalogue's product tap opens it: "add to cart" creates the user's cart with that
 * gem and opens the cart; the shipping address entered there is sent with the cart, and checkout opens with the cart's
 * amount.
 */
@RunWith(RobolectricTestRunner.class)
public class GemProductCartTest {

    private BackendServer server;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        server = AppRun.startBackend();
        app = RuntimeEnvironment.getApplication();
        AppRun.signIn(app, 7);
        app.getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).edit().putInt("CURRENCY_ID", 1).apply();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void addToCartThenShippingAddressOpensCheckoutWithTheCartsAmount() throws Exception {
        ProductDetailsActivity page = (ProductDetailsActivity) AppRun.open(new Intent(app, ProductDetailsActivity.class)
                .putExtra(Constants.subTypeIdKey, 101).putExtra(Constants.categoryIdKey, 1));
        AppRun.settle(3);
        // The answer fills the page: the name (data binding), the price and the add-to-cart word.
        page.getBinding().executePendingBindings();
        assertTrue(((android.widget.TextView) page.getBinding().discountText).getText().toString().contains("Yellow Sapphire"));
        assertTrue(page.getBinding().helpText.getText().toString().contains("12500"));
        assertEquals("Add to cart", ((android.widget.TextView) page.findViewById(R.id.tv_add_to_cart)).getText().toString());

        page.findViewById(R.id.tv_add_to_cart).performClick();
        Activity next = AppRun.follow(page, 3);

        JsonObject cart;
        try (InputStream in = new URL(server.baseUrl() + "/api/cart/mycart?uId=7").openStream()) {
            cart = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject()
                    .getAsJsonObject("result");
        }
        assertTrue(cart.toString(), cart.toString().contains("\"itemMasterId\":101") && cart.toString().contains("\"qty\":1"));
        assertEquals(ShoppingCartActivity.class, next.getClass());
        ShoppingCartActivity cartScreen = (ShoppingCartActivity) next;
        assertEquals(1, cartScreen.getCartItems().size());

        ActivityShoppingCartBinding form = cartScreen.getBinding();
        // A row shows its delete icon; an empty address is refused (the first missing field is named from its hint).
        AppRun.settle(1);
        assertTrue(form.rvCartItems.getChildAt(0).findViewById(R.id.iv_delete).getWidth() > 0);
        form.tvCheckout.performClick();
        AppRun.settle(2);
        assertEquals(null, shadowOf(cartScreen).getNextStartedActivity());
        assertTrue(form.tvFirstName.hasFocus());
        form.tvFirstName.setText("Asha");
        form.tvLastName.setText("Rao");
        form.tvEmailId.setText("user@example.com");
        form.tvPhone.setText("9876543210");
        form.tvPinCode.setText("221001");
        form.tvAddress.setText("12 Dashashwamedh Ghat Road");
        form.tvCity.setText("Varanasi,Uttar Pradesh,India");
        form.tvCheckout.performClick();
        AppRun.settle(3);

        Intent checkout = shadowOf(cartScreen).getNextStartedActivity();
        assertEquals(CheckoutAllPayments.class.getName(), checkout.getComponent().getClassName());
        JsonObject sent = JsonParser.parseString(checkout.getStringExtra("CART_DETAILS")).getAsJsonObject();
        assertEquals(cart.get("netAmount").getAsDouble(), sent.get("netAmount").getAsDouble(), 0.001);
        assertEquals("Asha Rao", form.tvNameDetail.getText().toString());
        assertTrue(AppRun.open(checkout) instanceof CheckoutAllPayments);

        // Unpaid, so the session history's Astro Mall tab (the gem orders) lists no order and says so.
        MainActivity main = (MainActivity) AppRun.open(new Intent(app, MainActivity.class).putExtra("set_tab_selected", -1));
        AppRun.settle(3);
        MySessionFrag history = (MySessionFrag) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        TabLayout tabs = history.requireView().findViewById(R.id.tabs);
        assertEquals("Astro Mall", tabs.getTabAt(5).getText().toString());
        tabs.getTabAt(5).select();
        AppRun.settle(3);
        androidx.fragment.app.Fragment tab = history.getChildFragmentManager().findFragmentById(R.id.fcv);
        assertTrue(String.valueOf(tab), tab instanceof AstroMallFragment);
        assertEquals("Nothing found here", ((android.widget.TextView) tab.requireView().findViewById(R.id.no_records_description)).getText().toString());
    }

    @Test
    public void removingTheCartsLastItemEmptiesTheCart() throws Exception {
        ProductDetailsActivity page = (ProductDetailsActivity) AppRun.open(new Intent(app, ProductDetailsActivity.class)
                .putExtra(Constants.subTypeIdKey, 106).putExtra(Constants.categoryIdKey, 1));
        AppRun.settle(3);
        page.findViewById(R.id.tv_add_to_cart).performClick();
        ShoppingCartActivity cartScreen = (ShoppingCartActivity) AppRun.follow(page, 3);
        cartScreen.getBinding().rvCartItems.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        AppRun.settle(3);

        assertEquals(android.view.View.VISIBLE, cartScreen.getBinding().emptyBox.noCartItemLayout.getVisibility());
        try (InputStream in = new URL(server.baseUrl() + "/api/cart/mycart?uId=7").openStream()) {
            String cart = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(cart, !cart.contains("itemMasterId"));
        }
    }
}
