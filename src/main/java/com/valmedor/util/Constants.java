/*
 * Holds app-wide settings and keys as static fields of one class. Final strings and numbers name
 * intent extras, bundle arguments, sources and limits. The mutable fields carry shared state and
 * tunable defaults that screens and helpers read and write directly. Remote config listeners in
 * this package overwrite some of them in place, such as autoPaymentTime, dmlValue and the month
 * call values, so those defaults apply only until their listener receives a usable value. Many
 * keys exist under two or more names; some aliases share a string and some do not, so the writer
 * and the reader of an extra must use matching constants.
 */
package com.valmedor.util;

import com.valmedor.model.enums.ExpertFeatureType;
import com.valmedor.model.enums.LiveStreamPlatform;
import com.valmedor.model.enums.MasterConfigOfferType;
import com.valmedor.model.enums.OfferScreenType;
import com.valmedor.model.enums.OfferType;
import com.valmedor.model.enums.QueueReachOut;
import com.valmedor.model.response.ActiveOfferModel;
import com.valmedor.model.response.Deals;
import com.valmedor.model.response.Items;
import com.valmedor.model.response.PujaDetailItems;
import com.valmedor.model.response.WalletViewModel;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Declared abstract and holding only static members, so no instance is created directly. Every
 * field is reached through the class name, and each mutable one is a single value shared by all
 * code in the process.
 */
public abstract class Constants {
    /**
     * countryCode and defaultCountryCode start equal but are separate fields, so assigning one
     * leaves the other at "IN". USER_COUNTRY_CODE starts empty rather than at either value.
     */
    public static String countryCode = "IN";
    public static String serviceType = "Chat";
    public static String currentText = "";
    public static int maxItemCount = 100;
    public static int defaultCount = 10;

    public static long lastTimestamp = 0;

