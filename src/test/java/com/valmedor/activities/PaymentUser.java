package com.valmedor.activities;

import android.app.Application;
import android.content.Context;

import com.valmedor.AppRun;
import com.valmedor.util.AppPref;

import backend.BackendServer;
import backend.Store;

/** A user the backend stand-in knows, signed in on the device with that user's own tokens (for the payment tests). */
final class PaymentUser {

    private PaymentUser() {
    }

    /** Creates the backend user (country IN: INR plans), signs the app in as that user and returns its id. */
    static int signIn(BackendServer server, Application app) {
        Store.User u = server.store().userByEmail("wallet@example.com", "IN");
        u.isNew = false;
        Store.TokenPair p = server.store().issueTokens(u);
        AppRun.signIn(app, u.id);
        AppPref.putStringPref(app, "login_info", "{\"user\":{\"userId\":" + u.id + ",\"email\":\"wallet@example.com\","
                + "\"displayName\":\"Asha\",\"currencyId\":1},\"deviceId\":1,\"token\":{\"accessToken\":\"" + p.access.value
                + "\",\"accessTokenExpiry\":" + p.access.expiresAt + ",\"refreshToken\":\"" + p.refresh.value
                + "\",\"refreshTokenExpiry\":" + p.refresh.expiresAt + "}}");
        // What the app's own login stores with the tokens (AppController keeps the access token for the request headers).
        com.valmedor.util.ConstantKt.saveTokens(app, p.access.value, "", p.refresh.value);
        app.getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).edit().putInt("CURRENCY_ID", 1).apply();
        return u.id;
    }
}
