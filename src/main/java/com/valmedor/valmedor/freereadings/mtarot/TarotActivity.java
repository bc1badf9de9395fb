/*
 * Runs a free tarot reading screen. It takes the reading type from intent extras or a deep link,
 * draws the card indexes up front and lets the user reveal them by tapping a coverflow deck. Then
 * it opens TarotResultActivity, sometimes after an interstitial or rewarded ad. onCreate settles
 * readingType and dataFileName, then calls loadCardIndexes, setCategoryViews, showTutorial and
 * setupCoverFlow in that order; setupCoverFlow, and showTutorial on a first run, call
 * equalsIgnoreCase on readingType directly, so it must already be set. The ad callbacks lead on to
 * openResultScreen, which hands selectedCards, dataFileName and readingType to the result screen
 * and finishes this activity.
 */
package com.valmedor.valmedor.freereadings.mtarot;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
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
import android.widget.AdapterView;
import android.widget.Button;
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
import com.google.android.gms.ads.rewarded.RewardItem;
import com.valmedor.AppController;
import com.valmedor.activities.MainActivity;
import com.valmedor.tarot.card.reading.numerology.CleverTapEvent.CleverTapCustomEvents;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.CommonAdsMethodClass;
import com.valmedor.valmedor.ParentAdActivity;
import com.valmedor.valmedor.callbacks.OnAdClosedListener;
import com.valmedor.valmedor.callbacks.OnInterstitialListener;
import com.valmedor.valmedor.callbacks.OnRewardedAdLoad;
import com.valmedor.valmedor.tarotutil.Constant;
import com.valmedor.valmedor.tarotutil.TarotUtils;
import com.valmedor.tracking.SharedPrefUtil;
import com.valmedor.util.AppPref;
import com.valmedor.util.MyNestedScrollView;

import it.moondroid.coverflow.components.ui.containers.FeatureCoverFlow;

import java.util.ArrayList;

/**
 * Activity that is also the click listener and the target for ad-closed, interstitial and
 * rewarded-ad callbacks, so the ad helpers are given this instance and report back through its
 * overridden methods.
 */