    /**
     * No initializer, so it starts at 0 by the language default, unlike the index fields that
     * start at -1.
     */
    public static int selectedPosition;
    public static boolean isChatActive;
    public static boolean isCallActive;
    public static boolean isVideoActive;
    public static boolean isLiveActive;
    public static long defaultChatDuration = 60;
    public static long defaultCallDuration = 60;
    public static long defaultVideoDuration = 60;
    public static long lastSyncTime;
    /**
     * ChatExtendsRcrgFailedCountListener writes the same remote Long into this field and the next
     * one, then detaches, so both hold equal values after that read.
     */
    public static long chatExtendRechargeFailedCount = 3;
    public static long chatExtendRechargeFailedMaxCount = 3;
    /**
     * Each offer type starts at the getValue() result of an enum constant and is a plain int
     * afterwards. Nothing here ties it to a valid enum value once it is reassigned.
     */
    public static int masterConfigOfferType = MasterConfigOfferType.MasterOffer.getValue();
    public static int chatOfferType = OfferType.None.getValue();
    public static int callOfferType = OfferType.None.getValue();
    public static int videoOfferType = OfferType.None.getValue();
    public static final String KEY_EXPERT_INDEX = "Expert Index";
    public static final String KEY_EXPERT_STATUS = "Expert Status";
    /**
     * Starts at -1, the same value that NO_POSITION, noSelectionIndex, selectedCategoryIndex and
     * selectedPlanIndex use. Passing it unchecked to a list's get throws
     * IndexOutOfBoundsException.
     */
    public static int selectedExpertIndex = -1;
    /**
     * These KEY_ strings do not match the camel-case keys further down: KEY_IS_PAYMENT_SUCCESS is
     * "isPaymentSuccess" while paymentSuccessKey is "payment_success". Bundle keys match only on
     * the exact string.
     */
    public static final String KEY_IS_PAYMENT_SUCCESS = "isPaymentSuccess";
    public static final String KEY_IS_CALL_INVITE_SHOWN_TO_CUSTOMER = "is_call_invite_shown_to_customer";
    public static final String KEY_IS_VIDEO_CALL_RUNNING = "is_video_call_running";
    public static final String KEY_SHOW_DEALS = "show_deals";
    public static final String KEY_DEALS_DESC_MESSAGE = "deals_desc_message";
    /**
     * KEY_DEAL_DATA_MODEL is "deal_data_model", whereas dealDataModelKey, EXTRA_DEALS and
     * EXTRA_DEAL share "extra_deals". A deal put under one of these can be read back only through
     * a constant with the same string.
     */
    public static final String KEY_DEAL_DATA_MODEL = "deal_data_model";
    public static Deals currentDeal = null;
    public static final String LIVE_EXPERT_IMAGE_URL = "https://cdn.example/media/lives_exp/lives_@expert_id@.png";
    public static int maxLiveSessionCount = 5;
    public static final String ZODIAC_PROFILE_IMAGE_URL = "https://cdn.example/media/horoprofile/ls_user_icn/zodiac_profile_@INDEX_NO@.png";
    public static final String KEY_LIVE_SESSION_LIST = "live_session_list";
    public static final String KEY_LIVE_SESSION_POSITION = "live_session_position";
    public static int liveSessionPage = 1;
    /**
     * TYPE_CHAT_EXT is "chat_ext" while chatExtKey and CHAT_EXTENSION_SOURCE are "chat_extension",
     * and TYPE_CALL_EXT differs from callExtKey the same way. These type strings and the later
     * source keys therefore never compare equal.
     */
    public static final String TYPE_CHAT_EXT = "chat_ext";
    public static final String TYPE_VIDEO_LIVE = "video_live";
    public static final String TYPE_AUDIO_LIVE = "audio_live";
    public static final String TYPE_GIFT = "gift";
    public static final String TYPE_VIDEO_EXT = "video_ext";
    public static final String TYPE_GEMS = "gems";
    public static final String pujaKey = "puja";
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_DEAL_WALLET = "deal_wallet";
    public static final String TYPE_DEAL_PROFILE = "deal_profile";
    public static final String TYPE_CALL_EXT = "call_ext";
    public static final String TYPE_ASK_GURUJI = "ask_guruji";
    /**
     * Same strings as resendOtpLabel, verifyOtpLabel and getOtpLabel. LOGIN_TYPE_MOBILE also
     * equals mobileLabel and the initial defaultLoginType.
     */
    public static final String LABEL_RESEND_OTP = "Resend OTP";
    public static final String LABEL_VERIFY_OTP = "Verify OTP";
    public static final String LABEL_GET_OTP = "Get OTP";
    public static final String LOGIN_TYPE_MOBILE = "Mobile";
    public static final String LOGIN_TYPE_TRUECALLER = "Truecaller";
    public static final String KEY_CONNECTED_LIVE_SESSION_DETAIL = "connected_live_session_detail";
    public static long liveStreamPlatform = LiveStreamPlatform.ZegoCloud.getValue();
    public static boolean isLiveStreamJoined = false;
    /**
     * Both session UUIDs start null, so calling equals on one before a session is recorded throws
     * NullPointerException; Objects.equals accepts the null.
     */
    public static UUID currentSessionUuid = null;
    public static UUID previousSessionUuid = null;
    public static long retryDelaySeconds = 10;
    public static final String SUPPORT_EMAIL = "support@helpdesk.example";
    public static int selectedCategoryIndex = -1;
    public static long offerValidityDays = 7;
    /**
     * Initialised from the OfferScreenType constant whose name matches SCREEN_FREE_CONSULTATION.
     * The field holds the enum's numeric value, so it compares with getValue() results, not with
     * that string.
     */
    public static long offerScreenType = OfferScreenType.GarlaNix.getValue();
    public static int freeMinutes = 10;
    public static final String SCREEN_FREE_CONSULTATION = "GarlaNix";
    public static final String SCREEN_FREE_SERVICES = "FreeServices";
    public static WalletViewModel walletViewModel = null;
    public static String pendingCouponCode = "";
    public static String pendingRechargeSource = "";
    public static final String KEY_AI_NOTIFY = "AINotify";
    public static final String KEY_EXTRA_PARAM_X_BASE_VALUE = "KEY_EXTRA_PARAM_X_BASE_VALUE";
    public static long xBaseValue = 0L;
    /**
     * This string and the two extras are the Android system action and legacy extras for opening
     * one app's notification settings. The same three strings appear again as
     * appNotificationSettingsAction, appPackageExtra and appUidExtra.
     */
    public static final String ACTION_APP_NOTIFICATION_SETTINGS = "android.settings.APP_NOTIFICATION_SETTINGS";
    public static final String EXTRA_APP_PACKAGE = "app_package";
    public static final String EXTRA_APP_UID = "app_uid";

