/*
 * Queues analytics events for background posting. When the network is available, each track method
 * packs its arguments into an Intent with the stored user id, a WebView user agent and a UTM
 * content value. It then enqueues that Intent on CustomTrackingEventServiceNew, which builds and
 * sends the event. Payment events add fixed module text plus amount, method and status extras. Any
 * exception while building or enqueuing is printed and dropped, so callers never see a failure.
 */
package com.valmedor.tracking;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import androidx.core.app.JobIntentService;

import com.valmedor.AppController;
import com.valmedor.util.AppPref;
import com.valmedor.util.ConstantKt;
import com.valmedor.util.Utils;

public class CustomTrackingEvent {
    public final Context context;
    public final String tag = this.getClass().getSimpleName();
    /**
     * When this holds a non-empty value, getUtmContent returns it instead of the stored referrer
     * utm_content.
     */
    public String utmContent = "";

    public CustomTrackingEvent(Context context){
        this.context = context;
        new SharedPrefUtil(context);
    }
    public final void trackEvent(String className, String module, String target, String action){
        AppController.getInstance().logger.writeDebugLog(tag,"fireEventTrack");
        try{
            // Offline, the event is dropped rather than queued, and nothing in this method retries
            // it later.
            if(ConstantKt.isNetworkAvailable(context)){
                Intent intent = new Intent(context,CustomTrackingEventServiceNew.class);
                intent.putExtra("className", className);
                intent.putExtra("module", module);
                intent.putExtra("target", target);
                intent.putExtra("action", action);
                intent.putExtra("user_id", AppPref.getIntPref(context,"user_id"));
                intent.putExtra("user_agent", getUserAgent());
                intent.putExtra("utm_content", getUtmContent());
                // Job ID 1000 is the same one used in trackPaymentEvent; JobIntentService expects
                // one ID per service class.
                JobIntentService.enqueueWork(context, CustomTrackingEventServiceNew.class, 1000, intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void trackPaymentEvent(String className, String target, String action,
                                     String txnAmount, double txnAmountDbl,
                                     String txnMethod, boolean txnSuccess){
        AppController.getInstance().logger.writeDebugLog(tag,"fireEventTrack");
        try{
            if(ConstantKt.isNetworkAvailable(context)){
                Intent intent = new Intent(context,CustomTrackingEventServiceNew.class);
                intent.putExtra("className", className);
                // Module is always Payment-click here; the caller cannot choose it.
                intent.putExtra("module", "Payment-click");
                intent.putExtra("target", target);
                intent.putExtra("action", action);
                intent.putExtra("user_id", AppPref.getIntPref(context,"user_id"));
                intent.putExtra("user_agent", getUserAgent());
                intent.putExtra("utm_content", getUtmContent());
                intent.putExtra("extra_txn_amt", txnAmount);
                intent.putExtra("extra_txn_amt_dbl", txnAmountDbl);
                intent.putExtra("extra_txn_method", txnMethod);
                intent.putExtra("extra_txn_status", txnSuccess);
                JobIntentService.enqueueWork(context, CustomTrackingEventServiceNew.class, 1000, intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final String getUserAgent() {
        String userAgent = "";
        try {
            // Creates a throwaway WebView only to read its default user agent string; any
            // exception leaves the result empty.
            userAgent = new WebView(context).getSettings().getUserAgentString();
        } catch (Exception e) {
            e.getMessage();
        }
        return userAgent;
    }

    public final String getUtmContent(){
        // Falls back to the referrer parameter only when the field is empty, so an unset field
        // returns the stored utm_content.
        if (!utmContent.isEmpty()) {
            return utmContent;
        }
        return Utils.getReferParamDefault(context,"utm_content");
    }
}
