// Stand-in for the Play Store's in-app billing service (no Play Store app on this device): the binder that the Play
// Billing library (com.android.billingclient 4.0.0) binds to with com.android.vending.billing.InAppBillingService.BIND.
// It answers as a store where nothing has been bought: billing is supported, product details carry the prices of the
// products in CATALOGUE, no purchase is owned, and every purchase ends as cancelled by the user, since the store's
// purchase screen can't be shown here. Nothing is ever recorded as paid.
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class InAppBillingService extends Binder {

    public static final String ACTION_BIND = "com.android.vending.billing.InAppBillingService.BIND";
    public static final String PACKAGE = "com.android.vending";
    private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

    // The IInAppBillingService calls the library makes (it asks for API version 16 down to 3; all are supported).
    private static final int IS_BILLING_SUPPORTED = 1;
    private static final int GET_BUY_INTENT_EXTRA_PARAMS = 8;
    private static final int GET_PURCHASE_HISTORY = 9;
    private static final int GET_PURCHASES_EXTRA_PARAMS = 11;
    private static final int GET_SKU_DETAILS_EXTRA_PARAMS = 901;

    private static final int OK = 0;
    private static final int USER_CANCELED = 1;

    /** The app's products as the store lists them: type, product id, price in micros (USD), title. */
    private static final Object[][] CATALOGUE = {
            {"subs", "ad_free_1_month_02062924", 4_990_000L, "Ad free, one month"},
            {"subs", "ad_free_3_month_02062024", 11_990_000L, "Ad free, three months"},
            {"subs", "ad_free_1_year_02062024", 39_990_000L, "Ad free, one year"},
            {"subs", "weekly_ad_free", 1_990_000L, "Ad free, one week"},
            {"subs", "silver.premium", 9_990_000L, "Silver plan"},
            {"subs", "gold.premium", 19_990_000L, "Gold plan"},
            {"subs", "diamond.premium", 29_990_000L, "Diamond plan"},
            {"subs", "astro_unlimited_monthly", 49_990_000L, "Astro unlimited, one month"},
            {"inapp", "tarot_birth_report", 9_990_000L, "Birth chart report"},
            {"inapp", "report_offer_plan", 6_990_000L, "Birth chart report (offer)"},
            {"inapp", "tarot_life_report", 9_990_000L, "Life report"},
            {"inapp", "life_report_offer", 6_990_000L, "Life report (offer)"},
            {"inapp", "tarot_love_compatibility", 9_990_000L, "Love compatibility report"},
            {"inapp", "love_comp_offer", 6_990_000L, "Love compatibility report (offer)"},
            {"inapp", "tarot_timeline_1_month", 4_990_000L, "Timeline, one month"},
            {"inapp", "tarot_timeline_1_month_free_adfree", 4_990_000L, "Timeline, one month, ad free"},
            {"inapp", "tarot_timeline_3_month", 9_990_000L, "Timeline, three months"},
            {"inapp", "tarot_timeline_6_month", 14_990_000L, "Timeline, six months"},
            {"inapp", "prediction_full_year", 24_990_000L, "Predictions, full year"},
            {"inapp", "prediction_full_year_offer", 17_990_000L, "Predictions, full year (offer)"},
            {"inapp", "resolution_plan", 14_990_000L, "Resolution plan"},
            {"inapp", "resolution_plan_offer", 9_990_000L, "Resolution plan (offer)"},
            {"inapp", "tarot_ask_question", 4_990_000L, "Ask a question"},
            {"inapp", "ask_a_ques_offer", 2_990_000L, "Ask a question (offer)"},
            {"inapp", "tarot_ask_a_question_single_card", 2_990_000L, "One card reading"},
            {"inapp", "tarot_ask_a_question_single_card_offer", 1_990_000L, "One card reading (offer)"},
            {"inapp", "tarot_ask_a_question_three_cards", 5_990_000L, "Three card reading"},
            {"inapp", "tarot_ask_a_question_three_cards_offer", 3_990_000L, "Three card reading (offer)"},
    };

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != IS_BILLING_SUPPORTED && code != GET_BUY_INTENT_EXTRA_PARAMS && code != GET_PURCHASE_HISTORY
                && code != GET_PURCHASES_EXTRA_PARAMS && code != GET_SKU_DETAILS_EXTRA_PARAMS) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        data.readInt(); // API version
        data.readString(); // the app's package
        reply.writeNoException();
        if (code == IS_BILLING_SUPPORTED) {
            reply.writeInt(OK);
            return true;
        }
        Bundle answer = new Bundle();
        if (code == GET_SKU_DETAILS_EXTRA_PARAMS) {
            String type = data.readString();
            Bundle asked = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : new Bundle();
            answer.putInt("RESPONSE_CODE", OK);
            answer.putStringArrayList("DETAILS_LIST", details(type, asked.getStringArrayList("ITEM_ID_LIST")));
        } else if (code == GET_BUY_INTENT_EXTRA_PARAMS) {
            answer.putInt("RESPONSE_CODE", USER_CANCELED);
            answer.putString("DEBUG_MESSAGE", "The purchase screen can't be shown here: cancelled.");
        } else {
            // Owned purchases and purchase history: none.
            answer.putInt("RESPONSE_CODE", OK);
            answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>());
            answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>());
            answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>());
        }
        reply.writeInt(1);
        answer.writeToParcel(reply, 0);
        return true;
    }

    /** The details (as the library reads them) of the asked products of that type that the catalogue lists. */
    private static ArrayList<String> details(String type, ArrayList<String> ids) {
        ArrayList<String> list = new ArrayList<>();
        if (ids == null) return list;
        for (Object[] product : CATALOGUE) {
            if (!product[0].equals(type) || !ids.contains(product[1])) continue;
            long micros = (Long) product[2];
            try {
                list.add(new JSONObject()
                        .put("productId", product[1])
                        .put("type", type)
                        .put("price", String.format(Locale.US, "$%.2f", micros / 1_000_000.0))
                        .put("price_amount_micros", micros)
                        .put("price_currency_code", "USD")
                        .put("title", product[3])
                        .put("description", product[3])
                        .toString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return list;
    }
}