    public static String deepLinkData = "";
    public static boolean isNotificationHandled = false;
    public static boolean isDeepLinkHandled = false;
    public static boolean isDealShown = false;
    public static final String KEY_IS_FROM_NOTIFICATION = "is_from_notification";
    public static int notificationCount = 0;
    public static final String KEY_TITLE = "title";
    public static final String KEY_DESCRIPTION = "description";
    public static ActiveOfferModel activeOffer = null;
    /**
     * A boxed Double can be assigned null, and any arithmetic or comparison that unboxes it then
     * throws NullPointerException. walletBalanceAmount is a separate primitive and is not kept in
     * step with it.
     */
    public static Double walletBalance = 0.0;
    public static final String KEY_COME_FROM_FREE_TAB = "come_from_free_tab";
    public static long queueRefreshSeconds = 10;
    /**
     * 60 * 1000 is evaluated in int as 60000 and then widened to long. oneMinuteMillis holds the
     * same 60000 in its own field.
     */
    public static long refreshIntervalMillis = 60 * 1000;
    public static final String EXPERT_APP_PACKAGE = "com.example.experts";
    public static long queueReachOut = QueueReachOut.NONE.getValue();
    public static double rechargeAmount = 0;
    public static boolean isOfferApplied = false;
    public static Items selectedItem = null;
    public static int selectedItemPosition = 0;
    public static boolean isCashbackApplied = false;
    public static int cashbackPercentage = 0;
    public static int cashbackMaxAmount = 0;
    public static int cashbackMinAmount = 0;
    public static final String KEY_APPLY_CASHBACK_TO_RECHARGE_PLANS = "APPLY_CASHBACK_TO_RECHARGE_PLANS";
    public static String cashbackMessage = "";
    public static int expertFeatureType = ExpertFeatureType.CHAT.getValue();
    /**
     * A raw ArrayList returns elements as Object, so each read needs a cast, and nothing stops
     * mixed element types from being added.
     */
    public static ArrayList expertList = new ArrayList<>();
    public static boolean isChatScreenOpen = false;
    public static boolean isCallScreenOpen = false;
    public static boolean isVideoScreenOpen = false;
    public static final int NO_POSITION = -1;
    /**
     * Boxed Boolean, like isSubscriptionActive and isSubscriptionShown. An if on it throws
     * NullPointerException once null has been assigned.
     */
    public static Boolean isFreeServiceAvailable = false;
    public static long reminderIntervalSeconds = 30;
    public static boolean isQueueJoined = false;
    public static boolean isQueueShown = false;
    public static long queueExpertId = 0;
    public static String queueExpertName = "";
    public static long sessionStartTime = 0L;
    public static long sessionEndTime = 0L;
    public static long liveSessionDelaySeconds = 45;
    public static long liveSessionRetryCount = 5;
    public static boolean isPujaBooked;
    public static String pujaId = "";
    public static String pujaName = "";
    public static String pujaDate = "";
    public static final String KEY_DETAIL_FOR_SANKALP = "DETAIL_FOR_SANKALP";
    public static PujaDetailItems pujaDetailItems = null;
    public static boolean isFromPuja = false;
    public static String pujaBookingId = "";
    public static final String KEY_IS_FROM_LIVE_SESSION = "isFromLiveSession";
    public static final String KEY_IS_FROM_DASHBOARD_LIVE_SESSION = "isFromDashboardLiveSession";
    public static final String KEY_CATEGORY_ID = "catid";
    public static final String KEY_SUB_TYPE_ID = "stid";
    public static final String KEY_ID = "id";
    public static final String KEY_GID = "gid";
    public static boolean isHoroscopeOpened = false;
    public static final String KEY_HOROSCOPE_ACTION = "horoscope_action";
    public static final String LOW_BALANCE_AUDIO_FILE = "low_balance_audio.mp3";
    /**
     * These three defaults hold until LbaptValueListener, AptValueListener and
     * LiveMeetingAcceptCountListener, respectively, receive data. A remote value of the wrong type
     * is caught in those listeners and leaves the default in place.
     */
    public static long lowBalanceAutoPaymentTime = 150;
    public static long autoPaymentTime = 30;
    public static boolean lastMinuteExtensionAutoPayment = true;
    public static final int REQUEST_CODE_PERMISSION = 723;
    public static final int REQUEST_CODE_UPDATE = 724;
    public static final int REQUEST_CODE_SETTINGS = 724;
    /**
     * DmlValueListener replaces this through Number.doubleValue(), so it accepts both an integer
     * and a fractional remote value. Until then it holds 100.0.
     */
    public static Double dmlValue = 100.0;
    public static boolean isMonthCallEnabled = false;
    /**
     * MonthCallValueListener writes this directly, so a remote 0 is stored. The three int month
     * call values below skip a 0.
     */
    public static long monthCallValue = 5;
    /**
     * Set by the INR single, INR recurring and USD listeners. These skip a 0 and route the number
     * through Integer.parseInt, so a remote value above 2147483647 throws instead of being stored.
     */
    public static int inrSingleMonthCallValue = 1000000;
    public static int inrRecurringMonthCallValue = 500000;
    public static int usdMonthCallValue = 99999;
    public static Boolean isSubscriptionActive = false;
    public static Boolean isSubscriptionShown = false;
    public static long subscriptionExpiry = 0;
    public static boolean isAppInForeground = false;
    public static boolean isAppUpdated = false;
    /**
     * SeaValueListener overwrites this with a remote Boolean on every data change.
     */
    public static boolean isSeaEnabled = false;

