/*
 * Initialises the process and then serves as a shared store that screens reach through the static
 * instance. onCreate publishes the instance, starts Firebase and reloads saved tokens before
 * super.onCreate() lets Hilt inject the loggers, trackers and database references. After that it
 * sets up Stripe, analytics, the remaining database and storage references, a documents folder and
 * the helper objects. Many other fields (ads, dialogs, current activity, cached lists) are public
 * slots this class never assigns, so they keep null or their initial value until other code sets
 * them. Two getters, for the CDN prefix and the wallet balance, read preferences on every call.
 */
package com.valmedor;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.Vibrator;
import android.text.TextUtils;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.gson.Gson;
import com.stripe.android.PaymentConfiguration;
import com.valmedor.agora.dialog.CustomAcceptRejectCallDialog;
import com.valmedor.communication.dialog.CustomChatRequestDialog;
import com.valmedor.di.CustomerOfferLoader;
import com.valmedor.di.ReferInfoAndTracking;
import com.valmedor.fragments.FreeServiceFragment;
import com.valmedor.fragments.PsychicFragment;
import com.valmedor.garlanix.model.GarlaNixSettingModel;
import com.valmedor.model.ExpertListGroups;
import com.valmedor.model.FilterOptionModel;
import com.valmedor.model.StripeKeyData;
import com.valmedor.model.response.Config;
import com.valmedor.model.response.GemsFilterResponseModel;
import com.valmedor.model.response.GiftsListResponseModel;
import com.valmedor.rest.viewModel.ApiViewModel;
import com.valmedor.tracking.SharedPrefUtil;
import com.valmedor.util.AppPref;
import com.valmedor.util.ConfigFilesUpdateHelper;
import com.valmedor.util.Logger;
import com.valmedor.util.MajorInfoLogger;
import com.valmedor.valmedor.paymentdata.TransCodePlan;
import com.valmedor.valmedor.tarotutil.PaymentGateWay;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import dagger.hilt.android.HiltAndroidApp;
import okhttp3.Authenticator;

/**
 * The application. It holds the process-wide state the screens share: the logger, the Realtime
 * Database references, the current activity, cached lists and the last HTTP status
 * ({@link #pendingCount}).
 */
@HiltAndroidApp
public class AppController extends Hilt_AppController {
    /**
     * Set at the start of onCreate; getInstance returns null before that.
     */
    public static AppController instance;

    /** The status code of the last API call (a {@code StatusCode} value). */
    public static int pendingCount = 0;

    /**
     * Static buffers shared across the process; nothing in this class reads or clears them, so
     * anything appended stays for the life of the process.
     */
    public static StringBuilder logBuilder = new StringBuilder();
    public static StringBuilder debugBuilder = new StringBuilder();
    public static StringBuilder paymentLogs = new StringBuilder();
    public static StringBuilder paymentLog = new StringBuilder();
    public static StringBuilder eventLog = new StringBuilder();
    public static StringBuilder debugLogs = new StringBuilder();
    public static String errorMessage = "";
    public static String sessionTag = "";

    /**
     * This class never fills these slots, so they hold null until ad code stores an ad.
     */
    public static RewardedAd rewardedAd;
    public static InterstitialAd interstitialAd;
    public static NativeAd nativeAd;
    public static NativeAd nativeAdBackup;
    public static NativeAd astrologyNativeAd;

    public static GoogleSignInClient googleSignInClient;
    public static PaymentGateWay paymentGateway;
    /**
     * Starts false and changes only through setDebugEnabled within this class.
     */
    public static boolean debugEnabled = false;
    public static ValueEventListener valueEventListener;
    public static Authenticator authenticator;
    public static boolean isInForeground = false;
    public static FirebaseAnalytics firebaseInstance;
    /**
     * Set to the application itself in onCreate, so holding it keeps no activity alive.
     */
    public static Context appContext;

