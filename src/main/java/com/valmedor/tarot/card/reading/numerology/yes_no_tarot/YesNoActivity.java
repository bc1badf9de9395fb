/*
 * Runs a one-card yes/no tarot reading: the screen shows a cover flow of 21 cards, a random card
 * index is chosen up front, and showCardResult swaps the card row for the chosen card's image. The
 * read button either opens the result directly or first shows an interstitial or rewarded ad,
 * chosen by an ad type stored in preferences. Every ad outcome callback (skipped, finished,
 * failed) ends in openResult, which starts YesNoResult with the chosen card and finishes this
 * screen. The shuffle button resets the screen to its question state and picks a new card. onStop
 * sets the shared AppState.isStopped flag and clears pending handler tasks, and showRewardedAd
 * reads that flag.
 */
package com.valmedor.tarot.card.reading.numerology.yes_no_tarot;

import coveranim.CoverAnimListener;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.g1_2;

import analytics.AnalyticsTracker;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.TarotApp;
import com.valmedor.tarot.card.reading.numerology.mtarot.CardAdapter;
import com.valmedor.tarot.card.reading.numerology.mtarot.CardItem;
import com.valmedor.tarot.card.reading.numerology.screen.AdHelper;
import com.valmedor.tarot.card.reading.numerology.screen.MainActivity;
import com.valmedor.tarot.card.reading.numerology.screen.ParentAdActivity;
import com.valmedor.tarot.card.reading.numerology.util.MyNestedScrollView;
import com.valmedor.tarot.card.reading.numerology.util.AppState;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.util.DialogHolder;

import adcallbacks.CloseHandler;

import tasks.DelayedTask;

import it.moondroid.coverflow.components.ui.containers.FeatureCoverFlow;

import listeners.EmailVerifyListener;
import listeners.AdDisplayListener;
import listeners.AdFlowListener;

import rewards.OnAdReadyCallback;

import tutorial.TutorialDialogBuilder;

import java.io.Serializable;
import java.util.ArrayList;