    /*
     * Shared state and keys read across the screens. Offer fields hold OfferType values (0 is
     * None); the remote config listeners overwrite the tunable numbers in place.
     */
    public static int previousOfferType = OfferType.None.getValue();
    /**
     * Initialised with a literal 0 rather than through OfferType, as is selectedOfferType.
     */
    public static int masterOfferType = 0;
    public static int pendingOfferType = OfferType.None.getValue();
    public static int selectedOfferType = 0;
    public static int offerType = OfferType.None.getValue();
    public static int currentOfferType = OfferType.None.getValue();
    public static int t = OfferType.None.getValue();
    public static ActiveOfferModel activeOfferModel;
    /**
     * The upper-case field is not final, so the list object itself can be replaced, not just its
     * contents. Code holding the old reference will not see a replacement.
     */
    public static ArrayList<Integer> ELIGIBLE_FOR_OFFER_ID_ARRAY = new ArrayList<>();
    public static int expertFeatureTypeChat = ExpertFeatureType.CHAT.getValue();
    public static int psychicListCallFeature = ExpertFeatureType.CHAT.getValue();
    public static int expertFeatureIdChat = 0;
    public static int expertFeatureIdVideo = 0;
    public static int expertFeatureIdAudio = 0;
    public static double LOW_OFFER_PRICE = 0.0;
    public static double walletBalanceAmount = 0.0;
    public static double discountPercent = 0.0;
    public static double randomrate = 0.0;
    public static double defaultRatingValue = 100.0;
    public static int notificationRetryCount = 0;
    public static long offerDurationDays = 1440;
    public static int freeOfferMaxCount = 0;
    public static int cashbackCount = 0;
    public static int rechargeCount = 0;
    public static int mMinCashBackOfferSize = 0;
    public static int mMinRechargeSize = 0;
    public static Deals dealsData;
    public static Items selectedItems;
    public static int selectedItemCount = 0;
    public static PujaDetailItems selectedPujaDetailItems;

