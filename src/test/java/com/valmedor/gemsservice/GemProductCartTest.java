package com.valmedor.gemsservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valmedor.AppRun;
import com.google.android.material.tabs.TabLayout;
import com.valmedor.activities.CheckoutAllPayments;
import com.valmedor.activities.CheckoutStripeActivityNew;
import com.valmedor.activities.SelectCityActivity;
import com.valmedor.activities.MainActivity;
import com.valmedor.databinding.ActivityShoppingCartBinding;
import com.valmedor.fragments.AstroMallFragment;
import com.valmedor.fragments.MySessionFrag;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tracking.SharedPrefUtil;
import com.valmedor.util.Constants;

import backend.BackendServer;
import backend.Orders;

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
 * amount, in the user's currency, and Pay reaches the gateway's unpaid answer.
 */
@RunWith(RobolectricTestRunner.class)
public class GemProductCartTest {

    private BackendServer server;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        server = AppRun.startBackend();
        app = RuntimeEnvironment.getApplication();
    }

    /** Signs the user in as a user of that country, with the currency and country the start stores for it. */
    private void signIn(int userId, String country) {
        server.store().userWithId(userId).countryCode = country;
        AppRun.signIn(app, userId);
        app.getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).edit()
                .putInt("CURRENCY_ID", country.equals("IN") ? 1 : 2).apply();
        new SharedPrefUtil(app).saveGenericString("COUNTRY_CODE", country);
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void addToCartThenShippingAddressOpensCheckoutWithTheCartsAmount() throws Exception {
        signIn(7, "IN");
        ProductDetailsActivity page = (ProductDetailsActivity) AppRun.open(new Intent(app, ProductDetailsActivity.class)
                .putExtra(Constants.subTypeIdKey, 101).putExtra(Constants.categoryIdKey, 1));
        AppRun.settle(3);
        // The answer fills the page: the name (data binding), the price and the add-to-cart word.
        page.getBinding().executePendingBindings();
        assertTrue(((android.widget.TextView) page.getBinding().discountText).getText().toString().contains("Yellow Sapphire"));
        assertTrue(page.getBinding().helpText.getText().toString().contains("12500"));
        assertEquals("3.58", page.getBinding().weightText.getText().toString());
        assertEquals("0.65", page.getBinding().warrantyText.getText().toString());
        assertEquals("Add to cart", ((android.widget.TextView) page.findViewById(R.id.tv_add_to_cart)).getText().toString());
        // The page's back control shows.
        assertTrue(page.findViewById(R.id.iv_back).isShown() && page.findViewById(R.id.iv_back).getWidth() > 0);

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
        // In rupees throughout; in India the tax row shows, and subtotal, tax and shipping add up to the total.
        assertEquals("\u20b912500", ((TextView) form.rvCartItems.getChildAt(0).findViewById(R.id.tvPrice)).getText().toString());
        // The row's weight gives the gem's ratti as its product page does.
        assertTrue(((TextView) form.rvCartItems.getChildAt(0).findViewById(R.id.tv_weight)).getText().toString().endsWith("3.25 cts. / 3.58 Ratti"));
        assertEquals(View.VISIBLE, form.tvTax.getVisibility());
        assertEquals(amount(form.tvSubtotal) + amount(form.tvTax) + amount(form.tvShipping), amount(form.tvTotal), 0.001);
        assertEquals(cart.get("netAmount").getAsDouble(), amount(form.tvTotal), 0.001);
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
        // Pay reads the address the cart sent (SHIPPING_ADDRESS) and makes the gateway's order of the cart's total,
        // which stays unpaid.
        CheckoutAllPayments pay = (CheckoutAllPayments) AppRun.open(checkout);
        AppRun.settle(2);
        pay.findViewById(R.id.payButton).performClick();
        AppRun.settle(2);
        assertFalse(Orders.get(pay.getOrderId()).paid);
        assertEquals(cart.get("netAmount").getAsDouble(), Orders.get(pay.getOrderId()).payable, 0.001);

        // Removing the cart's only gem empties the cart (the stand-in's cart/delete), with no error.
        form.rvCartItems.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        AppRun.settle(3);
        assertEquals(android.view.View.VISIBLE, form.emptyBox.noCartItemLayout.getVisibility());
        try (InputStream in = new URL(server.baseUrl() + "/api/cart/mycart?uId=7").openStream()) {
            String emptied = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(emptied, !emptied.contains("itemMasterId"));
        }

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

    /**
     * A US user's cart: two gems priced in dollars (under the $600 cap), no tax outside India, so subtotal and shipping
     * add up to the total; the city comes from the city picker (an empty city is refused first), and Pay reaches the card
     * gateway's unpaid answer.
     */
    @Test
    public void aUsCartInDollarsTakesItsCityFromThePickerAndPays() throws Exception {
        signIn(7, "US");
        Intent opened = null;
        for (int gem : new int[]{101, 102}) {
            ProductDetailsActivity page = (ProductDetailsActivity) AppRun.open(new Intent(app, ProductDetailsActivity.class)
                    .putExtra(Constants.subTypeIdKey, gem).putExtra(Constants.categoryIdKey, 1));
            AppRun.settle(3);
            page.findViewById(R.id.tv_add_to_cart).performClick();
            AppRun.settle(3);
            opened = shadowOf(app).getNextStartedActivity();
        }
        ShoppingCartActivity cartScreen = (ShoppingCartActivity) AppRun.open(opened);
        AppRun.settle(3);
        ActivityShoppingCartBinding form = cartScreen.getBinding();
        assertEquals("$228", ((TextView) form.rvCartItems.getChildAt(1).findViewById(R.id.tvPrice)).getText().toString());
        assertEquals("$378", form.tvSubtotal.getText().toString());
        assertEquals(View.GONE, form.tvTax.getVisibility());
        assertEquals(amount(form.tvSubtotal) + amount(form.tvShipping), amount(form.tvTotal), 0.001);
        // The phone field's code is the user's country's.
        assertEquals("+1", form.tvExtensionCode.getText().toString());

        form.tvFirstName.setText("Asha");
        form.tvLastName.setText("Rao");
        form.tvEmailId.setText("user@example.com");
        form.tvPhone.setText("2025550143");
        form.tvPinCode.setText("73301");
        form.tvAddress.setText("12 Congress Avenue");
        form.tvCheckout.performClick();
        AppRun.settle(2);
        assertEquals(null, shadowOf(cartScreen).getNextStartedActivity());

        // The City field opens the picker with the field's hint as its title; the picked city comes back to the form.
        form.tvCity.performClick();
        Intent search = shadowOf(cartScreen).getNextStartedActivity();
        assertEquals("Enter City", search.getStringExtra("Title"));
        SelectCityActivity picker = (SelectCityActivity) AppRun.open(search);
        ((EditText) picker.findViewById(R.id.fetch_loc)).setText("Aus");
        AppRun.settle(2);
        ((androidx.recyclerview.widget.RecyclerView) picker.findViewById(R.id.rv)).getChildAt(0).performClick();
        shadowOf(cartScreen).receiveResult(search, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("Austin, Texas, United States", form.tvCity.getText().toString());
        form.tvCheckout.performClick();
        AppRun.settle(3);

        Intent checkout = shadowOf(cartScreen).getNextStartedActivity();
        assertEquals(CheckoutStripeActivityNew.class.getName(), checkout.getComponent().getClassName());
        CheckoutStripeActivityNew pay = (CheckoutStripeActivityNew) AppRun.open(checkout);
        AppRun.settle(2);
        pay.findViewById(R.id.payButton).performClick();
        AppRun.settle(3);
        android.app.Dialog failed = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("Payment failed", ((TextView) failed.findViewById(R.id.titleTv)).getText().toString());
    }

    /**
     * A paid gem order (the test records the gateway's payment, as payments stay unpaid): the order summary, opened with
     * the extras its caller gives, lists the ordered gem under the order's id and total; before the payment the backend
     * holds no such order. Once the gateway reports the payment, the confirmation opens the summary by itself, and the
     * session history's Astro Mall tab lists the order, whose row opens its details.
     */
    @Test
    public void aPaidOrdersSummaryListsItsGem() throws Exception {
        // User 8: the stand-in's orders outlive its server, and user 7's history stays without a paid order.
        signIn(8, "IN");
        ProductDetailsActivity page = (ProductDetailsActivity) AppRun.open(new Intent(app, ProductDetailsActivity.class)
                .putExtra(Constants.subTypeIdKey, 101).putExtra(Constants.categoryIdKey, 1));
        AppRun.settle(3);
        page.findViewById(R.id.tv_add_to_cart).performClick();
        ShoppingCartActivity cartScreen = (ShoppingCartActivity) AppRun.follow(page, 3);
        ActivityShoppingCartBinding form = cartScreen.getBinding();
        form.tvFirstName.setText("Asha");
        form.tvLastName.setText("Rao");
        form.tvEmailId.setText("user@example.com");
        form.tvPhone.setText("9876543210");
        form.tvPinCode.setText("221001");
        form.tvAddress.setText("12 Dashashwamedh Ghat Road");
        form.tvCity.setText("Varanasi,Uttar Pradesh,India");
        form.tvCheckout.performClick();
        AppRun.settle(3);
        CheckoutAllPayments pay = (CheckoutAllPayments) AppRun.open(shadowOf(cartScreen).getNextStartedActivity());
        AppRun.settle(2);
        pay.findViewById(R.id.payButton).performClick();
        AppRun.settle(2);
        String orderId = pay.getOrderId();
        AppRun.settle(6);
        assertEquals("com.razorpay.CheckoutActivity", shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        // Unpaid, the order has no summary: opened as its caller opens it, the summary stays empty.
        SummaryActivity unpaid = (SummaryActivity) AppRun.open(new Intent(app, SummaryActivity.class)
                .putExtra("orderId", orderId).putExtra("isFromPayment", true).putExtra("cartId", pay.getCartId()));
        AppRun.settle(2);
        assertEquals(View.GONE, unpaid.getBinding().orderDetailsLayout.getVisibility());

        assertTrue(Orders.markPaid(orderId));
        pay.onPaymentSuccess("pay_test_gem");
        SummaryActivity summary = (SummaryActivity) AppRun.follow(pay, 3);
        assertTrue(pay.isFinishing());
        assertEquals(orderId, summary.getBinding().tvOrderId.getText().toString());
        assertEquals(1, summary.getBinding().rvOrderItems.getAdapter().getItemCount());
        assertTrue(((TextView) summary.getBinding().rvOrderItems.getChildAt(0).findViewById(R.id.tvName)).getText().toString().contains("Yellow Sapphire"));
        assertEquals(Orders.get(orderId).payable, amount(summary.getBinding().tvTotal), 0.5);
        assertEquals(View.VISIBLE, summary.getBinding().orderDetailsLayout.getVisibility());

        MainActivity main = (MainActivity) AppRun.open(new Intent(app, MainActivity.class).putExtra("set_tab_selected", -1));
        AppRun.settle(3);
        MySessionFrag history = (MySessionFrag) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        ((TabLayout) history.requireView().findViewById(R.id.tabs)).getTabAt(5).select();
        AppRun.settle(3);
        androidx.recyclerview.widget.RecyclerView orders = ((AstroMallFragment) history.getChildFragmentManager()
                .findFragmentById(R.id.fcv)).binding.astroMallHistory;
        assertEquals(1, orders.getAdapter().getItemCount());
        View row = orders.getChildAt(0);
        assertEquals("Yellow Sapphire (Pukhraj)", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("Status: Placed", ((TextView) row.findViewById(R.id.order_status)).getText().toString());
        row.performClick();
        Activity detail = AppRun.follow(main, 2);
        assertEquals(com.valmedor.astromall.AstroMallHistoryDetailActivity.class, detail.getClass());
        assertEquals("Yellow Sapphire (Pukhraj)", ((TextView) detail.findViewById(R.id.name)).getText().toString());
        assertEquals("Transaction ID: #" + Orders.get(orderId).number, ((TextView) detail.findViewById(R.id.ref_id)).getText().toString());
    }

    @Test
    public void theLabCertificationFieldOpensTheCertificatesToPickFrom() {
        signIn(7, "IN");
        new SharedPrefUtil(app).saveGenericString("GEMS_CERTIFICATE", "[{\"CertId\":5,\"Languages\":[{\"LangId\":1,"
                + "\"Text\":\"IGI lab report\"}],\"Price\":[{\"CurrencyId\":1,\"BaseAmt\":500,\"NetAmt\":500}]}]");
        ProductDetailsActivity page = (ProductDetailsActivity) AppRun.open(new Intent(app, ProductDetailsActivity.class)
                .putExtra(Constants.subTypeIdKey, 101).putExtra(Constants.categoryIdKey, 1));
        AppRun.settle(3);
        page.findViewById(R.id.tv_lab_certification).performClick();
        AppRun.settle(1);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        androidx.recyclerview.widget.RecyclerView certificates = dialog.findViewById(R.id.rv_certificates);
        assertEquals(1, certificates.getAdapter().getItemCount());
    }

    @Test
    public void theGemSheetCanBeRecreatedByTheFramework() {
        // As on rotation or process restore: the framework makes the sheet through its no-argument constructor.
        assertTrue(new androidx.fragment.app.FragmentFactory().instantiate(getClass().getClassLoader(),
                GemsDetailBottomSheetFrag.class.getName()) instanceof GemsDetailBottomSheetFrag);
    }

    /** The amount a price view shows, without its currency sign. */
    private static double amount(TextView price) {
        return Double.parseDouble(price.getText().toString().replaceAll("[^0-9.]", ""));
    }
}
