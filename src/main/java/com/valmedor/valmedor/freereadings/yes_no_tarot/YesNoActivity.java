/*
 * Runs a one-card yes-or-no reading. onCreate sizes a 21-card cover flow from the display, draws
 * the card into selectedCards and may show a one-time tutorial. Tapping any cover calls
 * showCardResult, which animates the deck away and shows the drawn card's face; shuffle restores
 * the picking state and draws again. Continue, debounced to 3 s, either opens the result at once
 * or first goes through an interstitial or rewarded ad picked by the stored ad type, and the ad
 * callbacks lead on to openResultScreen. Constant.stoppedInBackground and pendingResult carry
 * state between the button, onStop and the rewarded-ad callbacks.
 */
package com.valmedor.valmedor.freereadings.yes_no_tarot;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.github.florent37.tutoshowcase.TutoShowcase;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.valmedor.AppController;
import com.valmedor.activities.MainActivity;
import com.valmedor.tarot.card.reading.numerology.CleverTapEvent.CleverTapCustomEvents;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.CommonAdsMethodClass;
import com.valmedor.valmedor.ParentAdActivity;
import com.valmedor.valmedor.callbacks.OnAdClosedListener;
import com.valmedor.valmedor.callbacks.OnInterstitialListener;
import com.valmedor.valmedor.callbacks.OnRewardedAdLoad;
import com.valmedor.valmedor.freereadings.mtarot.CoverFlowAdapter;
import com.valmedor.valmedor.freereadings.mtarot.Game;
import com.valmedor.valmedor.tarotutil.Constant;
import com.valmedor.valmedor.tarotutil.TarotUtils;
import com.valmedor.tracking.SharedPrefUtil;
import com.valmedor.util.MyNestedScrollView;

import it.moondroid.coverflow.components.ui.containers.FeatureCoverFlow;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Implements the click and ad callback interfaces itself, so it passes itself as the listener to
 * each ad loader.
 */