    @Inject
    public Logger logger;
    @Inject
    public MajorInfoLogger majorInfoLogger;
    @Inject
    public ReferInfoAndTracking referInfoTracker;
    @Inject
    public CustomerOfferLoader customerOfferLoader;
    /** /mconfig/ */
    @Inject
    public DatabaseReference configReference;
    /** /users/ */
    @Inject
    public DatabaseReference usersReference;
    /** liveChannels/: the live-session rooms by expert id (liveChannels/<expertUid>/room). */
    public DatabaseReference liveChannelsReference;
    /** /upd/ */
    @Inject
    public DatabaseReference updatesReference;
    /** /live-puja/ */
    @Inject
    public DatabaseReference livePujaReference;

    /**
     * Built in onCreate after injection rather than by Hilt; null before onCreate finishes.
     */
    public FirebaseDatabase firebaseDatabase;
    public DatabaseReference rootReference;
    public DatabaseReference agqReference;
    public DatabaseReference userStatusReference;
    public DatabaseReference onlineNamesReference;
    public FirebaseStorage firebaseStorage;
    public StorageReference customersStorageReference;

    /**
     * This class never sets or clears these, so whatever value other code stored last stays
     * referenced until it is replaced.
     */
    public ComponentActivity currentComponentActivity;
    public AppCompatActivity currentAppCompatActivity;
    public String currentUserId;

    public ExpertListGroups expertListGroups;
    /** The expert list's filter and sort options by group (see FilterUtils), as last applied. */
    public LinkedHashMap<String, ArrayList<FilterOptionModel>> expertGroupsMap;
    /** The config of the last expert list response. */
    public Config config;

    /** The CDN prefix of image paths, as the master config last saved it ("CDN_PREFIX"). */
    public String getCdnPrefix() {
        // Builds a new SharedPrefUtil on each call, so the value reflects the latest saved prefix,
        // with no caching here.
        return new SharedPrefUtil(this).getGenericString("CDN_PREFIX");
    }
    public List<?> expertList;
    /**
     * These two start empty, unlike the neighbouring caches, which stay null until assigned.
     */
    public LinkedHashMap<String, String> sortingPositionMap = new LinkedHashMap<>();
    public ArrayList<Integer> pendingList = new ArrayList<>();
    public GiftsListResponseModel giftsList;
    public GiftsListResponseModel giftsListBackup;
    public GemsFilterResponseModel gemsFilter;
    public String abusiveWords;
    public HashMap<String, ArrayList<TransCodePlan>> dataCache;
    public GarlaNixSettingModel garlaNixSetting;

    /**
     * Kept process-wide; chatRequestDialog and alertDialog are set through the setters below, the
     * rest by other code.
     */
    public PsychicFragment psychicFragment;
    public FreeServiceFragment freeServiceFragment;
    public CustomAcceptRejectCallDialog acceptRejectCallDialog;
    public CustomChatRequestDialog chatRequestDialog;
    public AlertDialog alertDialog;
    public AlertDialog waitListDialog;

    public ConfigFilesUpdateHelper configFilesUpdateHelper;
    public ApiViewModel apiViewModel;
    public File documentsDirectory;
    public Vibrator vibrator;
    public boolean chatEnabled = false;

    /**
     * The three tokens are reloaded from preferences in onCreate; sessionKey is never assigned
     * here, and logPrefix starts empty.
     */
    public String accessToken;
    public String refreshToken;
    public String firebaseAccessToken;
    public String sessionKey;
    public String logPrefix = "";