public class YesNoActivity extends ParentAdActivity implements
        View.OnClickListener, EmailVerifyListener, AdDisplayListener, AdFlowListener {
    public LinearLayout readButton,adFreeButton,cardLayout,resultLayout,premiumBanner;
    public FeatureCoverFlow coverFlow;
    public TextView titleText,descriptionText,hintText;
    public WebView webView;
    public YesNoActivity activity;
    public int screenHeight, screenWidth;
    public DisplayMetrics metrics;
    public ImageView shuffleButton,cardImage;
    public ArrayList<CardItem> cards;
    public ArrayList<Integer> cardPositions;
    public RelativeLayout backButton;
    /**
     * fromBackstack and fromDeepLink change where Back goes; fromNotification schedules the
     * delayed loading task in onCreate.
     */
    public boolean fromBackstack = false,fromNotification=false,fromDeepLink = false;
    public SharedPrefUtil prefs;
    /**
     * Time of the last accepted read-button tap, from the elapsedRealtime clock, used for the 3000
     * ms tap guard.
     */
    public long lastClickTime;
    public static final int DEFAULT_INDEX = 0;
    public int cardPosition = DEFAULT_INDEX;
    public ImageView adIcon;
    public TextView adLabel;
    public FrameLayout adContainer;
    public LinearLayout hiddenLayout;
    public MyNestedScrollView scrollView;
    public LinearLayout questionLayout;
    /**
     * Read from preferences in onCreate: 1 selects an interstitial ad, 2 a rewarded ad, and any
     * other value skips ads.
     */
    public long adType;
    public boolean adShown;

    /**
     * Static, so it takes the activity as a parameter and reaches every view through it. If
     * listPos is empty, the first line throws and no view is changed. If the drawable name does
     * not resolve, getIdentifier returns 0 and getDrawable throws after the views have already
     * switched to the result state. cardPosition is stored only when the image was set, and every
     * exception is caught and printed.
     */
    public static void showCardResult(final YesNoActivity activity, int cardPosition, final ArrayList<Integer> listPos) {
        try {
            activity.logI("YesNoActivity", "Card Position > ", "" + listPos.get(0));
            activity.questionLayout.setVisibility(View.GONE);
            activity.hintText.setVisibility(View.GONE);
            activity.resultLayout.setVisibility(View.VISIBLE);
            activity.readButton.setVisibility(View.VISIBLE);
            activity.shuffleButton.setVisibility(View.GONE);

            // Moves the card row up by its own bottom coordinate while fading it out over 1200 ms;
            // with getBottom() at 600 the row ends at translationY -600 with alpha 0. The shuffle
            // button animates it back.
            activity.cardLayout.animate()
                    .translationY(-activity.cardLayout.getBottom())
                    .setDuration(1200)
                    .alpha(0.f)
                    .setInterpolator(new DecelerateInterpolator())
                    .setUpdateListener(new CoverAnimListener(activity, 0));

            activity.updateAdFreeViews();

            activity.updateAdPrompt();

            // The image is picked by name at runtime: "card_" plus the formatted first chosen
            // index, looked up among this package's drawables.
            String drawableFileName = "card_" + DialogHolder.formatCardNumber(listPos.get(0));
            int drawableResourceId = activity.getApplicationContext().getResources().getIdentifier(drawableFileName, "drawable", activity.getApplicationContext().getPackageName());
            activity.cardImage.setImageDrawable(activity.getResources().getDrawable(drawableResourceId,activity.getTheme()));
            activity.cardPosition = cardPosition;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 101 goes straight to the superclass back behaviour, skipping this class's
        // redirect logic.
        if (requestCode == 101 ) {
            super.onBackPressed();
        }

    }

    @Override
    public void onBackPressed() {
        // When the screen was opened from the back-stack flag or a deep link, MainActivity starts
        // in a new task and finishAffinity closes every activity in this task.
        if (fromBackstack || fromDeepLink) {
            startActivity(new Intent(activity, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finishAffinity();
        } else {
            checkActivityPresentInBack(activity);
        }

    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.shuffle_button:
                // shuffle all the cards layout
                coverFlow.k(1000);
                coverFlow.s(10);

                // Undoes what showCardResult did: the card row becomes visible and opaque, the
                // question and hint return, and the result, read button, ad-free button and banner
                // are hidden.
                cardLayout.setAlpha(1.0f);
                cardLayout.setVisibility(View.VISIBLE);
                findViewById(R.id.oval_bottom).setVisibility(View.VISIBLE);
                questionLayout.setVisibility(View.VISIBLE);
                hintText.setVisibility(View.VISIBLE);
                resultLayout.setVisibility(View.GONE);
                readButton.setVisibility(View.GONE);
                adFreeButton.setVisibility(View.GONE);
                premiumBanner.setVisibility(View.GONE);

                cardPosition = 0;

                // A fresh random pick replaces the old one, so reading again after a shuffle can
                // give a different card.
                cardPositions = getRandomNonRepeatingIntegers(1, 0, 21);
                // Animates the row from showCardResult's offset back to translationY 0 and alpha 1
                // over 1000 ms.
                cardLayout.animate()
                        .translationY(0)
                        .setDuration(1000)
                        .alpha(1.0f)
                        .setInterpolator(new DecelerateInterpolator())
                        .setUpdateListener(new CoverAnimListener(this, 1));
                break;
            case R.id.backbutton:
                onBackPressed();
                finish();
                break;
            case R.id.readButton:
                // to prevent double click
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 3000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();


                // Ads are shown only when online and the "is_ad_free" flag is false; otherwise the
                // result opens at once.
                if (AppUtils.isNetworkAvailable(activity) && (!SharedPrefUtil.getInstance(activity).getBoolean("is_ad_free"))) {
                    SharedPrefUtil.getInstance(activity).putBoolean("IS_USER_CLICK_READING", true);
                    // Cleared here so that showRewardedAd does not treat the screen as stopped
                    // after an earlier onStop.
                    AppState.isStopped = false;
                    AppUtils.showProgressDialog(activity, getString(R.string.showing_ad));
                    if (adType == 1) {
                        loadInterstitialAd(activity, this, 1,0);
                    } else if (adType == 2) {
                        AdHelper.tarotRewardedAd(this,this, 1,activity);
                    } else {
                        openResult();
                    }
                } else {
                    openResult();
                }


                break;

            case R.id.ad_free_button:
                checkUserLoginForAdFree(activity);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_yesno);
        activity = this;
        // The preference singleton is initialized before any other preference read in this method.
        SharedPrefUtil.getInstance(this).initialize(activity);
        if (getIntent() != null) {
            // fromNotification can only be set when the "backstack" extra is true and the
            // notification extra is present as well.
            if (getIntent().hasExtra("backstack")) {
                fromBackstack = getIntent().getBooleanExtra("backstack", false);
                if (fromBackstack) {
                    DialogHolder.logEvent(activity, "tla_fb_yesno_tarot");
                    if (getIntent().hasExtra("NOTI_CLICKED_SCREEN_NAME")) {
                        fromNotification = true;
                    }
                }
            }

        }
        // Any data URI on the intent counts as a deep link; it is logged and later changes Back
        // behaviour.
        Uri deepLinkData = getIntent().getData();
        if (deepLinkData != null) {
            DialogHolder.logDeepLink(deepLinkData, "TLA_YesNo_Tarot_Deep");
            fromDeepLink = true;
        }

        cardPositions = new ArrayList<>();
        adType = SharedPrefUtil.getInstance(activity).getLong("Tarot_Reading_Ad_Type");
        adIcon = findViewById(R.id.ad_icon);
        adLabel = findViewById(R.id.ad_label);
        hiddenLayout = findViewById(R.id.hidden_layout);
        adContainer = findViewById(R.id.ad_container);

        scrollView = (MyNestedScrollView)findViewById(R.id.scrollView);
        readButton = (LinearLayout) findViewById(R.id.readButton);
        adFreeButton = (LinearLayout) findViewById(R.id.ad_free_button);
        premiumBanner = (LinearLayout) findViewById(R.id.premium_banner);
        shuffleButton = (ImageView) findViewById(R.id.shuffle_button);
        coverFlow = (FeatureCoverFlow) findViewById(R.id.coverflow);
        titleText = (TextView) findViewById(R.id.titleText);
        webView = (WebView) findViewById(R.id.webClick);
        backButton = (RelativeLayout) findViewById(R.id.backbutton);
        cardLayout = (LinearLayout) findViewById(R.id.cardLayout);
        resultLayout = (LinearLayout) findViewById(R.id.result_layout);
        cardImage = (ImageView) findViewById(R.id.cardImage);
        LinearLayout adFreeContainer = (LinearLayout) findViewById(R.id.ad_free_container);
        LinearLayout adView = (LinearLayout) findViewById(R.id.adview);
        hintText = findViewById(R.id.hintText);
        questionLayout = findViewById(R.id.question_layout);
        descriptionText = findViewById(R.id.descriptionText);

        // initialize sharedpref class
        prefs = SharedPrefUtil.getInstance(activity);

        shuffleButton.setVisibility(View.VISIBLE);
        shuffleButton.setOnClickListener(this);
        readButton.setOnClickListener(this);
        adFreeButton.setOnClickListener(this);

        metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }

        // Raw pixel sizes from the default display; both stay 0 if the window manager is
        // unavailable, which makes every size derived from them 0.
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;
        TextView ad_free_description = ((TextView) findViewById(R.id.ad_free_description));
        ad_free_description.setText(getString(R.string.year_wise_report));

        if (fromNotification) {
            if (AppUtils.isNetworkAvailable(activity) && (!prefs.getBoolean("is_ad_free"))) {
                findViewById(R.id.loadingOverlay).setVisibility(View.VISIBLE);

                // onStop removes all handler callbacks, so leaving within 3000 ms means this task
                // never runs; onStop hides the overlay itself.
                handler.postDelayed(new DelayedTask(this, 6), 3000);
            }
        }

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cardLayout.getLayoutParams();
        // Integer math multiplies before dividing, so fractions are dropped: at 1080 by 2340 the
        // row height is 2340 * 27 / 100 = 631. The 26 percent branch applies only when the width
        // is exactly 1200 and the height is at least 1830.
        if (screenWidth == 1200 && screenHeight >= 1830) {
            params.height = screenHeight * 26 / 100;
        } else {
            params.height = screenHeight * 27 / 100;
        }

        cardLayout.setLayoutParams(params);

        // The same display test sizes the covers: at 1080 by 2340 a cover is 2340 * 21 / 100 = 491
        // pixels high and 1080 * 23 / 100 = 248 pixels wide.
        if (screenWidth == 1200 && screenHeight >= 1830) {
            coverFlow.setCoverHeight(screenHeight * 22 / 100);
            coverFlow.setCoverWidth(screenWidth * 20 / 100);
        } else {
            coverFlow.setCoverHeight(screenHeight * 21 / 100);
            coverFlow.setCoverWidth(screenWidth * 23 / 100);
        }

        cards = new ArrayList<CardItem>();
        // Cards are labelled "1" to "21" as strings; the label does not decide the reading, which
        // comes from cardPositions.
        for (int i = 0; i < 21; i++) {

            cards.add(new CardItem((i + 1) + ""));
        }

        // Sets the ad icon and label before the first read-button tap, so the button already shows
        // whether an ad will play.
        updateAdPrompt();
        hiddenLayout.setVisibility(View.GONE);

        hintText.setText(String.format(getResources().getString(R.string.no_tarot_hint, 1)));
        final Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/Copperplate Regular.ttf");
        hintText.setTypeface(typeFace);

        backButton.setOnClickListener(this);
        titleText.setText(getResources().getString(R.string.tarot_number_title));
        descriptionText.setText(Html.fromHtml(getString(R.string.yn_tarot_description)));
        try {
            CardAdapter adapter = new CardAdapter(YesNoActivity.this, cards);
            coverFlow.setAdapter(adapter);
            coverFlow.setOnItemClickListener(new g1_2(this,2));

            showTutorial();

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (fromNotification) {
            DialogHolder.logEvent(activity, "TLA_LOCAL_NOTI_YesNo");
        }

        // The card is picked once here, before any tap, and openResult sends the first element of
        // this list.
        cardPositions = getRandomNonRepeatingIntegers(1, 0, 21);

        // The same two calls as the shuffle button, so the first display matches the state after a
        // fresh shuffle.
        coverFlow.k(1000);
        coverFlow.s(10);

        AnalyticsTracker.Companion.getInstance(this).trackReading(6, "1-card", "Yes or No");
    }

    @Override
    public void onPause() {
        // The progress dialog is cancelled on pause and again on stop, so it does not outlive the
        // visible screen.
        cancelProgressDialog();
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        cancelProgressDialog();
        // Marks the screen as stopped; showRewardedAd checks this flag and does not show an ad for
        // a stopped screen.
        AppState.isStopped = true;
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        findViewById(R.id.loadingOverlay).setVisibility(View.GONE);
    }

    /**
     * shows or hides the ad-free button and premium banner according to the ad-free state
     */
    public void updateAdFreeViews() {
        // Both controls are hidden only when the "is_ad_free" flag is set and the ad-free state is
        // still active; a set flag with an inactive state shows them again.
        if (SharedPrefUtil.getInstance(activity).getBoolean("is_ad_free")) {
            if (SharedPrefUtil.instance.isAdFreeActive()) {
                adFreeButton.setVisibility(View.GONE);
                premiumBanner.setVisibility(View.GONE);
            } else {
                adFreeButton.setVisibility(View.VISIBLE);
                premiumBanner.setVisibility(View.VISIBLE);
            }
        } else {
            adFreeButton.setVisibility(View.VISIBLE);
            premiumBanner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * update ad icon and label according to the ad-free state
     */
    public void updateAdPrompt() {

        // getDimension returns pixels, so the size is applied with COMPLEX_UNIT_PX to avoid
        // scaling it twice. Non-ad-free users see the icon and the ad prompt at the 16 size;
        // ad-free users see the no-ad text at the 18 size without the icon.
        if (!SharedPrefUtil.getInstance(activity).getBoolean("is_ad_free")) {

            adIcon.setVisibility(View.VISIBLE);
            adLabel.setText(getString(R.string.ad_prompt));
            adLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.content_text_size_16));

        } else {
            adLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.content_text_size_18));
            adIcon.setVisibility(View.GONE);
            adLabel.setText(getString(R.string.no_ad));
        }
    }

    //show tutorial for showing 'how to shuffle tarot cards' just one time.
    public void showTutorial() {
        // The flag is written after this block whether or not the tutorial ran, so the tutorial
        // appears only on the first creation of this screen.
        if (!prefs.getBoolean("tutorial_show")) {
            final TutorialDialogBuilder tutorialDialogBuilder = new TutorialDialogBuilder(this);
            tutorialDialogBuilder.setLayout(R.layout.details_page_layout);
            tutorialDialogBuilder
                    .setTargetView(R.id.refreshButton)
                    .build()
                    .show();
            ImageView iv_scroll = findViewById(R.id.scroll_card);
            ImageView imageView = findViewById(R.id.download_cards);
            findViewById(R.id.layout).setVisibility(View.GONE);
            findViewById(R.id.txt_tutorial_about_number).setVisibility(View.GONE);

            TranslateAnimation aScroll;
            float move;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();

            params.height = (screenHeight * 30) / 100;
            imageView.setLayoutParams(params);
            // Screen buckets are tested in order and the first match sets the swipe distance in
            // pixels: 720 by 1280 gives 120, 480 by 800 gives 110, 1080 by 1920 fails the first
            // two tests and gives 150, and 1440 by 2960 falls through to 200.
            if ((screenWidth >= 720 && screenHeight <= 1280)) {
                move = 120;
                aScroll = new TranslateAnimation(move, -move, 0, 0);
            } else if ((screenWidth >= 480 && screenHeight <= 800)) {
                move = 110;
                aScroll = new TranslateAnimation(move, -move, 0, 0);
            } else if ((screenWidth >= 720 && screenHeight <= 2000)) {
                move = 150;
                aScroll = new TranslateAnimation(move, -move, 0, 0);
            } else {
                move = 200;
                aScroll = new TranslateAnimation(move, -move, 0, 0);
            }
            // The hint image slides horizontally from +move to -move in 1200 ms and repeats until
            // the view is gone.
            aScroll.setDuration(1200);
            aScroll.setRepeatCount(Animation.INFINITE);
            aScroll.setInterpolator(new LinearInterpolator());
            iv_scroll.startAnimation(aScroll);
        }
        prefs.putBoolean("tutorial_show", true);
    }

    //open result screen
    public void openResult() {
        DialogHolder.logScreenEvent(activity, "TLA_YesNo_Tarot_Result_Src");
        // Sends the index picked in cardPositions as "list_pos" and the stored cardPosition as
        // "item_pos"; finishing afterwards removes this screen from the back stack.
        startActivity(new Intent(activity, YesNoResult.class)
                .putExtra("list_pos", (Serializable) cardPositions.get(0))
                .putExtra("item_pos", cardPosition)
                .putExtra("backstack", true));
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        finish();

        AppUtils.dismissProgressDialog();
    }

    @Override
    public void showInterstitialAd() {
        DialogHolder.dismissDialog();
        showAd(this);
    }

    @Override
    public void showRewardedAd() {
        AppUtils.dismissProgressDialog();

        // A missing ad or a stopped screen only logs, so nothing on this path opens the result
        // screen.
        if (TarotApp.rewardedAd != null && !AppState.isStopped) {
            TarotApp.rewardedAd.setFullScreenContentCallback(new CloseHandler(this, 5));
            TarotApp.rewardedAd.show(activity, new OnAdReadyCallback(this, 20));
        } else {
            Log.d("YesNoActivity", "The rewarded ad wasn't ready yet.");
        }
    }

    /**
     * Skipped, finished and failed ads all lead to the same result screen, so the reading never
     * depends on how the ad ended.
     */
    @Override
    public void onAdSkipped() {
        openResult();
    }

    @Override
    public void onAdFinished() {
        openResult();
    }

    @Override
    public void onAdFailed() {
        openResult();

    }
}
