/*
 * Downloads the master configuration file from the CDN base URL and copies its values into shared
 * preferences, AppPref and Room tables, using a bundled asset when the network is unavailable or
 * the download fails. onHandleIntent picks the source: live fetch, or loadOfflineCdnConfig, which
 * applies the asset only while the "offline_cdn_synced" preference is 0. A live response first
 * goes to checkSyncRequired, which compares server version counters with stored ones and sets sync
 * flags. Both sources then pass through saveCdnConfig. All methods share the static appContext and
 * the sharedPrefUtil created at the start of each intent, so appContext must be set before the
 * service runs.
 */
package com.valmedor.services;

import android.app.IntentService;
import android.content.ContextWrapper;
import android.content.Intent;

import com.google.gson.Gson;
import com.valmedor.AppController;
import com.valmedor.agora.Utils;
import com.valmedor.data.local.roomdb.DatabaseClient;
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
import com.valmedor.util.UtilsKotlin;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class CdnMasterConfigIntentService extends IntentService {

    /**
     * Created anew at the start of every onHandleIntent, so checkSyncRequired,
     * loadOfflineCdnConfig and saveCdnConfig depend on being called from there or after it.
     */
    public SharedPrefUtil sharedPrefUtil;
    /**
     * Static context used for every preference, network and database call; it is never assigned in
     * this class, so it must be set before the service handles an intent.
     */
    public static ContextWrapper appContext;

    public CdnMasterConfigIntentService() {
        // The name given to super names the IntentService worker thread, which handles queued
        // intents one at a time, in order.
        super("CdnIntentService");
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        // Built from the static appContext rather than the service's own context.
        sharedPrefUtil = new SharedPrefUtil(appContext);
        try {
            // If this check or the offline load throws, the catch below swallows it and execution
            // falls through to the network fetch.
            if (!ConstantKt.isNetworkAvailable(appContext)) {
                // A value of 1 means the bundled asset was already applied once, so it is not
                // reapplied while offline.
                if (sharedPrefUtil.getGenericInt("offline_cdn_synced") == 0) {
                    loadOfflineCdnConfig();
                    AppController.getInstance().getLogger().writeLog("CdnMasterConfigIntentService","CdnMasterConfigIntentService -> fetchCdnDataOffline");
                }
                // Offline runs stop here whether or not the asset was loaded; no network call is
                // attempted.
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiInterfaceJava apiService = ApiClient.getRetrofit().create(ApiInterfaceJava.class);
        try {
            // The request path is appended to the stored CDN base URL, which saveCdnConfig can
            // itself replace from the response.
            Call<CdnResponse> call = apiService.fetchCdn(AppPref.getCdnBaseUrl(appContext).concat("/dashajson/live/index.json"));
            // execute() is synchronous, which is acceptable here because onHandleIntent already
            // runs on the worker thread.
            Response<CdnResponse> response = call.execute();
            try{
               // Serializing the whole Response object can throw; that failure is swallowed so
               // logging never blocks saving.
               AppController.getInstance().getLogger().writeLog("CdnMasterConfigIntentService","response: "+new Gson().toJson(response));
            }catch (Exception e){
                // logging failures are ignored
            }

            // Retrofit leaves body() null for non-2xx responses, so a failed HTTP status stores
            // nothing and keeps the previous configuration.
            if (response.body() == null) {
                return;
            }
            try{
                // Runs before saveCdnConfig because saveCdnConfig overwrites the stored
                // configuration, and checkSyncRequired must read the previous counters first.
                checkSyncRequired(response);
            }catch (Exception e){
                 e.printStackTrace();
            }
            // Wrapped separately so a failure in the sync-flag step still lets the configuration
            // be saved.
            try {
                saveCdnConfig(response.body());
            }catch (Exception e){
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Only I/O failures such as a timeout or no route reach this fallback; other
            // exceptions propagate out of onHandleIntent.
            if (sharedPrefUtil.getGenericInt("offline_cdn_synced") == 0) {
                loadOfflineCdnConfig();
            }
        }
    }

    /**
     * Sets three sync flags by comparing each server counter in masterConfigUpdates with the value
     * stored in the local masterConfigUpdates table, then clears "update_config_by_sn_value". All
     * errors are caught, so a failure leaves the flags unchanged.
     */
    public final void checkSyncRequired(Response<CdnResponse> response) {
        try{
            // The three counters are read from the local table before any new data is saved.
            long categoryEnums = DatabaseClient.getInstance(appContext).appDatabase.masterConfigUpdatesDao().getCategoryEnums();
            long questionBudgets = DatabaseClient.getInstance(appContext).appDatabase.masterConfigUpdatesDao().getQuestionBudgets();
            long emailBudget = DatabaseClient.getInstance(appContext).appDatabase.masterConfigUpdatesDao().getEmailBudgets();
            boolean isSyncRequiredCategoryEnums;
            if (response.body() != null) { 
                if (response.body().getMasterConfigUpdates().getCategoryEnums() != null) {
                    // The boxed server value is unboxed and compared numerically; for example,
                    // server 5 against stored 3 gives true and a sync is requested, while equal
                    // values give false.
                    isSyncRequiredCategoryEnums = response.body().getMasterConfigUpdates().getCategoryEnums() != categoryEnums;
                }else{
                    // A missing server counter is treated as 0, so a sync is flagged only if
                    // something nonzero was stored; stored 0 gives false.
                    isSyncRequiredCategoryEnums = 0 != categoryEnums;
                }
                sharedPrefUtil.saveGenericBoolean("SYNC_REQUIRED_CATEGORY", isSyncRequiredCategoryEnums);
                boolean isSyncRequiredQuestionBudgets;
                if (response.body().getMasterConfigUpdates().getQuestionBudgets() != null) {
                    isSyncRequiredQuestionBudgets = response.body().getMasterConfigUpdates().getQuestionBudgets() != questionBudgets;
                }else{
                    isSyncRequiredQuestionBudgets =  0 != questionBudgets;
                }
                sharedPrefUtil.saveGenericBoolean("SYNC_REQUIRED_QUESTION_MASTER_DATA", isSyncRequiredQuestionBudgets);
                boolean isSyncRequiredEmailBudget;
                if (response.body().getMasterConfigUpdates().getEmailBudgets() != null) {
                    isSyncRequiredEmailBudget = response.body().getMasterConfigUpdates().getEmailBudgets() != emailBudget;
                }else{
                    isSyncRequiredEmailBudget = 0 != emailBudget;
                }
                sharedPrefUtil.saveGenericBoolean("SYNC_REQUIRED_EMAIL_BUDGET", isSyncRequiredEmailBudget);


                // Runs only after all three flags have been written.
                sharedPrefUtil.saveGenericString("update_config_by_sn_value", "");

            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Reads the bundled "CdnOffline.json" asset and, if it parses, marks the offline sync flag and
     * runs it through saveCdnConfig exactly as a live response would be.
     */
    public final void loadOfflineCdnConfig() {
        try {
            String jsonString = UtilsKotlin.Companion.readAssetText(appContext, "CdnOffline.json");
            // Parsing with org.json first makes malformed asset text fail here with a
            // JSONException, which is caught below, before Gson sees it.
            JSONObject jsonObject = new JSONObject(jsonString);
            AppController.getInstance().getLogger().writeLog("CdnMasterConfigIntentService","jsonObject: "+jsonObject);
            CdnResponse cdnResponse = new Gson().fromJson(jsonObject.toString(), CdnResponse.class);
            if (cdnResponse == null) {
                return;
            }
            // The flag is written before saving, so a later exception inside saveCdnConfig still
            // leaves it at 1 and stops later offline runs from retrying.
            sharedPrefUtil.saveGenericInt(1, "offline_cdn_synced");
            saveCdnConfig(cdnResponse);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes every field of the response into preferences, AppPref and Room. Most optional values
     * are written only when non-null, so missing fields keep their earlier values. Some fields are
     * written unconditionally, the getter results on masterConfigs and chatConfig are used without
     * null checks, and the final availability flag is set last.
     */
    public final void saveCdnConfig(CdnResponse cdnResponse) {
        // Save MasterConfigUpdates
        MasterConfigUpdates masterConfigUpdates = cdnResponse.getMasterConfigUpdates();
        // Fixing the id at 1 means the stored JSON always carries the same id, whatever the file
        // contains.
        masterConfigUpdates.set_id(1);
        sharedPrefUtil.saveGenericString("MASTERCONFIGUPDATES", new Gson().toJson(masterConfigUpdates));
        sharedPrefUtil.saveGenericString("CALL_FEATURE_CONFIG", new Gson().toJson(cdnResponse.getMasterConfigs().getCallFeatureConfig()));
        sharedPrefUtil.saveGenericString("HAPPY_HOUR_CONFIG", new Gson().toJson(cdnResponse.getMasterConfigs().getHappyHourConfig()));

        // Save MasterConfig fields
        sharedPrefUtil.saveGenericString("CDN_PREFIX", cdnResponse.getMasterConfigs().getCdnprefix());
        // Without this guard a missing URL would overwrite the base URL that onHandleIntent and
        // FetchExpertListingRules use to build request paths.
        if(cdnResponse.getMasterConfigs().getCdnBaseUrl() != null)
        AppPref.putStringPref(appContext,"CDN_BASE_URL", cdnResponse.getMasterConfigs().getCdnBaseUrl());
        sharedPrefUtil.saveGenericString("CDN_BLOG_FEED_URL", cdnResponse.getMasterConfigs().getBlogfeedsurl());
        sharedPrefUtil.saveGenericString("website_url_cdn", cdnResponse.getMasterConfigs().getWebsiteUrl());
        sharedPrefUtil.saveGenericString("aws_track_url_cdn", cdnResponse.getMasterConfigs().getAwsTrackUrl());
        // Written without a null check, unlike the chat config values below.
        sharedPrefUtil.saveGenericInt(cdnResponse.getMasterConfigs().getCallConfig().getMin(), "call_config_min_cdn");

        // Each chat config limit is guarded separately, so a file that omits some of them updates
        // only the ones present.
        if (cdnResponse.getMasterConfigs().getChatConfig().getMin() != null)
            sharedPrefUtil.saveGenericInt(cdnResponse.getMasterConfigs().getChatConfig().getMin(), "chat_config_min_cdn");
        if (cdnResponse.getMasterConfigs().getChatConfig().getMax() != null)
            sharedPrefUtil.saveGenericInt(cdnResponse.getMasterConfigs().getChatConfig().getMax(), "chat_config_max_cdn");
        if (cdnResponse.getMasterConfigs().getChatConfig().getAllowedFreeChat() != null)
            sharedPrefUtil.saveGenericBoolean("chat_config_allowedfreechat_cdn", cdnResponse.getMasterConfigs().getChatConfig().getAllowedFreeChat());
        if (cdnResponse.getMasterConfigs().getChatConfig().getFreeMinutesAllowed() != null)
            sharedPrefUtil.saveGenericInt(cdnResponse.getMasterConfigs().getChatConfig().getFreeMinutesAllowed(), "chat_config_freeminutesallowed_cdn");
        if (cdnResponse.getMasterConfigs().getChatConfig().getInviteTimerSeconds() != null)
            sharedPrefUtil.saveGenericInt(cdnResponse.getMasterConfigs().getChatConfig().getInviteTimerSeconds(), "chat_config_invitetimerseconds_cdn");

        // A file version of 0 is treated as absent and keeps the previously stored version.
        if (cdnResponse.getFileVersion() != 0)
            sharedPrefUtil.saveGenericInt(cdnResponse.getFileVersion(), "master_config_file_version");

        String androidDefaultSources = cdnResponse.getMasterConfigs().getAndroidDefaultSources();
        sharedPrefUtil.saveGenericString("android_default_sources_cdn", androidDefaultSources);
        String iosDefaultSources = cdnResponse.getMasterConfigs().getIosDefaultSources();
        sharedPrefUtil.saveGenericString("ios_default_sources_cdn", iosDefaultSources);
        String webDefaultSources = cdnResponse.getMasterConfigs().getWebDefaultSources();
        sharedPrefUtil.saveGenericString("web_default_sources_cdn", webDefaultSources);

        if (cdnResponse.getMasterConfigs().getExpertPageSize() != null)
            sharedPrefUtil.saveGenericInt(Constants.maxChatLength = cdnResponse.getMasterConfigs().getExpertPageSize(), "astrologer_list_page_size");
        // The show-free-expert value is likewise assigned to Constants.maxRetryCount as well as
        // being saved.
        if (cdnResponse.getMasterConfigs().getShowFreeExpert() != null)
            sharedPrefUtil.saveGenericInt(Constants.maxRetryCount =
                    cdnResponse.getMasterConfigs().getShowFreeExpert(), "show_free_expert");
        if (cdnResponse.getMasterConfigs().getRegistrationParamWindow() != null)
            sharedPrefUtil.saveGenericInt(cdnResponse.getMasterConfigs().getRegistrationParamWindow(), "registration_param_window");

        if (cdnResponse.getMasterConfigs().getSalesParamWindow() != null)
            sharedPrefUtil.saveGenericInt(cdnResponse.getMasterConfigs().getSalesParamWindow(), "sale_param_window");

        if (cdnResponse.getMasterConfigs().getExpertInjectInList() != null)
            sharedPrefUtil.saveGenericBoolean("expert_inject_in_list", cdnResponse.getMasterConfigs().getExpertInjectInList());

        if (cdnResponse.getMasterConfigs().getExpertInjectCount() != null)
            sharedPrefUtil.saveGenericInt(cdnResponse.getMasterConfigs().getExpertInjectCount(), "expert_inject_count");

        if (cdnResponse.getMasterConfigs().getExpertInjectMinMaxLimit() != null)
            sharedPrefUtil.saveGenericString("expert_inject_min_max_limit", cdnResponse.getMasterConfigs().getExpertInjectMinMaxLimit());

        if (cdnResponse.getMasterConfigs().getEnableExpertListListener() != null)
            sharedPrefUtil.saveGenericBoolean("enable_expert_list_listener", cdnResponse.getMasterConfigs().getEnableExpertListListener());

        if (cdnResponse.getMasterConfigs().getExpertListListenerCount() != null)
            sharedPrefUtil.saveGenericInt(cdnResponse.getMasterConfigs().getExpertListListenerCount(), "expert_list_listener_count");

        // Also assigned to Constants.expertListListenerCountNew for in-memory use.
        if (cdnResponse.getMasterConfigs().getExpertListListenerCountN() != null)
            sharedPrefUtil.saveGenericInt(Constants.expertListListenerCountNew = cdnResponse.getMasterConfigs().getExpertListListenerCountN(), "expert_list_listener_count_new");

        if (cdnResponse.getMasterConfigs().getRepaymentOfrCode() != null)
            sharedPrefUtil.saveGenericString("RepaymentOfrCode", cdnResponse.getMasterConfigs().getRepaymentOfrCode());

        if (cdnResponse.getMasterConfigs().getShowFirstBannerOnList() != null)
            sharedPrefUtil.saveGenericBoolean("show_first_banner_on_list", cdnResponse.getMasterConfigs().getShowFirstBannerOnList());

        if (cdnResponse.getMasterConfigs().getAndroidIsCallQueueEnabled() != null) {
            boolean isCallQueueEnabled = cdnResponse.getMasterConfigs().getAndroidIsCallQueueEnabled();
            sharedPrefUtil.saveGenericBoolean("IS_ANDROID_CALL_QUEUE_ENABLED", isCallQueueEnabled);
        }

        if (cdnResponse.getMasterConfigs().getIsAiExpertsEnabled() != null) {
            boolean isAiChatEnabled = cdnResponse.getMasterConfigs().getIsAiExpertsEnabled();
            sharedPrefUtil.saveGenericBoolean("IS_AI_CHAT_ENABLED", isAiChatEnabled);
        }

        if (cdnResponse.getMasterConfigs().getAiWizardModel() != null) {
            String aiWizardModel = new Gson().toJson(cdnResponse.getMasterConfigs().getAiWizardModel());
            sharedPrefUtil.saveGenericString("AI_WIZARD_MODEL", aiWizardModel);
        }

        // Saved unconditionally, so a file without this field writes whatever default the getter
        // returns.
        boolean showWalletAfterFC = cdnResponse.getMasterConfigs().isShowWalletAfterFC();
        sharedPrefUtil.saveGenericBoolean("SHOW_WALLET_AFTER_FC", showWalletAfterFC);

        if (cdnResponse.getMasterConfigs().getWizMaxAge() != null) {
            sharedPrefUtil.saveGenericLong(cdnResponse.getMasterConfigs().getWizMaxAge(), "MAX_AGE_FOR_AI");
        }

        // These offer settings are written without null checks, so each run overwrites them.
        sharedPrefUtil.saveGenericInt(cdnResponse.getMasterConfigs().getOfferReloadTimeOnList(), "OFFER_RELOAD_TIME_ON_LIST");
        sharedPrefUtil.saveGenericString("OFFER_CONFIG_URL", cdnResponse.getMasterConfigs().getOfferConfigUrl());
        sharedPrefUtil.saveGenericBoolean("CHECK_FOR_CLOUD_OFFERS", cdnResponse.getMasterConfigs().isCheckForCloudOffers());
        sharedPrefUtil.saveGenericBoolean("CHECK_FOR_SECONDARY_OFFER_FOR_END_CHAT_EXTENSION", cdnResponse.getMasterConfigs().getCheckForSecondaryOfferForEndChatExtension());

        // The value is run through Utils.INSTANCE.decrypt, and the preference is updated only when
        // decryption returns non-null.
        if(cdnResponse.getMasterConfigs().getStripeConfig() != null) {
            String encryptedData = cdnResponse.getMasterConfigs().getStripeConfig();
            String decryptedData = Utils.INSTANCE.decrypt(encryptedData);
            if (decryptedData != null) {
                sharedPrefUtil.saveGenericString("STRIPE_CONFIGURATION", decryptedData);
            }
        }
        // Written without a guard, like the autopay repeat count below.
        sharedPrefUtil.saveGenericInt(cdnResponse.getMasterConfigs().getIdleSecForASE(), "IDLE_SECONDS_FOR_ASE");
        // The config holds a list of minutes; the single saved value is its first entry.
        List autoExtendMinutesList = cdnResponse.getMasterConfigs().getAutoExtendsMinutes();
        if (autoExtendMinutesList != null && !autoExtendMinutesList.isEmpty()) {
            // Gson parses numbers in an untyped list as Double, so the cast goes through Number;
            // for example [5.0, 10.0] saves 5.
            sharedPrefUtil.saveGenericInt(((Number) autoExtendMinutesList.get(0)).intValue(), "AUTO_EXTEND_MINUTES");
        }

        sharedPrefUtil.saveGenericInt(cdnResponse.getMasterConfigs().getAutopayRepeatCount(), "AUTO_PAYMENT_REPEAT_COUNT_MC");

        // Only the region keys IN, US and ROW are read; any other keys in the map are ignored.
        if (cdnResponse.getMasterConfigs().getWallet() != null && cdnResponse.getMasterConfigs().getWallet().getCustomPlanId() != null) {
            Map<String, Integer> planMap = cdnResponse.getMasterConfigs().getWallet().getCustomPlanId();

            // A key that is missing or mapped to null leaves that region's stored plan id
            // unchanged.
            if (planMap.containsKey("IN")) {
                Integer planIdIn = planMap.get("IN");
                if (planIdIn != null) {
                    sharedPrefUtil.saveGenericInt(planIdIn, "wallet_custom_plan_id_in");
                    AppController.getInstance().getLogger().writeLog("CdnMasterConfigIntentService","Saved Wallet Custom Plan ID IN: " + planIdIn);
                }
            }
            if (planMap.containsKey("US")) {
                Integer planIdUs = planMap.get("US");
                if (planIdUs != null) {
                    sharedPrefUtil.saveGenericInt(planIdUs, "wallet_custom_plan_id_us");
                    AppController.getInstance().getLogger().writeLog("CdnMasterConfigIntentService","Saved Wallet Custom Plan ID US: " + planIdUs);
                }
            }
            if (planMap.containsKey("ROW")) {
                Integer planIdRow = planMap.get("ROW");
                if (planIdRow != null) {
                    sharedPrefUtil.saveGenericInt(planIdRow, "wallet_custom_plan_id_row");
                    AppController.getInstance().getLogger().writeLog("CdnMasterConfigIntentService","Saved Wallet Custom Plan ID ROW: " + planIdRow);
                }
            }

        }
        // Save AutoExtendsMinutes list as JSON string
        if (cdnResponse.getMasterConfigs().getAutoExtendsMinutes() != null && !cdnResponse.getMasterConfigs().getAutoExtendsMinutes().isEmpty()) {
            // The full list is also kept as JSON, next to the single first value saved above.
            List<?> autoExtendsMinutes = cdnResponse.getMasterConfigs().getAutoExtendsMinutes();
            String autoExtendsJson = new Gson().toJson(autoExtendsMinutes);
            sharedPrefUtil.saveGenericString("AUTO_EXTENDS_MINUTES_JSON", autoExtendsJson);
            AppController.getInstance().getLogger().writeLog("CdnMasterConfigIntentService","Saved AutoExtendsMinutes: " + autoExtendsJson);
        }

        // Save ManualExtendsMinutes list as JSON string
        if (cdnResponse.getMasterConfigs().getManualExtendsMinutes() != null && !cdnResponse.getMasterConfigs().getManualExtendsMinutes().isEmpty()) {
            List<?> manualExtendsMinutes = cdnResponse.getMasterConfigs().getManualExtendsMinutes();
            String manualExtendsJson = new Gson().toJson(manualExtendsMinutes);
            sharedPrefUtil.saveGenericString("MANUAL_EXTENDS_MINUTES_JSON", manualExtendsJson);
            AppController.getInstance().getLogger().writeLog("CdnMasterConfigIntentService","Saved ManualExtendsMinutes: " + manualExtendsJson);
        }

        sharedPrefUtil.saveGenericBoolean("IS_SHOW_AI_AFTER_EXPERTS_FILTER", cdnResponse.getMasterConfigs().isShowAIAfterExpertsFilter());
        // Both recording configs are decrypted before storage; unlike the Stripe case, the decrypt
        // result is written without a null check.
        if(cdnResponse.getMasterConfigs().getZegoRecordingAws() != null) {
            String encryptedData = cdnResponse.getMasterConfigs().getZegoRecordingAws();
            sharedPrefUtil.saveGenericString("ZEGO_AWS_ENCRYPTED", Utils.INSTANCE.decrypt(encryptedData));
        }
        if(cdnResponse.getMasterConfigs().getAtaAws() != null) {
            String encryptedData = cdnResponse.getMasterConfigs().getAtaAws();
            sharedPrefUtil.saveGenericString("ATA_AWS_ENCRYPTED", Utils.INSTANCE.decrypt(encryptedData));
        }

        if (cdnResponse.getMasterConfigs().getIsShowLiveSession() != null) {
            sharedPrefUtil.saveGenericBoolean("is_show_live_session", cdnResponse.getMasterConfigs().getIsShowLiveSession());
        }

        if (cdnResponse.getMasterConfigs().getIsChatExtends() != null)
            sharedPrefUtil.saveGenericBoolean("is_show_chat_extension", cdnResponse.getMasterConfigs().getIsChatExtends());

        if (cdnResponse.getMasterConfigs().getIsShowAfterSignUpForm() != null) {
            boolean isShowAfterSignupForm = cdnResponse.getMasterConfigs().getIsShowAfterSignUpForm();
            sharedPrefUtil.saveGenericBoolean("show_after_sign_up_form", isShowAfterSignupForm);
        }

        if (cdnResponse.getMasterConfigs().getISReviewWithSurvey() != null) {
            boolean isShowReviewWithSurvey = cdnResponse.getMasterConfigs().getISReviewWithSurvey();
            sharedPrefUtil.saveGenericBoolean("show_review_with_survey", isShowReviewWithSurvey);
        }

        if (cdnResponse.getMasterConfigs().getIsRateOverrideFromLastSession() != null) {
            boolean isShowOverrideRateFromLastSession = cdnResponse.getMasterConfigs().getIsRateOverrideFromLastSession();
            sharedPrefUtil.saveGenericBoolean("show_override_rate_from_last_session", isShowOverrideRateFromLastSession);
        }

        // A count of 0 is treated as absent and keeps the earlier value.
        if (cdnResponse.getMasterConfigs().getSessionCountForRateOverride() != 0) {
            sharedPrefUtil.saveGenericInt(cdnResponse.getMasterConfigs().getSessionCountForRateOverride(), "session_count_for_rate_override");
        }

        if (cdnResponse.getMasterConfigs().getEnableGroupPuja() != null) {
            sharedPrefUtil.saveGenericBoolean("ENABLE_GROUP_PUJA", cdnResponse.getMasterConfigs().getEnableGroupPuja());
        }

        // Errors while parsing the offers are caught here so that languages, badges and chat
        // config below are still saved.
        try {
            if (cdnResponse.getMasterConfigs().getRechargeOffers() != null) {
                // The offers are converted to text and re-parsed with org.json to use
                // optJSONObject, which returns null for a missing or non-object key instead of
                // throwing.
                String OnBackJsonObject = String.valueOf(cdnResponse.getMasterConfigs().getRechargeOffers());
                JSONObject jsonObject = new JSONObject(OnBackJsonObject);
                // A missing "Back" object stores an empty string, clearing any offer saved by an
                // earlier run; the next two keys behave the same way.
                JSONObject jsonObjectBack = jsonObject.optJSONObject("Back");
                if (jsonObjectBack != null) {
                    sharedPrefUtil.saveGenericString("on_back_recharge_offer", jsonObjectBack.toString());
                } else
                    sharedPrefUtil.saveGenericString("on_back_recharge_offer", "");
                AppController.getInstance().getLogger().writeLog("CdnMasterConfigIntentService","jsonObjectBack: " + jsonObjectBack);

                JSONObject jsonObjectselection = jsonObject.optJSONObject("Selection");
                if (jsonObjectselection != null)
                    sharedPrefUtil.saveGenericString("on_selection_recharge_offer", jsonObjectselection.toString());
                else
                    sharedPrefUtil.saveGenericString("on_selection_recharge_offer", "");
                AppController.getInstance().getLogger().writeLog("CdnMasterConfigIntentService","jsonObjectSelection: " + jsonObjectselection);

                JSONObject jsonObjectcashback = jsonObject.optJSONObject("CashbackOffer_New");
                if (jsonObjectcashback != null)
                    sharedPrefUtil.saveGenericString("CASHBACK_OFFER", jsonObjectcashback.toString());
                else
                    sharedPrefUtil.saveGenericString("CASHBACK_OFFER", "");
                AppController.getInstance().getLogger().writeLog("CdnMasterConfigIntentService","jsonObjectForCashBack: " + jsonObjectcashback);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Save Languages
        for (Language lang : (List<Language>) cdnResponse.getMasterConfigs().getLanguages()) {
            // The locale map fans each language out into one row per locale key; for example a map
            // with two keys writes two rows sharing id and lang.
            if (lang.getLocale() != null) {
                for (Map.Entry<String, String> entry : lang.getLocale().entrySet()) {
                    // The same Language object is mutated for each entry, so localeId and
                    // localeTxt hold only the entry being processed when the DAO calls read them.
                    lang.setLocaleId(entry.getKey());
                    lang.setLocaleTxt(entry.getValue());

                    // Rows that already exist for this id, language and locale get updateLocaleTxtById;
                    // all others go through insertValue.
                    if (DatabaseClient.getInstance(appContext).appDatabase.languagesDao().isLanguageExists(lang.getId(), lang.getLang(), lang.getLocaleId())) {
                        DatabaseClient.getInstance(appContext)
                                .appDatabase
                                .languagesDao()
                                .updateLocaleTxtById(lang.getId(), lang.getLang(), lang.getLocaleId(), lang.getLocaleTxt());
                    } else {
                        DatabaseClient.getInstance(appContext)
                                .appDatabase
                                .languagesDao()
                                .insertValue(lang.getId(), lang.getLang(), lang.getLocaleId(), lang.getLocaleTxt());
                    }
                }
            }
        }

        try {

            // Badges are replaced as a whole set rather than merged; errors are caught so the chat
            // config below still saves.
            List<ExpertBadgesEntity> list = cdnResponse.getMasterConfigs().getBadges();
            if (list != null) {
                // Old badges are deleted only when the new list is non-empty, so a null or empty
                // list keeps the existing rows.
                if (!list.isEmpty()) {

                    DatabaseClient.getInstance(appContext).appDatabase.expertBadgesDao().deleteAllBadges();
                }
                for (ExpertBadgesEntity badges : list) {
                    if (badges.getLocale() != null) {
                        // As with languages, each locale entry becomes one inserted row with the
                        // badge object's localeId and localeTxt overwritten per entry.
                        for (Map.Entry<String, String> entry : badges.getLocale().entrySet()) {
                            badges.setLocaleId(entry.getKey());

                            badges.setLocaleTxt(entry.getValue());
                            DatabaseClient.getInstance(appContext)
                                    .appDatabase
                                    .expertBadgesDao()
                                    .insertBadge(badges.getId(), badges.getBadge(), badges.getLocaleId(), badges.getLocaleTxt());

                        }
                    }

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        // Save ChatConfig
        ChatConfig chatConfig = cdnResponse.getMasterConfigs().getChatConfig();
        // resetId is called before insert, so the row is stored with whatever id resetId assigns
        // rather than the one parsed from the file.
        chatConfig.resetId();
        DatabaseClient.getInstance(appContext).appDatabase.chatConfigDao().insert(chatConfig);
        // Set last, so it becomes true only when every earlier step in this method finished
        // without an uncaught exception.
        sharedPrefUtil.saveGenericBoolean("is_master_config_data_available", true);
    }
}