    public static AppController getInstance() {
        return instance;
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    @Override
    public void onCreate() {
        // Firebase comes first (the SDK starts it before the application's onCreate): the
        // database references that Hilt_AppController injects in super.onCreate() come from it.
        instance = this;
        appContext = this;
        FirebaseApp.initializeApp(this);
        // The tokens the last login or refresh stored (ConstantKt.saveTokens): the older REST client's headers read
        // these fields, so a signed-in user's calls carry the token after a restart too.
        accessToken = AppPref.getStringPref(this, "access_token");
        firebaseAccessToken = AppPref.getStringPref(this, "firebase_access_token");
        refreshToken = AppPref.getStringPref(this, "refresh_token");
        // Hilt_AppController injects the @Inject fields here; every line after this can rely on
        // them.
        super.onCreate();
        // Stripe needs PaymentConfiguration.init before any payment screen uses it, and doing it
        // here covers every entry point.
        initStripe();
        firebaseInstance = FirebaseAnalytics.getInstance(this);
        firebaseDatabase = FirebaseDatabase.getInstance();
        // getReference() with no path points at the database root.
        rootReference = firebaseDatabase.getReference();
        liveChannelsReference = firebaseDatabase.getReference("liveChannels");
        // Firebase paths drop empty segments, so the slashes around "agq" don't change the
        // location.
        agqReference = firebaseDatabase.getReference("/agq/");
        firebaseStorage = FirebaseStorage.getInstance();
        customersStorageReference = firebaseStorage.getReference("customers");
        // getExternalFilesDir returns null when shared storage is unavailable, hence the fallback
        // to internal storage; both folders are app-specific and need no storage permission.
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        documentsDirectory = dir != null ? dir : getFilesDir();
        // One helper and one view model for the process, built once the context and references
        // exist.
        configFilesUpdateHelper = new ConfigFilesUpdateHelper(this);
        apiViewModel = new ApiViewModel();
    }

    /**
     * Stripe takes the publishable key stored with the Stripe configuration ("STRIPE_CONFIGURATION");
     * until one was stored, it starts with an empty key.
     */
    private void initStripe() {
        // Starts empty so PaymentConfiguration.init still runs when nothing was stored or parsing
        // fails.
        String key = "";
        try {
            String keyData = new SharedPrefUtil(this).getGenericString("STRIPE_CONFIGURATION");
            if (!TextUtils.isEmpty(keyData)) {
                // Gson throws on malformed JSON; the catch below then leaves the key empty.
                StripeKeyData data = new Gson().fromJson(keyData, StripeKeyData.class);
                if (data != null && data.getKey() != null) key = data.getKey();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        PaymentConfiguration.init(this, key);
    }

    public Logger getLogger() {
        return logger;
    }

    public MajorInfoLogger getMajorInfoLogger() {
        return majorInfoLogger;
    }

    public DatabaseReference getUsersReference() {
        return usersReference;
    }

    public DatabaseReference getRootReference() {
        return rootReference;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public boolean isChatEnabled() {
        return chatEnabled;
    }

    public void setChatRequestDialog(CustomChatRequestDialog dialog) {
        chatRequestDialog = dialog;
    }

    public void setAlertDialog(AlertDialog dialog) {
        alertDialog = dialog;
    }

    /** The balance last stored in the "wallet_balance" preference. */
    public float getWalletBalance() {
        // A null Float from the preference helper becomes 0f instead of failing on unboxing.
        Float balance = AppPref.getFloatPref(this, "wallet_balance");
        return balance != null ? balance : 0f;
    }

    /** True while this app's process is listed as running. */
    public boolean isAppProcessRunning(Context context) {
        // With no ActivityManager, the process is reported as not running.
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) return false;
        // getRunningAppProcesses can return null, which again counts as not running.
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) return false;
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // The process name must equal the package name exactly, so only the default process
            // matches; a separate process named like "package:worker" does not.
            if (context.getPackageName().equals(info.processName)) return true;
        }
        return false;
    }

    /** A byte count as "12 B", "3.4 KB", "5.6 MB" or "1.2 GB". */
    public static String formatFileSize(long size) {
        // Thresholds are binary. 1023 gives "1023 B", 1536 gives "1.5 KB" (1536 / 1024), and
        // 1048576 gives kb = 1024, which fails the KB test and prints "1.0 MB". Negative sizes
        // take this first branch, for example "-5 B".
        if (size < 1024) return size + " B";
        double kb = size / 1024.0;
        // Locale.US keeps a dot as the decimal mark whatever the device locale.
        if (kb < 1024) return String.format(Locale.US, "%.1f KB", kb);
        double mb = kb / 1024.0;
        if (mb < 1024) return String.format(Locale.US, "%.1f MB", mb);
        // There is no unit above GB, so 2 TB prints as "2048.0 GB".
        return String.format(Locale.US, "%.1f GB", mb / 1024.0);
    }
}
