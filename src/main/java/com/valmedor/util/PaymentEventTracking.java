/*
 * Sends purchase events to the Facebook App Events logger and to Firebase Analytics. Each method
 * reads the stored currency id from AppPref, where 1 maps to INR and anything else to USD, builds
 * a Bundle, logs the event and writes a line to the app logger. Any exception is caught and
 * written to that logger rather than thrown to the caller.
 */
package com.valmedor.util;

import android.content.ContextWrapper;
import android.os.Bundle;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.valmedor.AppController;

public class PaymentEventTracking {

    public final ContextWrapper context;
    /**
     * Obtained once in the constructor from the wrapped context and reused for every Firebase
     * event.
     */
    public final FirebaseAnalytics firebaseAnalytics;

    public PaymentEventTracking(ContextWrapper context) {
        this.context = context;
        this.firebaseAnalytics =  FirebaseAnalytics.getInstance(context);

    }

    /**
     * The summed value is parseFloat, or paidAmount when parseFloat is exactly 0: (0f, 499.0) logs
     * 499.0, while (299f, 499.0) logs 299. Amount is used only as text in the description, after
     * the user id.
     */
    public final void logFacebookPurchase(String Eventname, String Amount, float parseFloat, double paidAmount) {

        try {
            int userid = AppPref.getIntPref(context, "user_id");
            Bundle parameter = new Bundle();
            parameter.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, AppPref.getIntPref(context, "CURRENCY_ID") == 1 ? "INR" : "USD");
            parameter.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, "userID" + userid + "Amount charged: " + Amount);
            AppEventsLogger logger = AppEventsLogger.newLogger(context);
            if (parseFloat == 0f) {
                parseFloat = (float) paidAmount;
            }
            parameter.putFloat(AppEventsConstants.EVENT_PARAM_VALUE_TO_SUM, parseFloat);

            logger.logEvent(Eventname, parameter);

            AppController.getInstance().logger.writeLog("PaymentEventTracking", "Logged Event: " + Eventname + " Paid amount: " +  parseFloat);

        } catch (Exception e) {

            AppController.getInstance().logger.writeLog("PaymentEventTracking", "Logged Event: " + Eventname + " Exception: " +  e.getMessage());
        }
    }

    public final void logFirebasePurchase(String EventName, String Amount, double paidAmount) {
        try
        {
            Bundle parameter= new Bundle();
            parameter.putString(FirebaseAnalytics.Param.CURRENCY,AppPref.getIntPref(context, "CURRENCY_ID") == 1 ? "INR" : "USD");
            parameter.putString(FirebaseAnalytics.Param.PRICE, Amount);

            if (paidAmount != 0) {
                parameter.putDouble(FirebaseAnalytics.Param.VALUE, paidAmount);
            }
            else {
                // With paidAmount 0 the Amount string is parsed; a non-numeric Amount throws
                // NumberFormatException, which the catch below logs, and no event is sent.
                parameter.putDouble(FirebaseAnalytics.Param.VALUE, Double.parseDouble(Amount));
            }
            parameter.putString("Amount", Amount);
            firebaseAnalytics.logEvent(EventName, parameter);
            AppController.getInstance().logger.writeLog("PaymentEventTracking", "Logged Event: " + EventName);

        }catch (Exception e){
            AppController.getInstance().logger.writeLog("PaymentEventTracking", "Logged Event: " + EventName + " Exception: " +  e.getMessage());
        }
    }



}
