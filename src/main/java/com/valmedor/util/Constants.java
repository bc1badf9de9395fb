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
 * All state is static and shared across the process. Many non-final fields hold defaults that the
 * remote config listeners overwrite in place when their nodes exist.
 */
public abstract class Constants {
    public static String countryCode = "IN";
    public static String serviceType = "Chat";
    public static String currentText = "";
    public static int maxItemCount = 100;
    public static int defaultCount = 10;

    public static long lastTimestamp = 0;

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
     * Both default to 3. ChatExtendsRcrgFailedCountListener sets them together from one remote
     * value.
     */
    public static long chatExtendRechargeFailedCount = 3;
    public static long chatExtendRechargeFailedMaxCount = 3;
    /**
     * Taken from the enums' getValue() when the class is first initialized; afterwards these are
     * plain ints.
     */
    public static int masterConfigOfferType = MasterConfigOfferType.MasterOffer.getValue();
    public static int chatOfferType = OfferType.None.getValue();
    public static int callOfferType = OfferType.None.getValue();
    public static int videoOfferType = OfferType.None.getValue();
    public static final String KEY_EXPERT_INDEX = "Expert Index";
    public static final String KEY_EXPERT_STATUS = "Expert Status";
    /**
     * Starts at -1, the same value as NO_POSITION.
     */
    public static int selectedExpertIndex = -1;
    public static final String KEY_IS_PAYMENT_SUCCESS = "isPaymentSuccess";
    public static final String KEY_IS_CALL_INVITE_SHOWN_TO_CUSTOMER = "is_call_invite_shown_to_customer";
    public static final String KEY_IS_VIDEO_CALL_RUNNING = "is_video_call_running";
    public static final String KEY_SHOW_DEALS = "show_deals";
    public static final String KEY_DEALS_DESC_MESSAGE = "deals_desc_message";
    public static final String KEY_DEAL_DATA_MODEL = "deal_data_model";
    public static Deals currentDeal = null;
    public static final String LIVE_EXPERT_IMAGE_URL = "https://cdn.example/media/lives_exp/lives_@expert_id@.png";
    public static int maxLiveSessionCount = 5;
    public static final String ZODIAC_PROFILE_IMAGE_URL = "https://cdn.example/media/horoprofile/ls_user_icn/zodiac_profile_@INDEX_NO@.png";
    public static final String KEY_LIVE_SESSION_LIST = "live_session_list";
    public static final String KEY_LIVE_SESSION_POSITION = "live_session_position";
    public static int liveSessionPage = 1;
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
    public static final String LABEL_RESEND_OTP = "Resend OTP";
    public static final String LABEL_VERIFY_OTP = "Verify OTP";
    public static final String LABEL_GET_OTP = "Get OTP";
    public static final String LOGIN_TYPE_MOBILE = "Mobile";
    public static final String LOGIN_TYPE_TRUECALLER = "Truecaller";
    public static final String KEY_CONNECTED_LIVE_SESSION_DETAIL = "connected_live_session_detail";
    public static long liveStreamPlatform = LiveStreamPlatform.ZegoCloud.getValue();
    public static boolean isLiveStreamJoined = false;
    public static UUID currentSessionUuid = null;
    public static UUID previousSessionUuid = null;
    public static long retryDelaySeconds = 10;
    public static final String SUPPORT_EMAIL = "support@helpdesk.example";
    public static int selectedCategoryIndex = -1;
    public static long offerValidityDays = 7;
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
     * Same string as android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS.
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
    public static Double walletBalance = 0.0;
    public static final String KEY_COME_FROM_FREE_TAB = "come_from_free_tab";
    public static long queueRefreshSeconds = 10;
    /**
     * Evaluated as int arithmetic (60000), then widened to long. A product above Integer.MAX_VALUE
     * would overflow before widening.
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
    public static ArrayList expertList = new ArrayList<>();
    public static boolean isChatScreenOpen = false;
    public static boolean isCallScreenOpen = false;
    public static boolean isVideoScreenOpen = false;
    public static final int NO_POSITION = -1;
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
     * LbaptValueListener replaces this 150 when the remote node holds a whole number.
     */
    public static long lowBalanceAutoPaymentTime = 150;
    /**
     * AptValueListener replaces this 30 when the remote node holds a whole number.
     */
    public static long autoPaymentTime = 30;
    /**
     * LiveMeetingAcceptCountListener replaces this when the remote node holds a boolean.
     */
    public static boolean lastMinuteExtensionAutoPayment = true;
    public static final int REQUEST_CODE_PERMISSION = 723;
    public static final int REQUEST_CODE_UPDATE = 724;
    public static final int REQUEST_CODE_SETTINGS = 724;
    /**
     * Boxed Double. DmlValueListener replaces it only with a whole-number value, e.g. 120 becomes
     * 120.0.
     */
    public static Double dmlValue = 100.0;
    public static boolean isMonthCallEnabled = false;
    /**
     * MonthCallValueListener overwrites this 5 only when the node has a value.
     */
    public static long monthCallValue = 5;
    /**
     * These three keep their defaults when the remote value is 0. Their listeners go through
     * parseInt, so a remote value must fit in int.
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
     * SeaValueListener sets this; it stays false when the node is missing.
     */
    public static boolean isSeaEnabled = false;
}
