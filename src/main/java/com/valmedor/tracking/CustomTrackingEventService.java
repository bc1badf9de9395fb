/*
 * Builds one tracking event for each received Intent and passes it to ApiViewModel.trackEvent. As
 * an IntentService, it handles intents one at a time on a worker thread. Intent extras supply
 * page, module, target, action, user id, user agent and UTM content. Shared preferences add
 * domain, country code, IP, running count and referrer strings, and stored referrer parameters
 * fill the UTM fields. A Firebase event is logged before the send, and a failure there is
 * swallowed so the send still happens.
 */
package com.valmedor.tracking;

import android.app.IntentService;
import android.content.Intent;
import android.os.Build;

import com.valmedor.util.SharedSteps;
import com.valmedor.AppController;
import com.valmedor.model.request.EventTrackModel;
import com.valmedor.rest.viewModel.ApiViewModel;
import com.valmedor.util.ConstantKt;
import com.valmedor.util.Logger;
import com.valmedor.util.TimeAgo;
import com.valmedor.util.Utils;

public class CustomTrackingEventService extends IntentService {

    /**
     * Set to this at the start of each intent and used as the Context for the helper calls below.
     */
    public CustomTrackingEventService service;
    public SharedPrefUtil prefs;
    public final String tag = "CustomTrackingEventService";
    public CustomTrackingEventService() {
        super("CustomTrackingEventService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        service = this;
        prefs = new SharedPrefUtil(this);
        ApiViewModel viewModel = new ApiViewModel();
        viewModel.context = this;
        String className = "";
        String module = "";
        String target = "";
        String action = "";
        String userAgent = "";
        // When the intent is null these defaults stay: empty strings, user id -1 and txnSuccess
        // false.
        int userId = -1;
        String utmContent = "";
        boolean txnSuccess = false;
        if (intent != null) {
            className = intent.getStringExtra("className");
            module = intent.getStringExtra("module");
            target = intent.getStringExtra("target");
            action = intent.getStringExtra("action");
            userAgent = intent.getStringExtra("user_agent");
            // -1 is also used when the caller put no user_id extra.
            userId = intent.getIntExtra("user_id",-1);
            utmContent = intent.getStringExtra("utm_content");
            String txnAmount = intent.getStringExtra("extra_txn_amt");
            try {
                intent.getDoubleExtra("extra_txn_amt_dbl", 0);
            } catch (Exception e) {
                e.getMessage();
            }
            try {
                intent.getStringExtra("extra_txn_method");
            } catch (Exception e) {
                e.getMessage();
            }
            try {
                txnSuccess = intent.getBooleanExtra("extra_txn_status",false);
            } catch (Exception e) {
                e.getMessage();
            }
            Logger.writeDebugLog(tag, SharedSteps.logLine(AppController.getInstance().logger, "txnAmt: ", txnAmount));
        }

        // These steps build the UTM content in order. For example, extra abc and running count 5
        // give "<UTC start time>:::abc, App_Version: 13.42, AppRunningCount:5". A missing extra
        // turns into the text null through Java string concatenation.
        try {
            utmContent += ", App_Version: 13.42";
        } catch (Exception e) {
            e.getMessage();
        }

        try {
            utmContent += ", AppRunningCount:" + new SharedPrefUtil(this).getGenericInt("app_running_count");
        } catch (Exception e){
            e.getMessage();
        }

        String strTimeStampJobStart = "";
        try{
            strTimeStampJobStart = Utils.formatTimeMillisUtc(System.currentTimeMillis());
        } catch (Exception e){
            e.getMessage();
        }
        try{
            utmContent = strTimeStampJobStart + ":::" + utmContent;
        } catch (Exception e){
            e.getMessage();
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

        eventModel.setDomain(websiteUrl.replace("https://",""));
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
        eventModel.setUtm_source(Utils.getReferParamDefault(service,"utm_source"));
        Utils.getReferParamDefault(service,"utm_source");
        eventModel.setUtm_medium(Utils.getReferParamDefault(service,"utm_medium"));
        Utils.getReferParamDefault(service,"utm_medium");
        eventModel.setUtm_content(utmContent);
        eventModel.setUtm_campaign(Utils.getReferParamDefault(service,"CAMP"));
        Utils.getReferParamDefault(service,"CAMP");
        // The pixel field takes the utm_medium referrer parameter, the same value set as
        // utm_medium above.
        eventModel.setPxl(Utils.getReferParamDefault(service,"utm_medium"));
        Utils.getReferParamDefault(service,"CAMP");
        eventModel.setReferrer(prefs.getGenericString("str_refer_params_rplcd_dflt_if_rqrd"));
        prefs.getGenericString("str_refer_params_rplcd_dflt_if_rqrd");
        eventModel.setAllparams(prefs.getGenericString("str_refer_params_rplcd_dflt_if_rqrd"));
        prefs.getGenericString("str_refer_params_rplcd_dflt_if_rqrd");
        // A Firebase logging failure is swallowed so the server event below is still sent.
        try {
            Utils.logFirebaseEvent(service, action, module, txnSuccess);
        } catch (Exception e) {
            e.getMessage();
        }
        viewModel.trackEvent(eventModel);
    }


}