    public static String defaultCountryCode = "IN";
    public static String USER_COUNTRY_CODE = "";
    public static String USER_REFERRAL_CODE_FROM_DEEP_LINK = "";
    public static String currentUserName = "";
    /**
     * currentUserEmail, currentPushToken and X_BASE_VALUE_GET_FROM_AI_NOTIFICATION start null,
     * unlike neighbouring strings that start empty. Calling length() or equals() on them before
     * assignment throws NullPointerException.
     */
    public static String currentUserEmail;
    public static String currentPushToken;
    public static String X_BASE_VALUE_GET_FROM_AI_NOTIFICATION;
    public static String aiNotifyChannel = "ai_notification";
    public static String pendingDeepLink = "";
    public static String currentHoroscopeText = "";
    /**
     * currentRechargePlan through currentSankalpId also start null, while currentCallStatus starts
     * empty.
     */
    public static String currentRechargePlan;
    public static String currentPujaId;
    public static String currentPujaName;
    public static String currentSankalpId;
    public static String currentCallStatus = "";
    /**
     * getSupportEmail returns this mutable field, which holds a different string from the final
     * SUPPORT_EMAIL.
     */
    public static String supportEmail = "support@appsite.example";
    public static String categoryIdForCall = "";
    public static String defaultChatSource = "";
    public static String defaultLoginType = "Mobile";

    public static int noSelectionIndex = -1;
    // The premium tab's category id: the category list puts "All" (id 0) and premium side by
    // side, and the expert list serves premium from the cached response, so it must differ from 0
    // and from every server category id.
    public static int noExpertId = -2;
    /**
     * Final copy of the -2 in noExpertId. aiTileExcludedCategoryId takes its start value from this
     * constant, so reassigning noExpertId at run time does not change it.
     */
    public static final int NO_EXPERT_ID = -2;
    // The AI tile stays out of the premium tab only (0 would drop it from the "All" list).
    public static int aiTileExcludedCategoryId = NO_EXPERT_ID;
    public static int selectedPlanIndex = -1;
    public static int pendingRechargeCount = 0;
    /**
     * These three UUIDs start null, so any lookup made with them must check for null first.
     */
    public static UUID FETCH_ANSWER_WORK_WORKER_ID;
    public static UUID garlaNixWorkId;
    public static UUID evreNorWorkId;

    public static boolean isChatOpen = false;
    public static boolean isWalletLoaded = false;
    public static boolean isCallEnabled = false;
    public static boolean isChatEnabled = false;
    public static boolean isOfferShown = false;
    public static boolean isNotificationShown = false;
    public static boolean isHoroscopeLoaded = false;
    public static boolean isPujaDetailLoaded = false;
    public static boolean isPaymentInProgress = false;
    public static boolean isFirstLaunch = false;
    public static boolean isSankalpFlow = false;
    public static boolean isPujaEnabled = false;
    public static boolean isCallConnected = false;
    public static boolean isGuestMode = false;
    public static boolean isLowBalanceShown = false;
    public static boolean isOfferActive = false;
    public static boolean CHOOSE_UPCOMMING_PUJA2 = false;
    public static boolean CurrentOperationIsBlocked = false;
    public static boolean isResultReceivedForEarlierBlockCheck = false;
    public static boolean isCallRinging = false;
    public static boolean isFreeOfferClaimed = false;
    public static boolean isDealActive = false;
    public static boolean showReviewProgress = false;
    public static boolean isLiveSessionActive = false;
    public static boolean isAutoPlayDisabled = false;
    public static boolean isCashbackEnabled = false;
    public static boolean isAudioCallEnabled = false;
    public static boolean isVideoCallEnabled = false;
    public static boolean refreshCart = false;
    public static boolean isOfferRedeemedFromSilentPush = false;
    public static boolean isLastMinuteExtensionEnabled = false;
    public static boolean IS_LAST_MINUTE_EXTENSION_USED = false;
    public static boolean isLowPriceOfferTaken = false;
    public static boolean isAutoPaymentEnabled = false;
    public static boolean R0 = false;

