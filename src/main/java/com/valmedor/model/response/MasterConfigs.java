/*
 * Holds the app-wide remote configuration that Gson parses from the MasterConfigs object: banners,
 * languages, expert list injection, session extension, offers, wallet, payment gateway and CDN
 * settings. Gson runs the implicit no-arg constructor, so field initializers act as defaults and
 * any key present in the payload overwrites them; primitive fields keep their default when a key
 * is missing or null. Several Boolean defaults are copied from earlier fields during construction,
 * so they follow the initializer values, never parsed ones. Getters return the fields directly,
 * lists and maps as raw types.
 */
package com.valmedor.model.response;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.valmedor.data.local.roomdb.entity.ExpertBadgesEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MasterConfigs {
    /**
     * mobileBanners, appBanners, offerBanners, prNews, ataOffers, testExperts, gatewayPreferences
     * and FreeMinOfferFor have no getters in this class.
     */
    @SerializedName("MobileBanners")
    private AppBanners mobileBanners;

    @SerializedName("Languages")
    private List<Language> languages = null;

    /**
     * Defaults to true, with ExpertInjectCount at 10, so injection stays on unless the payload
     * turns it off.
     */
    @SerializedName("ExpertInjectInList")
    private Boolean ExpertInjectInList = true;

    @SerializedName("ExpertInjectCount")
    private Integer ExpertInjectCount = 10;

    /**
     * Kept as a String defaulting to 3-6; splitting it into a minimum and a maximum is left to
     * callers.
     */
    @SerializedName("ExpertInjectMinMaxLimit")
    private String ExpertInjectMinMaxLimit = "3-6";

    @SerializedName("Badges")
    private List<ExpertBadgesEntity> badges = null;

    /**
     * Start of a default chain: isChatExtends, ShowFirstBannerOnList, enableGroupPuja,
     * androidIsCallQueueEnabled and isAiExpertsEnabled each copy the field before them, so all of
     * them default to false.
     */
    @SerializedName("andShowLiveSession")
    private Boolean isShowLiveSession = false;

    /**
     * Copies isShowLiveSession during construction, before Gson parses, so it takes false, not the
     * received andShowLiveSession value, whenever andChatExtends is absent.
     */
    @SerializedName("andChatExtends")
    private Boolean isChatExtends = isShowLiveSession;
    @SerializedName("cdnprefix")
    private String cdnprefix;

    /**
     * Start of a second chain: ISReviewWithSurvey and isRateOverrideFromLastSession copy it in
     * turn, so all three default to true.
     */
    @SerializedName("ISShowAfterSignUpForm")
    private Boolean isShowAfterSignUpForm = true;
    @SerializedName("OfferBanners")
    private OfferBanners offerBanners;

    @SerializedName("CallConfig")
    private CallConfig callConfig;

    @SerializedName("PRNews")
    private PRNews prNews;

    @SerializedName("blogfeedsurl")
    private String blogfeedsurl;

    @SerializedName("CallFeature")
    private CallFeatureConfig callFeatureConfig;

    /**
     * The Stripe config arrives as a plain String, not an object, so any structure inside it has
     * to be parsed by callers.
     */
    @SerializedName("stripe_config")
    private String stripeConfig;

    @SerializedName("AppBanners")
    private AppBanners appBanners;

    @SerializedName("ChatConfig")
    private ChatConfig chatConfig;

    /**
     * Initializers run in declaration order, so this must stay below isShowAfterSignUpForm; Java
     * rejects the simple-name reference if it is moved above.
     */
    @SerializedName("ISReviewWithSurvey")
    private Boolean ISReviewWithSurvey = isShowAfterSignUpForm;

    @SerializedName("cdnprefixAnytime")
    private String cdnprefixAnytime;

    @SerializedName("WebsiteUrl")
    private String websiteUrl;

    /**
     * Defaults to true through ISReviewWithSurvey, which got it from isShowAfterSignUpForm; an
     * explicit JSON null sets this boxed field to null instead.
     */
    @SerializedName("isRateOverrideFromLastSession")
    private Boolean isRateOverrideFromLastSession = ISReviewWithSurvey;

    /**
     * Primitive int defaulting to 5; a missing or null key keeps 5.
     */
    @SerializedName("sessionCountForRateOverride")
    private int sessionCountForRateOverride = 5;

    /**
     * Defaults to false through isChatExtends, whose own value came from isShowLiveSession.
     */
    @SerializedName("ShowFirstBannerOnList")
    private Boolean ShowFirstBannerOnList = isChatExtends;

    /**
     * The key is EnableGroupPujaNew while the field and its getter use enableGroupPuja.
     */
    @SerializedName("EnableGroupPujaNew")
    private Boolean enableGroupPuja = ShowFirstBannerOnList;

    /**
     * Integer lists with no initializer, so both extend lists are null when their keys are absent.
     */
    @SerializedName("AutoExtendsMinutes")
    private List<Integer> autoExtendsMinutes;

    @SerializedName("ManualExtendsMinutes")
    private List<Integer> manualExtendsMinutes;

    /**
     * The short key aicqe maps to this field, which defaults to false via enableGroupPuja.
     */
    @SerializedName("aicqe")
    private Boolean androidIsCallQueueEnabled = enableGroupPuja;

    /**
     * Last link of the false chain; it defaults to false, not to the parsed aicqe value.
     */
    @SerializedName("AndEnableAIExperts")
    private Boolean isAiExpertsEnabled = androidIsCallQueueEnabled;

    /**
     * Primitive int defaulting to 60, kept when the key is missing or null.
     */
    @SerializedName("offerSessionTime")
    private int offerSessionTime = 60;

    /**
     * CheckForCloudOffers and SkipEndExtensionPopup default to true and are read through
     * isCheckForCloudOffers and isSkipEndExtensionPopup.
     */
    @SerializedName("CheckForCloudOffers")
    private boolean CheckForCloudOffers = true;

    @SerializedName("offerConfigUrl")
    private String offerConfigUrl;

    @SerializedName("SkipEndExtensionPopup")
    private boolean SkipEndExtensionPopup = true;

    /**
     * Defaults to true but has no getter in this class.
     */
    @SerializedName("isSubscriptionExtendEnable")
    private boolean isSubscriptionExtendEnable = true;

    /**
     * IdleSecForASE and defAutoExtendsMin are primitive ints that keep 300 and 5 when their keys
     * are absent.
     */
    @SerializedName("IdleSecForASE")
    private int IdleSecForASE = 300;

    @SerializedName("defAutoExtendsMin")
    private int defAutoExtendsMin = 5;

    /**
     * Primitive, so a missing key gives false; showFreeExpert below is boxed and gives null
     * instead.
     */
    @SerializedName("showWalletAfterFC")
    private boolean showWalletAfterFC;

    @SerializedName("showFreeExpert")
    private Integer showFreeExpert;

    /**
     * The NoRecharge key is kept as a raw JsonObject, so the object's members are not bound to
     * fields and callers read them from the tree themselves.
     */
    @SerializedName("NoRecharge")
    private JsonObject rechargeOffers;

    /**
     * Three default source strings, one per platform key, each null when absent.
     */
    @SerializedName("AndroidDefaultSources")
    private String androidDefaultSources;

    @SerializedName("WebDefaultSources")
    private String webDefaultSources;

    /**
     * Boxed Long, null when wizMaxAge is absent.
     */
    @SerializedName("wizMaxAge")
    private Long wizMaxAge;

    @SerializedName("isShowAIAfterExpertsFilter")
    private boolean isShowAIAfterExpertsFilter;

    @SerializedName("iOSDefaultSources")
    private String iosDefaultSources;

    /**
     * Parsed into ATAOffers objects, one per element of the JSON array.
     */
    @SerializedName("ATAOffers")
    private ArrayList<ATAOffers> ataOffers;
    /**
     * Primitive default 3, kept when the key is missing.
     */
    @SerializedName("AutopayRepeatCount")
    private int AutopayRepeatCount = 3;
    @SerializedName("ZegoRecordingAWS")
    private String zegoRecordingAws;

    @SerializedName("RepaymentOfrCode")
    private String RepaymentOfrCode;

    /**
     * Both windows are boxed Integers, so callers get null rather than 0 when a key is absent.
     */
    @SerializedName("SalesParamWindow")
    private Integer SalesParamWindow;

    @SerializedName("RegistrationParamWindow")
    private Integer RegistrationParamWindow;

    @SerializedName("FreeMinOfferFor")
    private Integer FreeMinOfferFor;

    /**
     * The listener count, flag and ExpertListListenerCountN are all boxed without defaults, so
     * each is null when its key is absent.
     */
    @SerializedName("ExpertListListenerCount")
    private Integer ExpertListListenerCount;

    @SerializedName("EnableExpertListListener")
    private Boolean EnableExpertListListener;

    @SerializedName("ExpertListListenerCountN")
    private Integer ExpertListListenerCountN;

    @SerializedName("AwsTrackUrl")
    private String awsTrackUrl;

    @SerializedName("ATA_AWS")
    private String ataAws;

    /**
     * Parsed into the nested WalletConfig type declared below.
     */
    @SerializedName("wallet")
    private WalletConfig wallet;

    /**
     * Boxed Integer without a default; null when expertPageSize is missing.
     */
    @SerializedName("expertPageSize")
    private Integer expertPageSize;

    @SerializedName("TestExperts")
    private List<Integer> testExperts = null;

    @SerializedName("gatewaypreferences")
    private GatewayPreferences gatewayPreferences;

    /**
     * AiWizardModel and HappyHourConfig are nested objects, and each getter returns null when its
     * key is absent.
     */
    @SerializedName("AIWizard")
    private AiWizardModel aiWizardModel;
    @SerializedName("IsHappyHour")
    private HappyHourConfig happyHourConfig;

    public final Boolean getISReviewWithSurvey() {
        return this.ISReviewWithSurvey;
    }

    public final int getIdleSecForASE() {
        return this.IdleSecForASE;
    }

    public final String getIosDefaultSources() {
        return this.iosDefaultSources;
    }

    /**
     * Returns a raw List, so callers cast its elements back to Language.
     */
    public final List getLanguages() {
        return this.languages;
    }

    public final List getManualExtendsMinutes() {
        return this.manualExtendsMinutes;
    }

    public final String getOfferConfigUrl() {
        return this.offerConfigUrl;
    }

    public final int getOfferSessionTime() {
        return this.offerSessionTime;
    }

    public final Boolean getIsRateOverrideFromLastSession() {
        return this.isRateOverrideFromLastSession;
    }

    public final JsonObject getRechargeOffers() {
        return this.rechargeOffers;
    }

    public final Integer getRegistrationParamWindow() {
        return this.RegistrationParamWindow;
    }

    public final String getRepaymentOfrCode() {
        return this.RepaymentOfrCode;
    }

    public final Integer getSalesParamWindow() {
        return this.SalesParamWindow;
    }

    public final int getSessionCountForRateOverride() {
        return this.sessionCountForRateOverride;
    }
    /**
     * Nested static type for the wallet object, whose customPlanId maps String keys to Integer
     * values.
     */
    public static class WalletConfig{
        @SerializedName("customPlanId")
        private Map<String, Integer> customPlanId;

        /**
         * Raw Map return; null when customPlanId is absent.
         */
        public final Map getCustomPlanId() {
            return this.customPlanId;
        }

    }

    public final Boolean getIsShowAfterSignUpForm() {
        return this.isShowAfterSignUpForm;
    }

    public final Boolean getShowFirstBannerOnList() {
        return this.ShowFirstBannerOnList;
    }

    public final Integer getShowFreeExpert() {
        return this.showFreeExpert;
    }

    public final Boolean getIsShowLiveSession() {
        return this.isShowLiveSession;
    }

    public final String getStripeConfig() {
        return this.stripeConfig;
    }

    public final WalletConfig getWallet() {
        return this.wallet;
    }

    public final String getWebDefaultSources() {
        return this.webDefaultSources;
    }

    public final String getWebsiteUrl() {
        return this.websiteUrl;
    }

    public final Long getWizMaxAge() {
        return this.wizMaxAge;
    }

    public final String getZegoRecordingAws() {
        return this.zegoRecordingAws;
    }

    public final boolean isCheckForCloudOffers() {
        return this.CheckForCloudOffers;
    }

    public final boolean isShowAIAfterExpertsFilter() {
        return this.isShowAIAfterExpertsFilter;
    }

    public final boolean isShowWalletAfterFC() {
        return this.showWalletAfterFC;
    }

    public final Boolean getIsAiExpertsEnabled() {
        return this.isAiExpertsEnabled;
    }

    public final boolean isSkipEndExtensionPopup() {
        return this.SkipEndExtensionPopup;
    }

    public final AiWizardModel getAiWizardModel() {
        return this.aiWizardModel;
    }

    public final String getAndroidDefaultSources() {
        return this.androidDefaultSources;
    }

    public final Boolean getAndroidIsCallQueueEnabled() {
        return this.androidIsCallQueueEnabled;
    }

    public final String getAtaAws() {
        return this.ataAws;
    }

    public final List getAutoExtendsMinutes() {
        return this.autoExtendsMinutes;
    }

    public final int getAutopayRepeatCount() {
        return this.AutopayRepeatCount;
    }

    public final String getAwsTrackUrl() {
        return this.awsTrackUrl;
    }

    /**
     * Raw List whose elements are ExpertBadgesEntity instances, parsed straight into the
     * local-database entity type.
     */
    public final List getBadges() {
        return this.badges;
    }

    public final String getBlogfeedsurl() {
        return this.blogfeedsurl;
    }


    public final CallConfig getCallConfig() {
        return this.callConfig;
    }

    public final CallFeatureConfig getCallFeatureConfig() {
        return this.callFeatureConfig;
    }

    public final String getCdnprefix() {
        return this.cdnprefix;
    }

    public final String getCdnprefixAnytime() {
        return this.cdnprefixAnytime;
    }


    public final ChatConfig getChatConfig() {
        return this.chatConfig;
    }

    public final Boolean getIsChatExtends() {
        return this.isChatExtends;
    }

    public final int getDefAutoExtendsMin() {
        return this.defAutoExtendsMin;
    }

    public final Boolean getEnableExpertListListener() {
        return this.EnableExpertListListener;
    }

    public final Boolean getEnableGroupPuja() {
        return this.enableGroupPuja;
    }

    public final Integer getExpertInjectCount() {
        return this.ExpertInjectCount;
    }

    public final Boolean getExpertInjectInList() {
        return this.ExpertInjectInList;
    }

    public final String getExpertInjectMinMaxLimit() {
        return this.ExpertInjectMinMaxLimit;
    }

    public final Integer getExpertListListenerCount() {
        return this.ExpertListListenerCount;
    }

    public final Integer getExpertListListenerCountN() {
        return this.ExpertListListenerCountN;
    }
    public final Integer getExpertPageSize() {
        return expertPageSize;
    }

    public final HappyHourConfig getHappyHourConfig() {
        return happyHourConfig;
    }

    // Read by the master-config services (CdnMasterConfigIntentService, FetchMasterConfig).
    @SerializedName("cdnBaseUrl")
    private String cdnBaseUrl;

    /**
     * Primitive without an initializer, so it is 0 when the key is absent.
     */
    @SerializedName("offerReloadTimeOnList")
    private int offerReloadTimeOnList;

    /**
     * False when absent; its getter uses the get prefix rather than is.
     */
    @SerializedName("checkForSecondaryOfferForEndChatExtension")
    private boolean checkForSecondaryOfferForEndChatExtension;

    /** CDN base for the config files; null when the key is absent. */
    public final String getCdnBaseUrl() {
        return this.cdnBaseUrl;
    }

    public final int getOfferReloadTimeOnList() {
        return this.offerReloadTimeOnList;
    }

    public final boolean getCheckForSecondaryOfferForEndChatExtension() {
        return this.checkForSecondaryOfferForEndChatExtension;
    }
}