public class YesNoActivity extends ParentAdActivity implements View.OnClickListener, OnAdClosedListener,
        OnInterstitialListener, OnRewardedAdLoad {

    /**
     * Set to this in onCreate and used as the Context for preferences, dialogs and ad calls.
     */
    public YesNoActivity activity;
    public MyNestedScrollView scrollView;
    public LinearLayout pickCardLayout, continueButton, adFreeBuyLayout, orLayout;
    public ImageView backButton, shuffleButton, menuButton, resultCardImage, videoIcon;
    public TextView readingText, titleText, contentText, pickCardText;
    public FrameLayout nativeAdFrame;
    public FeatureCoverFlow coverFlow;
    public WebView webView;
    /**
     * Read once in onCreate from Tarot_Reading_Ad_Type: 1 selects an interstitial, 2 a rewarded
     * ad, and any other value skips ads on Continue.
     */
    public long adType;
    public DisplayMetrics displayMetrics;
    public SharedPrefUtil prefs;
    /**
     * Holds 21 Game items named "1" to "21", at adapter positions 0 to 20.
     */
    public ArrayList<Game> deck;
    /**
     * Raw list whose first element is cast to Integer for the card image and sent as Serializable
     * to the result screen, so it must be non-empty before a card is tapped or the result opens.
     */
    public ArrayList selectedCards;
    /**
     * Hold the display's full pixel height and width from displayMetrics; they stay 0 if no
     * WindowManager was returned.
     */
    public int screenHeight10, screenWidth7;
    public LinearLayout adViewOne;
    public boolean fromBackstack, fromNotification, fromDeepLink;
    /**
     * Time of the last accepted Continue click, on the elapsedRealtime clock.
     */
    public long lastClickTime;
    public static final int ZERO = 0;
    public LinearLayout resultCardLayout, cardsLayout;
    /**
     * Set only when a rewarded ad is shown from onRewardedAdFailed; the dismiss callback opens the
     * result only if it is true.
     */
    public boolean pendingResult = false;
    /**
     * Cover-flow position of the tapped card, reset to 0 by shuffle and sent as item_pos.
     */
    public int selectedPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yes_no);
        activity = this;
        SharedPrefUtil.getInstance(this).getSelectedLanguage(activity);
        if (getIntent() != null) {
            if (getIntent().hasExtra("backstack")) {
                fromBackstack = getIntent().getBooleanExtra("backstack", false);
                // fromNotification can only become true inside this branch, so a notification
                // launch is also a back-stack launch.
                if (fromBackstack) {
                    TarotUtils.logCustomEvent(activity, "tla_fb_yesno_tarot");
                    if (getIntent().hasExtra("NOTI_CLICKED_SCREEN_NAME")) {
                        fromNotification = true;
                    }
                }
            }
        }
        // Deep link
        Uri intentUri = getIntent().getData();

        // Any data URI counts as a deep link; onBackPressed then goes to MainActivity instead of
        // exitToHome.
        if (intentUri != null) {
            TarotUtils.Companion.trackUtmCampaign(intentUri, "TLA_YesNo_Tarot_Deep");
            fromDeepLink = true;
        }

        // Empty placeholder until the draw at the end of onCreate replaces it.
        selectedCards = new ArrayList();
        adType = SharedPrefUtil.getInstance(activity).getGenericLong("Tarot_Reading_Ad_Type");
        videoIcon = findViewById(R.id.ivVideo);
        readingText = findViewById(R.id.txtReading);
        adViewOne = findViewById(R.id.llAdViewOne);
        nativeAdFrame = findViewById(R.id.customeventnativeFL);
        scrollView = findViewById(R.id.scrollView);
        continueButton = findViewById(R.id.btn_continue);
        adFreeBuyLayout = findViewById(R.id.llADFreeBuy);
        orLayout = findViewById(R.id.llOr);
        shuffleButton = findViewById(R.id.card_suffel);
        coverFlow = findViewById(R.id.coverflow_yesno);
        titleText = findViewById(R.id.title);
        webView = findViewById(R.id.webview1);
        backButton = findViewById(R.id.iv_back);
        menuButton = findViewById(R.id.menu);
        cardsLayout = findViewById(R.id.lay_two_yn);
        resultCardLayout = findViewById(R.id.result_card_ll);
        resultCardImage = findViewById(R.id.img_card_yn);
        LinearLayout layView2 = findViewById(R.id.ad_view);
        LinearLayout layView = findViewById(R.id.ads_free);
        pickCardText = findViewById(R.id.pick_card_yesno);
        pickCardLayout = findViewById(R.id.pick_card_Layout);
        contentText = findViewById(R.id.tv_webview);
        prefs = SharedPrefUtil.getInstance(activity);
        menuButton.setVisibility(View.GONE);
        backButton.setVisibility(View.VISIBLE);
        shuffleButton.setVisibility(View.VISIBLE);
        shuffleButton.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        adFreeBuyLayout.setOnClickListener(this);
        displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager)
                (activity.getSystemService(Context.WINDOW_SERVICE));
        if (windowManager != null)
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        screenHeight10 = displayMetrics.heightPixels;
        screenWidth7 = displayMetrics.widthPixels;

        ((TextView) findViewById(R.id.medium_text)).setText(getString(R.string.IDS_connecting));

        // The connecting overlay appears only for notification launches that are online and not
        // ad-free. It is hidden again after 3000 ms, or at onStop, which clears pending handler
        // callbacks, including this one.
        if (fromNotification) {
            if (TarotUtils.Companion.isNetworkAvailable(activity) && !prefs.getGenericBoolean("is_ad_free")) {
                findViewById(R.id.progress_lay).setVisibility(View.VISIBLE);
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        findViewById(R.id.progress_lay).setVisibility(View.GONE);
                    }
                }, 3000);
            }
        }

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cardsLayout.getLayoutParams();

        // For example, on a 1080 by 2340 display the else branch gives 2340 * 27 / 100 = 631 px,
        // using integer division; only a width of exactly 1200 with a height of at least 1830 uses
        // 26 percent.
        if (screenWidth7 == 1200 && screenHeight10 >= 1830) {
            layoutParams.height = screenHeight10 * 26 / 100;
        } else {
            layoutParams.height = screenHeight10 * 27 / 100;
        }
        cardsLayout.setLayoutParams(layoutParams);

        // Same split as the row height: 1080 by 2340 gives covers 2340 * 21 / 100 = 491 px high
        // and 1080 * 23 / 100 = 248 px wide, while 1200 by 1920 gives 422 by 240.
        if (screenWidth7 == 1200 && screenHeight10 >= 1830) {
            coverFlow.setCoverHeight(screenHeight10 * 22 / 100);
            coverFlow.setCoverWidth(screenWidth7 * 20 / 100);
        } else {
            coverFlow.setCoverHeight(screenHeight10 * 21 / 100);
            coverFlow.setCoverWidth(screenWidth7 * 23 / 100);
        }

        deck = new ArrayList<Game>();


        // Builds the 21-card deck.
        for (int i= 0; i<21; i++) {
                final Game card = new Game((i + 1) + "");
                deck.add(card);
        }

        // Must run after videoIcon and readingText have been found above, since it writes to both.
        updateReadingText();
        adViewOne.setVisibility(View.GONE);
        pickCardText.setText(String.format(getResources().getString(R.string.IDS_Tarot_Card_Size_one, 1)));
        Typeface typeface = ResourcesCompat.getFont(activity, R.font.copperplate_regular);
        pickCardText.setTypeface(typeface);
        backButton.setOnClickListener(this);
        titleText.setText(getResources().getString(R.string.Ids_tarot_yes_no));
        contentText.setText(Html.fromHtml(getString(R.string.yes_or_no_content)));
        // A failure while setting up the adapter, the listener or the tutorial is logged and
        // skipped, so the rest of onCreate still runs.
        try {
            final CoverFlowAdapter adapter = new CoverFlowAdapter(this, deck);
            coverFlow.setAdapter(adapter);
            coverFlow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView parent, View view, final int position, long id) {
                    try {
                        scrollView.scrollTo(0, 0);
                        showCardResult(YesNoActivity.this, position, selectedCards);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            showTutorial();


        } catch (Exception e) {
            e.printStackTrace();
        }

        if (fromNotification) {
            TarotUtils.logCustomEvent(activity, "TLA_LOCAL_NOTI_YesNo");
        }

        // Draws the card before the user taps, so the outcome is fixed by this list and not by
        // which cover is picked.
        selectedCards = randomUniqueInts(1, 0, 21);
        // Position 10 is the middle of positions 0 to 20, so the deck opens centred.
        coverFlow.scrollToPosition(10);

        CleverTapCustomEvents.Companion.getInstance(activity).trackFreeReading(6,"1-card","Yes or No");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 calls the inherited back handling directly, bypassing this class's
        // onBackPressed redirect to MainActivity or exitToHome.
        if (requestCode == 101)
            super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Launches from a notification back stack or a deep link may have no screen below, so
        // MainActivity is started in a new task and finishAffinity closes this task.
        if (fromBackstack || fromDeepLink) {
            startActivity(new Intent(activity, MainActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finishAffinity();
        } else
            exitToHome(activity);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                // finish runs after onBackPressed, so this screen closes on both back paths.
                finish();
                break;
            case R.id.card_suffel:
                // Shuffle returns to the picking state: it recentres the deck, shows the pick
                // prompt, hides the result, Continue and ad-free views, and draws a fresh card.
                coverFlow.scrollToPosition(10);

                cardsLayout.setAlpha(1.0f);
                cardsLayout.setVisibility(View.VISIBLE);

                findViewById(R.id.pick_card_text_ll).setVisibility(View.VISIBLE);
                pickCardLayout.setVisibility(View.VISIBLE);
                pickCardText.setVisibility(View.VISIBLE);
                resultCardLayout.setVisibility(View.GONE);
                continueButton.setVisibility(View.GONE);
                adFreeBuyLayout.setVisibility(View.GONE);
                orLayout.setVisibility(View.GONE);
                selectedPosition = 0;
                selectedCards = randomUniqueInts(1, 0, 21);

                // Reverses the slide-out from showCardResult: translationY goes back to 0 and
                // alpha to 1 over 1000 ms, while each frame keeps the deck visible and clears the
                // result card's top padding.
                cardsLayout.animate().translationY(0).setDuration(1000)
                        .alpha(1.0f)
                        .setInterpolator(new DecelerateInterpolator())
                        .setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            public void onAnimationUpdate(ValueAnimator
                                                                  animation) {

                                int initialY = cardsLayout.getHeight();
                                float translationY = cardsLayout.getTranslationY();
                                int trYvalue = (int) (initialY + translationY);
                                cardsLayout.setVisibility(View.VISIBLE);
                                findViewById(R.id.pick_card_text_ll).setVisibility(View.VISIBLE);
                                logMessageType("onAnimationUpdate > ");
                                findViewById(R.id.result_card_ll).setPadding(0, 0, 0, 0);
                            }
                        });
                break;
            case R.id.btn_continue:
                // Clicks within 3000 ms of the last accepted one do nothing. lastClickTime starts
                // at 0, so the first click passes once the device has been up for more than 3 s.
                if (SystemClock.elapsedRealtime() - lastClickTime < 3000) {
                } else {
                    lastClickTime = SystemClock.elapsedRealtime();
                    // Ads are tried only when online and not ad-free; otherwise the result opens
                    // at once.
                    if (TarotUtils.Companion.isNetworkAvailable(activity) && !SharedPrefUtil.getInstance(activity).getGenericBoolean("is_ad_free")) {
                        SharedPrefUtil.getInstance(activity).saveGenericBoolean("IS_USER_CLICK_READING", true);
                        // Cleared before loading so that a stop left over from an earlier pause
                        // does not block the rewarded ad in onRewardedAdFailed; onStop sets it
                        // again.
                        Constant.stoppedInBackground = false;
                        TarotUtils.showProgressDialog(activity, getString(R.string.please_wait_ad_fetching));
                        // The progress dialog stays up until a callback or openResultScreen hides
                        // it.
                        if (adType == 1) {
                            loadInterstitialAd(activity, this, 1, ZERO);
                        } else if (adType == 2) {
                            CommonAdsMethodClass.tarotRewardedAd(this,
                                    this, 1, activity);
                        } else {
                            openResultScreen();
                        }
                    } else openResultScreen();
                }
                break;
            case R.id.llADFreeBuy:
                openAdFreeScreen(activity);
                break;
        }
    }

    public void showTutorial() {
        // The flag is saved true after this block whether or not the tutorial ran, so the showcase
        // appears only on the first visit.
        if (!prefs.getGenericBoolean("tutorial_show")) {
            TutoShowcase showcase = TutoShowcase.from(YesNoActivity.this);
            showcase.setContentView(R.layout.tuto_layout);
            showcase.on(R.id.card_reset)
                    .addCircle().show();

            ImageView handAnimView = findViewById(R.id.hand_anim_img);
            ImageView card_img = findViewById(R.id.card_img);

            findViewById(R.id.top_lasy).setVisibility(View.GONE);
            findViewById(R.id.hand_anim_img3).setVisibility(View.GONE);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) card_img.getLayoutParams();


            // Sizes the tutorial card image to 30 percent of the display height, for example 2340
            // * 30 / 100 = 702 px.
            params.height = screenHeight10 * 30 / 100;
            card_img.setLayoutParams(params);

            Animation mAnimation = null;

            // Branches are checked in order: 720 by 1280 swings the hand 120 px each way, 480 by
            // 800 swings it 110, 1080 by 1920 swings it 150, and 1080 by 2340 falls through to 200
            // because its height is over 2000.
            if (screenWidth7 >= 720 && screenHeight10 <= 1280) {
                mAnimation = new TranslateAnimation(120, -120,
                        0, 0);
            } else if (screenWidth7 >= 480 && screenHeight10 <= 800) {
                mAnimation = new TranslateAnimation(110, -110,
                        0, 0);
            } else if (screenWidth7 >= 720 && screenHeight10 <= 2000) {
                mAnimation = new TranslateAnimation(150, -150,
                        0, 0);

            } else {
                mAnimation = new TranslateAnimation(200, -200,
                        0, 0);
            }
            mAnimation.setDuration(1200);
            // -1 is Animation.INFINITE, so the hand keeps moving until the view is removed.
            mAnimation.setRepeatCount(-1);
            mAnimation.setInterpolator(new LinearInterpolator());
            handAnimView.startAnimation(mAnimation);
        }
        prefs.saveGenericBoolean("tutorial_show", true);
    }

    /**
     * Static and handed the activity, so it touches views only through that reference; any
     * exception, including a missing drawable, is caught and logged, leaving the views as far as
     * they got.
     */
    public static void showCardResult(YesNoActivity activity,int position, ArrayList selectedCards) {
        try {
            activity.logTypedMessage("Card Position > ", String.valueOf(selectedCards.get(0)));
            activity.pickCardLayout.setVisibility(View.GONE);
            activity.pickCardText.setVisibility(View.GONE);
            activity.resultCardLayout.setVisibility(View.VISIBLE);
            activity.continueButton.setVisibility(View.VISIBLE);
            activity.shuffleButton.setVisibility(View.GONE);
            // Slides the deck up by its bottom coordinate and fades it out over 1200 ms. Each
            // frame also hides the deck and pick prompt and shows shuffle again after it was
            // hidden just above.
            activity.cardsLayout.animate().translationY(-activity.cardsLayout.getBottom()).setDuration(1200)
                    .alpha(0.0f)
                    .setInterpolator(new DecelerateInterpolator())
                    .setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {

                            int initialY = activity.cardsLayout.getHeight();
                            float translationY = activity.cardsLayout.getTranslationY();
                            int trYvalue = (int) (initialY + translationY);
                            activity.cardsLayout.setVisibility(View.GONE);
                            activity.shuffleButton.setVisibility(View.VISIBLE);
                            activity.findViewById(R.id.pick_card_text_ll).setVisibility(View.GONE);
                            activity.logMessageType("onAnimationUpdate > ");
                            // Top padding is height plus translation plus 190: with a 631 px deck
                            // at translationY -300 it is 631 - 300 + 190 = 521 px.
                            activity.findViewById(R.id.result_card_ll).setPadding(0, trYvalue + 190, 0, 0);
                        }
                    });

            activity.updateAdFreeViews();
            activity.updateReadingText();
            // Builds the drawable name "card_" plus mapToNumerologyValue of the drawn card and
            // looks it up by name; if no such drawable exists, getIdentifier returns 0 and
            // getDrawable throws, which the catch handles.
            activity.resultCardImage.setImageDrawable(activity.getResources().getDrawable(activity.getApplicationContext().getResources()
                    .getIdentifier("card_" +TarotUtils.mapToNumerologyValue((Integer) selectedCards.get(0)), "drawable", activity.getApplicationContext().getPackageName()), activity.getTheme()));
            activity.selectedPosition = position;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The ad-free purchase option and the "or" divider are hidden only when the user is both
     * ad-free and logged in.
     */
    public void updateAdFreeViews() {
        if (SharedPrefUtil.getInstance(activity).getGenericBoolean("is_ad_free")) {
            if (SharedPrefUtil.instance.isLoggedIn()) {
                adFreeBuyLayout.setVisibility(View.GONE);
                orLayout.setVisibility(View.GONE);
            } else {
                adFreeBuyLayout.setVisibility(View.VISIBLE);
                orLayout.setVisibility(View.VISIBLE);
            }
        } else {
            adFreeBuyLayout.setVisibility(View.VISIBLE);
            orLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Without ad-free, the button shows the video icon and the watch-ad prompt at 12sdp; with
     * ad-free it shows the plain result prompt at 13sdp.
     */
    public void updateReadingText() {
        if (!SharedPrefUtil.getInstance(activity).getGenericBoolean("is_ad_free")) {
            videoIcon.setVisibility(View.VISIBLE);
            readingText.setText(getString(R.string.watch_ad_to_get_reading));
            // getDimension returns pixels, so the size is set with COMPLEX_UNIT_PX to avoid
            // scaling it twice.
            readingText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._12sdp));
        } else {
            readingText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._13sdp));
            videoIcon.setVisibility(View.GONE);
            readingText.setText(getString(R.string.get_Result));
        }
    }

    @Override
    public void onAdClosed() {
        openResultScreen();
    }

    @Override
    public void onInterstitialAdFailed() {
        openResultScreen();
    }

    @Override
    public void onInterstitialAdLoaded() {
        TarotUtils.hideProgressDialog();
        showAd(this);
    }

    @Override
    public void onRewardedAdLoaded() {
        openResultScreen();
    }

    @Override
    public void onRewardedAdFailed() {
        TarotUtils.hideProgressDialog();

        AppController.rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                AppController.rewardedAd = null;
                if (pendingResult) {
                    TarotUtils.showProgressDialog(activity, getString(R.string.please_wait));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            openResultScreen();
                        }
                    }, 500);
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Clears the shared ad so it is not shown again; the result does not open on this
                // path.
                AppController.rewardedAd = null;
            }

            @Override
            public void onAdShowedFullScreenContent() {
            }
        });

        // Shows the cached ad only if one exists and the activity has not been stopped since
        // Continue was tapped.
        if (AppController.rewardedAd != null && !Constant.stoppedInBackground) {
            pendingResult = true;
            AppController.rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull com.google.android.gms.ads.rewarded.RewardItem rewardItem) {
                }
            });
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Constant.stoppedInBackground = true;
        //Check if handler is initialized
        if (getHandler() != null) {
            // Remove all pending messages and callbacks.
            getHandler().removeCallbacksAndMessages(null);
        }
        findViewById(R.id.progress_lay).setVisibility(View.GONE);
    }

    /**
     * Shared end point of every path that opens the result. It needs a non-empty selectedCards,
     * passes the drawn card as list_pos and the tapped position as item_pos, and finishes this
     * screen so back does not return to it.
     */
    public void openResultScreen() {
        TarotUtils.logFirebaseEventWithDefaults(activity, "TLA_YesNo_Tarot_Result_Src");
        Intent intent;
        intent = new Intent(activity, YesNoResult.class);
        intent.putExtra("list_pos", (Serializable) selectedCards.get(0));
        intent.putExtra("item_pos", selectedPosition);
        // backstack true lets the result screen handle back the same way this activity does for
        // back-stack launches.
        intent.putExtra("backstack", true);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        finish();
        // Hidden last, so any wait dialog from the ad flow closes even though this activity is
        // already finishing.
        TarotUtils.hideProgressDialog();
    }

}