    public static long reconnectIntervalSeconds = 30;
    public static long heartbeatIntervalSeconds = 30;
    public static long pollIntervalSeconds = 30;
    public static long graceSeconds = 1;
    public static long chatAutoCharge = 30;
    public static long callWarningSeconds = 60;
    public static long minCallDurationSeconds = 10;
    public static long sessionTimeoutSeconds = 60;
    public static long lastChatTime = 0;
    public static long lastLiveTime = 0;
    public static long lastNotificationTime = 0;
    public static long lastAutoPaymentTime = 0;
    public static long lastPaymentTime = 0;
    public static long inChatPauseTime = 0;
    /**
     * serverTimeOffset, serverTimeDifference and serverTimeDiff are three independent fields.
     * Writing one leaves the other two unchanged, so a reader must use the field the writer set.
     */
    public static long serverTimeOffset = 0;
    public static long serverTimeDifference = 0;
    public static long serverTimeDiff = 0;
    public static long timeDifferenceFromUTC = 0;
    public static long oneMinuteMillis = 60 * 1000;
    public static long garlaNixOfferType = 0;
    public static long queueReachOutNone = QueueReachOut.NONE.getValue();
    public static long configCallWarningSeconds = 10;
    /**
     * max_deal_shown and maxDealsShown both start at 3 but are separate fields, as are the
     * chatExtendsRcrgFailed pair below. ChatExtendsRcrgFailedCountListener writes
     * chatExtendRechargeFailedCount and chatExtendRechargeFailedMaxCount, not these.
     */
    public static long max_deal_shown = 3;
    public static long maxDealsShown = 3;
    public static long chatExtendsRcrgFailedCount = 3;
    public static long chatExtendsRcrgFailedLimit = 3;
    public static long autoPaymentTimerSeconds = 10;
    public static long autoPaymentIntervalSeconds = 1;
    public static int lowBalanceThreshold = 45;
    public static int maxRetryCount = 0;
    public static int maxChatLength = 10;
    public static int expertListListenerCountNew = 0;
    public static int pendingUploadCount = 0;
    public static int defaultPageSize = 0;
    public static int maxLiveSessions = 5;

    /**
     * Standard HTTP status codes: 200 OK, 401 Unauthorized and 500 Internal Server Error.
     */
    public static final int SUCCESS = 200;
    public static final int UN_AUTHORIZED = 401;
    public static final int INTERNAL_SERVER_ERROR_CODE = 500;
    public static final int CANCEL_SUBSCRIPTION_INTENTION_FLAG = 1;
    /**
     * The INR gems limit is an int 50000, while GEMS_CART_LIMIT and ALL_PAYMENTS_LIMIT_INR hold
     * the same magnitude as doubles. Comparing a double amount with the int widens the int, so
     * 50000 equals 50000.0.
     */
    public static final int GEMS_LIMIT_INR = 50000;
    public static final int GEMS_LIMIT_USD = 600;
    public static final double GEMS_CART_LIMIT = 50000.0;
    public static final double ALL_PAYMENTS_LIMIT_INR = 50000.0;
    /**
     * maxWalletBalance and maxTransferAmount feed the BigDecimal constants below, so changing
     * either one also changes its BigDecimal copy.
     */
    public static final int maxWalletBalance = 100000;
    public static final int maxTransferAmount = 1000;
    /**
     * new BigDecimal(int) is exact with scale 0, e.g. 100000. Compare amounts with compareTo,
     * because equals also checks scale and treats 1000 and 1000.00 as different.
     */
    public static final java.math.BigDecimal bigDecimalMaxWalletBalance = new java.math.BigDecimal(maxWalletBalance);
    public static final java.math.BigDecimal bigDecimalMaxTransferAmount = new java.math.BigDecimal(maxTransferAmount);

