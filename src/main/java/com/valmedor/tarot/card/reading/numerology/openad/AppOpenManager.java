/*
 * Shows an app-open ad only while the splash screen is in front, then sends the user on to the
 * next screen. The class registers for both activity callbacks and process lifecycle events.
 * Activity starts and resumes record the current activity, which the process ON_START handler
 * checks before asking for an ad. With no ad held, a load is started from the splash screen, and
 * the load callback shows the ad as soon as it arrives. When the ad is dismissed or fails to show,
 * the held ad is dropped and a navigation step picks the next screen from a deep-link flag, a
 * stored offer URL, the notification screen and sub types in AppState, or an even/odd preference
 * counter.
 */
package com.valmedor.tarot.card.reading.numerology.openad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.TarotApp;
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
import com.valmedor.tarot.card.reading.numerology.resolution.ResolutionHomes;
import com.valmedor.tarot.card.reading.numerology.resolution.ResolutionPlanPurchesh;
import com.valmedor.tarot.card.reading.numerology.screen.BeforeDpLoginShowActivity;
import com.valmedor.tarot.card.reading.numerology.screen.CardoftheDayActivity;
import com.valmedor.tarot.card.reading.numerology.screen.MainActivity;
import com.valmedor.tarot.card.reading.numerology.screen.SplashActivity;
import com.valmedor.tarot.card.reading.numerology.spread_tarot.TrueLoveSuccessCareer;
import com.valmedor.tarot.card.reading.numerology.tarot_single.TarotCardDescMainPage;
import com.valmedor.tarot.card.reading.numerology.tracking.InstallTracker2;
import com.valmedor.tarot.card.reading.numerology.util.AppState;
import com.valmedor.tarot.card.reading.numerology.util.PreferenceHelper;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.yes_no_tarot.YesNoActivity;

import java.util.Date;

