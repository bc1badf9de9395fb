/*
 * Downloads the master configuration JSON in the background and copies its fields into shared
 * preferences and Room tables. doInBackground works in one of two ways. When the device is
 * offline, it loads the bundled CdnOffline.json asset once. When online, it requests the stored
 * CDN base URL plus a fixed path and passes a non-null body to updateSyncFlags and then
 * saveCdnConfig. On a 403/404 or an IOException, it may read a replacement base URL from the
 * Firebase node "cdnP", store it and start a fresh task that retries the fetch. The static
 * activity field is the context for every preference, asset and database call, and onPostExecute
 * stamps the time of each run.
 */
package com.valmedor.services;

import android.app.Activity;
import android.os.AsyncTask;

import androidx.activity.ComponentActivity;

import com.valmedor.util.SharedSteps;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.valmedor.AppController;
import com.valmedor.agora.Utils;
import com.valmedor.data.local.roomdb.DatabaseClient;
import com.valmedor.data.local.roomdb.dao.LanguagesDao;
import com.valmedor.data.local.roomdb.entity.ExpertBadgesEntity;
import com.valmedor.model.response.CdnResponse;
import com.valmedor.model.response.ChatConfig;
import com.valmedor.model.response.Language;
import com.valmedor.model.response.MasterConfigUpdates;
import com.valmedor.rest.ApiClient;
import com.valmedor.rest.interfaces.ApiInterfaceJava;
import com.valmedor.tracking.SharedPrefUtil;
import com.valmedor.util.AppPref;
import com.valmedor.util.ConstantKt;
import com.valmedor.util.Constants;
import com.valmedor.util.Logger;
import com.valmedor.util.UtilsKotlin;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * The Boolean result is false when offline or when the response has no body, and true after a body
 * is processed or after the IOException fallback; onPostExecute ignores it apart from passing it
 * to super.
 */
public class FetchMasterConfig extends AsyncTask<Void, Void, Boolean> {


    /**
     * Static, so it is shared by every instance and by the anonymous Firebase callback; each
     * constructor call overwrites it, and all later work uses whichever activity was set last.
     */
    public static Activity activity;
    /**
     * Built from the activity given to the constructor; it holds all the flags and values that the
     * methods below read and write.
     */
    public final SharedPrefUtil sharedPrefs;

    public FetchMasterConfig(ComponentActivity activity) {
        FetchMasterConfig.activity = activity;
        sharedPrefs = new SharedPrefUtil(activity);
    }

