/*
 * Holds the FirebaseAnalytics instance obtained for the given context in a final field.
 */
package com.valmedor.valmedor.tarotutil;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseCustomEvent {

    public final FirebaseAnalytics analytics;
    public FirebaseCustomEvent(Context context){
        analytics = FirebaseAnalytics.getInstance(context);
    }

}