    public static final String mobileLabel = "Mobile";
    public static final String truecallerLabel = "Truecaller";
    public static final String otpLabel = "OTP";
    public static final String getOtpLabel = "Get OTP";
    public static final String verifyOtpLabel = "Verify OTP";
    public static final String resendOtpLabel = "Resend OTP";
    /**
     * expertIndexLabel is the same "Expert Index" string as KEY_EXPERT_INDEX, and
     * expertStatusLabel matches KEY_EXPERT_STATUS.
     */
    public static final String expertIndexLabel = KEY_EXPERT_INDEX;
    public static final String expertStatusLabel = KEY_EXPERT_STATUS;
    public static final String eventSource = "Wallet";
    public static final String CLEVERTAP_EVENT_PARAM_CONCERN_VALUE = "General";
    public static final String CLEVERTAP_EVENT_PARAM_SOURCE_VALUE = "Mobile";
    /**
     * chatExtKey equals CHAT_EXTENSION_SOURCE, and giftKey equals sourceGift and TYPE_GIFT.
     * PUJA_SOURCE, pujaSource and pujaKey all hold "puja", and SOURCE_GEMS equals TYPE_GEMS.
     */
    public static final String chatExtKey = "chat_extension";
    public static final String callExtKey = "call_extension";
    public static final String askGurujiKey = "ask_guruji";
    public static final String giftKey = "gift";
    public static final String CHAT_EXTENSION_SOURCE = "chat_extension";
    public static final String PUJA_SOURCE = "puja";
    public static final String pujaSource = "puja";
    public static final String SOURCE_GEMS = "gems";
    public static final String SOURCE_WALLET = "wallet";
    public static final String SOURCE_DEALS = "deals";
    public static final String sourceAudioCall = "audio_call";
    public static final String sourceVideoCall = "video_call";
    public static final String sourceGift = "gift";
    public static final String freeServicesOfferKey = "Free Services Offer";
    public static final String garlaNixOfferKey = "GarlaNix Offer";
    public static final String CLIENT_SECRET_RAZORPAY_API_SUFFIX = "razorpay";
    public static final String CLIENT_SECRET_PAYTM_API_SUFFIX = "paytm";
    public static final String CURRENCY_CODES = "currency_codes";
    public static final String lowBalanceAudioFile = "low_balance_audio.mp3";
    public static final String EXPERT_IMAGE_URL = "https://cdn.example/assets/experts/@expert_id@.png";
    public static final String USER_HOROSCOPE_PROFILE_PICTURE = "https://cdn.example/assets/horoscope/@INDEX_NO@.png";
    public static final String appNotificationSettingsAction = "android.settings.APP_NOTIFICATION_SETTINGS";
    public static final String appPackageExtra = "app_package";
    public static final String appUidExtra = "app_uid";