    /**
     * Makes a one-time read of the "cdnP" child. When it has a value, that value becomes the CDN
     * base URL and a new task is started with AppController's current component activity, so the
     * fetch is retried against the new URL. A missing node or a cancelled read does nothing, so no
     * retry happens.
     */
    public static void updateBaseUrlFromFirebase() {

        SharedSteps.logAndGetApp(AppController.getInstance().logger, "FetchMasterConfig", "updateBaseUrlFromFirebaseAndTryAgain ")
                .rootReference.child("cdnP").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A null value means the node is absent; in that case nothing is stored and no new
                // task is started.
                if (dataSnapshot.getValue() != null) {
                    Logger logger = AppController.getInstance().logger;
                    logger.writeLog("FetchMasterConfig", "updateBaseUrlFromFirebaseAndTryAgain :: Response -> " + dataSnapshot.getValue().toString());
                    // doInBackground only calls this method while this flag is false. Setting it
                    // here means a second 403/404 or IOException leads to the offline asset
                    // fallback instead of another Firebase lookup.
                    Constants.isFreeOfferClaimed = true;

                    // Written under the same CDN_BASE_URL key that saveCdnConfig writes, so the
                    // most recent source wins.
                    AppPref.putStringPref(activity, "CDN_BASE_URL", dataSnapshot.getValue().toString());
                    try {
                        // The constructor replaces the static activity with the current component
                        // activity before the new task runs; failures to start the task are only
                        // printed.
                        new FetchMasterConfig(AppController.getInstance().currentComponentActivity).execute();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    /**
     * For each of three areas, it compares the version stored through masterConfigUpdatesDao with
     * the version in the CDN body and saves a SYNC_REQUIRED_ flag that is true when they differ.
     * For example, a stored category version of 3 and a CDN value of 4 gives
     * SYNC_REQUIRED_CATEGORY true, and equal values give false. Any exception is printed, and if
     * it happens before the saves, all three flags keep their old values.
     */
    public final void updateSyncFlags(Response<CdnResponse> response) {
        SharedPrefUtil sharedPrefs1 = sharedPrefs;
        try {
            // The stored versions are read first; these are the local side of each comparison
            // below.
            long rCategoryVersion= DatabaseClient
                    .getInstance(activity)
                    .appDatabase
                    .masterConfigUpdatesDao()
                    .getCategoryEnums();
            long rQuestionVersion= DatabaseClient
                    .getInstance(activity)
                    .appDatabase
                    .masterConfigUpdatesDao()
                    .getQuestionBudgets();
            long rEmailVersion= DatabaseClient
                    .getInstance(activity)
                    .appDatabase
                    .masterConfigUpdatesDao()
                    .getEmailBudgets();
            CdnResponse mc=response.body();
            // A null body returns before any flag is written, so the previous flags stay as they
            // were.
            if (mc == null) return;
            // A CDN version that is missing counts as 0; with a stored version of 0 this gives "no
            // sync needed".
            long rCategoryVersionCdn =  mc.getMasterConfigUpdates().getCategoryEnums() != null ? mc.getMasterConfigUpdates().getCategoryEnums() : 0;
            long rQuestionVersionCdn =  mc.getMasterConfigUpdates().getQuestionBudgets() != null ? mc.getMasterConfigUpdates().getQuestionBudgets() : 0;
            long rEmailVersionCdn =  mc.getMasterConfigUpdates().getEmailBudgets() != null ? mc.getMasterConfigUpdates().getEmailBudgets() : 0;
            sharedPrefs1.saveGenericBoolean("SYNC_REQUIRED_CATEGORY", rCategoryVersionCdn != rCategoryVersion);
            sharedPrefs1.saveGenericBoolean("SYNC_REQUIRED_QUESTION_MASTER_DATA", rQuestionVersionCdn != rQuestionVersion);
            sharedPrefs1.saveGenericBoolean("SYNC_REQUIRED_EMAIL_BUDGET", rEmailVersionCdn != rEmailVersion);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public final Boolean doInBackground(Void... params) {
        try {
            // While offline, the bundled asset is applied only if offline_cdn_synced is still 0,
            // and the method returns false either way. If the network check itself throws, the
            // exception is printed and execution falls through to the network request.
            if (!ConstantKt.isNetworkAvailable(activity)) {
                if (sharedPrefs.getGenericInt("offline_cdn_synced") == 0) {
                    loadOfflineCdnConfig();
                }
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }



        // The ApiInterfaceJava client is created fresh for each run from ApiClient's shared
        // Retrofit instance.
        ApiInterfaceJava apiInterface = ApiClient.getRetrofit().create(ApiInterfaceJava.class);

        try {
            // The path is appended to the stored base URL exactly as it is, with no separator
            // handling.
            Response<CdnResponse> response = apiInterface.fetchCdn(AppPref.getCdnBaseUrl(activity).concat("/configjson/live/index.json")).execute();

            Logger logger = AppController.getInstance().logger;
            logger.writeLog("FetchMasterConfig", "response: " + response);
            // A 403 or 404 starts the Firebase lookup only while Constants.isFreeOfferClaimed is
            // false. This method does not wait for that lookup; it goes on to the body check,
            // where an error response normally has a null body and so returns false.
            if ((response.raw().code() == 403 || response.raw().code() == 404) && !Constants.isFreeOfferClaimed) {
                updateBaseUrlFromFirebase();
            }
            if (response.body() != null) {
                CdnResponse mc = response.body();
                // updateSyncFlags and saveCdnConfig each sit in their own try, so a failure in the
                // first does not stop the configuration from being saved.
                try {
                    updateSyncFlags(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    saveCdnConfig(mc);
                } catch (Exception e) {
                    e.printStackTrace();
                }



            } else {
                return false;
            }

        } catch (IOException e) {
            e.printStackTrace();
            if (Constants.isFreeOfferClaimed) {
                if (sharedPrefs.getGenericInt("offline_cdn_synced") == 0) {
                    loadOfflineCdnConfig();
                }
            } else {
                updateBaseUrlFromFirebase();
            }
        }
        return true;
    }

    /**
     * Reads CdnOffline.json from the assets, checks it by parsing it with JSONObject, then maps it
     * with Gson to a CdnResponse and saves it like a downloaded configuration. Only JSONException
     * is caught here; any other exception, including ones from saveCdnConfig, goes to the caller.
     */
    public final void loadOfflineCdnConfig() {
        try {
            String jsonString = UtilsKotlin
                    .Companion
                    .readAssetText(activity, "CdnOffline.json");
            JSONObject response = new JSONObject(jsonString);
            CdnResponse cdnResponse = (new Gson().fromJson(
                    response.toString(),
                    CdnResponse.class)
            );

            // A null result from Gson leaves offline_cdn_synced at 0, so the asset is tried again
            // on the next offline run.
            if (cdnResponse == null) return;

            // Set before saving, so the asset is not applied again even if saveCdnConfig fails
            // partway.
            sharedPrefs.saveGenericInt(1, "offline_cdn_synced");
            saveCdnConfig(cdnResponse);

        } catch (JSONException rE) {
            rE.printStackTrace();
        }

    }

    /**
     * Copies the configuration into preferences, in-memory Constants and Room. Most optional
     * fields are written only when non-null, so a configuration that leaves them out keeps earlier
     * values; the rest are written unconditionally. It expects getMasterConfigUpdates,
     * getMasterConfigs, getCallConfig, getChatConfig and getLanguages to be non-null, and throws
     * otherwise.
     */
    public final void saveCdnConfig(CdnResponse mc) {
        Logger logger = AppController.getInstance().logger;
        logger.writeLog("FetchMasterConfig", "insertInToLocalDb: " + mc);

        // Serialising the whole response for the log may fail; that failure is ignored so the save
        // goes on.
        try {
            Logger logger4 = AppController.getInstance().logger;
            logger4.writeLog("FetchMasterConfig", "response: " + new Gson().toJson(mc));
        } catch (Exception e) {

        }
        MasterConfigUpdates masterConfigUpdates = mc.getMasterConfigUpdates();
        // The stored MASTERCONFIGUPDATES JSON always carries id 1, whatever id arrived in the
        // configuration.
        masterConfigUpdates.set_id(1);
        String masterConfigUpdatesJson = new Gson().toJson(masterConfigUpdates);
        sharedPrefs.saveGenericString("MASTERCONFIGUPDATES", masterConfigUpdatesJson);
        sharedPrefs.saveGenericString("CDN_PREFIX", mc.getMasterConfigs().getCdnprefix());
        // The base URL is only replaced when the configuration provides one; the next fetch in
        // doInBackground then uses it.
        if (mc.getMasterConfigs().getCdnBaseUrl() != null) {
            AppPref.putStringPref(activity, "CDN_BASE_URL", mc.getMasterConfigs().getCdnBaseUrl());
        }
        sharedPrefs.saveGenericString("CDN_BLOG_FEED_URL", mc.getMasterConfigs().getBlogfeedsurl());

        sharedPrefs.saveGenericString("CALL_FEATURE_CONFIG", new Gson().toJson(mc.getMasterConfigs().getCallFeatureConfig()));
        sharedPrefs.saveGenericString("HAPPY_HOUR_CONFIG", new Gson().toJson(mc.getMasterConfigs().getHappyHourConfig()));
        sharedPrefs.saveGenericString("website_url_cdn", mc.getMasterConfigs().getWebsiteUrl());
        sharedPrefs.saveGenericString("aws_track_url_cdn", mc.getMasterConfigs().getAwsTrackUrl());
        // Saved without a null check, unlike the chat limits that follow.
        sharedPrefs.saveGenericInt(mc.getMasterConfigs().getCallConfig().getMin(), "call_config_min_cdn");
        if (mc.getMasterConfigs().getChatConfig().getMin() != null) {
            sharedPrefs.saveGenericInt(mc.getMasterConfigs().getChatConfig().getMin(), "chat_config_min_cdn");
        }
        if (mc.getMasterConfigs().getChatConfig().getMax() != null) {
            sharedPrefs.saveGenericInt(mc.getMasterConfigs().getChatConfig().getMax(), "chat_config_max_cdn");
        }


        if (mc.getMasterConfigs().getChatConfig().getAllowedFreeChat() != null) {
            sharedPrefs.saveGenericBoolean("chat_config_allowedfreechat_cdn", mc.getMasterConfigs().getChatConfig().getAllowedFreeChat());
        }
        if (mc.getMasterConfigs().getChatConfig().getFreeMinutesAllowed() != null) {
            sharedPrefs.saveGenericInt(mc.getMasterConfigs().getChatConfig().getFreeMinutesAllowed(), "chat_config_freeminutesallowed_cdn");
        }
        if (mc.getMasterConfigs().getChatConfig().getInviteTimerSeconds() != null) {
            sharedPrefs.saveGenericInt(mc.getMasterConfigs().getChatConfig().getInviteTimerSeconds(), "chat_config_invitetimerseconds_cdn");
        }
        // A file version of 0 is treated as absent and leaves the stored version unchanged.
        if (mc.getFileVersion() != 0) {
            sharedPrefs.saveGenericInt(mc.getFileVersion(), "master_config_file_version");
        }

        sharedPrefs.saveGenericString("android_default_sources_cdn", mc.getMasterConfigs().getAndroidDefaultSources());
        sharedPrefs.saveGenericString("ios_default_sources_cdn", mc.getMasterConfigs().getIosDefaultSources());
        sharedPrefs.saveGenericString("web_default_sources_cdn", mc.getMasterConfigs().getWebDefaultSources());
        if (mc.getMasterConfigs().getExpertPageSize() != null) {
            // Constants.maxChatLength is updated in memory as well as in preferences, so the
            // running process sees the new value without rereading preferences; the same pattern
            // is used for maxRetryCount and pendingUploadCount below.
            Constants.maxChatLength = mc.getMasterConfigs().getExpertPageSize();
            sharedPrefs.saveGenericInt(Constants.maxChatLength, "astrologer_list_page_size");
        }
        if (mc.getMasterConfigs().getShowFreeExpert() != null) {
            Constants.maxRetryCount = mc.getMasterConfigs().getShowFreeExpert();
            sharedPrefs.saveGenericInt(Constants.maxRetryCount, "show_free_expert");
        }
        if (mc.getMasterConfigs().getRegistrationParamWindow() != null) {

            sharedPrefs.saveGenericInt(mc.getMasterConfigs().getRegistrationParamWindow(), "registration_param_window");
        }
        if (mc.getMasterConfigs().getSalesParamWindow() != null) {

            sharedPrefs.saveGenericInt(mc.getMasterConfigs().getSalesParamWindow(), "sale_param_window");
        }
        if (mc.getMasterConfigs().getExpertInjectInList() != null) {
            sharedPrefs.saveGenericBoolean("expert_inject_in_list", mc.getMasterConfigs().getExpertInjectInList());
        }
        if (mc.getMasterConfigs().getExpertInjectCount() != null) {
            sharedPrefs.saveGenericInt(mc.getMasterConfigs().getExpertInjectCount(), "expert_inject_count");
        }
        if (mc.getMasterConfigs().getExpertInjectMinMaxLimit() != null) {
            sharedPrefs.saveGenericString("expert_inject_min_max_limit", mc.getMasterConfigs().getExpertInjectMinMaxLimit());
        }
        if (mc.getMasterConfigs().getEnableExpertListListener() != null) {

            sharedPrefs.saveGenericBoolean("enable_expert_list_listener", mc.getMasterConfigs().getEnableExpertListListener());
        }
        if (mc.getMasterConfigs().getExpertListListenerCount() != null) {

            sharedPrefs.saveGenericInt(mc.getMasterConfigs().getExpertListListenerCount(), "expert_list_listener_count");
        }
        if (mc.getMasterConfigs().getExpertListListenerCountN() != null) {
            Constants.pendingUploadCount = mc.getMasterConfigs().getExpertListListenerCountN();
            sharedPrefs.saveGenericInt(Constants.pendingUploadCount, "expert_list_listener_count_new");
        }
        if (mc.getMasterConfigs().getIsShowLiveSession() != null) {
            sharedPrefs.saveGenericBoolean("is_show_live_session", mc.getMasterConfigs().getIsShowLiveSession());
        }
        if (mc.getMasterConfigs().getIsChatExtends() != null) {
            sharedPrefs.saveGenericBoolean("is_show_chat_extension",mc.getMasterConfigs().getIsChatExtends());
        }
        if (mc.getMasterConfigs().getAndroidIsCallQueueEnabled() != null) {
            sharedPrefs.saveGenericBoolean("IS_ANDROID_CALL_QUEUE_ENABLED", mc.getMasterConfigs().getAndroidIsCallQueueEnabled());
        }
        if (mc.getMasterConfigs().getIsAiExpertsEnabled() != null) {
            sharedPrefs.saveGenericBoolean("IS_AI_CHAT_ENABLED", mc.getMasterConfigs().getIsAiExpertsEnabled());
        }
        if (mc.getMasterConfigs().getZegoRecordingAws() != null) {
            String encryptedVal = mc.getMasterConfigs().getZegoRecordingAws();
            // The value saved is the output of Utils.decrypt, not the raw configuration string.
            sharedPrefs.saveGenericString("ZEGO_AWS_ENCRYPTED", Utils.INSTANCE.decrypt(encryptedVal));
        }
        if (mc.getMasterConfigs().getAtaAws() != null) {
            String encryptedVal = mc.getMasterConfigs().getAtaAws();
            sharedPrefs.saveGenericString("ATA_AWS_ENCRYPTED", Utils.INSTANCE.decrypt(encryptedVal));
        }
        if (mc.getMasterConfigs().getAiWizardModel() != null) {
            sharedPrefs.saveGenericString("AI_WIZARD_MODEL", (new Gson().toJson(mc.getMasterConfigs().getAiWizardModel())));
        }
        // Boolean.TRUE.equals turns a null or missing value into false, so this flag is always
        // overwritten.
        sharedPrefs.saveGenericBoolean("SHOW_WALLET_AFTER_FC", Boolean.TRUE.equals(mc.getMasterConfigs().isShowWalletAfterFC()));
        if (mc.getMasterConfigs().getWizMaxAge() != null) {
            sharedPrefs.saveGenericLong(mc.getMasterConfigs().getWizMaxAge(), "MAX_AGE_FOR_AI");
        }
        sharedPrefs.saveGenericInt(mc.getMasterConfigs().getOfferReloadTimeOnList(), "OFFER_RELOAD_TIME_ON_LIST");
        sharedPrefs.saveGenericString("OFFER_CONFIG_URL", mc.getMasterConfigs().getOfferConfigUrl());
        sharedPrefs.saveGenericBoolean("CHECK_FOR_CLOUD_OFFERS", mc.getMasterConfigs().isCheckForCloudOffers());
        sharedPrefs.saveGenericBoolean("CHECK_FOR_SECONDARY_OFFER_FOR_END_CHAT_EXTENSION", mc.getMasterConfigs().getCheckForSecondaryOfferForEndChatExtension());
        // STRIPE_CONFIGURATION is written only when decrypt returns non-null, so a null result
        // keeps the previous value.
        if (mc.getMasterConfigs().getStripeConfig() != null) {
            String encryptedVal = mc.getMasterConfigs().getStripeConfig();
            String decrypted = Utils.INSTANCE.decrypt(encryptedVal);
            if (decrypted != null) {
                sharedPrefs.saveGenericString("STRIPE_CONFIGURATION", decrypted);
            }
        }
        sharedPrefs.saveGenericInt(mc.getMasterConfigs().getIdleSecForASE(), "IDLE_SECONDS_FOR_ASE");
        // The config holds a list of minutes; the single saved value is its first entry.
        java.util.List autoExtendMinutesList = mc.getMasterConfigs().getAutoExtendsMinutes();
        // Casting through Number accepts any numeric element type; for example, a list of [5, 10]
        // stores 5.
        if (autoExtendMinutesList != null && !autoExtendMinutesList.isEmpty()) {
            sharedPrefs.saveGenericInt(((Number) autoExtendMinutesList.get(0)).intValue(), "AUTO_EXTEND_MINUTES");
        }



        sharedPrefs.saveGenericInt(mc.getMasterConfigs().getAutopayRepeatCount(), "AUTO_PAYMENT_REPEAT_COUNT_MC");
        // Plan ids are saved per region key (IN, US, ROW), and each one is saved and logged only
        // when its key maps to a non-null value. Other keys are ignored, and regions left out of
        // the map keep their older stored ids.
        if (mc.getMasterConfigs().getWallet() != null && mc.getMasterConfigs().getWallet().getCustomPlanId() != null) {
            java.util.Map<String, Integer> planIds = mc.getMasterConfigs().getWallet().getCustomPlanId();
            if (planIds.containsKey("IN")) {
                Integer planIdIn = planIds.get("IN");
                if (planIdIn != null) {
                    sharedPrefs.saveGenericInt(planIdIn, "wallet_custom_plan_id_in");
                    Logger logger5 = AppController.getInstance().logger;
                    String response5 = "Saved Wallet Custom Plan ID IN: " + planIdIn;
                    logger5.writeLog("FetchMasterConfig", response5);
                }
            }
            if (planIds.containsKey("US")) {
                Integer planIdUs = planIds.get("US");
                if (planIdUs != null) {
                    sharedPrefs.saveGenericInt(planIdUs, "wallet_custom_plan_id_us");
                    Logger logger5 = AppController.getInstance().logger;
                    String response5 = "Saved Wallet Custom Plan ID US: " + planIdUs;
                    logger5.writeLog("FetchMasterConfig", response5);
                }
            }
            if (planIds.containsKey("ROW")) {
                Integer planIdRow = planIds.get("ROW");
                if (planIdRow != null) {
                    sharedPrefs.saveGenericInt(planIdRow, "wallet_custom_plan_id_row");
                    Logger logger5 = AppController.getInstance().logger;
                    String response5 = "Saved Wallet Custom Plan ID ROW: " + planIdRow;
                    logger5.writeLog("FetchMasterConfig", response5);
                }
            }
        }
        // The whole list is kept as JSON; for example, [5, 10] is stored as the string "[5,10]".
        if (mc.getMasterConfigs().getAutoExtendsMinutes() != null && !mc.getMasterConfigs().getAutoExtendsMinutes().isEmpty()) {
            java.util.List<Integer> autoExtendsMinutes = mc.getMasterConfigs().getAutoExtendsMinutes();
            String autoExtendsJson = new Gson().toJson(autoExtendsMinutes);
            sharedPrefs.saveGenericString("AUTO_EXTENDS_MINUTES_JSON", autoExtendsJson);
            SharedSteps.logValue("Saved AutoExtendsMinutes: ", autoExtendsJson, AppController.getInstance().logger, "FetchMasterConfig");
        }
        if (mc.getMasterConfigs().getManualExtendsMinutes() != null && !mc.getMasterConfigs().getManualExtendsMinutes().isEmpty()) {
            java.util.List<Integer> manualExtendsMinutes = mc.getMasterConfigs().getManualExtendsMinutes();
            String manualExtendsJson = new Gson().toJson(manualExtendsMinutes);
            sharedPrefs.saveGenericString("MANUAL_EXTENDS_MINUTES_JSON", manualExtendsJson);
            SharedSteps.logValue("Saved ManualExtendsMinutes: ", manualExtendsJson, AppController.getInstance().logger, "FetchMasterConfig");
        }
        sharedPrefs.saveGenericBoolean("IS_SHOW_AI_AFTER_EXPERTS_FILTER", mc.getMasterConfigs().isShowAIAfterExpertsFilter());
        if(mc.getMasterConfigs().getRepaymentOfrCode() != null) {
            sharedPrefs.saveGenericString("RepaymentOfrCode", mc.getMasterConfigs().getRepaymentOfrCode());
        }
        if(mc.getMasterConfigs().getShowFirstBannerOnList() != null) {
            sharedPrefs.saveGenericBoolean("show_first_banner_on_list", mc.getMasterConfigs().getShowFirstBannerOnList());
        }
        if (mc.getMasterConfigs().getIsShowLiveSession() != null) {
            sharedPrefs.saveGenericBoolean("is_show_live_session", mc.getMasterConfigs().getIsShowLiveSession());
        }
        if (mc.getMasterConfigs().getIsChatExtends() != null) {
            sharedPrefs.saveGenericBoolean("is_show_chat_extension",mc.getMasterConfigs().getIsChatExtends());
        }
        if(mc.getMasterConfigs().getIsShowAfterSignUpForm() != null) {
            sharedPrefs.saveGenericBoolean("show_after_sign_up_form", mc.getMasterConfigs().getIsShowAfterSignUpForm());
        }
        if(mc.getMasterConfigs().getISReviewWithSurvey() != null) {
            sharedPrefs.saveGenericBoolean("show_review_with_survey", mc.getMasterConfigs().getISReviewWithSurvey());
        }
        if(mc.getMasterConfigs().getIsRateOverrideFromLastSession() != null) {
            sharedPrefs.saveGenericBoolean("show_override_rate_from_last_session", mc.getMasterConfigs().getIsRateOverrideFromLastSession());
        }
        // A session count of 0 is treated as absent and leaves the stored value unchanged.
        if(mc.getMasterConfigs().getSessionCountForRateOverride() != 0) {
            sharedPrefs.saveGenericInt(mc.getMasterConfigs().getSessionCountForRateOverride(), "session_count_for_rate_override");
        }
        if(mc.getMasterConfigs().getEnableGroupPuja() != null) {
            sharedPrefs.saveGenericBoolean("ENABLE_GROUP_PUJA", mc.getMasterConfigs().getEnableGroupPuja());
        }
        // Back, Selection and CashbackOffer_New are each read as a nested JSON object. Unlike the
        // null-skipping fields above, a missing or non-object entry stores an empty string and
        // clears any earlier offer. A parse failure is printed and leaves all three keys
        // untouched.
        try {
            if (mc.getMasterConfigs().getRechargeOffers() != null){
                String paymentToken = String.valueOf(mc.getMasterConfigs().getRechargeOffers());
                JSONObject jsonResponse = new JSONObject(paymentToken);
                
                JSONObject jsonObjectBack = jsonResponse.optJSONObject("Back");
                if (jsonObjectBack != null) {
                    sharedPrefs.saveGenericString("on_back_recharge_offer", jsonObjectBack.toString());
                } else {
                    sharedPrefs.saveGenericString("on_back_recharge_offer", "");
                }
                Logger loggerBack = AppController.getInstance().logger;
                String responseBack = "jsonObjectBack: " + jsonObjectBack;
                loggerBack.writeLog("FetchMasterConfig", responseBack);
                
                JSONObject jsonObjectSelection = jsonResponse.optJSONObject("Selection");
                if (jsonObjectSelection != null) {
                    sharedPrefs.saveGenericString("on_selection_recharge_offer", jsonObjectSelection.toString());
                } else {
                    sharedPrefs.saveGenericString("on_selection_recharge_offer", "");
                }
                Logger loggerSel = AppController.getInstance().logger;
                String responseSel = "jsonObjectSelection: " + jsonObjectSelection;
                loggerSel.writeLog("FetchMasterConfig", responseSel);
                
                JSONObject jsonObjectForCashBack = jsonResponse.optJSONObject("CashbackOffer_New");
                if (jsonObjectForCashBack != null) {
                    sharedPrefs.saveGenericString("CASHBACK_OFFER", jsonObjectForCashBack.toString());
                } else {
                    sharedPrefs.saveGenericString("CASHBACK_OFFER", "");
                }
                Logger loggerBackCash1 = AppController.getInstance().logger;
                String responseBackCash1 = "jsonObjectForCashBack: " + jsonObjectForCashBack;
                loggerBackCash1.writeLog("FetchMasterConfig", responseBackCash1);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Each language produces one database row per entry in its locale map. For example, a map
        // with two entries upserts two rows that share the language's id and lang but have
        // different localeId values. The Language object is changed in place for each entry,
        // languages with no locale are skipped, and rows for languages no longer in the
        // configuration are not removed.
        for (Language lang : (java.util.List<Language>) mc.getMasterConfigs().getLanguages()) {
            if (lang.getLocale() != null) {
                for (Map.Entry<String, String> entry : lang.getLocale().entrySet()) {
                    lang.setLocaleId(entry.getKey());
                    lang.setLocaleTxt(entry.getValue());

                    LanguagesDao dao = DatabaseClient
                            .getInstance(activity)
                            .appDatabase
                            .languagesDao();

                    int id = lang.getId();
                    String locale = lang.getLang();
                    String localeId = lang.getLocaleId();

                    // The existence check uses id, lang and localeId together, so the same
                    // language in a new locale is inserted instead of updated.
                    if (dao.isLanguageExists(id, locale, localeId)) {

                        // UPDATE
                        DatabaseClient
                                .getInstance(activity)
                                .appDatabase
                                .languagesDao()
                                .updateLocaleTxtById(
                                        lang.getId(),
                                        lang.getLang(),
                                        lang.getLocaleId(),
                                        lang.getLocaleTxt()
                                );

                    } else {

                        // INSERT
                        DatabaseClient
                                .getInstance(activity)
                                .appDatabase
                                .languagesDao()
                                .insertValue(
                                        lang.getId(),
                                        lang.getLang(),
                                        lang.getLocaleId(),
                                        lang.getLocaleTxt());
                    }

                }
            }
        }
        // The badge table is cleared only when the new list is non-empty, so a null or empty list
        // keeps the badges already stored. After that, one row is inserted per locale entry of
        // each badge. Errors are printed, and the rest of the save still runs.
        try {
            java.util.List<ExpertBadgesEntity> expertBadges = mc.getMasterConfigs().getBadges();
            if (expertBadges != null) {
                if (!expertBadges.isEmpty()) {
                    DatabaseClient.getInstance(activity).appDatabase.expertBadgesDao().deleteAllBadges();
                }
                for (ExpertBadgesEntity badge : expertBadges) {
                    if (badge.getLocale() != null) {
                        for (Map.Entry<String, String> entry : badge.getLocale().entrySet()) {
                            badge.setLocaleId(entry.getKey());
                            badge.setLocaleTxt(entry.getValue());

                            DatabaseClient
                                    .getInstance(activity)
                                    .appDatabase
                                    .expertBadgesDao()
                                    .insertBadge(badge.getId(), badge.getBadge(), badge.getLocaleId(), badge.getLocaleTxt());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // This is the same ChatConfig object whose fields were saved to preferences above; resetId
        // runs before it is inserted into chatConfigDao.
        ChatConfig chatConfig = mc.getMasterConfigs().getChatConfig();
        chatConfig.resetId();
        DatabaseClient.getInstance(activity).appDatabase.chatConfigDao().insert(chatConfig);
        // Written last, so it becomes true only when every step above finished without throwing.
        sharedPrefs.saveGenericBoolean("is_master_config_data_available", true);
    }

    @Override
    public final void onPostExecute(Boolean rBoolean) {
        Logger logger = AppController.getInstance().logger;
        logger.writeLog("FetchMasterConfig", "FetchMasterConfig -> getCurrentDate:" + com.valmedor.util.Utils.formatCurrentDate("dd/MM/yyyy HH:mm:ss"));
        super.onPostExecute(rBoolean);

        String updatedDate = com.valmedor.util.Utils.formatCurrentDate("dd/MM/yyyy HH:mm:ss");
        sharedPrefs.saveGenericString("master_config_timestamp", updatedDate);
    }
}