/**
 * Acts as both an activity lifecycle listener and a process lifecycle observer. The constructor
 * does both registrations, so building the object is all it takes to start tracking the foreground
 * activity and process start events.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    final static String TAG = "---AppOpenManager";
    /**
     * Static, so it is shared by every instance. It turns true only once an ad is really on screen
     * and back to false on dismissal. While it is true, showAdIfAvailable does not show a second
     * ad.
     */
    private static boolean isShowingAd = false;
    private final TarotApp app;
    /**
     * A new callback is stored here on each load attempt from the splash screen. On success it
     * keeps the ad and at once tries to show it.
     */
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * The activity most recently started or resumed, or null after that activity is destroyed. Ad
     * showing and post-ad navigation both run against it, and the ad is shown only when it is a
     * SplashActivity.
     */
    private Activity currentActivity;
    /**
     * Label for the screen being opened. Each branch of the intent builder rewrites it, and some
     * branches pass it on as the post_order_screen_from extra.
     */
    private String postOrderScreenFrom;
    private Context context;

    /**
     * Static and public. A non-null value is what makes an ad count as available. It is cleared
     * after each dismissal or failed show, so the next request has to load a new ad.
     */
    public static AppOpenAd appOpenAd = null;
    /**
     * Time of the last successful load, in milliseconds since the epoch, taken from new
     * Date().getTime() in the load callback.
     */
    private long loadTime = 0;

    /**
     * Keeps the application as the context for intents and preferences, so those calls do not
     * depend on an activity that may already be gone.
     */
    public AppOpenManager(TarotApp myApplication) {
        this.app = myApplication;
        this.context = myApplication;
        this.app.registerActivityLifecycleCallbacks(this);
        // Process-level ON_START events reach both onEnterForeground and onStart, while the
        // per-activity callbacks keep currentActivity up to date.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * A plain request with no extra targeting, built fresh for each load.
     */
    private AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Runs after the ad is dismissed and relies on currentActivity being non-null. It is cleared
     * when the current activity is destroyed.
     */
    private void navigateAfterAd() {
        // First choice: a stored deep-link flag hands off to the install tracker, which opens the
        // link from the current activity. This branch returns before the finishAffinity at the
        // end, so the current activity is not finished here.
        if (PreferenceHelper.getInstance(context).getBoolean("IS_COME_FROM_DEEP ")) {
            InstallTracker2 installTracker2 = new InstallTracker2();
            installTracker2.openDeepLink(context, currentActivity);
            return;
        } else if (AppState.screenType != null) {
            String offerURl = PreferenceHelper.getInstance(currentActivity).getString("offer_url_server");
            // A stored offer URL longer than ten characters wins over the screen type. For
            // example, a 5-character value fails the length test, and the screen-type intent is
            // used instead.
            if (!TextUtils.isEmpty(offerURl) && offerURl.length() > 10) {
                AppState.offerPending = false;
                // Finishes this activity and those below it in the task, then launches
                // MainActivity as a new task with CLEAR_TOP and the offer extras. The early return
                // skips the shared finishAffinity at the end of the method.
                currentActivity.finishAffinity();
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("backstackfromAstro", false);
                intent.putExtra("backStackFromNumero", false);
                intent.putExtra("backstackOffer", true);
                intent.putExtra("backstack", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                currentActivity.startActivity(intent);
                return;
            } else {
                // Without a usable offer URL, the notification's own screen is opened, and control
                // then falls through to the finishAffinity at the end.
                currentActivity.startActivity(buildScreenIntent());
            }
        } else {
            // Third choice, when there is neither a deep link nor a screen type: the AD_FREE_SHOW
            // counter alternates the target. For example, 4 gives 4 % 2 == 0 and opens the ad-free
            // purchase screen, while 3 opens MainActivity.
            if (PreferenceHelper.getInstance(context).getInt("AD_FREE_SHOW") % 2 == 0) {
                currentActivity.startActivity(new Intent(context, AdfreeActivity.class).putExtra("SPLASH_AD_FREE_SCREEN", true));
            } else {
                currentActivity.startActivity(new Intent(context, MainActivity.class));
            }
            // The slide animation is applied only on this branch, right after the launch it
            // belongs to.
            currentActivity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }
        // Reached by the screen-type path without an offer and by the counter path. It finishes
        // the current activity and all activities below it with the same affinity, so pressing
        // back after navigation does not return to the splash.
        currentActivity.finishAffinity();
    }

    // Picks the screen to open from the notification screen type and sub type
    private Intent buildScreenIntent() {
        // The default intent stays as the result whenever a case below leaves it untouched. This
        // happens, for example, with screen type 7 and an empty sub type, or screen type 8 with a
        // sub type other than 1 or 2.
        Intent postFromScreen = buildDefaultIntent();
        if (AppState.screenType != null) {
            Log.e("---AppOpenManager", "goToScreensIntent > " + AppState.screenType);
            // Screen and sub types arrive as strings and are parsed here. A non-numeric value
            // makes Integer.parseInt throw NumberFormatException, which this method does not
            // catch.
            switch (Integer.parseInt(AppState.screenType)) {
                case 1:
                    // Type 1 picks a tarot screen by sub type. Most sub types reuse TarotActivity
                    // or TrueLoveSuccessCareer and differ only in their DATA_KEY and ARRAY_KEY
                    // extras. For example, type "1" with sub type "4" gives TarotActivity with
                    // daily.json and Daily.
                    if (!TextUtils.isEmpty(AppState.subScreenType)) {
                        switch (Integer.parseInt(AppState.subScreenType)) {
                            case 1:
                                postOrderScreenFrom = "NOTIFICATION_LOVE_TAROT";
                                postFromScreen = new Intent(context, TarotActivity.class);
                                postFromScreen.putExtra("DATA_KEY", "love.json");
                                postFromScreen.putExtra("ARRAY_KEY", "Love");
                                postFromScreen.putExtra("backstack", true);
                                break;
                            case 2:
                                postOrderScreenFrom = "NOTIFICATION_TRUE_LOVE_SPREAD";
                                postFromScreen = new Intent(context, TrueLoveSuccessCareer.class);
                                postFromScreen.putExtra("DATA_KEY", "love.json");
                                postFromScreen.putExtra("ARRAY_KEY", "Love");
                                postFromScreen.putExtra("backstack", true);
                                break;
                            case 3:
                                postOrderScreenFrom = "NOTIFICATION_BIRTH_TAROT";
                                postFromScreen = new Intent(context, BirthCalculatorActivity.class);
                                postFromScreen.putExtra("backstack", true);
                                break;
                            case 4:
                                postOrderScreenFrom = "NOTIFICATION_DAILY_TAROT";
                                postFromScreen = new Intent(context, TarotActivity.class);
                                postFromScreen.putExtra("DATA_KEY", "daily.json");
                                postFromScreen.putExtra("ARRAY_KEY", "Daily");
                                postFromScreen.putExtra("backstack", true);
                                break;
                            //Yes NO Screen
                            case 5:
                                postOrderScreenFrom = "NOTIFICATION_YES_NO";
                                postFromScreen = new Intent(context, YesNoActivity.class);
                                postFromScreen.putExtra("backstack", true);
                                break;
                            case 6:
                                postOrderScreenFrom = "NOTIFICATION_ASK_QUESTION";
                                postFromScreen = new Intent(context, NewChatActivity.class);
                                postFromScreen.putExtra("post_order_screen_from", postOrderScreenFrom);
                                postFromScreen.putExtra("backstack", true);
                                postFromScreen.putExtra("backfromthankyou", AppState.isOffer);
                                break;
                            case 7:
                                postOrderScreenFrom = "NOTIFICATION_CAREER_TAROT";
                                postFromScreen = new Intent(context, TarotActivity.class);
                                postFromScreen.putExtra("DATA_KEY", "career.json");
                                postFromScreen.putExtra("ARRAY_KEY", "Career");
                                postFromScreen.putExtra("backstack", true);
                                break;
                            case 8:
                                postOrderScreenFrom = "NOTIFICATION_CAREER_SPREAD";
                                postFromScreen = new Intent(context, TrueLoveSuccessCareer.class);
                                postFromScreen.putExtra("DATA_KEY", "career.json");
                                postFromScreen.putExtra("ARRAY_KEY", "Career");
                                postFromScreen.putExtra("backstack", true);
                                break;
                            case 9:
                                postOrderScreenFrom = "NOTIFICATION_FINANCE_TAROT";
                                postFromScreen = new Intent(context, TarotActivity.class);
                                postFromScreen.putExtra("DATA_KEY", "finance.json");
                                postFromScreen.putExtra("ARRAY_KEY", "Finance");
                                postFromScreen.putExtra("backstack", true);
                                break;
                            case 10:
                                postOrderScreenFrom = "NOTIFICATION_FINANCE_SPREAD";
                                postFromScreen = new Intent(context, TrueLoveSuccessCareer.class);
                                postFromScreen.putExtra("DATA_KEY", "finance.json");
                                postFromScreen.putExtra("ARRAY_KEY", "Finance");
                                postFromScreen.putExtra("backstack", true);
                                break;
                            case 11:
                                postOrderScreenFrom = "NOTIFICATION_BIRTHDAY_SPREAD";
                                postFromScreen = new Intent(context, TrueLoveSuccessCareer.class);
                                postFromScreen.putExtra("DATA_KEY", "birthday");
                                postFromScreen.putExtra("ARRAY_KEY", "Birthday");
                                postFromScreen.putExtra("backstack", true);
                                break;
                            case 12:
                                postOrderScreenFrom = "NOTIFICATION_THINK_FEEL_DO";
                                postFromScreen = new Intent(context, TarotActivity.class);
                                postFromScreen.putExtra("DATA_KEY", "abc.json");
                                postFromScreen.putExtra("ARRAY_KEY", "ABC");
                                postFromScreen.putExtra("backstack", true);
                                break;

                            case 13:
                                postOrderScreenFrom = "NOTIFICATION_SITUACTION_ACTION";
                                postFromScreen = new Intent(context, TarotActivity.class);
                                postFromScreen.putExtra("DATA_KEY", "sao.json");
                                postFromScreen.putExtra("ARRAY_KEY", "SAO");
                                postFromScreen.putExtra("backstack", true);
                                break;
                            case 14:
                                postOrderScreenFrom = "NOTIFICATION_YOU_YOUR_PATH";
                                postFromScreen = new Intent(context, TarotActivity.class);
                                postFromScreen.putExtra("DATA_KEY", "yyy.json");
                                postFromScreen.putExtra("ARRAY_KEY", "YYY");
                                postFromScreen.putExtra("backstack", true);
                                break;
                            // Unknown sub types such as 0 or 15 land on MainActivity with
                            // backstack true and defaultBackStack false. Unlike the default
                            // intent, this adds no launch flags.
                            default:
                                postOrderScreenFrom = "NOTIFICATION_TAROT_SELECION";
                                postFromScreen = new Intent(context, MainActivity.class);
                                postFromScreen.putExtra("backstack", true);
                                postFromScreen.putExtra("backStackFromNumero", false);
                                postFromScreen.putExtra("backstackfromAstro", false);
                                postFromScreen.putExtra("defaultBackStack", false);
                                break;
                        }
                    } else {
                        // An empty or null sub type gets the same MainActivity intent as an
                        // unmatched sub type, since TextUtils.isEmpty treats both as empty.
                        postOrderScreenFrom = "NOTIFICATION_TAROT_SELECION";
                        postFromScreen = new Intent(context, MainActivity.class);
                        postFromScreen.putExtra("backstack", true);
                        postFromScreen.putExtra("backStackFromNumero", false);
                        postFromScreen.putExtra("backstackfromAstro", false);
                        postFromScreen.putExtra("defaultBackStack", false);
                    }
                    break;
                // Type 2 opens MainActivity in numerology mode as a new task with CLEAR_TOP. Only
                // backStackFromNumero is true; the other back-stack extras are false.
                case 2:
                    postOrderScreenFrom = "NOTIFICATION_NUMEROLOGY";
                    postFromScreen = new Intent(context, MainActivity.class);
                    postFromScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    postFromScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    postFromScreen.putExtra("backStackFromNumero", true);
                    postFromScreen.putExtra("backstack", false);
                    postFromScreen.putExtra("backstackfromAstro", false);
                    postFromScreen.putExtra("defaultBackStack", false);
                    break;
                // Types 3 to 6 ignore the sub type and map straight to one screen each.
                case 3:
                    postOrderScreenFrom = "NOTIFICATION_TAROT_CARD_DESCRIPTION";
                    postFromScreen = new Intent(context, TarotCardDescMainPage.class);
                    postFromScreen.putExtra("backstack", true);
                    break;
                case 4:
                    postOrderScreenFrom = "NOTIFICATION_CARD_OF_THE_DAY";
                    postFromScreen = new Intent(context, CardoftheDayActivity.class);
                    postFromScreen.putExtra("backstack", true);
                    break;
                case 5:
                    postOrderScreenFrom = "NOTIFICATION_YES_NO";
                    postFromScreen = new Intent(context, YesNoActivity.class);
                    postFromScreen.putExtra("backstack", true);
                    break;
                case 6:
                    postOrderScreenFrom = "NOTIFICATION_ASK_QUESTION";
                    postFromScreen = new Intent(context, NewChatActivity.class);
                    postFromScreen.putExtra("post_order_screen_from", postOrderScreenFrom);
                    postFromScreen.putExtra("backstack", true);
                    postFromScreen.putExtra("backfromthankyou", AppState.isOffer);
                    break;
                case 7:
                    // Type 7 picks an astrology screen by sub type. Sub types 1, 2, 4 and 7 pass
                    // AppState.isOffer as backstackOffer, sub type 3 always passes false, and 5
                    // and 6 pass none. An empty sub type keeps the default intent.
                    if (!TextUtils.isEmpty(AppState.subScreenType)) {
                        switch (Integer.parseInt(AppState.subScreenType)) {
                            case 1:
                                postOrderScreenFrom = "NOTIFICATION_BIRTH_CHART";
                                postFromScreen = new Intent(context, AstroTalkReportActivity.class);
                                postFromScreen.putExtra("post_order_screen_from", postOrderScreenFrom);
                                postFromScreen.putExtra("backstack", true);
                                postFromScreen.putExtra("backstackOffer", AppState.isOffer);
                                break;
                            case 2:
                                postOrderScreenFrom = "NOTIFICATION_LOVE_COMPATIBILITY";
                                postFromScreen = new Intent(context, LoveCompatibilityReportActivity.class);
                                postFromScreen.putExtra("post_order_screen_from", postOrderScreenFrom);
                                postFromScreen.putExtra("backstack", true);
                                postFromScreen.putExtra("backstackOffer", AppState.isOffer);
                                break;
                            case 3:
                                postOrderScreenFrom = "NOTIFICATION_TIMELINE";
                                postFromScreen = new Intent(context, TimeLineReportActivity.class);
                                postFromScreen.putExtra("post_order_screen_from", postOrderScreenFrom);
                                postFromScreen.putExtra("backstack", true);
                                postFromScreen.putExtra("backstackOffer", false);
                                break;
                            case 4:
                                postOrderScreenFrom = "NOTIFICATION_TIMELINE";
                                postFromScreen = new Intent(context, LifeReportActivity.class);
                                postFromScreen.putExtra("post_order_screen_from", postOrderScreenFrom);
                                postFromScreen.putExtra("backstack", true);
                                postFromScreen.putExtra("backstackOffer", AppState.isOffer);
                                break;
                            case 5:
                                // Sub types 5 and 6 start as a new task with CLEAR_TOP and set
                                // backstackfromAstro and defaultBackStack to true, matching the
                                // flag pattern of type 2 rather than that of the report screens.
                                postOrderScreenFrom = "NOTIFICATION_DP";
                                postFromScreen = new Intent(context, BeforeDpLoginShowActivity.class);
                                postFromScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                postFromScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                postFromScreen.putExtra("backStackFromNumero", false);
                                postFromScreen.putExtra("backstack", false);
                                postFromScreen.putExtra("backstackfromAstro", true);
                                postFromScreen.putExtra("defaultBackStack", true);
                                break;
                            case 6:
                                postOrderScreenFrom = "NOTIFICATION_HOROSCOPE";
                                postFromScreen = new Intent(context, AllHorscopeActivity.class);
                                postFromScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                postFromScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                postFromScreen.putExtra("backStackFromNumero", false);
                                postFromScreen.putExtra("backstack", false);
                                postFromScreen.putExtra("backstackfromAstro", true);
                                postFromScreen.putExtra("defaultBackStack", true);
                                break;
                            case 7:
                                postOrderScreenFrom = "NOTIFICATION_TIMELINE";
                                postFromScreen = new Intent(context, PredictionsTimelineActivity.class);
                                postFromScreen.putExtra("post_order_screen_from", postOrderScreenFrom);
                                postFromScreen.putExtra("backstack", true);
                                postFromScreen.putExtra("backstackOffer", AppState.isOffer);
                                buildDefaultIntent();
                                break;
                            // Any other sub type rebuilds the default intent and its label.
                            default:
                                postFromScreen = buildDefaultIntent();
                                break;
                        }
                    }
                    break;
                // Type 8 opens resolution screens only for sub types 1 and 2. It has no default
                // case, so any other sub type keeps the intent built at the top of the method.
                case 8:
                    if (!TextUtils.isEmpty(AppState.subScreenType)) {
                        switch (Integer.parseInt(AppState.subScreenType)) {
                            case 1:
                                postOrderScreenFrom = "RESOLUTION_HOME_SCREEN";
                                postFromScreen = new Intent(context, ResolutionHomes.class);
                                postFromScreen.putExtra("post_order_screen_from", postOrderScreenFrom);
                                postFromScreen.putExtra("backstack", true);
                                postFromScreen.putExtra("fb_notification", true);
                                break;
                            case 2:
                                postOrderScreenFrom = "RESOLUTION_PLANS_NUMEROTAROT_SCREEN";
                                postFromScreen = new Intent(context, ResolutionPlanPurchesh.class);
                                postFromScreen.putExtra("post_order_screen_from", postOrderScreenFrom);
                                // The value 2 is passed through as RESOLUTION_TYPE for the plan
                                // purchase screen.
                                postFromScreen.putExtra("RESOLUTION_TYPE", 2);
                                postFromScreen.putExtra("backstack", true);
                                postFromScreen.putExtra("fb_notification", true);
                                postFromScreen.putExtra("resolution_offer", AppState.isOffer);
                                break;
                        }
                    }
                    break;
                // Type 11 opens the ad-free purchase screen, flagged as coming from a
                // notification. Types 9 and 10 have no case of their own and go to the default
                // branch.
                case 11:
                    postOrderScreenFrom = "ADS_FREE_PURCHES_SCREEN";
                    postFromScreen = new Intent(context, AdfreeActivity.class);
                    postFromScreen.putExtra("backstack", true);
                    postFromScreen.putExtra("fb_notification", true);
                    break;
                // Type 12 opens MainActivity with rate_us set. It carries none of the back-stack
                // extras or launch flags that the other MainActivity branches add.
                case 12:
                    postOrderScreenFrom = "ADS_FREE_PURCHES_SCREEN";
                    postFromScreen = new Intent(context, MainActivity.class);
                    postFromScreen.putExtra("rate_us", true);
                    break;
                // Any other number, such as 9, rebuilds the default intent and is logged.
                default:
                    postFromScreen = buildDefaultIntent();
                    Log.e("---AppOpenManager", "goToScreensIntent default > " + AppState.screenType);
                    break;
            }
        }
        return postFromScreen;
    }

    /**
     * Resets the screen label and returns MainActivity as a new task with CLEAR_TOP, with
     * defaultBackStack true and the other back-stack extras false. buildScreenIntent calls it
     * first, so every path has a result.
     */
    private Intent buildDefaultIntent() {
        postOrderScreenFrom = "NOTIFICATION_TAROT_SELECION";
        Intent postFromScreen = new Intent(context, MainActivity.class);
        postFromScreen.putExtra("defaultBackStack", true);
        postFromScreen.putExtra("backStackFromNumero", false);
        postFromScreen.putExtra("backstack", false);
        postFromScreen.putExtra("backstackfromAstro", false);
        postFromScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        postFromScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return postFromScreen;
    }
    /**
     * Starts a load only when no ad is held and the splash screen is current, so calls from any
     * other screen do nothing. A successful load leads straight into showAdIfAvailable.
     */
    public void loadAd() {
        if (isAdAvailable()) {
            return;
        }
        if (currentActivity instanceof SplashActivity) {
            loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    AppOpenManager.appOpenAd = ad;
                    AppOpenManager.this.loadTime = (new Date()).getTime();
                    Log.d(TAG, "onAppOpenAdLoaded");
                    // Showing from the load callback lets the ad appear as soon as it arrives,
                    // without waiting for another foreground event.
                    showAdIfAvailable();
                }

                // A failed load only logs, and appOpenAd stays null.
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.d(TAG, "onAppOpenAdFailedToLoad");
                }
            };
            AdRequest request = createAdRequest();
            // A stored skip value of zero allows the request. Any other value skips loading and
            // clears AppState.openAdShown instead.
            if (PreferenceHelper.getInstance(app).getLong(PreferenceHelper.OPEN_AD_SKIP_KEY) == 0) {
                AppOpenAd.load(
                        app,
                        app.getString(R.string.app_OPEN_AD_ID),
                        request,
                        1,
                        loadCallback);
            }else {
                AppState.openAdShown= false;
            }
        }
    }

    /**
     * An ad counts as available whenever one is held, whatever screen is current.
     */
    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    /**
     * Called from onStart and from the load callback. If no ad is held, it falls back to loadAd.
     * If an ad is already on screen, it also reaches loadAd, which then returns at once because an
     * ad is still held.
     */
    public void showAdIfAvailable() {
        if (!isShowingAd && isAdAvailable()) {
            Log.d(TAG, "Will show ad.");

            // The callback is built before the ad-free and splash checks below, so it is thrown
            // away when either check returns early.
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        // Both flags are raised only when the ad actually appears, not when show
                        // is called.
                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                            AppState.openAdShown= true;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // On a failed show the ad is dropped, isShowingAd stays false and the
                            // app moves on as it would after a dismissal.
                            Log.d(TAG, "onAdFailedToShowFullScreenContent");
                            AppOpenManager.appOpenAd = null;
                            navigateAfterAd();
                        }

                        // On dismissal the showing flag drops at once, but AppState.openAdShown
                        // stays true for another 4000 ms until the posted reset clears it. The
                        // held ad is cleared before navigating, so a later request loads a fresh
                        // one.
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d(TAG, "onAdDismissedFullScreenContent call >> ");
                            isShowingAd = false;
                            // new Handler() binds to the calling thread's looper, so the reset
                            // runs on that thread after the delay.
                            new Handler().postDelayed(AppOpenManager::resetAdShownFlag, 4000);

                            AppOpenManager.appOpenAd = null;
                            navigateAfterAd();

                        }
                    };
            // An ad-free user returns here without the ad being shown, and the held ad stays in
            // place.
            if (PreferenceHelper.getInstance(app).getBoolean("is_ad_free")) {
                return;
            }
            // The splash requirement is checked again because the load callback can arrive after
            // currentActivity has changed.
            if (appOpenAd == null || !(currentActivity instanceof SplashActivity)) {
                return;
            }
            // The callback has to be attached before show, so that dismissal and failure both
            // reach navigateAfterAd.
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);
        } else {
            Log.d(TAG, "Can not show ad.");
            loadAd();
        }
    }

    /**
     * Runs from the delayed handler post after dismissal. It is static because it only touches
     * shared AppState.
     */
    private static void resetAdShownFlag() {
        AppState.openAdShown= false;
    }

    @Override
    public void onActivityStopped(Activity activity) { }

    /**
     * Started and resumed both record the activity, so currentActivity follows whichever activity
     * is in front.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) { }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the current activity is destroyed.
        // currentActivity stays null until the next start or resume.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }

    /**
     * Process-wide stop: only logs.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onEnterBackground() {
        Log.d(TAG, "onEnterBackground >> ");
    }

    /**
     * Process start also reaches onStart below; this handler only logs.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onEnterForeground() {

        Log.d(TAG, "onEnterForeground  >> ");

    }

    /**
     * Runs on each process ON_START, that is, whenever the app as a whole comes to the foreground.
     * It acts only while the splash screen is the current activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

        // When AppUtils.isAdEnabled is false, the method only logs.
        if (AppUtils.isAdEnabled(context)) {
            // Without a current splash activity there is nothing to show over, so returning to the
            // foreground on any other screen shows no ad and starts no load.
            if (currentActivity == null || !(currentActivity instanceof SplashActivity)) {
                return;
            }
            // The ad-free flag is checked here as well as inside showAdIfAvailable, so an ad-free
            // user also skips the loadAd fallback.
            if (!PreferenceHelper.getInstance(context).getBoolean("is_ad_free")) {
                showAdIfAvailable();
            }
        }else {
            Log.d(TAG, "onStart AD FREE");

        }
    }

}
