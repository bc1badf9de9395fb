/*
 * Builds one tracking event for each enqueued Intent and passes it to ApiViewModel.trackingEvent;
 * CustomTrackingEvent is what enqueues the work. JobIntentService runs onHandleWork on a
 * background thread, one intent at a time. The intent is non-null there, so extras are read
 * without a null check. Shared preferences add domain, country code, IP, running count and
 * referrer strings, and stored referrer parameters fill the UTM fields. A Firebase event is logged
 * first, and a failure there does not stop the send.
 */
package com.valmedor.tracking;

import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.valmedor.util.SharedSteps;
import com.valmedor.AppController;
import com.valmedor.model.request.EventTrackModel;
import com.valmedor.rest.viewModel.ApiViewModel;
import com.valmedor.util.ConstantKt;
import com.valmedor.util.Logger;
import com.valmedor.util.TimeAgo;
import com.valmedor.util.Utils;

public class CustomTrackingEventServiceNew extends JobIntentService {

    /**
     * Set to this on each run and used as the Context for the helper calls below.
     */
    public CustomTrackingEventServiceNew service;
    public SharedPrefUtil prefs;
    public final String tag = "CustomTrackingEventServiceNew";
    public static final int jobId = 0;

    /**
     * A public no-argument constructor lets the system create the service.
     */
    public CustomTrackingEventServiceNew() {
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        service = this;
        prefs = new SharedPrefUtil(this);
        ApiViewModel viewModel = new ApiViewModel();
        viewModel.context = this;
        String className = "";
        String module = "";
        String target = "";
        String action = "";
        String userAgent = "";
        int userId = -1;
        String utmContent = "";
        boolean txnSuccess = false;

        className = intent.getStringExtra("className");
        module = intent.getStringExtra("module");
        target = intent.getStringExtra("target");
        action = intent.getStringExtra("action");
        userAgent = intent.getStringExtra("user_agent");
        // User id is -1 when the extra is absent.
        userId = intent.getIntExtra("user_id", -1);
        utmContent = intent.getStringExtra("utm_content");
        // The amount string only goes into the debug log line; a missing extra arrives as null.
        String txnAmount = intent.getStringExtra("extra_txn_amt");
        try {
            intent.getDoubleExtra("extra_txn_amt_dbl", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            intent.getStringExtra("extra_txn_method");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // txnSuccess stays false unless the extra sets it, and it is used only for the
            // Firebase event.
            txnSuccess = intent.getBooleanExtra("extra_txn_status", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.writeDebugLog(tag, SharedSteps.logLine(AppController.getInstance().logger, "txnAmt: ", txnAmount));

        // These steps build the UTM content in order. For example, extra abc and running count 5
        // give "<UTC start time>:::abc, App_Version: 13.42, AppRunningCount:5". A missing extra
        // becomes the text null through string concatenation.
        try {
            utmContent += ", App_Version: 13.42";
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            utmContent += ", AppRunningCount:" + new SharedPrefUtil(this).getGenericInt("app_running_count");
        } catch (Exception e) {
            e.printStackTrace();
        }

        String strTimeStampJobStart = "";
        try {
            strTimeStampJobStart = Utils.formatTimeMillisUtc(System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            utmContent = strTimeStampJobStart + ":::" + utmContent;
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventTrackModel eventModel = new EventTrackModel();
        eventModel.setMod(module);
        eventModel.setTe(target);
        eventModel.setUtm_action(action);
        eventModel.setAct(action);
        eventModel.setCurrentpage(className);
        // The user id fills both uid and lst, and the action fills both utm_action and act.
        eventModel.setUid(userId);
        eventModel.setLst(userId);
        eventModel.setIstest(ConstantKt.isTestUser(service));

        String websiteUrl = prefs.getGenericString("website_url_cdn");
        if (websiteUrl.isEmpty()) {
            websiteUrl = "https://www.cardsite.example/";
        }

        eventModel.setDomain(websiteUrl.replace("https://", ""));
        eventModel.setActdt(TimeAgo.formatTimestamp(System.currentTimeMillis()));
        // A missing country code or IP is sent as an empty string instead of null.
        String countryCode = prefs.getGenericString("COUNTRY_CODE");
        if (countryCode == null) {
            countryCode = "";
        }
        eventModel.setCiso(countryCode);
        String ip = prefs.getGenericString("IP");
        if (ip == null) {
            ip = "";
        }
        eventModel.setIp(ip);

        // Built from the Android release string, for example ANDROID_v13 on an Android 13 device.
        eventModel.setXbase("ANDROID_v" + Build.VERSION.RELEASE);
        eventModel.setUserAgent(userAgent);
        eventModel.setAv("13.42");
        eventModel.setUtm_source(Utils.getReferParamDefault(service, "utm_source"));
        Utils.getReferParamDefault(service, "utm_source");
        eventModel.setUtm_medium(Utils.getReferParamDefault(service, "utm_medium"));
        Utils.getReferParamDefault(service, "utm_medium");
        eventModel.setUtm_content(utmContent);
        eventModel.setUtm_campaign(Utils.getReferParamDefault(service, "CAMP"));
        Utils.getReferParamDefault(service, "CAMP");
        // The pixel field takes the utm_medium referrer parameter, the same value set as
        // utm_medium above.
        eventModel.setPxl(Utils.getReferParamDefault(service, "utm_medium"));
        Utils.getReferParamDefault(service, "CAMP");
        eventModel.setReferrer(prefs.getGenericString("str_refer_params_rplcd_dflt_if_rqrd"));
        prefs.getGenericString("str_refer_params_rplcd_dflt_if_rqrd");
        eventModel.setAllparams(prefs.getGenericString("str_refer_params_rplcd_dflt_if_rqrd"));
        prefs.getGenericString("str_refer_params_rplcd_dflt_if_rqrd");
        // A Firebase logging failure is printed and swallowed, so the model is still sent below.
        try {
            Utils.logFirebaseEvent(service, action, module, txnSuccess);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is the last step: the finished model goes to the view model's trackingEvent.
        viewModel.trackingEvent(eventModel);
    }


}
