/*
 * Runs the launch screen. onCreate counts launches and starts a fixed sequence that binds views,
 * sizes the splash text, starts network lookups and then picks the next screen from intent extras
 * and saved preferences. Routing is driven by timers: Handler posts fire after 2.5, 3, 6 or 7
 * seconds, or after a stored wait time, and then open the main screen, the ad-free screen, or a
 * target built from notification ids. notificationType, set in handleExtras, is the shared state
 * that routeNextScreen, openDefaultScreen and openNextScreen read to choose between a plain
 * launch, a back-stack launch and a notification launch. AppState flags such as holdNavigation and
 * localNotificationOpened let other code suppress these delayed navigations, while background
 * executors fetch the IP address and country code and post the results back to the main thread.
 */
package com.valmedor.tarot.card.reading.numerology.screen;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.i;

import com.appsflyer.AppsFlyerLib;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.adfree.AdfreeActivity;
import com.valmedor.tarot.card.reading.numerology.astrotalk.AstroTalkReportActivity;
import com.valmedor.tarot.card.reading.numerology.astrotalk.LifeReportActivity;
import com.valmedor.tarot.card.reading.numerology.astrotalk.LoveCompatibilityReportActivity;
import com.valmedor.tarot.card.reading.numerology.astrotalk.PredictionsTimelineActivity;
import com.valmedor.tarot.card.reading.numerology.astrotalk.TimeLineReportActivity;
import com.valmedor.tarot.card.reading.numerology.chat.NewChatActivity;
import com.valmedor.tarot.card.reading.numerology.horoscope.AllHorscopeActivity;
import com.valmedor.tarot.card.reading.numerology.mtarot.BirthCalculatorActivity;
import com.valmedor.tarot.card.reading.numerology.mtarot.TarotActivity;
import com.valmedor.tarot.card.reading.numerology.pojo.GetLocalTimeMainModel;
import com.valmedor.tarot.card.reading.numerology.resolution.ResolutionHomes;
import com.valmedor.tarot.card.reading.numerology.resolution.ResolutionPlanPurchesh;
import com.valmedor.tarot.card.reading.numerology.spread_tarot.TrueLoveSuccessCareer;
import com.valmedor.tarot.card.reading.numerology.tarot_single.TarotCardDescMainPage;
import com.valmedor.tarot.card.reading.numerology.tracking.AfterIntsall;
import com.valmedor.tarot.card.reading.numerology.tracking.InstallTracker2;
import com.valmedor.tarot.card.reading.numerology.util.AppState;
import com.valmedor.tarot.card.reading.numerology.util.FontUtils;
import com.valmedor.tarot.card.reading.numerology.util.UrlFetcher;
import com.valmedor.tarot.card.reading.numerology.util.PreferenceHelper;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiClient;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiError;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallHandler;
import com.valmedor.tarot.card.reading.numerology.auth.TokenProvider;
import com.valmedor.tarot.card.reading.numerology.listeners.StartupListener;
import com.valmedor.tarot.card.reading.numerology.listeners.AdListener;
import com.valmedor.tarot.card.reading.numerology.listeners.AdCallback;
import com.valmedor.tarot.card.reading.numerology.yes_no_tarot.YesNoActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;

/**
 * The listener callbacks implemented here have empty bodies, so navigation from this screen never
 * waits on them and depends only on the posted timers.
 */
public class SplashActivity extends BaseActivity implements i, StartupListener, AdListener {

    private final String logTag = "-----SplashActivity";

    /**
     * Read from the local-notification extras; handleLocalNotification builds a launch only when
     * this is true.
     */
    public boolean backstack;
    /**
     * Raw "sid" and "action" extras; buildNotificationIntent parses them with Integer.parseInt, so
     * they are used only after handleExtras has parsed both successfully.
     */
    private String notificationSid = null;
    private String notificationAction = null;
    /**
     * 0 means a plain launch, 1 opens MainActivity with back-stack extras (a saved offer_url
     * longer than 10 characters), and 2 opens the screen chosen by buildNotificationIntent.
     */
    private int notificationType = 0;
    private String notificationName;
    private String localNotificationType;
    Bundle extras;
    public Context context;

    ImageView splashLogo, splashLogoOne;
    TextView splashText, splashTextTag;
    private RelativeLayout splashLayout;
    private TextView mediumText, mediumTextPb;

    PreferenceHelper prefs;
    private ProgressBar progressBar;

    /**
     * Set in onStop and never reset, so once the screen has been stopped, every later resume lets
     * showAdOnResume navigate.
     */
    private boolean stopped;
    /**
     * Pixel height filled by readScreenMetrics and used by scaleTextSizes as the base for the text
     * sizes.
     */
    private int screenHeight;

    @Override
    public void onTaskComplete() {
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);



        extras = getIntent().getExtras();
        String sidParam = null;
        String actionParam = null;