public class TarotActivity extends ParentAdActivity implements View.OnClickListener,
        OnAdClosedListener, OnInterstitialListener, OnRewardedAdLoad {
    /**
     * Holds this, so anonymous inner classes and the static helpers can reach the activity as a
     * Context.
     */
    public TarotActivity activity;
    public TextView upperDescriptionText, pickCardText, bottomDescriptionText, bottomDescriptionUpText, headingText, readingText, titleText;
    /**
     * fromBackStack is set when the "backstack" extra is true, fromNotification only when a
     * notification screen name also came with it, and fromDeepLink when the intent carried data;
     * onBackPressed and the analytics calls in setupCoverFlow branch on these.
     */
    public boolean fromNotification, fromDeepLink, fromBackStack;

    public FeatureCoverFlow coverFlow;
    /**
     * Raw list of 21 Game entries built in setupCoverFlow and handed to the coverflow adapter.
     */
    public ArrayList games;
    public ImageView menuIcon, videoIcon, handAnimImage, tutorialCardImage, shuffleImage, cardImageOne, cardImageTwo, cardImageThree, cardImageFour;
    public ImageView backIcon;
    public TextView cardNameOneText, cardNameTwoText, cardNameThreeText, cardNameFourText;
    public MyNestedScrollView scrollView;
    public LinearLayout getResultButton, adFreeBuyLayout, orLayout;
    /**
     * Number of cards revealed so far in a three-card reading; it counts 1 to 3 on coverflow taps
     * and returns to initialValue (0) after the third tap and on shuffle.
     */
    public int pickedCount = 0;
    public static final int initialValue = 0;
    /**
     * Card indexes drawn before any tap; a tap only reveals the next one, so the reading is fixed
     * before the user picks. Each value indexes cardNames and forms the drawable name
     * "card_<value>", and the whole list is passed to the result screen.
     */
    public ArrayList<Integer> selectedCards = new ArrayList<>();
    public String[] cardNames;
    public SharedPrefUtil prefs;

    public DisplayMetrics displayMetrics;
    /**
     * Display size in pixels, read once in onCreate and reused for card, coverflow and tutorial
     * sizing.
     */
    public int screenHeight4, screenWidth4;
    public FrameLayout nativeAdFrame;
    public LinearLayout adViewOneLayout, cardSelectLayout, animatedLayout;
    /**
     * Read from the saved "Tarot_Reading_Ad_Type" value: 1 picks an interstitial, 2 a rewarded ad,
     * and any other value skips the ad.
     */
    public long adType;
    public String dataFileName;
    public String readingType;
    /**
     * elapsedRealtime of the last get-result tap that was accepted; it starts at 0.
     */
    public long lastClickTime;
    /**
     * Set only by the rewarded ad's earned-reward callback; on dismissal the result screen opens
     * only if this is true.
     */
    public boolean resultAfterAdPending;
    public final String logTag = "TAROT_PAGE_ACTIVITY";

    /**
     * Reads the extras, binds the views, sizes the cards from the screen and sets the reading type
     * from a deep link or the extras, with Love as the fallback. It then runs the four setup
     * steps; setupCoverFlow relies on the views and readingType set before it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tarot);
        activity = this;
        Intent intent = getIntent();
        prefs = SharedPrefUtil.getInstance(activity);
        SharedPrefUtil.getInstance(activity).getSelectedLanguage(activity);
        if (intent.getExtras() != null) {
            // The notification check sits inside the back-stack case, so a notification extra
            // without "backstack" true leaves fromNotification false.
            if (intent.getExtras().getBoolean("backstack")) {
                fromBackStack = true;
                if (intent.hasExtra("NOTI_CLICKED_SCREEN_NAME")) {
                    fromNotification = true;
                    final String screenName = intent.getStringExtra("NOTI_CLICKED_SCREEN_NAME");
                }
            }
            // The extras supply the data file and reading type; a deep link with sid 0 to 4
            // overrides both further down.
            if (intent.hasExtra("DATA_KEY"))
                dataFileName = intent.getStringExtra("DATA_KEY");
            if (intent.hasExtra("ARRAY_KEY"))
                readingType = intent.getStringExtra("ARRAY_KEY");
        }

        // Card display names, indexed directly by the values in selectedCards.
        cardNames = activity.getResources().getStringArray(R.array.cardnamearray);

        videoIcon = findViewById(R.id.ivVideo);

        readingText = findViewById(R.id.txtReading);
        adViewOneLayout = findViewById(R.id.llAdViewOne);
        nativeAdFrame = findViewById(R.id.customeventnativeFL);

        Button retryButton = findViewById(R.id.retry_net);
        titleText = findViewById(R.id.title);
        LinearLayout noInternetLayout = findViewById(R.id.ad_view);
        LinearLayout llAdfree = findViewById(R.id.ads_free);
        upperDescriptionText = findViewById(R.id.upper_desc);
        bottomDescriptionText = findViewById(R.id.tarot_btm_description);
        bottomDescriptionUpText = findViewById(R.id.tarot_btm_description_up);
        headingText = findViewById(R.id.tarot_heading);
        pickCardText = findViewById(R.id.pick_card);
        coverFlow = findViewById(R.id.coverflow);
        cardSelectLayout = findViewById(R.id.card_select_layout);
        LinearLayout topFrameLayout = findViewById(R.id.lay_one);
        animatedLayout = findViewById(R.id.lay_two);
        LinearLayout bottomFrameLayout = findViewById(R.id.lay_three);
        shuffleImage = findViewById(R.id.card_suffel);
        cardImageOne = findViewById(R.id.img_one);
        cardImageTwo = findViewById(R.id.img_two);
        cardImageThree = findViewById(R.id.img_three);
        cardImageFour = findViewById(R.id.img_four);
        cardNameOneText = findViewById(R.id.tv_card_name1);
        cardNameTwoText = findViewById(R.id.tv_card_name2);
        cardNameThreeText = findViewById(R.id.tv_card_name3);
        cardNameFourText = findViewById(R.id.tv_card_name4);
        scrollView = findViewById(R.id.scrollView);
        getResultButton = findViewById(R.id.btn_getresult_tarot);
        adFreeBuyLayout = findViewById(R.id.llADFreeBuy);
        orLayout = findViewById(R.id.llOr);
        menuIcon = (ImageView) findViewById(R.id.menu);
        backIcon = (ImageView) findViewById(R.id.iv_back);
        // The menu icon gives way to a back arrow, whose click goes to onBackPressed.
        menuIcon.setVisibility(View.GONE);
        backIcon.setVisibility(View.VISIBLE);

        // Sizes come from the default display's metrics; if the window manager is unavailable the
        // new DisplayMetrics keeps zero fields and every size below becomes 0.
        displayMetrics = new DisplayMetrics();
        WindowManager windowmanager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        if (windowmanager != null)
            windowmanager.getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight4 = displayMetrics.heightPixels;
        screenWidth4 = displayMetrics.widthPixels;
        // All four card slots share one LayoutParams object sized as a share of the screen,
        // multiplying before dividing to keep integer precision: on 1080x1920 a card is
        // 1080*27/100 = 291 px wide and 1920*22/100 = 422 px tall.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)
                cardImageOne.getLayoutParams();
        params.width = screenWidth4 * 27 / 100;
        params.height = screenHeight4 * 22 / 100;
        cardImageOne.setLayoutParams(params);
        cardImageTwo.setLayoutParams(params);
        cardImageThree.setLayoutParams(params);
        cardImageFour.setLayoutParams(params);

        LinearLayout.LayoutParams firstFrameparams = (LinearLayout.LayoutParams)
                animatedLayout.getLayoutParams();
        // A 1200 px wide screen at least 1830 px tall gets a slightly shorter deck area and
        // narrower covers. For example 1200x1920 gives a 499 px layout and 240x422 covers, while
        // 1080x1920 takes the else branches for a 518 px layout and 248x403 covers.
        if (screenWidth4 == 1200 && (screenHeight4 >= 1830))
            firstFrameparams.height = screenHeight4 * 26 / 100;
        else
            firstFrameparams.height = screenHeight4 * 27 / 100;
        animatedLayout.setLayoutParams(firstFrameparams);

        if ((screenWidth4 == 1200 && (screenHeight4 >= 1830))) {
            coverFlow.setCoverHeight(screenHeight4 * 22 / 100);
            coverFlow.setCoverWidth(screenWidth4 * 20 / 100);
        } else {
            coverFlow.setCoverHeight(screenHeight4 * 21 / 100);
            coverFlow.setCoverWidth(screenWidth4 * 23 / 100);
        }

        // All four clicks go to the switch in onClick, keyed on view id.
        backIcon.setOnClickListener(this);
        shuffleImage.setOnClickListener(this);
        getResultButton.setOnClickListener(this);
        adFreeBuyLayout.setOnClickListener(this);

        TextView mediumText = findViewById(R.id.medium_text);
        mediumText.setText(getString(R.string.IDS_connecting));

        // A waiting dialog shows for three seconds only when the screen came from a notification,
        // the device is online, the user is not ad-free and tutorial_show is set. showTutorial
        // sets that flag, and it runs later in this method.
        if (fromNotification) {
            if (TarotUtils.Companion.isNetworkAvailable(activity) &&
                    !prefs.getGenericBoolean("is_ad_free") &&
                    prefs.getGenericBoolean("tutorial_show")) {
                TarotUtils.showProgressDialog(activity, getString(R.string.please_wait_ad_fetching));
                // Posted on getHandler(), so onStop's removeCallbacksAndMessages cancels the hide
                // if the activity stops first.
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        TarotUtils.hideProgressDialog();
                    }
                }, 3000);
            }
        }

        adViewOneLayout.setVisibility(View.GONE);
        // Read once here; onClick uses this cached value to choose the kind of ad.
        adType = SharedPrefUtil.getInstance(activity).getGenericLong(
                "Tarot_Reading_Ad_Type");

        // Deep link: the sid query parameter picks the reading
        Uri data = intent.getData();

        // With link data present, the sid query parameter picks the reading; an absent sid counts
        // as 0.
        if (data != null) {
            fromDeepLink = true;
            int sid = data.getQueryParameter("sid") != null ? Integer.parseInt(
                    data.getQueryParameter("sid")) : 0;
            switch (sid) {
                case 1:
                    TarotUtils.Companion.trackUtmCampaign(data, "TLA_Love_Tarot_Deep");
                    dataFileName = "love.json";
                    readingType = "Love";
                    break;
                case 2:
                    TarotUtils.Companion.trackUtmCampaign(data, "TLA_Daily_Tarot_Deep");
                    dataFileName = "daily.json";
                    readingType = "Daily";
                    break;
                case 3:
                    TarotUtils.Companion.trackUtmCampaign(data, "TLA_Career_Tarot_Deep");
                    dataFileName = "career.json";
                    readingType = "Career";
                    break;
                case 4:
                    TarotUtils.Companion.trackUtmCampaign(data, "TLA_Finance_Tarot_Deep");
                    dataFileName = "finance.json";
                    readingType = "Finance";
                    break;
                case 0:
                    // A missing sid is 0 and opens the love tarot.
                    TarotUtils.Companion.trackUtmCampaign(data, "TLA_Love_Tarot_Deep");
                    dataFileName = "love.json";
                    readingType = "Love";
                    break;
                // Any other sid keeps the reading from the extras and falls back to Love only when
                // none was given; for example sid 7 with ARRAY_KEY "Career" stays Career.
                default:
                    if (readingType == null) {
                        dataFileName = "love.json";
                        readingType = "Love";
                    }
                    break;
            }
            // Clears the data on the intent this activity holds, so later getIntent().getData()
            // calls see no link.
            intent.setData(null);
            loadCardIndexes();
            setCategoryViews();
            showTutorial();
            setupCoverFlow();
        } else {
            // Without a link, the screen falls back to the love reading when the extras gave no
            // type, so readingType is non-null before the setup calls that read it.
            if(readingType == null)
            {
                dataFileName = "love.json";
                readingType = "Love";
            }
            loadCardIndexes();
            setCategoryViews();
            showTutorial();
            setupCoverFlow();
        }
    }

    /**
     * Only replaces the stored intent so getIntent() returns the newest one; readingType,
     * dataFileName and the flags set in onCreate are not worked out again.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * Shows the ad-free purchase option and its "or" divider unless the user is both ad-free and
     * logged in. A user who is ad-free but logged out still sees them, and so does every user who
     * is not ad-free.
     */
    public static void updateBuyButtons(TarotActivity tarotActivity) {
        if (SharedPrefUtil.getInstance(tarotActivity.activity).getGenericBoolean(
                "is_ad_free")) {
            if (AppPref.getBooleanPref(tarotActivity.activity, "is_logged_in")) {
                tarotActivity.adFreeBuyLayout.setVisibility(View.GONE);
                tarotActivity.orLayout.setVisibility(View.GONE);
            } else {
                tarotActivity.adFreeBuyLayout.setVisibility(View.VISIBLE);
                tarotActivity.orLayout.setVisibility(View.VISIBLE);
            }
        } else {
            tarotActivity.adFreeBuyLayout.setVisibility(View.VISIBLE);
            tarotActivity.orLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Slides the deck layout up by its own bottom coordinate, which puts its bottom edge at the
     * parent's top, and fades it out over 1.2 s. The update listener runs on every animation
     * frame. Each time it hides the deck and the pick prompt and shows card_select_layout1 and the
     * shuffle button, so after the first frame the repeats change nothing.
     */
    public static void animateCardsUp(final TarotActivity tarotActivity)
    {
        // Shuffle is hidden as the animation starts and shown again by the listener.
        tarotActivity.shuffleImage.setVisibility(View.GONE);
        tarotActivity.animatedLayout.animate().translationY(-tarotActivity.animatedLayout.getBottom()).
                setDuration(1200L).alpha(0.0f)
                .setInterpolator(new DecelerateInterpolator()).setUpdateListener(
                        new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                tarotActivity.animatedLayout.setVisibility(View.GONE);
                                tarotActivity.findViewById(R.id.card_select_layout1).setVisibility(View.VISIBLE);

                                tarotActivity.shuffleImage.setVisibility(View.VISIBLE);
                                tarotActivity.findViewById(R.id.pick_card).setVisibility(View.GONE);
                                tarotActivity.findViewById(R.id.card_select_layout1).setPadding(0, 0, 0, 0);
                            }
                        });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view)
    {
        // Dispatches on view id; ids not listed fall through and nothing happens.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;

            // Shuffle draws fresh card indexes and clears every slot, so a new reading can be
            // picked from the start.
            case R.id.card_suffel:
                pickedCount = initialValue;
                loadCardIndexes();
                // Resource id 0 clears the image.
                cardImageOne.setImageResource(0);
                cardImageTwo.setImageResource(0);
                cardImageThree.setImageResource(0);

                cardNameOneText.setText("");
                cardNameTwoText.setText("");
                cardNameThreeText.setText("");
                // Only the daily reading shows the fourth slot, so it is cleared and hidden only
                // when it is visible.
                if (cardImageFour.getVisibility() == View.VISIBLE) {
                    cardImageFour.setImageResource(0);
                    cardNameFourText.setText("");
                    cardImageFour.setVisibility(View.GONE);
                    cardNameFourText.setVisibility(View.GONE);
                }
                coverFlow.scrollToPosition(10);

                // Hide the picked cards and buttons, then bring the card deck back in
                cardSelectLayout.setVisibility(View.GONE);
                findViewById(R.id.card_select_layout1).setVisibility(View.GONE);
                getResultButton.setVisibility(View.GONE);
                adFreeBuyLayout.setVisibility(View.GONE);
                orLayout.setVisibility(View.GONE);
                // Brings the result button text back in line with the current ad-free state before
                // the button is shown again.
                updateReadingText();

                findViewById(R.id.pick_card_text_ll).setVisibility(View.VISIBLE);
                // A daily pick disables the coverflow to stop further picks; shuffle turns it back
                // on.
                if (!coverFlow.isEnabled()) coverFlow.setEnabled(true);
                // Undoes the collapse from animateCardsUp: translation back to 0 and full opacity
                // over one second, with the listener setting the visible state again on each
                // frame.
                animatedLayout.animate().translationY(0.0f).
                        setDuration(1000L).alpha(1.0f)
                        .setInterpolator(new DecelerateInterpolator()).setUpdateListener(
                                new ValueAnimator.AnimatorUpdateListener() {
                                    @Override
                                    public void onAnimationUpdate(ValueAnimator animation) {
                                        animatedLayout.setVisibility(View.VISIBLE);
                                        shuffleImage.setVisibility(View.VISIBLE);
                                        findViewById(R.id.pick_card_text_ll).setVisibility(View.VISIBLE);
                                        logMessageType("onAnimationUpdate > ");
                                        findViewById(R.id.card_select_layout).setPadding(0, 0, 0, 0);
                                    }
                                });
                break;

            case R.id.btn_getresult_tarot:
                // Ignore repeated taps within three seconds
                if (SystemClock.elapsedRealtime() - lastClickTime < 3000) return;
                // Only accepted taps are stamped. A tap at 10000 ms passes, one at 11500 ms (gap
                // 1500) is ignored and one at 13200 ms (gap 3200) passes. elapsedRealtime is
                // monotonic, so changes to the wall clock do not affect this.
                lastClickTime = SystemClock.elapsedRealtime();

                // Ads are tried only when the device is online and the user is not ad-free;
                // otherwise the result opens at once.
                if (TarotUtils.Companion.isNetworkAvailable(activity) &&
                        !SharedPrefUtil.getInstance(activity).getGenericBoolean(
                                "is_ad_free")) {
                    // Records that the user asked for a reading before the ad flow starts.
                    SharedPrefUtil.getInstance(activity).saveGenericBoolean(
                            "IS_USER_CLICK_READING", true);
                    // Cleared here and set again in onStop; onRewardedAdFailed shows the rewarded
                    // ad only while it is false.
                    Constant.isActivityStopped = false;
                    // The dialog stays up until an ad callback or openResultScreen hides it.
                    TarotUtils.showProgressDialog(activity,
                            getString(R.string.please_wait_ad_fetching));
                    // 1: interstitial ad, 2: rewarded ad
                    if (adType == 1L)
                        loadInterstitialAd(activity, this, 1, 0);
                    else
                    if (adType == 2L)
                        CommonAdsMethodClass.tarotRewardedAd(this,
                                this, 1, activity);
                    else
                        openResultScreen();
                } else {
                    openResultScreen();
                }
                break;

            case R.id.llADFreeBuy:
                // Hands off to the parent's ad-free purchase flow.
                openAdFreeScreen(activity);
                break;
        }
    }

    /**
     * Looks up a drawable by name at run time, so "card_7" maps to the drawable named card_7 in
     * this package. If no drawable has that name, getIdentifier returns 0 and getDrawable throws
     * Resources.NotFoundException.
     */
    public final Drawable getCardDrawable(String cardImageName)
    {
        int drawableResourceId = getApplicationContext().getResources().getIdentifier(cardImageName,
                "drawable", getApplicationContext().getPackageName());
        return getResources().getDrawable(drawableResourceId, getTheme());
    }

    /**
     * Called when the interstitial closes; the result opens however the ad went.
     */
    @Override
    public final void onAdClosed()
    {
        openResultScreen();
    }

    /**
     * Asks randomUniqueInts for 1 value for Daily and 3 for every other type, with bounds 1 and
     * 22. The empty lists made first are replaced at once by the call's result. A null readingType
     * leaves the previous list in place.
     */
    public final void loadCardIndexes() {
        if (readingType != null) {
            if (readingType.equalsIgnoreCase("Daily")) {
                selectedCards = new ArrayList<>();
                selectedCards = randomUniqueInts(1, 1, 22);
            } else {
                selectedCards = new ArrayList<>();
                selectedCards = randomUniqueInts(3, 1, 22);
            }
        }
    }

    /**
     * Fills the prompt and description texts for the current reading type. Career, Finance and
     * Love pass 3 into the card-count string, Daily uses a one-card string, and ABC, YYY and SAO
     * use a three-card string. An unmatched type keeps the layout's own texts.
     */
    public final void setCategoryViews()
    {
        if (readingType != null)
        {
            if (readingType.equalsIgnoreCase("Career")) {
                shuffleImage.setVisibility(View.VISIBLE);
                pickCardText.setText(getResources().getString(R.string.IDS_Tarot_Card_Size, 3));
                upperDescriptionText.setText(getResources().getString(R.string.IDS_Tarot_Card_Career));
                // Html.fromHtml turns markup in the description resources into styled text.
                bottomDescriptionText.setText(Html.fromHtml(getResources().getString(R.string.IDS_Tarot_Card_Description_btm_Career)));
                bottomDescriptionUpText.setText(Html.fromHtml(getResources().getString( R.string.IDS_Tarot_Card_Description_btm_Career2)));
            } else if (readingType.equalsIgnoreCase("Daily")) {
                shuffleImage.setVisibility(View.VISIBLE);
                pickCardText.setText(getResources().getString(R.string.IDS_Tarot_Card_Size_One));
                upperDescriptionText.setText(getResources().getString(R.string.IDS_Tarot_Card_Daily));
                bottomDescriptionText.setText(Html.fromHtml(getResources().getString(R.string.IDS_Tarot_Card_Description_btm_Daily)));
                bottomDescriptionUpText.setText(Html.fromHtml(getResources().getString( R.string.IDS_Tarot_Card_Description_btm_Daily2)));
            } else if (readingType.equalsIgnoreCase("Finance")) {
                shuffleImage.setVisibility(View.VISIBLE);
                pickCardText.setText(getResources().getString(R.string.IDS_Tarot_Card_Size, 3));
                upperDescriptionText.setText(getResources().getString(R.string.IDS_Tarot_Card_Finance));
                bottomDescriptionText.setText(Html.fromHtml(getResources().getString(R.string.IDS_Tarot_Card_Description_btm_Finance)));
                bottomDescriptionUpText.setText(Html.fromHtml(getResources().getString( R.string.IDS_Tarot_Card_Description_btm_Finance2)));
            } else if (readingType.equalsIgnoreCase("Love")) {
                shuffleImage.setVisibility(View.VISIBLE);
                pickCardText.setText(getResources().getString(R.string.IDS_Tarot_Card_Size, 3));
                upperDescriptionText.setText(getResources().getString(R.string.IDS_Tarot_Card_Love));
                bottomDescriptionText.setText(Html.fromHtml(getResources().getString(R.string.IDS_Tarot_Card_Description_btm_Love)));
                bottomDescriptionUpText.setText(Html.fromHtml(getResources().getString( R.string.IDS_Tarot_Card_Description_btm_Love2)));
            } else if (readingType.equalsIgnoreCase("ABC")) {
                shuffleImage.setVisibility(View.VISIBLE);
                pickCardText.setText(getResources().getString(R.string.IDS_Tarot_Card_Size_Three, 3));
                upperDescriptionText.setText(getResources().getString(R.string.IDS_Tarot_Card_abc));
                bottomDescriptionText.setText(Html.fromHtml(getResources().getString(R.string.IDS_Tarot_Card_Description_btm_abc)));
                bottomDescriptionUpText.setText(Html.fromHtml(getResources().getString( R.string.IDS_Tarot_Card_Description_btm_abc2)));
            } else if (readingType.equalsIgnoreCase("YYY")) {
                shuffleImage.setVisibility(View.VISIBLE);
                pickCardText.setText(getResources().getString(R.string.IDS_Tarot_Card_Size_Three, 3));
                upperDescriptionText.setText(getResources().getString(R.string.IDS_Tarot_Card_y_y_y));
                bottomDescriptionText.setText(Html.fromHtml(getResources().getString(R.string.IDS_Tarot_Card_Description_btm_y_y_y)));
                bottomDescriptionUpText.setText(Html.fromHtml(getResources().getString( R.string.IDS_Tarot_Card_Description_btm_y_y_y2)));
            } else if (readingType.equalsIgnoreCase("SAO")) {
                shuffleImage.setVisibility(View.VISIBLE);
                pickCardText.setText(getResources().getString(R.string.IDS_Tarot_Card_Size_Three, 3));
                upperDescriptionText.setText(getResources().getString(R.string.IDS_Tarot_Card_s_a_o));
                bottomDescriptionText.setText(Html.fromHtml(getResources().getString(R.string.IDS_Tarot_Card_Description_btm_s_a_o)));
                bottomDescriptionUpText.setText(Html.fromHtml(getResources().getString( R.string.IDS_Tarot_Card_Description_btm_s_a_o2)));
            }
            // The font is applied to the heading and prompt for every non-null type, matched or
            // not.
            Typeface typeface = ResourcesCompat.getFont(activity, R.font.copperplate_regular);
            headingText.setTypeface(typeface);
            pickCardText.setTypeface(typeface);
        }
    }

    /**
     * Sets the title, heading and analytics for the reading type, then builds the looping
     * coverflow deck and its tap handler. readingType must be non-null here, since
     * equalsIgnoreCase is called on it directly.
     */
    public final void setupCoverFlow() {
        int tarotType;
        String catName;
        final String cardCount;
        updateReadingText();
        // Each branch fixes an analytics type number, a category name and a card-count label for
        // trackFreeReading; an unmatched type reports 0 with empty strings. Daily and Love log an
        // event when opened from the back stack, and the other types when opened from a
        // notification.
        if (readingType.equalsIgnoreCase("Daily")) {
            if (fromBackStack)
                TarotUtils.logCustomEvent(activity, "tla_fb_daily_tarot");
            headingText.setText(getString(R.string.tarot_daily));
            titleText.setText(getString(R.string.tarot_daily));
            tarotType = 5;
            catName = "Daily Tarot";
            cardCount = "1-card";
        } else if (readingType.equalsIgnoreCase("Love")) {
            if (fromBackStack)
                TarotUtils.logCustomEvent(activity, "tla_fb_love_tarot");
            headingText.setText(getString(R.string.tarot_love));
            tarotType = 1;
            catName = "Love";
            titleText.setText(getString(R.string.tarot_love));
            cardCount = "3-cards";
        } else if (readingType.equalsIgnoreCase("Finance")) {
            if (fromNotification)
                TarotUtils.logCustomEvent(activity, "TLA_LOCAL_NOTI_FINANCE_TAROT");
            headingText.setText(getString(R.string.tarot_finance));
            tarotType = 14;
            catName = "Finance";
            titleText.setText(getString(R.string.tarot_finance));
            cardCount = "3-cards";
        } else if (readingType.equalsIgnoreCase("Career")) {
            if (fromNotification)
                TarotUtils.logCustomEvent(activity, "TLA_LOCAL_NOTI_CAREER_TAROT");
            headingText.setText(getString(R.string.tarot_carrier));
            tarotType = 12;
            catName = "Career";
            titleText.setText(getString(R.string.tarot_carrier));
            cardCount = "3-cards";
        } else if (readingType.equalsIgnoreCase("ABC")) {
            if (fromNotification)
                TarotUtils.logCustomEvent(activity, "TLA_LOCAL_NOTI_CAREER_TAROT");
            headingText.setText(getString(R.string.mind_body_spirit));
            tarotType = 9;
            catName = "Mind-Body-Spirit";
            titleText.setText(getString(R.string.mind_body_spirit));
            cardCount = "3-cards";
        } else if (readingType.equalsIgnoreCase("YYY")) {
            if (fromNotification)
                TarotUtils.logCustomEvent(activity, "TLA_LOCAL_NOTI_CAREER_TAROT");
            headingText.setText(getString(R.string.tarot_y_y_y));
            tarotType = 10;
            catName = "You-Your Potential- Your Path";
            titleText.setText(getString(R.string.tarot_y_y_y));
            cardCount = "3-cards";
        } else if (readingType.equalsIgnoreCase("SAO")) {
            if (fromNotification)
                TarotUtils.logCustomEvent(activity, "TLA_LOCAL_NOTI_CAREER_TAROT");
            headingText.setText(getString(R.string.tarot_s_a_o));
            tarotType = 11;
            catName = "Situation-Action-Outcome";
            titleText.setText(getString(R.string.tarot_s_a_o));
            cardCount = "3-cards";
        } else {
            cardCount = "";
            tarotType = 0;
            catName = "";
        }
        CleverTapCustomEvents.Companion.getInstance(this).trackFreeReading(tarotType,
                cardCount, catName);
        // The deck has 21 entries labelled "1" to "21". The handler below never reads the tapped
        // position idx; the revealed card always comes from selectedCards.
        games = new ArrayList();

        for (int i = 0; i < 21; i++) {
            final String s = String.valueOf(i + 1);
            games.add(new Game(s));
        }

        // setShouldRepeat makes the 21 entries scroll as a loop; any exception while wiring the
        // adapter or listener is printed and swallowed, so the screen stays open.
        try {
            coverFlow.setShouldRepeat(true);
            CoverFlowAdapter adapter = new CoverFlowAdapter(this, games);
            coverFlow.setAdapter(adapter);
            coverFlow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView adapterView, View view,
                                        final int idx, long id) {

                    // A daily reading reveals its single card in the fourth slot on the first tap,
                    // shows the result button, collapses the deck and disables the coverflow so no
                    // second card can be picked.
                    if (readingType.equalsIgnoreCase("Daily")) {
                        cardImageFour.setVisibility(View.VISIBLE);
                        cardNameFourText.setVisibility(View.VISIBLE);
                        cardNameFourText.setText(cardNames[selectedCards.get(0)]);
                        cardImageFour.setImageDrawable(getCardDrawable("card_" +
                                selectedCards.get(0)));
                        scrollView.scrollTo(0, 0);
                        getResultButton.setVisibility(View.VISIBLE);
                        updateBuyButtons(TarotActivity.this);
                        updateReadingText();
                        animateCardsUp(TarotActivity.this);
                        coverFlow.setEnabled(false);
                    } else {
                        // A three-card reading fills the slots in tap order from pickedCount: tap
                        // 1 shows selectedCards.get(0) in slot one, tap 2 get(1) in slot two and
                        // tap 3 get(2) in slot three.
                        coverFlow.scrollToPosition(coverFlow.getSelectedItemPosition());
                        pickedCount = pickedCount + 1;
                        cardSelectLayout.setVisibility(View.VISIBLE);
                        findViewById(R.id.pick_card).setVisibility(View.VISIBLE);

                        scrollView.scrollTo(0, 0);
                        final int cardsIndex = pickedCount;
                        if (cardsIndex == 1) {
                            cardNameOneText.setVisibility(View.VISIBLE);
                            cardNameOneText.setText(cardNames[selectedCards.get(0)]);
                            cardImageOne.setImageDrawable(getCardDrawable("card_" +
                                    selectedCards.get(0)));
                        }
                        if (cardsIndex == 2) {
                            cardNameTwoText.setVisibility(View.VISIBLE);
                            cardNameTwoText.setText(cardNames[selectedCards.get(1)]);
                            cardImageTwo.setImageDrawable(getCardDrawable("card_" +
                                    selectedCards.get(1)));
                        }
                        if (cardsIndex == 3) {
                            cardNameThreeText.setVisibility(View.VISIBLE);
                            cardNameThreeText.setText(cardNames[selectedCards.get(2)]);
                            cardImageThree.setImageDrawable(getCardDrawable("card_" +
                                    selectedCards.get(2)));
                        }
                        // After the third card the counter returns to 0, the result button and buy
                        // options appear, and the deck is collapsed before animateCardsUp shows
                        // card_select_layout1.
                        if (pickedCount >= 3) {
                            pickedCount = 0;
                            getResultButton.setVisibility(View.VISIBLE);
                            updateBuyButtons(TarotActivity.this);
                            updateReadingText();
                            // Collapse the card deck
                            shuffleImage.setVisibility(View.GONE);
                            animatedLayout.animate().translationY(-animatedLayout.getBottom()).
                                    setDuration(1000L).alpha(0.0f)
                                    .setInterpolator(new DecelerateInterpolator()).setUpdateListener(
                                            new ValueAnimator.AnimatorUpdateListener() {
                                                @Override
                                                public void onAnimationUpdate(ValueAnimator animation) {
                                                    animatedLayout.setVisibility(View.GONE);
                                                    shuffleImage.setVisibility(View.VISIBLE);
                                                    findViewById(R.id.pick_card).setVisibility(View.GONE);
                                                    findViewById(R.id.card_select_layout).setPadding(0, 0, 0, 0);
                                                }
                                            });
                            animateCardsUp(TarotActivity.this);
                        }
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the result button's label and size from the ad-free flag. A user who is not ad-free
     * sees the video icon and the watch-ad text at _12sdp; an ad-free user sees the plain result
     * text at _13sdp. getDimension returns pixels, hence COMPLEX_UNIT_PX.
     */
    public final void updateReadingText() {
        if (!SharedPrefUtil.getInstance(activity).getGenericBoolean(
                "is_ad_free")) {
            videoIcon.setVisibility(View.VISIBLE);
            readingText.setText(getString(R.string.watch_ad_to_get_reading));
            readingText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(R.dimen._12sdp));
        } else {
            videoIcon.setVisibility(View.GONE);
            readingText.setText(getString(R.string.get_Result));
            readingText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(R.dimen._13sdp));
        }
    }

    /**
     * When the screen came from a notification back stack or a deep link, finishAffinity closes
     * this task's activities and MainActivity starts in a new task; otherwise exitToHome handles
     * back.
     */
    @Override
    public final void onBackPressed()
    {
        if (fromBackStack || fromDeepLink) {
            this.finishAffinity();
            startActivity(new Intent(TarotActivity.this, MainActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else exitToHome(activity);
    }

    /**
     * Marks the activity stopped, so a later rewarded-ad callback does not show the ad, and
     * removes every pending callback on getHandler(), including the dialog hide posted in
     * onCreate. The 500 ms posts in onRewardedAdFailed go to their own new Handler and are not
     * removed here.
     */
    @Override
    public final void onStop() {
        super.onStop();
        Constant.isActivityStopped = true;
        if (getHandler() != null) getHandler().removeCallbacksAndMessages(null);
    }

    /**
     * Shows the TutoShowcase overlay, with a circle on the shuffle button, only while
     * tutorial_show is false, then saves the flag so later launches skip it.
     */
    public final void showTutorial() {
        if (!prefs.getGenericBoolean("tutorial_show")) {
            TutoShowcase showcase = TutoShowcase.from(this);
            showcase.setContentView(R.layout.tuto_layout);
            showcase.on(R.id.card_suffel).addCircle().show();
            // For Daily, top_lasy and hand_anim_img3 are hidden.
            handAnimImage = findViewById(R.id.hand_anim_img);
            tutorialCardImage = findViewById(R.id.card_img);
            if (readingType.equalsIgnoreCase("Daily")) {
                findViewById(R.id.top_lasy).setVisibility(View.GONE);
                findViewById(R.id.hand_anim_img3).setVisibility(View.GONE);
            }

            // If the cast or resize of the tutorial card fails, the exception is printed and the
            // card keeps its layout size.
            try {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tutorialCardImage
                        .getLayoutParams();
                params.height = screenHeight4 * 30 / 100;
                tutorialCardImage.setLayoutParams(params);
            } catch (Exception e) {
                e.printStackTrace();
            }
            TranslateAnimation anim = null;
            // Sweep distance in pixels, picked by screen size and checked in order. 720x1280 gives
            // ±120, 480x800 fails the first test and gives ±110, 1080x1920 reaches the third for
            // ±150, and 1440x2960 falls through to ±200. A 720x800 screen matches the first test,
            // so it gets 120, not 110.
            if (screenWidth4 >= 720
                    && screenHeight4 <= 1280) {
                anim = new TranslateAnimation(120.0f, -120.0f, 0.0f, 0.0f);
            } else if (screenWidth4 >= 480
                    && screenHeight4 <= 800) {
                anim = new TranslateAnimation(110.0f, -110.0f, 0.0f, 0.0f);
            } else if (screenWidth4 >= 720
                    && screenHeight4 <= 2000) {
                anim = new TranslateAnimation(150.0f, -150.0f, 0.0f, 0.0f);
            } else {
                anim = new TranslateAnimation(200.0f, -200.0f, 0.0f, 0.0f);
            }
            // The hand sweeps from right to left every 1.2 s at constant speed, repeating without
            // end.
            anim.setDuration(1200L);
            anim.setRepeatCount(Animation.INFINITE);
            anim.setInterpolator(new LinearInterpolator());
            handAnimImage.startAnimation(anim);
        }

        // Saved outside the if, so the flag is written on every call, even when it was already
        // set.
        prefs.saveGenericBoolean("tutorial_show", true);
    }

    /**
     * Starts TarotResultActivity with the card indexes under "list_pos" plus the data file and
     * reading type, then finishes this screen and hides any waiting dialog.
     * FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing result activity in the task.
     * Exceptions are printed and swallowed.
     */
    public final void openResultScreen() {
        try {
            final Intent goToResult = new Intent(activity, TarotResultActivity.class);
            goToResult.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            goToResult.putIntegerArrayListExtra("list_pos", selectedCards);
            goToResult.putExtra("DATA_KEY", dataFileName);
            goToResult.putExtra("ARRAY_KEY", readingType);
            startActivity(goToResult);
            finish();
            TarotUtils.hideProgressDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The interstitial is ready, so the waiting dialog goes and the ad is shown; onAdClosed opens
     * the result afterwards.
     */
    @Override
    public final void onInterstitialAdLoaded() {
        TarotUtils.hideProgressDialog();
        showAd(this);
    }

    /**
     * A failed interstitial goes straight to the result.
     */
    @Override
    public final void onInterstitialAdFailed()
    {
        openResultScreen();
    }

    /**
     * Opens the result as soon as this callback fires.
     */
    @Override
    public final void onRewardedAdLoaded() {
        openResultScreen();
    }

    /**
     * Hides the waiting dialog, attaches callbacks to the shared AppController.rewardedAd and
     * shows it if it exists and the activity has not stopped. A failure to show opens the result
     * after 500 ms; a dismissal opens it only after a reward was earned. Both paths set the shared
     * ad to null.
     */
    @Override
    public final void onRewardedAdFailed()
    {
        TarotUtils.hideProgressDialog();
        AppController.rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                // Nothing to do while the ad is on screen.
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // The ad could not show, so the result opens anyway after a short wait with a
                // dialog.
                AppController.rewardedAd = null;
                TarotUtils.showProgressDialog(activity,
                        getString(R.string.please_wait));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run()
                    {
                        openResultScreen();
                    }
                }, 500);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                AppController.rewardedAd = null;
                // A dismissal before the reward leaves the user on this screen with the dialog
                // already hidden.
                if (resultAfterAdPending) {
                    TarotUtils.showProgressDialog(activity,
                            getString(R.string.please_wait));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run()
                        {
                            openResultScreen();
                        }
                    }, 500);
                }
            }
        });
        // onStop sets Constant.isActivityStopped, so an ad that arrives after the user has left is
        // not shown.
        if (AppController.rewardedAd != null && !Constant.isActivityStopped) {
            AppController.rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    // Only records the reward; the screen opens when the ad is dismissed.
                    resultAfterAdPending = true;
                }
            });
        }
    }

    /**
     * Request code 1001 hides the result and buy controls, then runs the same back handling as the
     * back button.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            getResultButton.setVisibility(View.GONE);
            adFreeBuyLayout.setVisibility(View.GONE);
            orLayout.setVisibility(View.GONE);
            this.onBackPressed();
        }
    }
}
