/*
 * Holds the FirebaseAnalytics instance obtained for the given Service when constructed.
 */
package com.valmedor.util;

import android.app.Service;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseCustomEvent {
    public final FirebaseAnalytics analytics;

    public FirebaseCustomEvent(Service service) {
        analytics = FirebaseAnalytics.getInstance(service);
    }


}