        if (extras != null && extras.size() > 0) {
            sidParam = extras.getString("sid");

            actionParam = extras.getString("action");


        }
        // A launch that is not the root of its task and carries no notification ids closes at once
        // instead of running the splash flow a second time; a launch with either "sid" or "action"
        // always continues.
        if (!isTaskRoot() && sidParam == null && actionParam == null) {
            finish();
        } else {
            setContentView(R.layout.activity_splash);
            a((Toolbar) findViewById(R.id.toolbar));

            // The counter grows by one on every launch that reaches this branch; openNextScreen
            // later uses its parity to alternate between the ad-free screen and MainActivity.
            int adfreeScreenShowCount = PreferenceHelper.getInstance(context).getInt("AD_FREE_SHOW");
            log(logTag, "adFreeShowCount Before > ", adfreeScreenShowCount + "");

            adfreeScreenShowCount = adfreeScreenShowCount + 1;
            log(logTag, "adFreeShowCount After  > ", adfreeScreenShowCount + "");
            PreferenceHelper.getInstance(context).putInt("AD_FREE_SHOW", adfreeScreenShowCount);
            AppsFlyerLib.getInstance().setAndroidIdData("" + androidId);



            // Everything after this point, including the choice of next screen, is started from
            // startSplashFlow.
            startSplashFlow();

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // context is assigned here and in bindViews; most preference and intent calls in this
        // class take it as their Context.
        context = this;
        PreferenceHelper.getInstance(this).setLanguage(Locale.getDefault().getLanguage());

        splashLayout.setVisibility(View.VISIBLE);
        try {
            // Any exception from scheduling is printed and swallowed, so a resume never fails
            // because of it.
            scheduleAdOnResume();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Marks that the screen has left the foreground, which showAdOnResume requires before it
        // navigates.
        stopped = true;
    }

    public void scheduleAdOnResume() {
        // Runs 3 seconds after each resume on the current thread's looper, which is the main
        // thread here.
        new Handler().postDelayed(() -> showAdOnResume(), 3000);
    }

    public void startSplashFlow() {
        // The order matters: bindViews must run before readScreenMetrics and scaleTextSizes,
        // because they use context, the bound TextViews and screenHeight.
        fetchLocalTime();
        bindViews();
        readScreenMetrics();
        scaleTextSizes();
        progressBar.setVisibility(View.VISIBLE);
        mediumTextPb.setVisibility(View.VISIBLE);
        // Both startup tasks run only when a network is available; offline launches skip them, and
        // routing still proceeds below.
        if (AppUtils.isNetworkAvailable(context)) {
            runStartupTask((StartupListener) SplashActivity.this);
            runFollowUpTask((StartupListener) SplashActivity.this);
        }

        readDeepLinkSid();

        // initStartupTasks installs the process-wide crash handler before routing; handleExtras
        // then sets notificationType before any delayed route reads it, and
        // handleLocalNotification runs last.
        initStartupTasks();
        handleExtras();
        setupForContext(context);
        handleLocalNotification();
    }

    private void readDeepLinkSid() {
        Uri data = getIntent().getData();
        if (data != null) {
            String sidStr = data.getQueryParameter("sid");
            int sid;
            try {
                // A missing or non-numeric sid query parameter yields 0.
                sid = (sidStr == null) ? 0 : Integer.parseInt(data.getQueryParameter("sid"));
            } catch (NumberFormatException e) {
                sid = 0;
            }
            if (sid != 0) {
            }
        }
    }

    private void handleLocalNotification() {
        Bundle extras;
        // The extras are re-read from the current intent here rather than taken from the field set
        // in onCreate.
        if (getIntent() != null) {
            extras = getIntent().getExtras();
        } else {
            extras = null;
        }
        if (extras != null) {
            backstack = extras.getBoolean("backstack");
            localNotificationType = extras.getString("typeOfLocalNotification");

            // A local-notification launch needs backstack set to true and a non-empty
            // NOTI_CLICKED_SCREEN_NAME; any other launch leaves routing to handleExtras.
            if (backstack && getIntent() != null && getIntent().hasExtra("NOTI_CLICKED_SCREEN_NAME")) {
                // Setting this makes showAdIfAllowed skip its navigation, so the delayed
                // local-notification launch below is not paired with a second screen opening from
                // the ad timer.
                AppState.localNotificationOpened = true;

                String notiClickedScreen = extras.getString("NOTI_CLICKED_SCREEN_NAME");

                if (!TextUtils.isEmpty(notiClickedScreen)) {

                    try {

                        // These AppState values are written before the type checks, so they stay
                        // set even when the type turns out to be null, empty or unknown and no
                        // launch follows.
                        AppState.launchSource = 3;
                        AppState.localNotificationType = localNotificationType;
                        String notiType = localNotificationType;
                        if (notiType == null) return;
                        if (notiType.isEmpty()) return;

                        Intent intent;

                        // Types are matched without regard to case, so "cotd" and "COTD" both open
                        // CardoftheDayActivity.
                        if (localNotificationType.equalsIgnoreCase("COTD")) {

                            intent = new Intent(getApplicationContext(), CardoftheDayActivity.class);
                            intent.putExtra("backstack", true);
                            // Card of the day, daily tarot and spin send a fixed screen name; the
                            // other branches pass the received notiClickedScreen through
                            // unchanged.
                            intent.putExtra("NOTI_CLICKED_SCREEN_NAME", "LOCAL_NOTIFICATION_CARD_OF_THE_DAY");

                        } else if (localNotificationType.equalsIgnoreCase("Daily_Tarot")) {

                            intent = new Intent(getApplicationContext(), TarotActivity.class);
                            // DATA_KEY names the data file and ARRAY_KEY the array inside it;
                            // TarotActivity and TrueLoveSuccessCareer both take this pair.
                            intent.putExtra("DATA_KEY", "daily.json");
                            intent.putExtra("ARRAY_KEY", "Daily");
                            intent.putExtra("backstack", true);
                            intent.putExtra("NOTI_CLICKED_SCREEN_NAME", "LOCAL_NOTIFICATION_DAILY_TAROT");
                        } else if (localNotificationType.equalsIgnoreCase("Love_Spread")) {
                            intent = new Intent(context, TrueLoveSuccessCareer.class);
                            intent.putExtra("DATA_KEY", "love.json");
                            intent.putExtra("ARRAY_KEY", "Love");
                            intent.putExtra("backstack", true);
                            intent.putExtra("NOTI_CLICKED_SCREEN_NAME", notiClickedScreen);

                        } else if (localNotificationType.equalsIgnoreCase("Love_Tarot")) {
                            intent = new Intent(context, TarotActivity.class);
                            intent.putExtra("DATA_KEY", "love.json");
                            intent.putExtra("ARRAY_KEY", "Love");
                            intent.putExtra("backstack", true);
                            intent.putExtra("NOTI_CLICKED_SCREEN_NAME", notiClickedScreen);

                        } else if (localNotificationType.equalsIgnoreCase("Yes_No_Tarot")) {
                            intent = new Intent(context, YesNoActivity.class);
                            intent.putExtra("backstack", true);
                            intent.putExtra("NOTI_CLICKED_SCREEN_NAME", notiClickedScreen);
                        } else if (localNotificationType.equalsIgnoreCase("Career_Tarot")) {

                            intent = new Intent(context, TarotActivity.class);
                            intent.putExtra("DATA_KEY", "career.json");
                            intent.putExtra("ARRAY_KEY", "Career");
                            intent.putExtra("backstack", true);
                            intent.putExtra("NOTI_CLICKED_SCREEN_NAME", notiClickedScreen);

                        } else if (localNotificationType.equalsIgnoreCase("Finance_Tarot")) {
                            intent = new Intent(context, TarotActivity.class);
                            intent.putExtra("DATA_KEY", "finance.json");
                            intent.putExtra("ARRAY_KEY", "Finance");
                            intent.putExtra("backstack", true);
                            intent.putExtra("NOTI_CLICKED_SCREEN_NAME", notiClickedScreen);
                        } else if (localNotificationType.equalsIgnoreCase("Career_Spread")) {
                            intent = new Intent(context, TrueLoveSuccessCareer.class);
                            intent.putExtra("DATA_KEY", "career.json");
                            intent.putExtra("ARRAY_KEY", "Career");
                            intent.putExtra("backstack", true);
                            intent.putExtra("NOTI_CLICKED_SCREEN_NAME", notiClickedScreen);
                        } else if (localNotificationType.equalsIgnoreCase("Finance_Spread")) {
                            intent = new Intent(context, TrueLoveSuccessCareer.class);
                            intent.putExtra("DATA_KEY", "finance.json");
                            intent.putExtra("ARRAY_KEY", "Finance");
                            intent.putExtra("backstack", true);
                            intent.putExtra("NOTI_CLICKED_SCREEN_NAME", notiClickedScreen);
                        } else if (localNotificationType.equalsIgnoreCase("spin")) {

                            Intent spinIntent = new Intent(getApplicationContext(), MainActivity.class);
                            spinIntent.putExtra("backstack", true);
                            spinIntent.putExtra("typeOfLocalNotification", "spin");
                            spinIntent.putExtra("NOTI_CLICKED_SCREEN_NAME", "LOCAL_NOTIFICATION_WHEEL_SPIN");
                            intent = spinIntent;
                            // The spin branch launches and returns here, which has the same effect
                            // as falling through to the shared launchAfterDelay call below.
                            launchAfterDelay(intent);


                            return;
                        } else {
                            // An unrecognised type starts nothing here; the routing already
                            // scheduled by handleExtras decides the next screen.
                            return;
                        }

                        launchAfterDelay(intent);



                    } catch (Exception e) {
                        // Failures while building the intent are only printed, and no
                        // local-notification launch is scheduled.
                        e.printStackTrace();

                    }

                }
            }
        }
    }

    private void fetchLocalTime() {
        try {
            Call<GetLocalTimeMainModel> callService = null;
            TokenProvider tokenProvider = new TokenProvider();
            // The token goes into a "Bearer " authorization value for the local-time request.
            String token = tokenProvider.getToken();
            callService = ApiClient.getService("Bearer " + token).getLocalTime();
            // ApiCallHandler delivers the parsed body to onLocalTimeLoaded or the error to
            // handleApiError; a failure building the call is caught below and leaves
            // AppState.serverTime unchanged.
            new ApiCallHandler().execute(getApplicationContext(), getString(R.string.str_processing), callService,
                    response -> onLocalTimeLoaded(response),
                    error -> handleApiError(error));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void initStartupTasks() {
        if (AppUtils.isNetworkAvailable(context)) {
            // The online tasks and the IP lookup below each check connectivity on their own; the
            // after-install service starts whether or not a network is present.
            startOnlineTasks();
        }

        boolean isAfterInstallSent = new PreferenceHelper(context).getBoolean("AFTER_INS_SENT");
        // AfterIntsall is started on every launch until the AFTER_INS_SENT preference reads true.
        if (!isAfterInstallSent) {
            Intent i = new Intent(context, AfterIntsall.class);
            startService(i);
        }
        try {
            if (AppUtils.isNetworkAvailable(context)) {
                runBackgroundIpLookup();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Replaces the handler for all threads in the process: any uncaught exception is written
        // to TarotGuide.txt and the process exits instead of showing the system crash dialog.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> logUncaughtAndExit(e));
    }

    /**
     * Picks the delayed route. For users without is_ad_free, a day on which the ad-free screen was
     * already shown, or a one-show count of 1, waits 3 seconds and goes through openAfterSplash.
     * Otherwise the day is marked as shown, and notificationType 1 or 2 opens at once while type 0
     * opens MainActivity after 6 seconds. Users with is_ad_free always get openDefaultScreen after
     * 2.5 seconds.
     */
    private void routeNextScreen() {


        boolean istodayShowAdfreeScreen = PreferenceHelper.getInstance(context).isTodayAdFreeShown(context);
        int oneShowCount = PreferenceHelper.getInstance(context).getOneShowCount(context);

        if (!PreferenceHelper.getInstance(context).getBoolean("is_ad_free")) {

            if (istodayShowAdfreeScreen) {

                scheduleOpenAfterDelay();
                return;
            } else {
                // The shown-today flag is written before the one-show check, so the first launch
                // of a day lands in the branches below and later launches that day take the
                // 3-second path.
                PreferenceHelper.getInstance(context).setTodayAdFreeShown(context, true);
            }

            if (oneShowCount == 1) {


                scheduleOpenAfterDelay();
                return;
            }

            // Notification launches skip the wait entirely for users without is_ad_free unless the
            // shown-today or one-show checks above returned first.
            if (notificationType == 1) {

                openMainWithBackstack();

                return;
            }

            if (notificationType == 2) {


                startActivity(buildNotificationIntent());
                finish();
                return;
            }

            // The 6-second first-open path also sets IS_FIRST_APP_OPEN through openMainFirstTime.
            new Handler().postDelayed(() -> openMainFirstTime(), 6000);
            return;
        }

        scheduleShowScreen();
    }

    private void scheduleShowScreen() {
        // The 2.5-second delay keeps the splash visible before openDefaultScreen applies the same
        // notificationType choice.
        new Handler().postDelayed(() -> openDefaultScreen(), 2500);
    }

    /**
     * Reads notification and offer extras. With no extras it only calls routeNextScreen; with
     * extras it stores sid and action, may set notificationType, and then routes.
     */
    private void handleExtras() {
        if (extras != null && extras.size() > 0) {

            try {

                String sidParam = extras.getString("sid");
                String actionParam = extras.getString("action");
                String revenueParam = extras.getString("offer_url");
                // When the intent is replayed from the recents list, the saved offer_url is kept,
                // so the same routing repeats without taking the old extra again.
                if (!isLaunchedFromHistory()) {
                    prefs.putString("offer_url_server", revenueParam);
                }



                // Read back from preferences, so a launch without offer_url still uses whatever an
                // earlier launch stored.
                String savedOfferUrl = prefs.getString("offer_url_server");

                notificationSid = sidParam;
                notificationAction = actionParam;
                // Mirrored into AppState for other screens, even when the values turn out not to
                // be numeric.
                AppState.notificationSid = sidParam;
                AppState.notificationAction = actionParam;

                if (notificationSid != null && notificationAction != null) {
                    if (!isLaunchedFromHistory()) {
                        // Both values must be numeric. A NumberFormatException jumps to the catch
                        // below, which routes as a plain launch, since notificationType is only
                        // set after both parses
                        // succeed.
                        AppState.notificationSidValue = Integer.parseInt(notificationSid);
                        AppState.notificationActionValue = Integer.parseInt(notificationAction);

                        // The length test comes first but does not hide the keywords: "offer" has
                        // 5 characters and "play" has 4, so only values of 11 or more characters
                        // take this branch.
                        if (!TextUtils.isEmpty(savedOfferUrl) && savedOfferUrl.length() > 10) {
                            notificationType = 1;

                        } else if (!TextUtils.isEmpty(savedOfferUrl) && savedOfferUrl.toLowerCase().equals("offer")) {

                            AppState.isOffer = true;
                            notificationType = 2;
                        } else if (!TextUtils.isEmpty(savedOfferUrl) && savedOfferUrl.toLowerCase().equals("play")) {
                            String storeUrl = PreferenceHelper.getInstance(context).getString(PreferenceHelper.CHAT_APP_URL);
                            if (storeUrl == null || storeUrl.isEmpty()) {
                                storeUrl = "https://play.google.com/store/apps/details?id=com.dashaspeaks.astrology.online.chat";
                            }
                            try {
                                Intent intent;
                                if (isPackageInstalled("com.dashaspeaks.astrology.online.chat")) {
                                    intent = context.getPackageManager().getLaunchIntentForPackage("com.dashaspeaks.astrology.online.chat");
                                } else {
                                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                }
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                Intent fallback = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl));
                                fallback.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(fallback);
                            }
                            // The whole task is closed and routeNextScreen is skipped, so nothing
                            // opens in this app after the hand-off.
                            finishAffinity();
                            return;
                        } else {
                            AppState.isOffer = false;
                            notificationType = 2;
                        }
                    }


                }
                // Routing runs whether or not both ids were present; without them notificationType
                // stays 0.
                routeNextScreen();
            } catch (NumberFormatException numberException) {
                numberException.printStackTrace();
                routeNextScreen();
            } catch (Exception localException) {
                // Any other exception is only printed, and no route is scheduled from here.
                localException.printStackTrace();
            }
            return;
        }

        routeNextScreen();
    }

    private boolean isLaunchedFromHistory() {
        // True when the system replays the intent from the recent-apps list rather than from a
        // fresh launch.
        return (getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0;
    }

    private void openMainWithBackstack() {
        // The splash finishes before MainActivity starts, with back-stack extras marking an offer
        // launch and CLEAR_TOP plus NEW_TASK flags.
        finish();
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("backstackfromAstro", false);
        intent.putExtra("backStackFromNumero", false);
        intent.putExtra("backstackOffer", true);
        intent.putExtra("backstack", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void trackInstall() {
        // The tracker receives this activity as its listener; openNextScreen uses it in place of
        // normal navigation when the deep-link preference is set.
        new InstallTracker2().track(context, this);
    }

    private void scaleTextSizes() {
        int h = screenHeight;
        splashText.setText(Html.fromHtml(getResources().getString(R.string.splash_text)));
        // Size unit 0 is pixels. The sizes come from screen height, e.g. a 1920 px screen asks
        // FontUtils to fit 9% = 172 px for the main text and 4% = 76 px (76.8 truncated) for the
        // tag line.
        splashText.setTextSize(0, FontUtils.getScaledTextSize(splashText.getTypeface(), (int) (h * 9.0f / 100)));
        splashTextTag.setTextSize(0, FontUtils.getScaledTextSize(splashTextTag.getTypeface(), (int) (h * 4.0f / 100)));
    }

    /**
     * Sets context and prefs first, because the calls after it and the rest of startSplashFlow use
     * them.
     */
    private void bindViews() {
        context = this;
        prefs = new PreferenceHelper(context);
        splashText = findViewById(R.id.splash_text);
        splashTextTag = findViewById(R.id.splash_text_tag);
        splashLogo = findViewById(R.id.iv_splash_logo);
        splashLayout = findViewById(R.id.splash_one);
        splashLogoOne = findViewById(R.id.splash_logo_one);
        prefs.setLanguage(Locale.getDefault().getLanguage());
        // Resets rateus_type to 0 on every launch.
        prefs.putInt("rateus_type", 0);
        progressBar = findViewById(R.id.progress_bar);
        mediumText = findViewById(R.id.medium_text);
        mediumTextPb = findViewById(R.id.medium_text_pb);
        mediumText.setText(getString(R.string.IDS_connecting));
    }

    private void runBackgroundIpLookup() {
        // A new single-thread executor is created per call and the Handler is bound to the main
        // looper, so onIpResponse runs on the UI thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(getMainLooper());
        executor.execute(() -> lookupIp(handler));
    }

    // Converts .NET ticks (100 ns units since 0001-01-01) to a Date
    public Date ticksToDate(long ticks) {
        // Dividing by 10000 turns 100 ns units into milliseconds (1 ms = 10000 ticks) after the
        // fixed offset is subtracted, giving the millisecond count that Date expects.
        long millis = (ticks - 621355968000000000L) / 10000L;
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return new Date(millis);
    }

    /**
     * Maps the numeric sid, and for sids 1, 7 and 8 the numeric action, to the target screen and
     * sets notificationName as a side effect; several targets carry that name in
     * post_order_screen_from. Example: sid "1" with action "4" gives TarotActivity with
     * daily.json, Daily and backstack true.
     */
    private Intent buildNotificationIntent() {
        Intent intent = null;
        intent = getDefaultIntent();
        if (this.notificationSid == null) {
            return getDefaultIntent();
        }

        // The values reach here only through notificationType 2, which handleExtras sets after
        // both values parse, so parseInt does not fail on this path.
        switch (Integer.parseInt(notificationSid)) {
            case 1: {
                // Sid 1 without an action opens the main tarot selection with back-stack extras.
                if (TextUtils.isEmpty(notificationAction)) {
                    notificationName = "NOTIFICATION_TAROT_SELECION";
                    intent = new Intent(context, MainActivity.class);
                    intent.putExtra("backstack", true);
                    intent.putExtra("backStackFromNumero", false);
                    intent.putExtra("backstackfromAstro", false);
                    intent.putExtra("defaultBackStack", false);
                    return intent;
                }

                // Actions 1, 4 and 7 through 14 break out of the switch and get backstack added
                // after it; the others return their own intents directly.
                switch (Integer.parseInt(notificationAction)) {
                    case 1:
                        notificationName = "NOTIFICATION_LOVE_TAROT";
                        intent = new Intent(context, TarotActivity.class);
                        intent.putExtra("DATA_KEY", "love.json");
                        intent.putExtra("ARRAY_KEY", "Love");
                        break;
                    case 2:
                        notificationName = "NOTIFICATION_TRUE_LOVE_SPREAD";
                        intent = new Intent(context, TrueLoveSuccessCareer.class)
                                .putExtra("DATA_KEY", "love.json")
                                .putExtra("ARRAY_KEY", "Love");
                        intent.putExtra("backstack", true);
                        return intent;
                    case 3:
                        notificationName = "NOTIFICATION_BIRTH_TAROT";
                        intent = new Intent(context, BirthCalculatorActivity.class);
                        intent.putExtra("backstack", true);
                        return intent;
                    case 4:
                        notificationName = "NOTIFICATION_DAILY_TAROT";
                        intent = new Intent(context, TarotActivity.class);
                        intent.putExtra("DATA_KEY", "daily.json");
                        intent.putExtra("ARRAY_KEY", "Daily");
                        break;
                    case 5:
                        notificationName = "NOTIFICATION_YES_NO";
                        intent = new Intent(context, YesNoActivity.class);
                        intent.putExtra("backstack", true);
                        return intent;
                    case 6:
                        notificationName = "NOTIFICATION_ASK_QUESTION";
                        intent = new Intent(context, NewChatActivity.class);
                        intent.putExtra("post_order_screen_from", notificationName);
                        intent.putExtra("backstack", true);
                        intent.putExtra("backfromthankyou", AppState.isOffer);
                        return intent;
                    case 7:
                        notificationName = "NOTIFICATION_CAREER_TAROT";
                        intent = new Intent(context, TarotActivity.class);
                        intent.putExtra("DATA_KEY", "career.json");
                        intent.putExtra("ARRAY_KEY", "Career");
                        break;
                    case 8:
                        notificationName = "NOTIFICATION_CAREER_SPREAD";
                        intent = new Intent(context, TrueLoveSuccessCareer.class);
                        intent.putExtra("DATA_KEY", "career.json");
                        intent.putExtra("ARRAY_KEY", "Career");
                        break;
                    case 9:
                        notificationName = "NOTIFICATION_FINANCE_TAROT";
                        intent = new Intent(context, TarotActivity.class);
                        intent.putExtra("DATA_KEY", "finance.json");
                        intent.putExtra("ARRAY_KEY", "Finance");
                        break;
                    case 10:
                        notificationName = "NOTIFICATION_FINANCE_SPREAD";
                        intent = new Intent(context, TrueLoveSuccessCareer.class);
                        intent.putExtra("DATA_KEY", "finance.json");
                        intent.putExtra("ARRAY_KEY", "Finance");
                        break;
                    case 11:
                        notificationName = "NOTIFICATION_BIRTHDAY_SPREAD";
                        intent = new Intent(context, TrueLoveSuccessCareer.class);
                        // The birthday spread's DATA_KEY is "birthday" with no file extension,
                        // unlike the other entries.
                        intent.putExtra("DATA_KEY", "birthday");
                        intent.putExtra("ARRAY_KEY", "Birthday");
                        break;
                    case 12:
                        notificationName = "NOTIFICATION_THINK_FEEL_DO";
                        intent = new Intent(context, TarotActivity.class);
                        intent.putExtra("DATA_KEY", "abc.json");
                        intent.putExtra("ARRAY_KEY", "ABC");
                        break;
                    case 13:
                        notificationName = "NOTIFICATION_SITUACTION_ACTION";
                        intent = new Intent(context, TarotActivity.class);
                        intent.putExtra("DATA_KEY", "sao.json");
                        intent.putExtra("ARRAY_KEY", "SAO");
                        break;
                    case 14:
                        notificationName = "NOTIFICATION_YOU_YOUR_PATH";
                        intent = new Intent(context, TarotActivity.class);
                        intent.putExtra("DATA_KEY", "yyy.json");
                        intent.putExtra("ARRAY_KEY", "YYY");
                        break;
                    default:
                        notificationName = "NOTIFICATION_TAROT_SELECION";
                        intent = new Intent(context, MainActivity.class);
                        intent.putExtra("backstack", true);
                        intent.putExtra("backStackFromNumero", false);
                        intent.putExtra("backstackfromAstro", false);
                        intent.putExtra("defaultBackStack", false);
                        return intent;
                }

                intent.putExtra("backstack", true);
                return intent;
            }
            // The numerology route restarts MainActivity with CLEAR_TOP and NEW_TASK and sets only
            // backStackFromNumero.
            case 2: {
                notificationName = "NOTIFICATION_NUMEROLOGY";
                intent = new Intent(context, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("backStackFromNumero", true);
                intent.putExtra("backstack", false);
                intent.putExtra("backstackfromAstro", false);
                intent.putExtra("defaultBackStack", false);
                return intent;
            }
            case 3: {
                notificationName = "NOTIFICATION_TAROT_CARD_DESCRIPTION";
                intent = new Intent(context, TarotCardDescMainPage.class);
                intent.putExtra("backstack", true);
                return intent;
            }
            case 4: {

                notificationName = "NOTIFICATION_CARD_OF_THE_DAY";
                intent = new Intent(context, CardoftheDayActivity.class);
                intent.putExtra("backstack", true);
                return intent;
            }
            case 5: {
                notificationName = "NOTIFICATION_YES_NO";
                intent = new Intent(context, YesNoActivity.class);
                intent.putExtra("backstack", true);
                return intent;
            }
            case 6: {
                notificationName = "NOTIFICATION_ASK_QUESTION";
                intent = new Intent(context, NewChatActivity.class);
                intent.putExtra("post_order_screen_from", notificationName);
                intent.putExtra("backstack", true);
                intent.putExtra("backfromthankyou", AppState.isOffer);
                return intent;
            }
            case 7: {
                // For sid 7 with an empty action, the intent from getDefaultIntent assigned at the
                // top is returned.
                if (TextUtils.isEmpty(notificationAction)) {
                    return intent;
                }

                switch (Integer.parseInt(notificationAction)) {
                    case 1: {
                        notificationName = "NOTIFICATION_BIRTH_CHART";
                        intent = new Intent(context, AstroTalkReportActivity.class);
                        intent.putExtra("post_order_screen_from", notificationName);
                        intent.putExtra("backstack", true);
                        // Most report screens receive AppState.isOffer as backstackOffer; the
                        // timeline report at action 3 always gets false.
                        intent.putExtra("backstackOffer", AppState.isOffer);
                        break;
                    }
                    case 2: {
                        notificationName = "NOTIFICATION_LOVE_COMPATIBILITY";
                        intent = new Intent(context, LoveCompatibilityReportActivity.class);
                        intent.putExtra("post_order_screen_from", notificationName);
                        intent.putExtra("backstack", true);
                        intent.putExtra("backstackOffer", AppState.isOffer);
                        break;
                    }
                    case 3: {
                        notificationName = "NOTIFICATION_TIMELINE";
                        intent = new Intent(context, TimeLineReportActivity.class);
                        intent.putExtra("post_order_screen_from", notificationName);
                        intent.putExtra("backstack", true);
                        intent.putExtra("backstackOffer", false);
                        break;
                    }
                    case 4: {
                        notificationName = "NOTIFICATION_TIMELINE";
                        intent = new Intent(context, LifeReportActivity.class);
                        intent.putExtra("post_order_screen_from", notificationName);
                        intent.putExtra("backstack", true);
                        intent.putExtra("backstackOffer", AppState.isOffer);
                        break;
                    }
                    case 5: {
                        notificationName = "NOTIFICATION_DP";
                        // The DP and horoscope routes clear the top of the stack and start a new
                        // task, and mark the launch as coming from the astro section.
                        intent = new Intent(context, BeforeDpLoginShowActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("backStackFromNumero", false);
                        intent.putExtra("backstack", false);
                        intent.putExtra("backstackfromAstro", true);
                        intent.putExtra("defaultBackStack", false);
                        return intent;
                    }
                    case 6: {
                        notificationName = "NOTIFICATION_HOROSCOPE";
                        intent = new Intent(context, AllHorscopeActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("backStackFromNumero", false);
                        intent.putExtra("backstack", false);
                        intent.putExtra("backstackfromAstro", true);
                        intent.putExtra("defaultBackStack", true);
                        return intent;
                    }
                    case 7: {
                        notificationName = "NOTIFICATION_TIMELINE";
                        intent = new Intent(context, PredictionsTimelineActivity.class);
                        intent.putExtra("post_order_screen_from", notificationName);
                        intent.putExtra("backstack", true);
                        intent.putExtra("backstackOffer", AppState.isOffer);
                        getDefaultIntent();
                        return intent;
                    }
                    default:
                        getDefaultIntent();
                        return intent;
                }
                return intent;
            }
            case 8: {
                if (TextUtils.isEmpty(notificationAction)) {
                    return intent;
                }

                switch (Integer.parseInt(notificationAction)) {
                    case 1: {
                        notificationName = "RESOLUTION_HOME_SCREEN";
                        intent = new Intent(context, ResolutionHomes.class);
                        intent.putExtra("post_order_screen_from", notificationName);
                        intent.putExtra("backstack", true);
                        intent.putExtra("fb_notification", true);
                        return intent;
                    }
                    case 2: {
                        notificationName = "RESOLUTION_PLANS_NUMEROTAROT_SCREEN";
                        intent = new Intent(context, ResolutionPlanPurchesh.class);
                        intent.putExtra("post_order_screen_from", notificationName);
                        intent.putExtra("RESOLUTION_TYPE", 2);
                        intent.putExtra("backstack", true);
                        intent.putExtra("fb_notification", true);
                        intent.putExtra("resolution_offer", AppState.isOffer);
                        return intent;
                    }
                    default:
                        getDefaultIntent();
                        return intent;
                }
            }
            // Any sid not listed, such as 9 or 10, opens MainActivity with resolution-plan extras;
            // sids 11 and 12 still reach their own cases even though they are written after
            // default.
            default: {
                notificationName = "RESOLUTION_PLANS_NUMEROTAROT_SCREEN";
                intent = new Intent(context, MainActivity.class);
                intent.putExtra("post_order_screen_from", notificationName);
                intent.putExtra("RESOLUTION_TYPE", 2);
                intent.putExtra("backstack", true);
                intent.putExtra("fb_notification", true);
                return intent;
            }
            case 11: {
                notificationName = "ADS_FREE_PURCHES_SCREEN";
                intent = new Intent(context, AdfreeActivity.class);
                intent.putExtra("backstack", true);
                intent.putExtra("fb_notification", true);
                return intent;
            }
            case 12: {
                notificationName = "ADS_FREE_PURCHES_SCREEN";
                intent = new Intent(context, MainActivity.class);
                // Sid 12 opens MainActivity with rate_us set.
                intent.putExtra("rate_us", true);
                return intent;
            }
        }
    }

    private void showAdIfAllowed() {

        // Either flag stops this timer-driven navigation, leaving the next screen to whichever
        // code set it.
        if (!AppState.holdNavigation && !AppState.localNotificationOpened) {
            openNextScreen();
        }
    }

    private void fetchCountryCode(Handler handler) {
        UrlFetcher urlFetcher = new UrlFetcher();
        // Runs on the executor thread because the fetch blocks; the result, which may be null, is
        // handed to onCountryResponse on the main thread.
        String response = urlFetcher.fetch("http://api.example/ProductPrice.svc/getcountrycode");
        handler.post(() -> onCountryResponse(response));
    }

    private void parseLocalTime(GetLocalTimeMainModel response) {
        // The time is stored only when the result code is 200 and a value is present; otherwise
        // AppState.serverTime keeps its previous value.
        if (response.getGetLocalTimeStampResult().getEC() == 200) {
            if (response.getGetLocalTimeStampResult().getRV() != null) {
                long timestamp = response.getGetLocalTimeStampResult().getRV();
                Date date = ticksToDate(timestamp);
                SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.US);
                Date currentTime = null;
                try {
                    // Date.toString uses this same pattern in English, so the parse round trip
                    // gives back the same instant truncated to whole seconds, e.g. 12:00:05.789
                    // becomes 12:00:05.000.
                    currentTime = sdf.parse(date.toString());
                    long time = currentTime.getTime();
                    AppState.serverTime = time;
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void handleApiError(ApiError error) {
        new AdCallback() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onCancel() {
            }
        };
    }

    private void handleUncaughtException(Thread t, Throwable e) {
        e.printStackTrace();
        String excceptionString = new Date() + "\n\n\n";
        String excPrint = "Time :" + excceptionString + " - exception message =" + e.getMessage();

        try {
            AppUtils.writeToFile(excPrint, "TarotGuide.txt");
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        System.exit(0);
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Used as the default uncaught-exception handler: it prints the trace, appends the time and
     * message to TarotGuide.txt, and exits the process even when the file write fails.
     */
    private static void logUncaughtAndExit(Throwable e) {
        e.printStackTrace();
        String excPrint = "Time :" + new Date() + "\n\n\n" + " - exception message =" + e.getMessage();
        try {
            AppUtils.writeToFile(excPrint, "TarotGuide.txt");
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        System.exit(0);
    }

    private void openAfterSplash() {
        // Reached only from scheduleOpenAfterDelay, which has already waited 3 seconds, so that
        // much is taken off the stored wait: a stored 8000 ms becomes 5000 ms more, 8 seconds in
        // all, and a stored 0 uses AppState.defaultAdWaitTime.
        if (!PreferenceHelper.getInstance(context).getBoolean("is_ad_free")) {
            if (AppUtils.isNetworkAvailable(context)) {
                long waitTime = PreferenceHelper.getInstance(context).getLong(PreferenceHelper.SPLASH_WAIT_TIME);
                if (waitTime == 0) {
                    waitTime = AppState.defaultAdWaitTime;
                }
                waitTime -= 3000;
                scheduleAdCheck(waitTime);
                return;
            }
        }
        // Users with is_ad_free, or without a network, go straight to MainActivity with no ad
        // wait.
        Intent homeIntent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(homeIntent);
        finish();
    }

    private void openDefaultScreen() {
        // Same three-way choice as openNextScreen, but without the ad-free alternation for plain
        // launches.
        if (notificationType == 1) {
            openMainWithBackstack();
        } else {
            Intent i = notificationType == 2 ? buildNotificationIntent() : new Intent(SplashActivity.this, MainActivity.class);
            startActivity(i);
            finish();
        }
    }

    private void openMainFirstTime() {
        // Records that the app has been opened before MainActivity starts.
        PreferenceHelper.getInstance(context).putBoolean("IS_FIRST_APP_OPEN", true);
        Intent homeIntent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(homeIntent);
        finish();
    }

    private void showAdOnResume() {
        // Acts only when the screen has been stopped at least once, this instance is still the
        // context, and neither skip flag is set, so a user who comes back to the splash is moved
        // on rather than left on it.
        if (stopped) {
            if (context instanceof SplashActivity) {
                if (!AppState.skipResumeCheck) {
                    if (!AppState.holdNavigation) {
                        openNextScreen();
                    }
                }
            }
        }
    }

    private void lookupIp(Handler handler) {
        UrlFetcher urlFetcher = new UrlFetcher();
        String response = urlFetcher.fetch("https://ip.example/getip/");
        // The country lookup runs when the fetch failed, no IP is stored yet, or the fetched IP
        // differs from the stored one; the comparison happens before onIpResponse overwrites the
        // stored value, which is why it comes first.
        if (response == null || prefs.getIpAddress(context) == null || !response.trim().equalsIgnoreCase(prefs.getIpAddress(context))) {
            startIpLookup();
        }
        handler.post(() -> onIpResponse(response));
    }

    private void onLocalTimeLoaded(GetLocalTimeMainModel result) {
        if (result != null) {
            parseLocalTime(result);
        }
    }

    private void onCountryResponse(String result) {
        log(logTag, "execute POST Response Country  : " + result, "");
        if (result != null && !result.isEmpty()) {
            // Surrounding whitespace and all double quotes are removed, e.g. a response of "US" in
            // quotes with a trailing newline is saved as US.
            result = result.trim().replaceAll("\"", "");
            PreferenceHelper.getInstance(context).setCountryCode(context, result);
        }
    }

    private void scheduleAdCheck(long delay) {
        // The progress indicator stays visible for the whole wait before showAdIfAllowed runs.
        progressBar.setVisibility(View.VISIBLE);
        mediumTextPb.setVisibility(View.VISIBLE);
        new Handler().postDelayed(() -> showAdIfAllowed(), delay);
    }

    private void launchAfterDelay(Intent intent) {
        int f2;
        // 20 ms when AppState.fastLaunch is set, otherwise 7000 ms before the local-notification
        // target opens.
        if (AppState.fastLaunch) {
            f2 = 20;
        } else {
            f2 = 7000;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // holdNavigation is checked when the timer fires, not when it is scheduled, so
                // setting it during the wait cancels the launch.
                if (!AppState.holdNavigation) {
                    finishAffinity();
                    // setFlags replaces any flags already on the intent with NEW_TASK and
                    // CLEAR_TOP, and finishAffinity first closes this task's activities.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        }, f2);
    }

    private void onIpResponse(String ip) {
        log(logTag, "execute POST Response IP : " + ip, "");
        // Only a non-empty result is stored, trimmed, so a failed fetch keeps the previous
        // address.
        if (ip != null && !ip.isEmpty()) {
            ip = ip.trim();
            PreferenceHelper.getInstance(context).setIpAddress(context, ip);
        }
    }

    @Override
    public void onTaskSuccess() {
    }

    @Override
    public void onTaskFailure() {
    }

    void scheduleOpenAfterDelay() {
        if (!AppState.holdNavigation) {
            // When holdNavigation is already set, nothing is scheduled, and this path opens no
            // screen.
            new Handler().postDelayed(() -> openAfterSplash(), 3000);
        }
    }

    public void startIpLookup() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(getMainLooper());
        // Like the IP lookup, it runs on its own single-thread executor and posts the result to
        // the main looper.
        executor.execute(() -> fetchCountryCode(handler));
    }

    public boolean isPackageInstalled(String packagename) {
        PackageManager pm = getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException for an absent package, which is turned
            // into false.
            pm.getPackageInfo(packagename, 1);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void openNextScreen() {

        // When this preference is set, navigation is handed to the install tracker and none of the
        // routes below run.
        if (PreferenceHelper.getInstance(context).getBoolean("IS_COME_FROM_DEEP ")) {

            trackInstall();
            return;
        }
        if (notificationType == 1) {
            openMainWithBackstack();
        } else if (notificationType == 2) {

            startActivity(buildNotificationIntent());
            finish();
        } else {
            int adfreeScreenShowCount = PreferenceHelper.getInstance(context).getInt("AD_FREE_SHOW");

            Intent intent;
            // Plain launches alternate on the launch counter from onCreate: a count of 2 opens the
            // ad-free screen flagged as coming from the splash, and a count of 1 or 3 opens
            // MainActivity.
            if (adfreeScreenShowCount % 2 == 0) {
                log(logTag, "NextViewCall adFreeShowCount     % 2 > ", adfreeScreenShowCount + "");
                intent = new Intent(context, AdfreeActivity.class).putExtra("SPLASH_AD_FREE_SCREEN", true);

            } else {
                log(logTag, "NextViewCall adFreeShowCount NOT % 2 > ", adfreeScreenShowCount + "");
                intent = new Intent(context, MainActivity.class);
            }
            startActivity(intent);
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            // finishAffinity closes this task's activities after the new screen starts, so the
            // splash is not left under it.
            finishAffinity();
        }
    }

    public void readScreenMetrics() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // If the window service is unavailable, the metrics stay at their defaults and
        // screenHeight becomes 0, which makes scaleTextSizes ask for zero-pixel sizes.
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(displayMetrics);
        }
        screenHeight = displayMetrics.heightPixels;
        int screenWidth = displayMetrics.widthPixels;
    }
}