    public static final String subTypeIdKey = "SubTypeId";
    public static final String categoryIdKey = "CategoryId";
    public static final String idKey = "Id";
    public static final String trackIdKey = "TrackId";
    public static final String groupIdKey = "GroupId";
    public static final String titleKey = "title";
    public static final String descriptionKey = "description";
    public static final String horoscopeActionKey = "horoscope_action";
    /**
     * isFromNotificationKey matches KEY_IS_FROM_NOTIFICATION. isFromLiveSessionKey is
     * "is_from_live_session" while KEY_IS_FROM_LIVE_SESSION is "isFromLiveSession", so those two
     * do not find each other's extras.
     */
    public static final String isFromNotificationKey = "is_from_notification";
    public static final String isFromLiveSessionKey = "is_from_live_session";
    public static final String comeFromFreeTabKey = "come_from_free_tab";
    public static final String paymentSuccessKey = "payment_success";
    /**
     * Lower-case, so it does not match KEY_APPLY_CASHBACK_TO_RECHARGE_PLANS, whose string is
     * upper-case.
     */
    public static final String applyCashbackToRechargePlansKey = "apply_cashback_to_recharge_plans";
    /**
     * This name and the three after it share "detail_for_sankalp", but KEY_DETAIL_FOR_SANKALP
     * holds upper-case "DETAIL_FOR_SANKALP" and matches none of them.
     */
    public static final String detailForSankalpKey = "detail_for_sankalp";
    public static final String detailForSankalapKey = "detail_for_sankalp";
    public static final String PUJA_DETAIL_FOR_SANKALAP = "detail_for_sankalp";
    public static final String EXTRA_SANKALAP_DETAIL = "detail_for_sankalp";
    public static final String dealDataModelKey = "extra_deals";
    public static final String EXTRA_DEALS = "extra_deals";
    public static final String EXTRA_DEAL = "extra_deals";
    public static final String EXTRA_IS_RECHARGE_ORDER = "is_recharge_order";
    public static final String showDealsKey = "show_deals";
    public static final String dealsDescMessageKey = "deals_desc_message";
    /**
     * "x_base" differs from KEY_EXTRA_PARAM_X_BASE_VALUE, whose string is its own name, so an
     * extra written with one is not found with the other.
     */
    public static final String extraParamBaseValueKey = "x_base";
    public static final String connectedLiveSessionDetailKey = "connected_live_session_detail";
    public static final String connectedLiveSessionDetail = "connected_live_session_detail";
    public static final String videoCallRunningKey = "is_video_call_running";
    public static final String isVideoCallRunning = "is_video_call_running";
    /**
     * callInviteShownKey lacks the "_to_customer" ending of KEY_IS_CALL_INVITE_SHOWN_TO_CUSTOMER,
     * so the two do not match. The video-call-running and live-session keys here do equal their
     * KEY_ counterparts.
     */
    public static final String callInviteShownKey = "is_call_invite_shown";
    public static final String isCallInviteShown = "is_call_invite_shown";
    public static final String liveSessionPositionKey = "live_session_position";
    public static final String liveSessionListKey = "live_session_list";
    public static final String reading_data = "reading_data";
    public static final String IS_FROM_CHAT_SCREEN = "is_from_chat_screen";
    public static final String GEMS_TRACKING_ID = "tid";
    public static final String GEMS_ID = "gid";
    /**
     * GEMS_PRODUCT_ID and KEY_DETAIL_ID both hold "SubTypeId", so putting both into one Bundle
     * keeps only the later value. KEY_SUB_TYPE_ID is the different "stid".
     */
    public static final String GEMS_PRODUCT_ID = subTypeIdKey;
    public static final String SESSION_ID = "SessionId";
    public static final String SOURCE_ID = "SourceId";
    public static final String KEY_DETAIL_ID = subTypeIdKey;
    public static final String KEY_IMAGE_TYPE = "ImageType";
    /**
     * Equal to categoryIdKey, while KEY_CATEGORY_ID is the different "catid". Likewise idKey "Id"
     * differs from KEY_ID "id" by case.
     */
    public static final String ARGUMENT_KEY_CATEGORY_ID = "CategoryId";

    /**
     * Reads supportEmail at call time, so it reflects any reassignment of that field;
     * SUPPORT_EMAIL is never returned here.
     */
    public static String getSupportEmail() {
        return supportEmail;
    }
}
