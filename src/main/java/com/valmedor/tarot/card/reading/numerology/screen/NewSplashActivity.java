/*
 * Acts as the launch screen: it closes launches that add nothing to a running task, updates launch
 * counters, derives the app-open ad and chat offer flags from stored config, queues a background
 * worker that needs a network, and then sends the user to a destination screen. onCreate resets
 * the shared AppState flags, bumps the launch counter and starts observing the launch tracker.
 * initSplash takes an activity whose onCreate has already run, does the preference work and asks
 * the view model whether an update is needed. onResume after a pause calls scheduleSplashRedirect,
 * which posts the redirect runnable two seconds later. navigateToScreen turns a screen and action
 * id, or else the notification extras of the launch bundle, into activity starts and then finishes
 * the splash.
 */
package com.valmedor.tarot.card.reading.numerology.screen;

import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.appsflyer.AppsFlyerLib;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.adfree.AdfreeActivity;
import com.valmedor.tarot.card.reading.numerology.adfree.AstroUnlimitedActivity;
import com.valmedor.tarot.card.reading.numerology.astrotalk.AstroTalkReportActivity;
import com.valmedor.tarot.card.reading.numerology.astrotalk.LifeReportActivity;
import com.valmedor.tarot.card.reading.numerology.astrotalk.LoveCompatibilityReportActivity;
import com.valmedor.tarot.card.reading.numerology.astrotalk.PredictionsTimelineActivity;
import com.valmedor.tarot.card.reading.numerology.chat.NewChatActivity;
import com.valmedor.tarot.card.reading.numerology.enums.ChatOfferType;
import com.valmedor.tarot.card.reading.numerology.horoscope.AllHorscopeActivity;
import com.valmedor.tarot.card.reading.numerology.models.UserOfferRequest.Rv;
import com.valmedor.tarot.card.reading.numerology.mtarot.BirthCalculatorActivity;
import com.valmedor.tarot.card.reading.numerology.mtarot.TarotActivity;
import com.valmedor.tarot.card.reading.numerology.newscreens.WalletActivity;
import com.valmedor.tarot.card.reading.numerology.resolution.ResolutionHomes;
import com.valmedor.tarot.card.reading.numerology.resolution.ResolutionPlanPurchesh;
import com.valmedor.tarot.card.reading.numerology.service.CallMultipleAPIsAndSaveLocalService;
import com.valmedor.tarot.card.reading.numerology.spread_tarot.TrueLoveSuccessCareer;
import com.valmedor.tarot.card.reading.numerology.tarot_single.TarotCardDescMainPage;
import com.valmedor.tarot.card.reading.numerology.util.AppState;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.util.LaunchTracker;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;
import com.valmedor.tarot.card.reading.numerology.viewmodel.SplashViewModel;
import com.valmedor.tarot.card.reading.numerology.yeartarot.MonthReportSavedList;
import com.valmedor.tarot.card.reading.numerology.yes_no_tarot.YesNoActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;

import adapters.AskJenniferAdapterListener;
import app.MainApplication;
import base.BaseActivity;
import base.PsychicDataListener;
import databinding.ActivityNewSplashBinding;
import handlers.BackPressHandler;
import observers.LaunchStateObserver;
import remoteconfig.RemoteConfigCallback;
import runnables.ScrollTask;
import tasks.FetchDeepLinkTask;

/**
 * Splash activity that also serves as the listener for psychic data and adapter callbacks. Its
 * shared state (bundle, prefs, viewModel, handler, comeFrom, sid, actionId, appUrl, pendingIntent)
 * is filled in across onCreate, initSplash, onNewIntent and navigateToScreen, so those members
 * must run in that order before routing reads them.
 */
