/*
 * Constructing a PlansManager keeps no state. It only looks up the SharedPrefUtil instance, a new
 * list and the private payment_manager_data preferences through the Facebook SDK application
 * context, and it stores none of these results.
 */
package com.valmedor.valmedor.paymentdata;

import android.content.Context;

import com.facebook.FacebookSdk;
import com.valmedor.tracking.SharedPrefUtil;

import java.util.ArrayList;

public class PlansManager {
    public PlansManager() {
        SharedPrefUtil.getInstance(FacebookSdk.getApplicationContext());
        new ArrayList<>();
        FacebookSdk.getApplicationContext().getSharedPreferences("payment_manager_data", Context.MODE_PRIVATE);
    }

}
