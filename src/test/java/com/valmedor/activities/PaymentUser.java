package com.valmedor.activities;

import android.app.Application;
import android.content.Context;

import com.valmedor.AppRun;

import backend.BackendServer;
import backend.Store;

/** A backend user whose country is IN (INR plans), signed in through AppRun (for the payment tests). */
final class PaymentUser {

    private PaymentUser() {
    }

    /** Creates the backend user (country IN: INR plans), signs the app in as that user and returns its id. */
    static int signIn(BackendServer server, Application app) {
        Store.User u = server.store().userByEmail("wallet@example.com", "IN");
        u.isNew = false;
        AppRun.signIn(app, u.id);
        app.getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).edit().putInt("CURRENCY_ID", 1).apply();
        return u.id;
    }
}