public class NewSplashActivity extends BaseActivity implements BackPressHandler, PsychicDataListener,
        AskJenniferAdapterListener {
    public static final int NO_ACTION = 0;
    public final String logTag = "NewSplashActivity";
    /**
     * Set in onPause and cleared at the end of onResume. onResume reads it first, so the redirect
     * is rescheduled only when the screen comes back after a pause, not on its first resume.
     */
    public boolean isPaused;
    public ActivityNewSplashBinding binding;
    public Bundle bundle;

    /**
     * Redirect task posted on the handler two seconds after scheduleSplashRedirect. It is removed
     * in onDestroy, and in onPause only when the device is offline, so it cannot fire after the
     * activity is gone.
     */
    public final ScrollTask runnable = new ScrollTask(this, 28);
    public SplashViewModel viewModel;
    public SharedPrefUtil prefs;

    /**
     * Alias of this activity, set in onCreate. The static initSplash reaches the activity's
     * context through it, so it is null and unusable until onCreate has run.
     */
    public NewSplashActivity self;

    /**
     * Preference key read in initSplash. A false or absent value makes the user count as new for
     * the update check.
     */
    public final String SECOND_TIME_LAUNCH = "IS_SECOND_TIME_LAUNCH";

    /**
     * Routing mode read at the end of navigateToScreen. It starts from the COMINGFROM extra (0
     * when absent). The notification fallback sets it to 2 when a sid is present, or to 1 when the
     * stored server offer URL is longer than ten characters. A value of 4 opens the reading inbox.
     */
    public int comeFrom = 0;
    /**
     * Notification payload copied from the launch bundle in navigateToScreen's fallback branch.
     * The sid and action strings are parsed as integers there to choose the target screen.
     */
    public String sid = null, actionId = null, appUrl = null;

    public LaunchTracker launchTracker;
    /**
     * Offer flag passed as an extra to several deep-link destinations (chat, report screens and
     * the resolution plan screen).
     */
    public boolean backstackOffer = false;

    public NewSplashActivity() {
        super(9);
        new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (ActivityNewSplashBinding) t1.d_2.c(this, R.layout.activity_new_splash);
        viewModel = (SplashViewModel) new y3.t_2(this).s(SplashViewModel.class, "NewSplashActivity");
        bundle = getIntent().getExtras();
        self = this;

        // Clear the cross-screen AppState flags at every creation, so that notification, deep-link
        // or init state from an earlier launch in the same process does not carry into this one.
        AppState.isNotificationFlow = false;
        AppState.isDeepLinkFlow = false;
        AppState.isInitDone = false;

        MainApplication application = (MainApplication) getApplication();
        prefs = SharedPrefUtil.getInstance(self);

        // Count every splash creation. initSplash compares this count with the configured app-open
        // ad frequency; with a frequency of 3, the third launch is the first whose count is at
        // least 3 and so turns the ad flag on.
        prefs.putInt(prefs.getInt("APP_LAUNCH_COUNT_FOR_SHOW_APP_OPEN_AD") + 1,
                "APP_LAUNCH_COUNT_FOR_SHOW_APP_OPEN_AD");

        // Clear notifications
        NotificationManager notificationManager = (NotificationManager) self
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // getSystemService can return null, so notifications are cleared only when a manager was
        // obtained.
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }

        launchTracker = (LaunchTracker) new y3.t_2(this).r(LaunchTracker.class);

        String sidD = null;
        String actionD = null;

        // Read the notification payload keys only from a non-empty extras bundle; without one both
        // stay null and count as a plain launcher start.
        if (bundle != null && !bundle.isEmpty()) {
            sidD = bundle.getString("sid");
            actionD = bundle.getString("action");
        }

        boolean appUpdate = SharedPrefUtil.getInstance(this).getBoolean("IS_APP_UPDATE");
        // A start that is not the task root, carries no sid or action and is not an app update is
        // a second launcher entry on top of an existing task. The splash closes at once and
        // returns before the observer is registered, so none of the launch flow runs.
        if (!appUpdate && !isTaskRoot() && sidD == null && actionD == null) {
            finish();
            return;
        }

        // Remote config is fetched only when online; offline launches go on with whatever config
        // values are already stored.
        if (AppUtils.isOnline(self)) {
            fetchRemoteConfigAndUpdatePreferences(new RemoteConfigCallback(this, 28));
        }

        ((LiveData) launchTracker.stateHolder.liveData).observe(this, new LaunchStateObserver(this, 16));
    }

    /**
     * Static setup that works on an activity whose onCreate has already set self, prefs, viewModel
     * and binding. It decides IS_SHOW_APP_OPEN_AD, saves a device id once, advances the launch
     * window, derives the default chat source, enqueues the offer worker, sets the subtitle and
     * toolbar, and ends by handing the new-user check to the view model.
     */
    public static void initSplash(NewSplashActivity activity) {
        // An ad-free user never gets the app-open ad, whatever the stored ad config says.
        if (SharedPrefUtil.getInstance(activity.self).getBoolean("is_ad_free")) {
            activity.prefs.putBoolean("IS_SHOW_APP_OPEN_AD", false);
        } else {
            String adConfig = SharedPrefUtil.getInstance(activity.self).getString("Ads_Config_Android");
            Log.d("Util.class", "isAppOpenShow: " + adConfig);
            // A null or empty ad config turns the app-open ad off. A non-empty one must be valid
            // JSON; this method does not catch parse errors.
            if (adConfig != null && adConfig.length() > 0) {
                JsonObject jsonObject = JsonParser.parseString(adConfig).getAsJsonObject();

                // Get the appopenAd object
                JsonObject appOpenAdObject = jsonObject.getAsJsonObject("appopenAd").getAsJsonObject();

                if (appOpenAdObject.get("isAdEnable").getAsBoolean()) {
                    boolean isAlwaysShow = appOpenAdObject.get("isAlwaysShow").getAsBoolean();
                    boolean checkFirstPurchase = appOpenAdObject.get("checkFirstPurchase").getAsBoolean();

                    SharedPrefUtil.instance.putBoolean("app_open_is_always_show", isAlwaysShow);
                    SharedPrefUtil.instance.putBoolean("app_open_check_first_purchase", checkFirstPurchase);

                    // The frequency is stored only when the ad is not always shown. When
                    // isAlwaysShow is true, any earlier app_open_frequency value stays in
                    // preferences untouched.
                    if (!isAlwaysShow) {
                        int frequency = appOpenAdObject.get("frequency").getAsInt();
                        SharedPrefUtil.instance.putInt(frequency, "app_open_frequency");

                    }
                    // Reads back the always-show flag written just above, so both branches depend
                    // on the current config and not on an older value.
                    if (SharedPrefUtil.instance.getBoolean("app_open_is_always_show")) {
                        activity.prefs.putBoolean("IS_SHOW_APP_OPEN_AD", true);
                    } else {
                        int launchCount = activity.prefs.getInt("APP_LAUNCH_COUNT_FOR_SHOW_APP_OPEN_AD");
                        // Example: frequency 5 with a launch count of 4 writes nothing, so
                        // IS_SHOW_APP_OPEN_AD keeps whatever value was stored before. With a count
                        // of 5 or more the flag is set to true.
                        if (launchCount >= SharedPrefUtil.instance.getInt("app_open_frequency")) {
                            activity.prefs.putBoolean("IS_SHOW_APP_OPEN_AD", true);
                        }
                    }
                } else {
                    activity.prefs.putBoolean("IS_SHOW_APP_OPEN_AD", false);
                }

            } else {
                activity.prefs.putBoolean("IS_SHOW_APP_OPEN_AD", false);
            }
        }

        // Store the Android id as the device unique id when none is saved yet
        if (activity.self.getSharedPreferences("generic_data", Context.MODE_PRIVATE)
                .getString("device_unique_id", null) == null) {
            // The Android id is stored as the device id only on the first run where none is saved;
            // later runs keep the first stored value even if the platform id changes.
            String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
            SharedPreferences.Editor deviceEditor = activity.self
                    .getSharedPreferences("generic_data", Context.MODE_PRIVATE).edit();
            deviceEditor.putString("device_unique_id", androidId);
            deviceEditor.apply();
        }

        // Passes the stored splash launch window plus one to saveLaunchWindow. navigateToScreen
        // later compares splash_first_launch_window against dashboard_first_launch_window to
        // advance the dashboard window.
        activity.prefs.saveLaunchWindow(activity.self.getSharedPreferences("generic_data", Context.MODE_PRIVATE)
                .getInt("splash_first_launch_window", 0) + 1, activity.self);

        SharedPreferences.Editor premiumEditor = activity.self
                .getSharedPreferences("preference_key", Context.MODE_PRIVATE).edit();
        // The premium status flag is set to true on every launch, whatever its previous value.
        premiumEditor.putBoolean("show_premium_status", true);
        premiumEditor.apply();

        // The handler is created only here. scheduleSplashRedirect and onDestroy check it for
        // null, so no redirect is posted until initSplash has run.
        activity.handler = new Handler();

        System.currentTimeMillis();

        // Input data for the background worker. It holds callCurrentOffer only on the
        // first-install path below and is empty otherwise.
        HashMap<String, Object> map = new HashMap<>();

        // Open every preference file before reading the install and logout flags
        Context context = activity.self;
        context.getSharedPreferences("default_sp", Context.MODE_PRIVATE).edit();
        context.getSharedPreferences("rateus_data", Context.MODE_PRIVATE).edit();
        context.getSharedPreferences("common_sp", Context.MODE_PRIVATE).edit();
        context.getSharedPreferences("tarot_login", Context.MODE_PRIVATE).edit();
        context.getSharedPreferences("preference_key", Context.MODE_PRIVATE).edit();
        SharedPreferences genericData = context.getSharedPreferences("generic_data", Context.MODE_PRIVATE);
        genericData.edit();
        // AFTER_INS_SENT lives in generic_data and IS_COME_FROM_LOGOUT in common_sp. These two are
        // the only values read from the files opened in this block; the editors are created and
        // then dropped.
        boolean afterInstallSent = genericData.getBoolean("AFTER_INS_SENT", false);

        context.getSharedPreferences("default_sp", Context.MODE_PRIVATE).edit();
        context.getSharedPreferences("rateus_data", Context.MODE_PRIVATE).edit();
        SharedPreferences commonData = context.getSharedPreferences("common_sp", Context.MODE_PRIVATE);
        commonData.edit();
        context.getSharedPreferences("tarot_login", Context.MODE_PRIVATE).edit();
        context.getSharedPreferences("preference_key", Context.MODE_PRIVATE).edit();
        context.getSharedPreferences("generic_data", Context.MODE_PRIVATE).edit();
        boolean comeFromLogout = commonData.getBoolean("IS_COME_FROM_LOGOUT", false);

        // The default chat source is derived only when the after-install flag is not set and the
        // user did not arrive from logout. That is also the only case that asks the worker to
        // fetch the current offer.
        if (!afterInstallSent && !comeFromLogout) {
            SplashViewModel vm = activity.viewModel;
            SharedPrefUtil p = vm.sharedPrefUtil;
            String TAG = vm.tag;
            Log.e(TAG, "chatOfferTypeDefaultSource 11 > " + p.getInt("CHAT_DEFAULT_SOURCE"));

            // The stored SOURCE value is checked with oa.p_2.d1 against three known source strings
            // in turn. The first match picks Paid, Free or BuyOneGetOne; no match, or a null
            // source, stores None.
            String myValue = p.getSource("SOURCE");
            if (myValue != null) {
                if (oa.p_2.d1(myValue, "tl_an_fb_rev", true)) {
                    p.putInt(ChatOfferType.Paid.getChatOfferType(), "CHAT_DEFAULT_SOURCE");
                } else if (oa.p_2.d1(myValue, "tl_an_fb_free", true)) {
                    p.putInt(ChatOfferType.Free.getChatOfferType(), "CHAT_DEFAULT_SOURCE");
                } else if (oa.p_2.d1(myValue, "tl_an_fb_b1g1", true)) {
                    p.putInt(ChatOfferType.BuyOneGetOne.getChatOfferType(), "CHAT_DEFAULT_SOURCE");
                } else {
                    p.putInt(ChatOfferType.None.getChatOfferType(), "CHAT_DEFAULT_SOURCE");
                }
            } else {
                p.putInt(ChatOfferType.None.getChatOfferType(), "CHAT_DEFAULT_SOURCE");
            }
            map.put("callCurrentOffer", true);
        }

        if (activity.prefs.getString("CHAT_CONTACT_ID") != null) {
            activity.prefs.getString("CHAT_CONTACT_ID").equals("");
        }

        // The worker runs only once a network connection exists. Offline launches leave it queued
        // in WorkManager instead of dropping it.
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        OneTimeWorkRequest callOfferWorker = new OneTimeWorkRequest.Builder(CallMultipleAPIsAndSaveLocalService.class)
                .setInputData(new Data.Builder().putAll(map).build())
                .setConstraints(constraints)
                .build();
        WorkManager.getInstance(activity)
                .enqueue(Collections.singletonList(callOfferWorker));

        // The version subtitle resource is rendered as HTML, so markup in the string shows as
        // formatting rather than raw tags.
        if (activity.binding != null) {
            String txt = activity.getResources().getString(R.string.splash_version);
            Spanned spanned = Html.fromHtml(txt);
            activity.binding.subtitleView.setText(spanned);
        }

        Log.e(activity.logTag, "onCreate: " + activity.prefs.getInt("CHAT_OFFER_TYPE"));

        final Toolbar toolbar = activity.findViewById(R.id.toolbar);
        activity.setSupportActionBar(toolbar);

        // Separate counter of splash runs under AD_FREE_SHOW, incremented once per initSplash
        // call.
        int launchCount = activity.prefs.getInt("AD_FREE_SHOW");
        activity.prefs.putInt(launchCount + 1, "AD_FREE_SHOW");

        AppsFlyerLib.getInstance().setAndroidIdData(activity.getAndroidDeviceId);

        Intent testIntent = activity.getIntent();
        if (testIntent != null) {
            // COMINGFROM seeds comeFrom. navigateToScreen's fallback may overwrite it from the
            // notification payload before it picks a destination.
            if (activity.getIntent().hasExtra("COMINGFROM")) {
                activity.comeFrom = activity.getIntent().getIntExtra("COMINGFROM", 0);
            }
        }

        // A user counts as new until the second-launch flag is stored as true. The callback
        // receives the same value, so the view model and the callback agree on it.
        boolean isNewUser = !activity.prefs.getBoolean(activity.SECOND_TIME_LAUNCH);
        activity.viewModel.runIfUpdateNeeded(isNewUser, new UpdateCallbackImpl(activity, isNewUser));
    }

    /**
     * Removes any pending redirect so it cannot start a screen from a destroyed activity, then
     * releases the launch tracker against the application.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        Log.e("Splash", "OnDestroy");

        if (handler != null) {
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }
        }

        if (launchTracker != null) {
            launchTracker.release(getApplication());
        }
    }

    /**
     * A new intent whose sid is "16" is kept as pendingIntent with its action, category and
     * question extras. Case 16 of navigateToScreen prefers these over the original launch bundle,
     * so a later notification of that kind replaces the first payload.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getExtras() != null)
            if (intent.getExtras().containsKey("sid") && intent.getExtras().getString("sid").equalsIgnoreCase("16")) {
                pendingIntent = new Intent(this, MainActivity.class).
                        putExtra("post_order_screen_from", "NOTIFICATION_ASK_JENNIFER")
                        .putExtra("PSYCHIC_ID", intent.getExtras().getString("action"))
                        .putExtra("PSYCHIC_CATEGORY_ID", intent.getExtras().getString("category"))
                        .putExtra("QUESTION_FOR_PSYCHIC", intent.getExtras().getString("question"));
            }
    }

    /**
     * Holds the payload from onNewIntent; it stays null when no such intent arrived.
     */
    public Intent pendingIntent;

    @Override
    public final void onResume() {
        super.onResume();
        SharedPrefUtil p = SharedPrefUtil.getInstance(self);
        NewSplashActivity activity = self;
        String m = p.getLanguage(activity);

        // With no saved app language, the device locale's language becomes the stored one;
        // otherwise the saved value is only logged.
        if (m == null) {
            p = SharedPrefUtil.getInstance(self);
            String lang = Locale.getDefault().getLanguage();
            p.setLanguage(activity, lang);
        } else {
            p = SharedPrefUtil.getInstance(self);
            Log.d(logTag, "Splash Language : " + p.getLanguage(self));
        }

        Log.e("Splash", "OnResume");

        // The redirect is rescheduled only when resuming after a pause, because onPause removes it
        // when the device is offline. On the first resume nothing is posted here.
        if (isPaused) {
            scheduleSplashRedirect();
        }
        isPaused = false;
        boolean isFlowAEnabled = AppState.isNotificationFlow;
    }

    @Override
    public final void onPause() {
        super.onPause();
        Log.e("Splash", "OnPause");
        isPaused = true;
        boolean isFlowAEnabled = AppState.isNotificationFlow;
        // Only an offline pause cancels the pending redirect. Online, the posted runnable stays
        // queued while the screen is paused.
        if (!AppUtils.isOnline(self)) {
            if (handler != null) {
                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        Log.e("Splash", "OnStop");
    }

    /**
     * Listener callbacks with empty bodies; none of their results changes the splash flow.
     */
    @Override
    public final void getFailData(String msg) {

    }

    @Override
    public final void onGetPriceFailed() {

    }

    @Override
    public final void onGetPriceSuccsss() {

    }

    @Override
    public final void onRetry() {

    }

    @Override
    public final void onFetchComplete() {

    }

    @Override
    public final void onItemsLoaded(ArrayList items) {


    }

    @Override
    public final void getSuccessData(Rv data) {

    }

    /**
     * Ensures a chat offer type is stored, fetches the current chat offer when referral info
     * exists, and posts the redirect runnable two seconds later. If initSplash has not created the
     * handler yet, nothing is posted.
     */
    public final void scheduleSplashRedirect() {
        SplashViewModel vm = viewModel;
        SharedPrefUtil p = vm.sharedPrefUtil;

        // Default the chat offer type to 1 when none is set
        if (p.getInt("CHAT_OFFER_TYPE") == 0) {
            boolean isFlowAEnabled = AppState.isNotificationFlow;
            p.putInt(1, "CHAT_OFFER_TYPE");
        } else {
            p.getInt("CHAT_OFFER_TYPE");
        }
        if (!referInfoAndTracking.getReferInfo().isEmpty())
            getCurrentChatOffer(this);

        Log.e(logTag, "onResume: " + prefs.getInt("CHAT_OFFER_TYPE"));

        if (handler != null) {
            if (runnable != null) {
                handler.postDelayed(runnable, 2000);
                Log.e(logTag, "Check Ad: " + false + " else");
            }
        }
    }

    /**
     * Wraps both ids in a NavigationTask bound to this activity and passes it, with the view
     * model, to a FetchDeepLinkTask started through W4.j_2.N.
     */
    public final void requestDeepLinkData(int linkScreenID, int linkActionID) {
        SplashViewModel vm = viewModel;
        NavigationTask navigationTask = new NavigationTask(this, linkScreenID, linkActionID);
        W4.j_2.N(qa.b0_2.a, qa.N_2.b, null, new FetchDeepLinkTask(vm, navigationTask, null), 2);
    }

    /**
     * Routes by screen id, then by action id within a screen. Screen ids 1 to 14 (except 9) and 18
     * start their screen directly. Any other id falls back to the notification payload in the
     * launch bundle. Every path ends in finish() at the bottom, except the partner-app and error
     * paths, which return early.
     */
    public final void navigateToScreen(int screenId, int actionId) {
        Log.e(logTag, "navigate: screenId : " + screenId + " action : " + actionId);
        // Screen 1: action 0 opens the main screen, and actions 1 to 14 open a reading or spread
        // screen with the matching data file and array key. An action above 14 starts nothing, but
        // the splash still finishes.
        if (screenId == 1) {
            if (actionId != 0) {
                Log.e(logTag, "sendDeepLinkScreenFromDynamicURL: " + actionId);
                // Example: action 1 opens TarotActivity with love.json and the Love array, with
                // the back-stack flag set so that leaving returns through the app.
                if (actionId == 1) {
                    Intent intent = new Intent(self, TarotActivity.class);
                    intent.putExtra("DATA_KEY", "love.json");
                    intent.putExtra("ARRAY_KEY", "Love");
                    intent.putExtra("backstack", true);
                    startActivity(intent);
                } else if (actionId == 2) {
                    Intent intent = new Intent(self, TrueLoveSuccessCareer.class);
                    intent.putExtra("DATA_KEY", "love.json");
                    intent.putExtra("ARRAY_KEY", "Love");
                    startActivity(intent);
                } else if (actionId == 3) {
                    Intent intent = new Intent(self, BirthCalculatorActivity.class);
                    intent.putExtra("backstack", true);
                    startActivity(intent);
                } else if (actionId == 4) {
                    Intent intent = new Intent(self, TarotActivity.class);
                    intent.putExtra("DATA_KEY", "daily.json");
                    intent.putExtra("ARRAY_KEY", "Daily");
                    intent.putExtra("backstack", true);
                    startActivity(intent);
                } else if (actionId == 5) {
                    Intent intent = new Intent(self, YesNoActivity.class);
                    intent.putExtra("backstack", true);
                    startActivity(intent);
                } else if (actionId == 6) {
                    Intent intent = new Intent(self, NewChatActivity.class);
                    boolean isFlowAEnabled = AppState.isNotificationFlow;
                    intent.putExtra("dl_txnid", 0);
                    // The chat screen gets backstackOffer as its thank-you return flag. Deep link
                    // 6 carries it here, while the notification path uses
                    // AppState.backFromThankYou instead.
                    intent.putExtra("backfromthankyou", backstackOffer);
                    startActivity(intent);
                } else if (actionId == 7) {
                    Intent intent = new Intent(self, TarotActivity.class);
                    intent.putExtra("DATA_KEY", "career.json");
                    intent.putExtra("ARRAY_KEY", "Career");
                    intent.putExtra("backstack", true);
                    startActivity(intent);
                } else if (actionId == 8) {
                    Intent intent = new Intent(self, TrueLoveSuccessCareer.class);
                    intent.putExtra("DATA_KEY", "career.json");
                    intent.putExtra("ARRAY_KEY", "Career");
                    startActivity(intent);
                } else if (actionId == 9) {
                    Intent intent = new Intent(self, TarotActivity.class);
                    intent.putExtra("DATA_KEY", "finance.json");
                    intent.putExtra("ARRAY_KEY", "Finance");
                    intent.putExtra("backstack", true);
                    startActivity(intent);
                } else if (actionId == 10) {
                    Intent intent = new Intent(self, TrueLoveSuccessCareer.class);
                    intent.putExtra("DATA_KEY", "finance.json");
                    intent.putExtra("ARRAY_KEY", "Finance");
                    startActivity(intent);
                } else if (actionId == 11) {
                    Intent intent = new Intent(self, TrueLoveSuccessCareer.class);
                    intent.putExtra("DATA_KEY", "birthday");
                    intent.putExtra("ARRAY_KEY", "Birthday");
                    startActivity(intent);
                } else if (actionId == 12) {
                    Intent intent = new Intent(self, TarotActivity.class);
                    intent.putExtra("DATA_KEY", "abc.json");
                    intent.putExtra("ARRAY_KEY", "ABC");
                    intent.putExtra("backstack", true);
                    startActivity(intent);
                } else if (actionId == 13) {
                    Intent intent = new Intent(self, TarotActivity.class);
                    intent.putExtra("DATA_KEY", "sao.json");
                    intent.putExtra("ARRAY_KEY", "SAO");
                    intent.putExtra("backstack", true);
                    startActivity(intent);
                } else if (actionId == 14) {
                    Intent intent = new Intent(self, TarotActivity.class);
                    intent.putExtra("DATA_KEY", "yyy.json");
                    intent.putExtra("ARRAY_KEY", "YYY");
                    intent.putExtra("backstack", true);
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(self, MainActivity.class);
                startActivity(intent);
            }
        } else if (screenId == 2) {
            // Screen 2 opens the main screen in its astro mode, using the back-stack extras that
            // mark an arrival from astro.
            Intent intent = new Intent(self, MainActivity.class);
            intent.putExtra("backstack", true);
            intent.putExtra("backStackFromNumero", false);
            intent.putExtra("backstackfromAstro", true);
            intent.putExtra("isComingFromAstro", true);
            intent.putExtra("defaultBackStack", false);
            startActivity(intent);
        } else if (screenId == 3) {
            Intent intent = new Intent(self, TarotCardDescMainPage.class);
            intent.putExtra("backstack", true);
            startActivity(intent);
        } else if (screenId == 4) {
            Intent intent = new Intent(self, CardoftheDayActivity.class);
            intent.putExtra("backstack", true);
            intent.putExtra("backStackFromNumero", false);
            intent.putExtra("backstackfromAstro", false);
            intent.putExtra("defaultBackStack", false);
            startActivity(intent);
        } else if (screenId == 5) {
            Intent intent = new Intent(self, YesNoActivity.class);
            intent.putExtra("backstack", true);
            startActivity(intent);
        } else if (screenId == 6) {
            Intent intent = new Intent(self, NewChatActivity.class);
            boolean isFlowAEnabled = AppState.isNotificationFlow;
            intent.putExtra("dl_txnid", 0);
            startActivity(intent);
        } else if (screenId == 7) {
            // Screen 7 covers the report screens. Actions 1, 2, 4 and 7 pass backstackOffer, and
            // action 3 or action 0 opens the main screen.
            if (actionId != 0) {
                Log.e(logTag, "sendDeepLinkScreenFromDynamicURL: " + actionId);
                if (actionId == 1) {
                    Intent intent = new Intent(self, AstroTalkReportActivity.class);
                    intent.putExtra("backstackOffer", backstackOffer);
                    startActivity(intent);
                } else if (actionId == 2) {
                    Intent intent = new Intent(self, LoveCompatibilityReportActivity.class);
                    intent.putExtra("backstackOffer", backstackOffer);
                    startActivity(intent);
                } else if (actionId == 3) {
                    Intent intent = new Intent(self, MainActivity.class);
                    startActivity(intent);
                } else if (actionId == 4) {
                    Intent intent = new Intent(self, LifeReportActivity.class);
                    intent.putExtra("backstackOffer", backstackOffer);
                    startActivity(intent);
                } else if (actionId == 5) {
                    Intent intent;
                    // Personalized predictions need a login. A logged-out user gets the login
                    // intent tagged with ENUMVALUE 11 instead.
                    if (SharedPrefUtil.getInstance(NewSplashActivity.this).isLoggedIn()) {
                        intent = new Intent(self, PersonalizedPredActivity.class);
                        intent.putExtra("go_sub", 0);
                        intent.putExtra("ComeFrom", "Login");
                    } else {
                        intent = AppUtils.getLoginIntent(this);
                        intent.putExtra("ENUMVALUE", 11);
                    }
                    startActivity(intent);

                } else if (actionId == 6) {
                    Intent intent = new Intent(self, AllHorscopeActivity.class);
                    // Horoscope opens on top of a cleared stack in a new task, with astro
                    // back-stack defaults.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("backStackFromNumero", false);
                    intent.putExtra("backstack", false);
                    intent.putExtra("backstackfromAstro", true);
                    intent.putExtra("defaultBackStack", true);
                    startActivity(intent);

                } else if (actionId == 7) {
                    Intent intent = new Intent(self, PredictionsTimelineActivity.class);
                    intent.putExtra("backstackOffer", backstackOffer);
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(self, MainActivity.class);
                startActivity(intent);
            }
        } else if (screenId == 8) {
            // Screen 8: action 1 opens the resolution home, action 2 opens the plan purchase with
            // RESOLUTION_TYPE 2 and the offer flag, and action 0 opens the main screen.
            if (actionId != 0) {
                Log.e(logTag, "sendDeepLinkScreenFromDynamicURL: " + actionId);
                if (actionId == 1) {
                    Intent intent = new Intent(self, ResolutionHomes.class);
                    startActivity(intent);

                } else if (actionId == 2) {
                    Intent intent = new Intent(self, ResolutionPlanPurchesh.class);
                    intent.putExtra("RESOLUTION_TYPE", 2);
                    intent.putExtra("resolution_offer", backstackOffer);
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(self, MainActivity.class);
                startActivity(intent);
            }
        } else if (screenId == 10) {
            // The saved monthly reports need both a login and a network. Offline, the main screen
            // opens instead; logged out, the login screen opens.
            if (SharedPrefUtil.getInstance(self).isLoggedIn()) {
                if (AppUtils.isOnline(self)) {
                    Intent intent = new Intent(self, MonthReportSavedList.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(self, MainActivity.class);
                    startActivity(intent);
                }
            } else {
                startActivity(AppUtils.getLoginIntent(this));
            }
        } else if (screenId == 11) {
            if (actionId != 0) {
                Log.e(logTag, "sendDeepLinkScreenFromDynamicURL: " + actionId);
                if (actionId == 1) {
                    // An ad-free user is sent to subscription management when logged in, or to
                    // login tagged with ENUMVALUE 2 otherwise. A user who is not ad-free goes
                    // through checkUserLoginForAdFree.
                    if (SharedPrefUtil.getInstance(self).getBoolean("is_ad_free")) {
                        if (SharedPrefUtil.getInstance(self).isLoggedIn()) {
                            Intent adfreeIntent = new Intent(NewSplashActivity.this.getApplicationContext(), SubManageActivity.class);
                            adfreeIntent.putExtra("click_sub", 0);
                            startActivity(adfreeIntent);
                        } else {
                            Intent intent1 = AppUtils.getLoginIntent(self);
                            intent1.putExtra("ENUMVALUE", 2);
                            startActivity(intent1);
                        }
                    } else {
                        checkUserLoginForAdFree(self);
                    }

                } else if (actionId == 2) {
                    Intent intent = AppUtils.getLoginIntent(this);
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(self, MainActivity.class);
                startActivity(intent);
            }
        } else if (screenId == 12) {
            Intent intent = new Intent(self, MainActivity.class);
            intent.putExtra("rate_us", true);
            startActivity(intent);
        } else if (screenId == 13) {
            Intent intent = new Intent(self, AstroUnlimitedActivity.class);
            intent.putExtra("backstack", true);
            startActivity(intent);
        } else if (screenId == 14) {
            Intent intent = new Intent(self, MainActivity.class);
            intent.putExtra("isComingFromChat", true);
            intent.putExtra("backstack", true);

            startActivity(intent);
        } else if (screenId == 18) {
            Intent wallet = null;
            // The wallet opens only when canOpenWallet allows it; otherwise login is shown tagged
            // with ENUMVALUE 14.
            if (SharedPrefUtil.getInstance(this).canOpenWallet(self)) {
                wallet = new Intent(self, WalletActivity.class);
            } else {
                wallet = AppUtils.getLoginIntent(this);
                wallet.putExtra("ENUMVALUE", 14);
            }
            startActivity(wallet);
        } else {
            // Fallback for other screen ids: the notification payload of the launch bundle is
            // parsed. Any exception here, such as a non-numeric sid or action, opens the main
            // screen, finishes the splash and returns.
            if (bundle != null && bundle.size() > 0) {
                try {
                    String sid = bundle.getString("sid");
                    String action = bundle.getString("action");
                    String offer_url = bundle.getString("offer_url");
                    String appUrl = bundle.getString("app_url");
                    // A launch from recents replays the old extras. Such a launch does not
                    // overwrite the stored server offer URL and does not set the notification
                    // values again.
                    boolean comeFromHistory = (getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0;
                    if (!comeFromHistory) {
                        prefs.putString("offer_url_server", offer_url);
                    }
                    String serverOfferUrl = prefs.getString("offer_url_server");
                    this.sid = sid;
                    this.actionId = action;
                    this.appUrl = appUrl;
                    // Any sid makes this a notification launch (comeFrom 2). The stored offer URL
                    // can then change it to 1 or to the partner-app branch.
                    if (sid != null) {
                        comeFrom = 2;
                        if (action != null && (getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0) {
                            AppState.notificationSidValue = Integer.parseInt(this.sid);
                            AppState.notificationActionValue = Integer.parseInt(this.actionId);
                            // Example: a stored URL of "offer" has five characters, so it fails
                            // the longer-than-ten test and instead sets the thank-you flag. Any
                            // stored URL longer than ten characters sets comeFrom 1.
                            if (!TextUtils.isEmpty(serverOfferUrl) && serverOfferUrl.length() > 10) {
                                comeFrom = 1;
                            } else if (!TextUtils.isEmpty(serverOfferUrl) && serverOfferUrl.equalsIgnoreCase("offer")) {
                                AppState.backFromThankYou = true;
                                comeFrom = 2;
                            } else if (!TextUtils.isEmpty(serverOfferUrl) && serverOfferUrl.equalsIgnoreCase("play")) {
                                // A missing or empty stored play URL falls back to the fixed store
                                // link.
                                String playUrl = SharedPrefUtil.getInstance(self).getString("play_dasha_url_data");
                                if (playUrl == null || playUrl.isEmpty()) {
                                    playUrl = "https://play.google.com/store/apps/details?id=com.example.partnerapp";
                                }
                                // Open the partner app when installed, otherwise its store page
                                try {
                                    // The partner package is looked up first. If it is installed,
                                    // its launch intent starts; if not, the store URL opens in a
                                    // new task. The outer handler also opens the store URL when
                                    // starting an activity throws ActivityNotFoundException.
                                    try {
                                        getPackageManager().getPackageInfo("com.example.partnerapp", PackageManager.GET_ACTIVITIES);
                                        startActivity(self.getPackageManager()
                                                .getLaunchIntentForPackage("com.example.partnerapp"));
                                    } catch (PackageManager.NameNotFoundException notInstalled) {
                                        Intent playIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(playUrl));
                                        playIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(playIntent);
                                    }
                                } catch (ActivityNotFoundException notFound) {
                                    Intent playIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(playUrl));
                                    playIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(playIntent);
                                }
                                // After sending the user to the partner app or the store, every
                                // activity of this task closes and the method returns, so no
                                // in-app screen is started.
                                finishAffinity();
                                return;
                            } else {
                                comeFrom = 2;
                            }
                        }
                    }
                } catch (Exception e) {
                    Intent intent = new Intent(self, MainActivity.class);
                    startActivity(intent);
                    finish();
                    e.printStackTrace();
                    return;
                }
            } else {
                // With no launch bundle, the main screen opens and the splash finishes. The
                // comeFrom checks below still run, so a COMINGFROM value of 1, 2 or 4 starts a
                // further screen.
                Intent intent = new Intent(self, MainActivity.class);
                startActivity(intent);
                finish();
            }

            Log.e(logTag, "startAllTask: comeFrom-->" + comeFrom);

            SharedPreferences genericData = self.getSharedPreferences("generic_data", Context.MODE_PRIVATE);
            // The dashboard window advances by one only while it trails the splash window.
            // Example: splash 5 and dashboard 3 store 4 and save that as the launch window; a gap
            // of more than one narrows by one per pass.
            if (genericData.getInt("splash_first_launch_window", 0) > genericData.getInt("dashboard_first_launch_window", 0)) {
                int dashboard_first_launch_window = genericData.getInt("dashboard_first_launch_window", 0);
                dashboard_first_launch_window += 1;
                SharedPreferences.Editor editor = genericData.edit();
                editor.putInt("dashboard_first_launch_window", dashboard_first_launch_window);
                editor.apply();
                prefs.saveLaunchWindow(genericData.getInt("dashboard_first_launch_window", 0), self);
            }

            // Modes 1 and 2 start with the intent from launchAppDefault and replace it according
            // to sid and action. Any case that leaves intent untouched therefore opens that
            // default screen.
            if (comeFrom == 2 || comeFrom == 1) {
                Intent intent = launchAppDefault();
                if (sid != null) {
                    Log.e(logTag, "goToScreensIntentWhenClickedOnNotification: sid-->" + sid +
                            "ActionId-->" + this.actionId);
                    // This reads the field sid copied from the bundle. A non-numeric value here is
                    // not inside the earlier try block.
                    switch (Integer.parseInt(sid)) {
                        case 1:
                            // Notification sid 1 mirrors deep-link screen 1, but every target
                            // carries the back-stack flag. An empty action, or one outside 1 to
                            // 14, opens the main screen.
                            if (!TextUtils.isEmpty(this.actionId)) {
                                switch (Integer.parseInt(this.actionId)) {
                                    case 1:
                                        intent = new Intent(self, TarotActivity.class);
                                        intent.putExtra("DATA_KEY", "love.json");
                                        intent.putExtra("ARRAY_KEY", "Love");
                                        intent.putExtra("backstack", true);
                                        break;
                                    case 2:
                                        intent = new Intent(self, TrueLoveSuccessCareer.class);
                                        intent.putExtra("DATA_KEY", "love.json");
                                        intent.putExtra("ARRAY_KEY", "Love");
                                        intent.putExtra("backstack", true);
                                        break;
                                    case 3:
                                        intent = new Intent(self, BirthCalculatorActivity.class);
                                        intent.putExtra("backstack", true);
                                        break;
                                    case 4:
                                        intent = new Intent(self, TarotActivity.class);
                                        intent.putExtra("DATA_KEY", "daily.json");
                                        intent.putExtra("ARRAY_KEY", "Daily");
                                        intent.putExtra("backstack", true);
                                        break;
                                    case 5:
                                        intent = new Intent(self, YesNoActivity.class);
                                        intent.putExtra("backstack", true);
                                        break;
                                    case 6:
                                        intent = new Intent(self, NewChatActivity.class);
                                        intent.putExtra("post_order_screen_from", "NOTIFICATION_ASK_QUESTION");
                                        intent.putExtra("backstack", true);
                                        intent.putExtra("backfromthankyou", AppState.backFromThankYou);
                                        break;
                                    case 7:
                                        intent = new Intent(self, TarotActivity.class);
                                        intent.putExtra("DATA_KEY", "career.json");
                                        intent.putExtra("ARRAY_KEY", "Career");
                                        intent.putExtra("backstack", true);
                                        break;
                                    case 8:
                                        intent = new Intent(self, TrueLoveSuccessCareer.class);
                                        intent.putExtra("DATA_KEY", "career.json");
                                        intent.putExtra("ARRAY_KEY", "Career");
                                        intent.putExtra("backstack", true);
                                        break;
                                    case 9:
                                        intent = new Intent(self, TarotActivity.class);
                                        intent.putExtra("DATA_KEY", "finance.json");
                                        intent.putExtra("ARRAY_KEY", "Finance");
                                        intent.putExtra("backstack", true);
                                        break;
                                    case 10:
                                        intent = new Intent(self, TrueLoveSuccessCareer.class);
                                        intent.putExtra("DATA_KEY", "finance.json");
                                        intent.putExtra("ARRAY_KEY", "Finance");
                                        intent.putExtra("backstack", true);
                                        break;
                                    case 11:
                                        intent = new Intent(self, TrueLoveSuccessCareer.class);
                                        intent.putExtra("DATA_KEY", "birthday");
                                        intent.putExtra("ARRAY_KEY", "Birthday");
                                        intent.putExtra("backstack", true);
                                        break;
                                    case 12:
                                        intent = new Intent(self, TarotActivity.class);
                                        intent.putExtra("DATA_KEY", "abc.json");
                                        intent.putExtra("ARRAY_KEY", "ABC");
                                        intent.putExtra("backstack", true);
                                        break;
                                    case 13:
                                        intent = new Intent(self, TarotActivity.class);
                                        intent.putExtra("DATA_KEY", "sao.json");
                                        intent.putExtra("ARRAY_KEY", "SAO");
                                        intent.putExtra("backstack", true);
                                        break;
                                    case 14:
                                        intent = new Intent(self, TarotActivity.class);
                                        intent.putExtra("DATA_KEY", "yyy.json");
                                        intent.putExtra("ARRAY_KEY", "YYY");
                                        intent.putExtra("backstack", true);
                                        break;
                                    default:
                                        intent = new Intent(self, MainActivity.class);
                                        intent.putExtra("backstack", true);
                                        intent.putExtra("backStackFromNumero", false);
                                        intent.putExtra("backstackfromAstro", false);
                                        intent.putExtra("defaultBackStack", false);
                                        break;
                                }
                            } else {
                                intent = new Intent(self, MainActivity.class);
                                intent.putExtra("backstack", true);
                                intent.putExtra("backStackFromNumero", false);
                                intent.putExtra("backstackfromAstro", false);
                                intent.putExtra("defaultBackStack", false);
                            }
                            break;
                        case 2:
                            // The main screen in astro mode on a cleared stack in a new task.
                            intent = new Intent(self, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("backStackFromNumero", false);
                            intent.putExtra("backstack", false);
                            intent.putExtra("backstackfromAstro", true);
                            intent.putExtra("isComingFromAstro", true);
                            intent.putExtra("defaultBackStack", false);
                            break;
                        case 3:
                            intent = new Intent(self, TarotCardDescMainPage.class);
                            intent.putExtra("backstack", true);
                            break;
                        case 4:
                            intent = new Intent(self, CardoftheDayActivity.class);
                            intent.putExtra("backstack", true);
                            break;
                        case 5:
                            intent = new Intent(self, YesNoActivity.class);
                            intent.putExtra("backstack", true);
                            break;
                        case 6:
                            intent = new Intent(self, NewChatActivity.class);
                            intent.putExtra("post_order_screen_from", "NOTIFICATION_ASK_QUESTION");
                            intent.putExtra("backstack", true);
                            intent.putExtra("backfromthankyou", AppState.backFromThankYou);
                            break;
                        case 7:
                            // Report targets carry AppState.backFromThankYou as their offer flag.
                            // An empty action, or one outside 1 to 7, keeps the default intent,
                            // because launchAppDefault's return value is not assigned there.
                            if (!TextUtils.isEmpty(this.actionId)) {
                                switch (Integer.parseInt(this.actionId)) {
                                    case 1:
                                        intent = new Intent(self, AstroTalkReportActivity.class);
                                        intent.putExtra("post_order_screen_from", "NOTIFICATION_BIRTH_CHART");
                                        intent.putExtra("backstack", true);
                                        intent.putExtra("backstackOffer", AppState.backFromThankYou);
                                        break;
                                    case 2:
                                        intent = new Intent(self, LoveCompatibilityReportActivity.class);
                                        intent.putExtra("post_order_screen_from", "NOTIFICATION_LOVE_COMPATIBILITY");
                                        intent.putExtra("backstack", true);
                                        intent.putExtra("backstackOffer", AppState.backFromThankYou);
                                        break;
                                    case 3:
                                        intent = new Intent(self, MainActivity.class);
                                        break;
                                    case 4:
                                        intent = new Intent(self, LifeReportActivity.class);
                                        intent.putExtra("post_order_screen_from", "NOTIFICATION_LIFE_REPORT");
                                        intent.putExtra("backstack", true);
                                        intent.putExtra("backstackOffer", AppState.backFromThankYou);
                                        break;
                                    case 5:
                                        intent = new Intent(self, PersonalizedPredActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.putExtra("go_sub", 0);
                                        intent.putExtra("ComeFrom", "Login");
                                        break;
                                    case 6:
                                        intent = new Intent(self, AllHorscopeActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.putExtra("backStackFromNumero", false);
                                        intent.putExtra("backstack", false);
                                        intent.putExtra("backstackfromAstro", true);
                                        intent.putExtra("defaultBackStack", true);
                                        break;
                                    case 7:
                                        intent = new Intent(self, PredictionsTimelineActivity.class);
                                        intent.putExtra("post_order_screen_from", "NOTIFICATION_PREDICTION_TIMELINE");
                                        intent.putExtra("backstack", true);
                                        intent.putExtra("backstackOffer", AppState.backFromThankYou);
                                        launchAppDefault();
                                        break;
                                    default:
                                        launchAppDefault();
                                        break;
                                }
                            }
                            break;
                        case 8:
                            // Resolution notifications mark fb_notification. An empty or unknown
                            // action leaves the default intent in place.
                            if (!TextUtils.isEmpty(this.actionId)) {
                                switch (Integer.parseInt(this.actionId)) {
                                    case 1:
                                        intent = new Intent(self, ResolutionHomes.class);
                                        intent.putExtra("post_order_screen_from", "NOTIFICATION_RESOLUTION_HOME_SCREEN");
                                        intent.putExtra("backstack", true);
                                        intent.putExtra("fb_notification", true);
                                        break;
                                    case 2:
                                        intent = new Intent(self, ResolutionPlanPurchesh.class);
                                        intent.putExtra("post_order_screen_from", "NOTIFICATION_RESOLUTION_PLANS_SCREEN");
                                        intent.putExtra("RESOLUTION_TYPE", 2);
                                        intent.putExtra("backstack", true);
                                        intent.putExtra("fb_notification", true);
                                        intent.putExtra("resolution_offer", AppState.backFromThankYou);
                                        break;
                                    default:
                                        launchAppDefault();
                                        break;
                                }
                            }

                            break;
                        case 10:
                            // When logged out, or offline (which also shows a network snackbar),
                            // the default intent is kept.
                            if (SharedPrefUtil.getInstance(self).isLoggedIn()) {
                                if (AppUtils.isOnline(self)) {
                                    intent = new Intent(self, MonthReportSavedList.class);
                                } else {
                                    AppUtils.showSnackbar(findViewById(android.R.id.content), getString(R.string.network_error));
                                }
                            }
                            break;
                        case 11:
                            // Only action 1 is routed. An ad-free user goes to subscription
                            // management and other users to the ad-free screen, each behind a
                            // login; any other action keeps the default intent.
                            if (!TextUtils.isEmpty(this.actionId) && Integer.parseInt(this.actionId) == 1) {
                                if (SharedPrefUtil.getInstance(self).getBoolean("is_ad_free")) {
                                    if (SharedPrefUtil.getInstance(self).isLoggedIn()) {
                                        intent = new Intent(self, SubManageActivity.class);
                                        intent.putExtra("click_sub", 0);
                                    } else {
                                        intent = AppUtils.getLoginIntent(this);
                                        intent.putExtra("ENUMVALUE", 2);
                                    }

                                } else {
                                    if (SharedPrefUtil.getInstance(self).isLoggedIn()) {
                                        intent = new Intent(self, AdfreeActivity.class);
                                        intent.putExtra("post_order_screen_from", "NOTIFICATION_AD_FREE_SCREEN");
                                    } else {
                                        intent = AppUtils.getLoginIntent(this);
                                        intent.putExtra("ENUMVALUE", 2);
                                    }
                                }
                            }
                            break;
                        case 12:
                            intent = new Intent(self, MainActivity.class);
                            intent.putExtra("rate_us", true);
                            break;
                        case 13:
                            intent = new Intent(self, AstroUnlimitedActivity.class);
                            intent.putExtra("backstack", true);
                            intent.putExtra("fb_notification", true);
                            break;
                        case 14:
                            // Only an empty action or action 0 opens the main screen in chat mode;
                            // other actions keep the default intent.
                            if (TextUtils.isEmpty(this.actionId) || Integer.parseInt(this.actionId) == 0) {
                                intent = new Intent(self, MainActivity.class);
                                intent.putExtra("isComingFromChat", true);
                                intent.putExtra("backstack", true);
                                intent.putExtra("fb_notification", true);
                            }
                            break;
                        case 16:
                            intent = new Intent(this, MainActivity.class);
                            // A payload saved by onNewIntent wins over the original launch bundle.
                            // Without one, the psychic id comes from actionId and the category and
                            // question from the bundle.
                            if (pendingIntent != null && pendingIntent.getExtras() != null && pendingIntent.getExtras().containsKey("post_order_screen_from")
                                    && pendingIntent.getExtras().getString("post_order_screen_from").equalsIgnoreCase("NOTIFICATION_ASK_JENNIFER")) {
                                intent.putExtra("post_order_screen_from", "NOTIFICATION_ASK_JENNIFER")
                                        .putExtra("PSYCHIC_ID", pendingIntent.getExtras().getString("PSYCHIC_ID"))
                                        .putExtra("PSYCHIC_CATEGORY_ID", pendingIntent.getExtras().getString("PSYCHIC_CATEGORY_ID"))
                                        .putExtra("QUESTION_FOR_PSYCHIC", pendingIntent.getExtras().getString("QUESTION_FOR_PSYCHIC"));
                            } else {
                                intent.putExtra("post_order_screen_from", "NOTIFICATION_ASK_JENNIFER")
                                        .putExtra("PSYCHIC_ID", this.actionId)
                                        .putExtra("PSYCHIC_CATEGORY_ID", bundle.getString("category"))
                                        .putExtra("QUESTION_FOR_PSYCHIC", bundle.getString("question"));
                                Log.e(logTag,"category-->: PSYCHIC_CATEGORY_ID");
                            }


                            break;
                        case 17:
                            // Opens appUrl with a view intent when present; an empty URL keeps the
                            // default intent.
                            if (!TextUtils.isEmpty(appUrl)) {
                                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl));
                            }
                            break;
                        case 18:
                            // Same wallet rule as deep-link screen 18: canOpenWallet decides
                            // between the wallet and login with ENUMVALUE 14.
                            if (SharedPrefUtil.getInstance(this).canOpenWallet(self)) {
                                intent = new Intent(self, WalletActivity.class);
                            } else {
                                intent = AppUtils.getLoginIntent(this);
                                intent.putExtra("ENUMVALUE", 14);
                            }
                            Log.e(logTag, "goToScreensIntentWhenClickedOnNotification: " + intent);
                            break;
                        default:
                            // An unknown sid opens the main screen with the resolution plan
                            // extras.
                            intent = new Intent(self, MainActivity.class);
                            intent.putExtra("post_order_screen_from", "NOTIFICATION_RESOLUTION_PLANS_SCREEN");
                            intent.putExtra("RESOLUTION_TYPE", 2);
                            intent.putExtra("backstack", true);
                            intent.putExtra("fb_notification", true);
                            break;

                    }
                } else {
                    // A notification mode without a sid opens the default screen.
                    intent = launchAppDefault();
                }
                startActivity(intent);

            } else if (comeFrom == 4) {
                // Mode 4 opens the reading inbox as the root of a fresh task, clearing everything
                // below it.
                Intent intent = new Intent(self, MyReadingInboxActivity.class);
                intent.putExtra("backstack", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } else if (bundle != null && bundle.size() > 0) {
                startActivity(new Intent(self, MainActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
        }
        // The splash always closes after routing, so back navigation from the destination never
        // returns to it.
        finish();
    }

}
